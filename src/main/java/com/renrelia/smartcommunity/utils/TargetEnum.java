/*
 * The push-target choices that PhoneBrandUtil.getBrand returns; JPUSH is its fallback.
 */
package com.renrelia.smartcommunity.utils;

public enum TargetEnum {
    MIUI ,
    EMUI ,
    FLYME ,
    JPUSH
}
