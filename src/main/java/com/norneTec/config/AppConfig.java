/*
 * Gathers the app's shared string names as public static final fields, with no methods or instance
 * state. Most values carry an ixdavo_ prefix, and others, such as the qiniu, login and call-state
 * ones, do not. These are compile-time constants, so each value is copied into every class that
 * names it when that class is compiled. A changed value therefore reaches only callers that are
 * recompiled.
 */
package com.norneTec.config;

public class AppConfig {
    /**
     * app_secret:dnake基础认证对应字段
     * app_id:微信的一些相关信息对应字段
     */
    public static final String QINIU_DOMAIN = "qiniu_domain";
    /**
     * Both qiniu values are just the field names in lower case, with no ixdavo_ prefix.
     */
    public static final String QINIU_TOKEN = "qiniu_token";
    public static final String API_SECRET = "YOUR_API_SECRET";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String FIRST_AUDIO_LUNCH = "ixdavo_first_audio";
    /**
     * 普通用户所在区的编号
     */
    public static final String DEFAULT_COMMUNITY_CODE = "A1234567891011121314151617181920";

      /**
       * These two values differ only in community versus cell, so using one where the other is
       * meant still compiles without any warning.
       */
      public static final String DEFAULT_ENTER_COMMUNITY_KEY = "default_enter_community_key";

      public static final String DEFAULT_ENTER_CELL_KEY = "default_enter_cell_key";

    /**
     * 保存自定义图片、录音的文件名称
     */
    public static final String SAVEPATHNAME = "ixdavo_yunduijiang";

    public static final String RESULT_TAG = "ixdavo_resultTag";

    public static final String APP_PUSH_TOKE = "ixdavo_app_push_toke";

    public static final String RESULT_DATA = "ixdavo_result_data";

    public static final String CHILD_RESULT_DATA = "ixdavo_child_result_data";

    /**
     * RESULT_DATA and RESULT_DATA_STR differ only by the _str suffix. Their values must stay
     * distinct, since two equal strings would name the same entry wherever both are used.
     */
    public static final String RESULT_DATA_STR = "ixdavo_result_data_str";

    //APP分享获取的用户信息
    public static final String SHARE_RESULT_DATA_STR = "ixdavo_share_result_data_str";
    /**
     * Share-group values begin with ixdavo_share_app_, except the ladder-control and call-code
     * ones below, which start at share_app_.
     */
    public static final String SHARE_APP_ROOM_KEY = "ixdavo_share_app_room_key";
    public static final String SHARE_APP_UUID = "ixdavo_share_app_uuid";
    //呼梯控制字段
    public static final String SHARE_APP_LADDER_CONTROL = "share_app_ladder_control";
    //呼梯码
    public static final String SHARE_APP_CLOUDSPEAKSWITCH_CODE = "share_app_cloudspeakswitch_code";
    //共享购物车
    public static final String SHARE_APP_CART = "ixdavo_share_app_cart";
    //共享呼叫门口机开关
    public static final String SHARE_APP_SIP_ID_TEST = "ixdavo_share_app_sip_id_test";


    public static final String SHARE_APP_DEVICENAME = "ixdavo_share_app_devicename";


    /**
     * Each of these ten values is ixdavo_share_app_ plus the lower-cased part of the field name
     * after SHARE_APP_. USER_COMMUNITY and COMMUNITY_CODE are separate entries, one for the area
     * code and one for the community code.
     */
    public static final String SHARE_APP_USER_COMMUNITY = "ixdavo_share_app_user_community";//区编码
    public static final String SHARE_APP_USER_COMMUNITY_NAME = "ixdavo_share_app_user_community_name";//小区名称
    public static final String SHARE_APP_COMMUNITY_CODE = "ixdavo_share_app_community_code";//社区编码
    public static final String SHARE_APP_USER_ID = "ixdavo_share_app_user_id";//用户id
    public static final String SHARE_APP_USER_TEL = "ixdavo_share_app_user_tel";//用户手机
    public static final String SHARE_APP_HOUSE_ID = "ixdavo_share_app_house_id";//房id
    public static final String SHARE_APP_SIP_ACCOUNT = "ixdavo_share_app_sip_account";//SIP账号
    public static final String SHARE_APP_SIP_PASSWORD = "ixdavo_share_app_sip_password";//SIP密码
    public static final String SHARE_APP_SIP_DEVICE_NAME = "ixdavo_share_app_sip_device_name";//SIP设备名称
    public static final String SHARE_APP_SIP_DEVICE_NUM = "ixdavo_share_app_sip_device_num";//SIP设备号码、区单元编码



    //SIP来电或挂断监听
    public static final String CALL_APP_STATE = "call_app_state";
    //是否允许手机状态改变
    public static final String CALL_MOVE_PHONE = "call_move_phone";
    //手机状态 1 空闲 2 摘机 3  接听
    public static final String CALL_PHONE_STATE = "call_phone_state";

    /**
     * SIP账号
     */
    public static final String SIP_ACCOUNT = "sip_account";

    /**
     * 登录密码
     */
    public static final String LOGIN_PASSWORD = "login_password";

    /**
     * 登录账号
     */
    public static final String LOGIN_ACCOUNT = "login_name";

    public static final String SAVE_SIP_PHONE_KEY = "ixdavo_save_sip_phone_key";

    public static final String CHECK_URL = "ixdavo_check_url";


}
