package com.norneTec.ksdjmodel;

/** A reply (or list item) IUserAllMode parses with fastjson; nothing reads its fields. */
public class UserInfoBean {
}
