package com.renrelia.smartcommunity.utils;

/** Address picker; BangdingFangwu only declares a field of this type and never uses it. */
public class AddressSelector {
}
