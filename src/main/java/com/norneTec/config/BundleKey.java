/*
 * Holds string keys as public static final fields, with no methods or instance state, and most
 * fields carry a comment naming the page or data they serve. Being compile-time constants, a
 * changed value reaches only classes recompiled against it.
 */
package com.norneTec.config;

public class BundleKey {
    //是否是首次登录
    public static final String USER_FIRST_LOGIN = "user_first_login";
    //用户信息
    public static final String USER_INOF_KEY = "user_inof_key";
    //用户的单元组信息
    public static final String USER_GROUP_UNIT_KEY = "user_group_unit_key_key";
    //用户的错误码
    public static final String USER_ERROR_CODE_KEY = "user_error_code_key_key";
    //截图后预览大图片的昵称
    public static final String USER_CHECK_BIG_IMG_KEY = "user_check_big_img_key";
    //公共当成变量跳转到新的Activity,判断是否已经登录
    public static final String IS_JUMP_ACTIVITY_KEY = "is_jump_activity_key";
    //公告消息Key
    public static final String NOTICE_NEWS_KEY = "notice_news_key";
    //公告类型列表Key
    public static final String NOTICE_TYPE_LIST_KEY = "notice_Type_List_key";
    //设备详情页面Key
    public static final String DEVICE_TEXT_KEY = "device_text_key";
    //设备管理页面Key
    public static final String DEVICE_REPAIR = "device_repair";

    //呼叫页面传了设备的名称
    public static final String MONITOR_DATA_KEY = "monitor_data_key";

    //报修
    public static final String REPAIR_HISTORY_KEY = "repair_history_key";
    /**
     * The two house_distur values differ, so this entry and the one for the do-not-disturb page
     * below stay separate.
     */
    public static final String HOUSE_DISTUR_KEY = "house_distur_key";
    //免打扰设置页面
    public static final String HOUSE_DISTUR_ACTIVITY_KEY = "house_distur_activity_key";

    /**
     * The value forget_phone_key has an underscore that the field name lacks, and PHONEKEY's value
     * is phone_key, so the two keys stay distinct.
     */
    public static final String FORGET_PHONEKEY = "forget_phone_key";
    public static final String PHONEKEY = "phone_key";

    public static final String MYVILLAGE_LIST_KEY = "myvillage_list_key";
}
