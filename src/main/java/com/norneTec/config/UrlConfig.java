/*
 * Holds the server base addresses, the SIP proxy addresses and the relative REST endpoint paths
 * used elsewhere, all as static strings. The endpoint paths carry no host, so a caller must join
 * one to a base address. The active base, URL, is computed once when the class is initialised,
 * from UrlAddress.SERVER. setURL can replace it later. The base and SIP fields that are not final
 * can be reassigned by any code at any time, so readers see whatever value was written last.
 */
package com.norneTec.config;

public class UrlConfig {

    //获取配置的地址
    public static final String CONFIGURL = "/auth/base/getConfigUrl";
    //正式外网服务器
    public static final String IXDAVO_FORMAL_URL = "http://203.0.113.20:8080/cmp";
    /**
     * Starts with the same value as TEST_URL's initial value, but TEST_URL can be reassigned and
     * this constant cannot, so the two can drift apart.
     */
    public static final String IXDAVO_FACE_URL = "http://203.0.113.10:8080/cmp";
    /**
     * TEST_URL, FORMAL_URL and IXDAVO_DEVELOPMENT_URL are not final, so they can be overwritten at
     * runtime. Nothing in this class reads them.
     */
    public static String TEST_URL = "http://203.0.113.10:8080/cmp";
    public static String FORMAL_URL = "http://cmp.portal.example/cmp";
    public static String IXDAVO_DEVELOPMENT_URL = "http://203.0.113.20:8080/cmp";

    public static String URL = com.renrelia.smartcommunity.data.UrlAddress.SERVER == null ? "https://cmp.portal.example/cmp" : com.renrelia.smartcommunity.data.UrlAddress.SERVER + "/cmp";
    //sip外网地址
    public static final String IXDAVO_SIP_URL = "sipproxy.intercom.example:45068";
    /**
     * Written as host:port with no scheme. Unlike IXDAVO_SIP_URL it is not final, so the active
     * SIP proxy can be switched at runtime.
     */
    public static String SIP_URL = "sipproxy.ucpaas.com:25060";

    //登录验证地址
    public static final String LOGIN_VALIDATE_URL = "/auth/base/validate";
    //获取用户信息URL
    public static final String USER_INFO_URL = "/auth/api/user/info";
    //获取物业用户信息
    public static final String PROPERTY_USER_INFO = "/auth/api/user/info";
    //获取用户Key信息
    public static final String USER_MY_KEY_URL = "/auth/api/user/myKey";
    //修改用户信息
    public static final String UPDATA_USER_INFO_URL = "/auth/api/user/update";
    //修改密码，找回密码共用一个地址
    public static final String RESET_PWD_URL = "/auth/base/resetPwd";
    //检查老密码
    public static final String CHECK_OLD_PWD_URL = "/auth/base/checkOldPwd";
    //用户退出登录
    public static final String LOGIN_OUT_URL = "/auth/base/logout";
    //访客记录
    public static final String VISITOR_RECORD_URL = "/auth/api/common/openHistory";
    //删除访客记录，此处注意！ 此地址为取消访客信息
    public static final String DELETE_RECORD_URL = "/auth/api/common/invalidCode";
    //注册
    public static final String REGISTER_URL = "/auth/base/register";
    //忘记密码获取短信验证码
    public static final String FORGET_PWD_SMS_CODE_URL = "/auth/base/forgetPwdSmsCode";
    //注册获取验证码
    public static final String REGISTER_SMS_CODE_URL = "/auth/base/getRegisterSmsCode";
    //校验短信验证码
    public static final String CHECK_SMS_CODE_URL = "/auth/base/checkSmsCode";
    //    修改密码时获取短信
    public static final String CHECK_PWD_BYFGSMS_CODE_URL = "/auth/base/checkPwdByFgSmsCode";
    //小区信息
    public static final String COMMUNITY_INFO = "/auth/api/common/communityInfo";
    //    我的版本信息
    public static final String MY_VERSION_INFO = "/auth/api/common/app/version";
    //  刷新设备
    public static final String REFRESHDEVICES_INFO = "/auth/base/refreshDevices";
    //  通知类型列表
    public static final String NOTICETYPELIST = "/auth/api/property/noticeType/list";
    //    物业通知类型列表
    public static final String PROPERTY_NOTICETYPELIST = "/auth/api/property/notice/list";
    //    物业报修的历史记录
    public static final String PROPERTY_REPAIR_HISTORY_INFO = "/auth/api/user/repair/history";
    //    物业通知的信息
    public static final String PROPERTY_NOTICETYPE_READ = "/auth/api/property/notice/read";
    //    反馈接口
    public static final String FEED_BACK = "/auth/api/user/feedback";
    //    配置呼叫转移
    public static final String CALL_FORWAR_DING_URL = "/auth/api/common/callForwarding";
    //    用户开关设置
    public static final String CALL_STATE_CHANGESWITCH = "/auth/api/user/changeSwitch";
    //    用户手机号码权限检查
    public static final String AUTHORITY_INFO = "/auth/api/user/authority";
    //    用户申请开门记录
    public static final String CALL_OPEN_RECORD_URL = "/auth/api/device/callOpen";
    //    访客记录
    public static final String ARE_OPEN_RECORD_URL = "/auth/api/device/openRecord";
    //   临时用户授权自动授权
    public static final String VISITOR_INVITATION_URL = "/auth/api/common/inviteCode";
    //   测试临时用户账号
    public static final String TEST_ROOM = "/auth/api/common/testRoomNum";
    //   查看用户是否是管理员
    public static final String USER_HOUSEHOLD_INFO = "/auth/api/user/household/info";
    //    查看用户是否是小区管理员
    public static final String GROUPUNIT = "/auth/api/user/groupUnit";
    //   把自己设置为管理员接口
    public static final String HOUSEHOLD_SWITCH_INFO = "/auth/api/user/household/switch";
    //   访客高级模式邀请码
    public static final String VISITOR_HIGH_MODE_INFO = "/auth/api/common/inviteCode/highGrade";
    //   设备分组接口
    public static final String DEVICE_GROUP_URL = "/auth/api/user/getDeviceGroup";
    //   设备配置
    public static final String DEVICE_CONFIG = "/auth/api/device/getConfig";
    //   设备远程开门权限
    public static final String OPEN_UNLOCK = "/auth/api/device/unlock";
    //   获取设备UI配置
    public static final String DEVICE_UI = "/auth/api/device/getSettingConfig";
    //以下是指纹模块
    //    上传指纹信息
    public static final String UPLOAD_CONFIG = "/auth/api/device/uploadConfig";
    //    获取指纹列表
    public static final String DEVICE_LIST = "/auth/api/device/list";
    //    获取指纹列表
    public static final String ARE_LIST_URL = "/auth/api/device/list";
    //    获取设备信息
    public static final String DEVICE_INFO = "/auth/api/device/info";
    //以上是指纹模块

    //以下是报修模块
    //    提交报修
    public static final String UPDATA_REPAIR_INFO = "/auth/api/device/repair";
    //    获取报修列表
    public static final String DEVICE_REPAIR_LIST_INFO = "/auth/api/device/list";
    //    获取报修详情
    public static final String DEVICE_REPAIR_INFO = "/auth/api/device/detail";
    //以上是报修模块

    //    重置设备
    public static final String RESET_DEVICE = "/auth/api/device/reboot";
    //    门口机抓拍
    public static final String DEVICE_VIDEO_PHOTO_INFO = "/auth/api/device/takePhoto";


    //    电梯预约控制
    public static final String DEVICE_ELEVATOR_CONTROL_INFO = "/auth/api/elevator/appoint";
    //    获取电梯开关的权限
    public static final String DEVICE_ELEVATOR_OPEN_PERMIT_INFO = "/auth/api/elevator/permit";
    //    获取七牛云图片上传参数
    public static final String GET_QINIU_PARAMS_URL = "/dnps/pictureParams";

    /**
     * Replaces the base computed at class initialisation. No check is made, so a null or a value
     * with a trailing slash is stored as given and affects every path later joined to it.
     */
    public static void setURL(String URL) {
        // The class-qualified name is needed because the parameter shadows the static field. A
        // bare "URL = URL" would leave the field unchanged.
        UrlConfig.URL = URL;
    }
}
