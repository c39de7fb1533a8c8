/*
 * Gathers the app's shared constants as static members of one final class: log tags,
 * stored-setting keys, "/params/..." field paths and "/wifi/..." or "/talk/..." request paths,
 * action paths passed between the UI and the SIP layer, broadcast action names, date patterns,
 * timing numbers and two enums for session and call state. Almost nothing is computed here; the
 * only derived values are WIFI_SSID_EVER and the products 1000*10 and 1000*8. Many different names
 * hold the same string, so code using different names can still read or write the same field.
 * Every field except LOG_LEVEL is static final with a constant initializer. Those values are
 * copied into each class that uses them, so a change reaches that class only when it is rebuilt.
 */
package com.norneTec.config;

public final class Constant {

    /**************************************Log 标识************************************/
    /*******************UI层**********************/
    public static final String LOG_START="gui-sta";
    /**
     * Each tag is gui- followed by three letters, seven characters in all.
     */
    public static final String LOG_MAIN="gui-mai";
    public static final String LOG_ACCOUNT_SETTING="gui-acc";
    public static final String LOG_APP_CONTEXT="gui-app";
    public static final String LOG_SHOW_LOG="gui-log";
    public static final String LOG_DSQL="gui-dsq";
    public static final String LOG_AUDIO="gui-aut";
    public static final String LOG_WIFI_LIST_ADPTER="gui-wfa";
    /**
     * Holds the same string as LOG_ACCOUNT_SETTING, "gui-acc", so filtering logs by that tag
     * matches both names.
     */
    public static final String LOG_ACCOUNT_SET="gui-acc";
    public static final String LOG_DEV_LIST="gui-dli";
    public static final String LOG_DEV_ADD_MANAGE="gui-dam";
    public static final String LOG_DEV_ADD_ACTIVITY="gui-daa";
    public static final String LOG_HOME="gui-hom";
    public static final String LOG_NETWORK_RECEIVER="gui-brn";
    public static final String LOG_MDA_DEV="gui-mda";
    public static final String LOG_MORE="gui-mor";
    public static final String LOG_WIFI_SETTING="gui-wfs";
    public static final String LOG_DEV_MANAGE="gui-dvm";
    public static final String LOG_RSQL="gui-rsq";
    public static final String LOG_WIFI_MANAGER="gui-wfm";
    public static final String LOG_CALL_DATA="gui-cda";
    public static final String LOG_USER_LIST="gui-uli";
    public static final String LOG_SERVICE="gui-ser";
    public static final String LOG_RING_PLAY="gui-rin";
    public static final String LOG_USER_MANAGE="gui-usr";
    public static final String LOG_PHOTO_LOG="gui-plg";
    public static final String LOG_MYMSG="gui-msg";
    public static final String LOG_WIFI_LIST="gui-wfl";
    public static final String LOG_UTILS="gui-utl";
    public static final String LOG_MSQL="gui-msq";
    public static final String LOG_ALARM="gui-alm";
    public static final String LOG_MLOCK_PSW="gui-mpw";
    public static final String LOG_CALL_LOG="gui-clg";
    public static final String LOG_MLOCK_TIME="gui-mlt";
    public static final String LOG_DXML="gui-xml";
    public static final String LOG_DEBUG="gui-dbg";
    public static final String LOG_CONF_DEV="gui-cdi";
    public static final String LOG_MYPHOTO="gui-pho";
    public static final String LOG_CALL_TIMEROUT="gui-cto";
    public static final String LOG_TALK="gui-tlk";
    public static final String LOG_DEV_MATCH_CODE="gui-mat";

    /*******************SIP层**********************/
    public static final String LOG_NATIVE_INTERFACE="gui-nat";
    /**
     * The SIP-layer tags use the same gui- prefix as the UI-layer ones, so the prefix alone does
     * not tell the two layers apart.
     */
    public static final String LOG_RMSG_4_JNI="gui-rjn";
    public static final String LOG_SMSG_2_JNI="gui-sjn";
    public static final String LOG_SYSTEM_BROADCAST_REV="gui-bro";

    /*************************************系统环境常量定义*****************************************/
    public static final double VIDEO_ASPECT_RATIO=0.75;			//视频的宽高比
    /**
     * The three quality levels are the strings "0", "1" and "2", from smooth to high; they are
     * strings, so compare them with equals rather than by number.
     */
    public static final String VIDEO_SMOOTH="0";
    public static final String VIDEO_STANDARD="1";
    public static final String VIDEO_HIGH="2";
    public static final String DEV_SSID="unlimited";		//AP 默认名称
    /**
     * The values are bare file names with no path separator in them.
     */
    public static final String ALARM_FILE_DIR="alarm.wav";
    public static final String RING_FILE_DIR="ring1.wav";
    public static final String RING_FILE_DIR2="beep.ogg";
    /**
     * The only field in this class that is not final, so any code can reassign it at runtime and
     * later readers see the new value; it starts at 4.
     */
    public static int LOG_LEVEL=4;
    /**
     * Setting keys must match exactly between the code that stores a value and the code that reads
     * it, because a changed spelling reads as an absent key.
     */
    public static final String KEY_APP_DISENBLE_AUTO_OPEN_MOBILE="disnableAutoOpenMobile";		//设置 是否允许自动开启数据
    public static final String KEY_APP_SET_MATCH_STATUS="MatchStatus";				//设置 配对界面的 状态

    public static final String KEY_STUN_IP="stun.ip";
    public static final String KEY_STUN_PORT="stun.port";

    /**
     * KEY_SIP_USER_NAME holds "sip.user" and KEY_SIP_DEV_NAME holds "sip.user.name", so the names
     * and the values do not pair up the way the names suggest.
     */
    public static final String KEY_SIP_PROXY_IP="sip.proxy.ip";
    public static final String KEY_SIP_PROXY_PORT="sip.proxy.port";
    public static final String KEY_SIP_USER_NAME="sip.user";
    public static final String KEY_SIP_DEV_NAME="sip.user.name";
    public static final String KEY_SIP_PASSWORD="sip.password";

    public static final String KEY_DEV_SIP_USER="dev.sip.user";
    public static final String KEY_DEV_SIP_PASSWORD="dev.sip.password";
    public static final String KEY_OTHER_MANAGE_SERVER_IP="manage.server.ip";
    public static final String KEY_OTHER_VIDEO_BITRATE="video_bitrate";
    public static final String KEY_SIP_MIC_VOLUME="sip.mic.volume";				//本地麦克风的音量大小
    public static final String KEY_SIP_CALL_VOLUME="sip.call.volume";				//呼叫建立后的音量大小
    public static final String KEY_SIP_MISS_CALL="sip.miss.call";					//未接来电
    public static final String KEY_SIP_MISS_ALARM="sip.miss.alarm";				//未处理的告警
    public static final String KEY_SIP_REGISTRATION_STATUS="sip.registration.status";					//SIP 注册状态

    //通话记录字段
    public static final String KEY_DEVICEID="devId";
    public static final String KEY_CALLTYPE="type";
    public static final String KEY_CALLDATE="date";
    public static final String KEY_CALLPHOTO="photo";
    public static final String KEY_TIMECONNECT="connect";
    public static final String KEY_TIMETERMINATED="terminate";

    public static final String KEY_SOFTWARE_REGIST_CODE="software_regist_code";
    public static final String KEY_SOFTWARE_REGIST_NAME="software_regist_name";
    /**
     * This is the IPv4 limited broadcast address, with all 32 bits set.
     */
    public static final String DEFULT_BRODADCASTIP="255.255.255.255";
    /**
     * Same string as KEY_DEVICEID, "devId", so a call-record field and this column share one name.
     */
    public static final String SQL_COLUMN_NAME_DID="devId";
    /**
     * Both limit values are one-character strings, "0" for unlimited and "1" for limited.
     */
    public static final String CALL_UNLIMIT="0";
    public static final String CALL_LIMIT="1";
    public static final String CALL_DEV_ID="cDevId";
    /**
     * All four NUM_TALK values are the two-character string "00", not the number zero.
     */
    public static final String NUM_TALK_BUILDING="00";
    public static final String NUM_TALK_UNIT="00";
    public static final String NUM_TALK_FAMILY="00";
    public static final String NUM_TALK_FLOOR="00";
    /**
     * Evaluates to 10000 when compiled.
     */
    public static final int MONITOR_QUERY_WAIT_TIME=1000*10;
    /**
     * Evaluates to 8000, 2000 less than MONITOR_QUERY_WAIT_TIME.
     */
    public static final int IMSG_QUERY_WAIT_TIME=1000*8;



    /**
     * 版本号
     */
    public static final int	SQL_VERSION																= 1;
    public static final int USER_INPUT_LENGTH															= 30;
    /**
     * The four registration states are the ints 0 to 3, each distinct, from none through failed
     * and registering to success.
     */
    public static final int USER_REG_STATUS_NON														= 0;
    public static final int USER_REG_STATUS_FALIL														= 1;
    public static final int USER_REG_STATUS_REGISTERING												= 2;
    public static final int USER_REG_STATUS_SUCCESS													= 3;


    public static final int	NT_ID_DEV_ALARM 														= 17269008;

    public static final String IS_FIRST_LOGIN="isFirstLogin";
    /*************************************广播出来动作和变量********************************************/
    public static final String bootCompleted																= "android.intent.action.BOOT_COMPLETED";
    /**
     * The custom actions share one package-style prefix and differ only in the last segment. An
     * intent filter matches an action by its exact string, so sender and receiver must both use
     * the same constant.
     */
    public static final String sipRegStateAction															= "com.ixdavo.evertalk.SipRegStateAction";
    public static final String updateSecurityStateAction													= "com.ixdavo.evertalk.UpdateSecurityState";		    	//设防，撤防状态更新的广播
    public static final String updateDevicesStateAction														= "com.ixdavo.evertalk.UpdateDevicesState";		    	//设备状态更新的广播
    public static final String alarmAction																	= "com.ixdavo.evertalk.alarmAction";
    public static final String sipQueryTimeoutAction														= "com.ixdavo.evertalk.SipQueryTimeoutAction";
    public static final String callConnectedAction															= "com.ixdavo.evertalk.CallConnectedAction";		    //当电话接通时的广播
    public static final String unlockStateAction															= "com.ixdavo.evertalk.unlockStateAction";
    public static final String addDevices																	= "com.ixdavo.evertalk.AddDevicesActivity";
    /*************************************定时时间设定*************************************************/
    public static final int FLASH_NET_SPEED_TIME															= 2 ;


    /**
     * 键值Key *
     */
    public static final String K_APP_ID="/params/user_id";					//应用层的用户ID
    /**
     * Same path as K_APP_ID, "/params/user_id"; keys in this group follow the form "/params/" plus
     * a field name.
     */
    public static final String K_USER_ID="/params/user_id";				//WIFI模块 设备用户ID
    /**
     * Ends with an underscore instead of a complete field name, unlike the other keys here.
     */
    public static final String K_USER_INFO="/params/user_";				//WIFI模块 用户信息前缀
    public static final String K_ADMIN_ID="/params/admin_id";				//WIFI模块 设备管理员ID
    /**
     * Same string as K_ADMIN_ID.
     */
    public static final String K_DEV_ADMIN="/params/admin_id";				//WIFI模块 设备管理员登陆
    /**
     * "/params/passwd" is also held by K_DEV_PWD2, K_SET_LOCK_DEV_PSW and K_SET_DEV_PSW, so all
     * four name the same field.
     */
    public static final String K_ADMIN_PWD="/params/passwd";			//WIFI模块 设备管理员密码
    public static final String K_NEW_PWD="/params/newpasswd";			//WIFI模块 设备管理员设置密码
    public static final String K_RESULT="/params/result";				//WIFI模块 结果
    /**
     * Holds "/params/resultCode", a different field from K_RESULT's "/params/result".
     */
    public static final String K_DEV_CODE="/params/resultCode";
    public static final String K_DEV_ID="/params/device_id";            //WIFI模块 设备ID
    public static final String K_DEV_PWD="/params/device_psw";          //WIFI模块 设备PSW
    public static final String K_DEV_PWD2="/params/passwd";          //WIFI模块 设备PSW
    public static final String K_DEV_SSID="/params/device_ssid";        //WIFI模块 设备SSID
    public static final String K_GET_LOCK_TIME="/params/unlock_ti";            //WIFI模块 开锁时间
    /**
     * Identical to K_GET_LOCK_TIME; the get and set names share one field path.
     */
    public static final String K_SET_LOCK_TIME="/params/unlock_ti";            //WIFI模块 开锁时间
    public static final String K_SET_LOCK_DEV_PSW="/params/passwd";
    public static final String K_EVENT="/params/event";
    public static final String K_EVENT_URL="/params/event_url";
    public static final String K_CALL_LIMIT="/params/called_limit";

    public static final String K_SIP_SERV="/params/sip_server";             //WIFI模块 设备号码代理服务器
    public static final String K_SIP_PSW="/params/sip_psw";          //WIFI模块 设备SIP密码
    /**
     * K_SET_SIP_SERV and K_SET_SIP_PSW repeat the paths of K_SIP_SERV and K_SIP_PSW, and
     * K_MATCH_SIP_SERVER and K_MATCH_DEV_SIP_PWD repeat them again further down.
     */
    public static final String K_SET_SIP_SERV="/params/sip_server";             //WIFI模块 设备号码代理服务器
    public static final String K_SET_SIP_PSW="/params/sip_psw";          //WIFI模块 设备SIP密码

    /**
     * These four Wi-Fi paths are the same strings as K_MATCH_SSID, K_MATCH_SSID_PWD,
     * K_MATCH_AUTHMODE and K_MATCH_ENCRYPT_TYPE.
     */
    public static final String K_SET_WIFI_SEC="/params/authmode";          //WIFI模块 设备WIFI认证方式
    public static final String K_SET_WIFI_HOT="/params/ssid";          //WIFI模块 设备SSID
    public static final String K_SET_WIFI_PSW="/params/ssid_pwd";          //WIFI模块 设备SSID密码
    public static final String K_SET_WIFI_ENC="/params/encrypt_type";          //WIFI模块 设备加密类型
    public static final String K_USER_NUM="/params/user_number";
    public static final String K_USER_TYPE="/params/utype";          //WIFI模块 用户类型，管理员或者普通
    public static final String K_DEV_MAC="/params/device_mac";          //WIFI模块 设备mac
    public static final String K_DEV_IP="/params/device_ip";          //WIFI模块 设备IP
    public static final String K_DEV_PROXY="/params/exsip_proxy";          //WIFI模块 当前正在使用的代理服务器
    public static final String K_DEV_VERSION="/params/device_version";          //WIFI模块 设备版本号
    public static final String K_MATCH_SSID="/params/ssid";             //匹配WIFI名
    public static final String K_MATCH_SSID_PWD="/params/ssid_pwd";     //匹配WIFI密码
    public static final String K_MATCH_AUTHMODE="/params/authmode";     //匹配WIFI认证方式
    public static final String K_MATCH_ENCRYPT_TYPE="/params/encrypt_type";     //匹配WIFI加密方式
    public static final String K_MATCH_SIP_SERVER="/params/sip_server"; //匹配 sip服务器地址
    public static final String K_MATCH_DEV_SIP_PWD="/params/sip_psw";   //匹配 sip用户密码

    public static final String K_DEV_MODEL="/params/device_model";      //设备型号
    public static final String K_DEV_INTENSITY="/params/intensity";
    public static final String K_SET_DEV_PSW="/params/passwd";

    /**
     * "/params/device_id_new" is a separate field from K_DEV_ID's "/params/device_id".
     */
    public static final String K_SET_NEW_ID="/params/device_id_new";
    //点对点呼叫
    public static final String K_TYPE="/params/type";          	//决定是被呼方还是呼叫方
    public static final String K_TICK="/params/tick";          	//时间戳

    /**
     * Same string, "date", as KEY_CALLDATE.
     */
    public static final String PHOTO_DATE="date";                 //访问快照时候传入的日期
    public static final String PHOTO_DATE_POSITION="position";    //访问快照时候传入的位置
    public static final String PHOTO_DATE_PATH="listpath";    //访问快照时候传入的路径

    public static final String LIST_POSITION="item";
    //开锁事件
    public static final String K_UNLOCK_EVENT="/params/event";        //开锁事件
    /**
     * K_UNLOCK_APP, K_UNLOCK_FLOOR and K_UNLOCK_FAMILY hold the same paths as ELEVATOR_APP,
     * ELEVATOR_FLOOR and ELEVATOR_FAMILY, and K_UNLOCK_EVENT matches K_EVENT and ELEVATOR_EVENT.
     */
    public static final String K_UNLOCK_APP="/params/app";              //发开锁指令的APP
    public static final String K_UNLOCK_HOST="/params/host";            //发送开锁指令的设备
    public static final String K_UNLOCK_SIP="/params/sip_id";           //发送开锁指令的sipId
    public static final String K_UNLOCK_HOUSE="/params/house_id";       //开锁的家id
    public static final String K_UNLOCK_FLOOR="/params/floor";          //开锁的楼层
    public static final String K_UNLOCK_FAMILY="/params/family";        //多家开锁
    public static final String K_UNLOCK_TIMESTAMP="/params/timestamp";

    public static final String K_SET_DEV_VIDEO_ONOFF="/params/onoff";       //WIFI模块 设置设备视频开关
    public static final String K_VIDEO_SET="/params/bitrate";               //WIFI模块 设置视频码率

    /**
     * 值Value *
     */
    public static final String V_URL_GET_DEV_INFO = "/wifi/info/get";
    /**
     * Requests to the Wi-Fi module use "/wifi/..." paths, and talk actions use "/talk/..." paths.
     */
    public static final  String V_URL_GET_USER_INFO = "/wifi/user/get";
    /**
     * Same path as URL_UI2JNI_UNLOCK, "/talk/unlock".
     */
    public static final String V_URL_UNLOCK="/talk/unlock";
    public static final String V_URL_SET_WIFI ="/wifi/router/set";
    public static final String V_URL_GET_SIP_INFO = "/wifi/exsip/get";
    public static final String V_URL_SET_SIP_INFO = "/wifi/exsip/set";
    public static final String V_URL_GET_LOCK_TIME = "/wifi/misc/get";
    public static final String V_URL_SET_LOCK_TIME = "/wifi/misc/set";
    public static final String V_URL_CHANGE_PWD ="/wifi/admin_pwd";
    public static final String V_URL_ADD_USER = "/wifi/user/add";
    public static final String V_URL_DEL_USER = "/wifi/user/del";
    public static final String V_URL_MATCH_SET = "/wifi/match/set";
    public static final String V_URL_SET_DEV_VIDEO = "/wifi/video/set";
    /**
     * V_REDIAL_REQ further down holds "redial", the last segment of this path.
     */
    public static final String V_URL_GET_DEV_REPALY ="/talk/redial";
    public static final String V_URL_DEV_ALARM = "/wifi/device_alarm";

    /**
     * The unlock values are "unlock", "talk", "1" and "1"; V_UNLOCK_APP equals V_TALK_REQ.
     */
    public static final String V_UNLOCK_EVENT="unlock";
    public static final String V_UNLOCK_APP="talk";
    public static final String V_UNLOCK_FAMILY="1";
    public static final String V_UNLOCK_FLOOR="1";

    public static final String V_REDIAL_REQ="redial";
    /**
     * Here success is "0" and limit is "-1". HttpResultCodeConstants.RESULT_SUCCESS is "1", so the
     * two success codes cannot be swapped for each other.
     */
    public static final String V_RESULT_SUCCESS="0";
    public static final String V_RESULT_LIMIT="-1";
    /**
     * Admin is "1" and normal is "0".
     */
    public static final String V_USER_TYPE_ADMIN="1";
    public static final String V_USER_TYPE_NORM="0";
    /**
     * Here "1" means success, the reverse of V_RESULT_SUCCESS's "0", so each result field must be
     * checked against its own constant.
     */
    public static final String V_DEV_REGISTER_SUC="1";
    public static final String V_DEV_REGISTER_FAIL="0";

    /**
     * JNI动作 *
     */
    public static final String URL_UI2JNI_LOADIP = "/talk/loadip";   //UI层送信息到SIP层，需要转发的播报IP地址
    /**
     * Messages the UI sends to the SIP layer use "/talk/..." paths, and their parameters use the
     * "/params/..." keys below.
     */
    public static final String URL_UI2JNI_ONLY_SEVER = "/talk/only_sever";   //UI层通知到SIP层，只使用一个转发服务器
    public static final String URL_UI2JNI_KEEPLIVE = "/talk/keeplive";  //UI层通知到SIP层，保活
    public static final String URL_UI2JNI_SET_CFG = "/talk/setcfg";  //UI层通知到SIP层，设置配置
    public static final String URL_UI2JNI_UNREGISTER_USER = "/talk/unregister_user";  //UI层通知到SIP层，注销用户
    public static final String URL_UI2JNI_OFFHOOK = "/talk/offhook";  //UI层通知到SIP层，摘机
    public static final String URL_UI2JNI_ONHOOK = "/talk/onhook";  //UI层通知到SIP层，挂机
    public static final String URL_UI2JNI_MONITOR = "/talk/monitor";  //UI层通知到SIP层，监视
    public static final String URL_UI2JNI_SNAPSHOT = "/talk/snapshot";								//调用抓拍
    public static final String URL_UI2JNI_UNLOCK = "/talk/unlock";									//开门
    public static final String URL_UI2JNI_MUTE_MIC = "/talk/mute/mic";								//麦克风静音
    public static final String URL_UI2JNI_MUTE_SPK = "/talk/mute/spk";								//扬声器静音
    public static final String URL_UI2JNI_MATCH_CODE = "/talk/matchCode";  //配对码

    public static final String PARM_UI2JNI_NETWORK_NAME="/params/nwname";
    public static final String PARM_UI2JNI_LOAD_IP="/params/loadip";
    public static final String PARM_UI2JNI_BROADCAST_IP="/params/broadcastip";
    public static final String PARM_UI2JNI_ONLY_SEVER="/params/onlysever";
    public static final String PARM_UI2JNI_ID="/params/id";
    public static final String PARM_UI2JNI_SN="/params/sn";
    public static final String PARM_UI2JNI_MUTE="/params/mute";
    public static final String PARM_UI2JNI_SNAPSHOT_NAME="/params/sname";

    /**
     * JNI收到的动作 *
     */
    public static final String URL_JNI2UI_REGISTRATION="/ui/talk/register";               		//注册状态
    /**
     * Paths in the other direction, from the SIP layer to the UI, all begin with "/ui/", so they
     * never equal the "/talk/..." paths sent the other way.
     */
    public static final String URL_JNI2UI_CALL_INVITE="/ui/talk/start";   						//来电消息
    public static final String URL_JNI2UI_CALL_RINGING="/ui/talk/ringing"; 						//振铃消息
    public static final String URL_JNI2UI_CALL_CONNECTED="/ui/talk/connected"; 					//通话建立
    public static final String URL_JNI2UI_CALL_CLOSED="/ui/talk/stop"; 							//通话拆除

    /**
     * Same string as K_RESULT, "/params/result".
     */
    public static final String PARM_JNI2UI_RESULT="/params/result";
    public static final String URL_JNI2UI_STATUS_CODE="/ui/talk/statusCode";
    public static final String URL_JNI2UI_IMSG="/ui/sip/imsg";


    /**
     * 抓拍文件与时间格式
     */
    public static final String SNAPSHOT_FILE_DIR="/ixdavo/snapshot/";
    /**
     * Holds "jpg" without a leading dot, so building a file name needs the dot added.
     */
    public static final String SHAPSHOT_FILE_TYPE="jpg";
    /**
     * SimpleDateFormat pattern; for example, a time of 14:05:09 produces the tail "140509", with
     * no separators inside the time.
     */
    public static final String SNAPSHOT_FILE_NAME="yyyy-MM-dd-HHmmss";
    /**
     * There are two spaces between the date and the time; HH is the 24-hour hour in both patterns.
     */
    public static final String TIME_MODE1="yyyy/MM/dd  HH:mm:ss";
    public static final String TIME_MODE2="HH:mm:ss";

    /**
     * 返回键
     */
    public static final int STOP_FAST_CLICK = 300;		//防止快速重复点击
    /**
     * Has the same value, 300, as STOP_FAST_CLICK, but is a separate constant, so each can change
     * on its own.
     */
    public static final int STOP_ALARM_TIME=300;

    /**
     * 返回结果
     */
    public static final int SIP_SHOW_REG_STATUS = 1;			//显示

    public static final int FIRST_LOGIN_SLEEP = 500;			//首次登录等待

    /**
     * Each of the four SIP values equals the SIP response status code of the same number.
     */
    public static final int SIP_408_REQUEST_TIMEOUT = 408;			//请求超时

    public static final int SIP_404_NOT_FOUND = 404;			//服务器未找到

    public static final int SIP_486_BUSY_HERE = 486;			//占线返回

    public static final int SIP_BAD_REQUEST = 400;

    /**
     * Three consecutive ints: 1000, 1001 and 1002.
     */
    public static final int SHOW_OPEN_SERVICE=1000;
    public static final int SHOW_LOGIN=1001;
    public static final int SHOW_HOME=1002;

    /**
     * WIFI搜索结果
     */
    public static final int SEARCH_WIFI_SUCCESS = 0;			//搜索成功

    /**
     * 0 means the search succeeded and 1 means it failed.
     */
    public static final int SEARCH_WIFI_FAIL = 1;			//搜索失败

    /**
     * The Android platform defines these action strings, so they must be kept exactly as written.
     */
    public static final String WIFIACTION="android.net.conn.CONNECTIVITY_CHANGE";
    public static final String WIFI_CHANGED_ACTION = "android.net.wifi.RSSI_CHANGED";

    public static final String HEAD_SET_PLUG="android.intent.action.HEADSET_PLUG";
    public static final String ETHACTION="android.intent.action.ETH_STATE";
    public static final String DEV_SSID_EVER = "EVER_TALK";
    /**
     * Evaluates to EVER_TALK wrapped in double quotes. Because it is built from DEV_SSID_EVER, the
     * two stay in step.
     */
    public static final String WIFI_SSID_EVER = "\"" + DEV_SSID_EVER + "\"";
    public static final String WIFI_PW = "******";
    public static final String WIFI_SECURITY = "WPA2PSK";
    public static final String WIFI_ENCRYPT = "AES";
    /**
     * The device types are lowercase strings and should be compared exactly.
     */
    public static final String DEV_TYPE_PHONE = "phone";
    public static final String DEV_TYPE_DOORBELL = "doorbell";
    public static final String DEV_TYPE_SIP = "sip";
    public static final String DEV_TYPE_OTHER = "other";
    /**
     * Elevator actions use "/elev/..." paths; ELEVATOR_PERMIT holds "/elev/appoint" and
     * ELEVATOR_PERMIT2 holds "/elev/permit".
     */
    public static final String ELEVATOR_JOIN = "/elev/join";
    public static final String ELEVATOR_PERMIT = "/elev/appoint";
    public static final String ELEVATOR_PERMIT2 = "/elev/permit";
    public static final String ELEVATOR_DIRECT = "/params/direct";
    public static final String ELEVATOR_ELEV = "/params/elev";
    public static final String ELEVATOR_FLOOR = "/params/floor";
    public static final String ELEVATOR_FAMILY = "/params/family";
    public static final String ELEVATOR_APP = "/params/app";
    public static final String ELEVATOR_EVENT = "/params/event";
    public static final String ELEVATOR_EVENT_URL = "/params/event_url";
    /**
     * The talk types are the strings "1" to "3", and the photo flags below are "0" for none and
     * "1" for present.
     */
    public static final String TALK_TYPE_INCOMING = "1";
    public static final String TALK_TYPE_MONITOR = "2";
    public static final String TALK_TYPE_ALARM = "3";
    public static final String TALK_NO_PHOTO = "0";
    public static final String TALK_HAVE_PHOTO = "1";
    /**
     * The request and acknowledgement values are "req" and "ack".
     */
    public static final String V_TYPE_REQ = "req";
    public static final String V_TYPE_ACK = "ack";
    public static final String V_TALK_REQ = "talk";
    /**
     * The top level is 7, but the int constants below stop at level 6; level 7 appears only here
     * and as MIC_VOLUME_LEVEL7_VALUE.
     */
    public static final int MIC_VOLUME_LEVEL_MAX = 7;

    /**
     * Each level int equals its own index.
     */
    public static final int MIC_VOLUME_LEVEL0			=   0;
    public static final int MIC_VOLUME_LEVEL1			=   1;
    public static final int MIC_VOLUME_LEVEL2			=   2;
    public static final int MIC_VOLUME_LEVEL3			=   3;
    public static final int MIC_VOLUME_LEVEL4			=   4;
    public static final int MIC_VOLUME_LEVEL5			=   5;
    public static final int MIC_VOLUME_LEVEL6			=   6;

    /**
     * Each level N pairs by name with MIC_VOLUME_LEVELN_VALUE. The values rise from 0.0f to 1.0f;
     * for example, level 3 gives 0.15f.
     */
    public static final float MIC_VOLUME_LEVEL0_VALUE	=	0.0f;
    public static final float MIC_VOLUME_LEVEL1_VALUE	=	0.08f;
    public static final float MIC_VOLUME_LEVEL2_VALUE	=	0.1f;
    public static final float MIC_VOLUME_LEVEL3_VALUE	=	0.15f;
    public static final float MIC_VOLUME_LEVEL4_VALUE	=	0.2f;
    public static final float MIC_VOLUME_LEVEL5_VALUE	=	0.3f;
    public static final float MIC_VOLUME_LEVEL6_VALUE	=	0.5f;
    public static final float MIC_VOLUME_LEVEL7_VALUE	=	1.0f;


    public static final int INCAOMING_CALL_SNAP = 3;

    public static final int WAIT_DOORBELL_TIME	= 	30;
    public static final int SEARCH_WIFI_TIME = 20000;

    //Sip 相关
    public enum SessionMode{NULL,INCOMING_CALL,MONITOR,ALARM,QUERY}

    /**
     * SessionMode and CallStatus ordinals follow declaration order, from NULL 0 to QUERY 4 and
     * from IDLE 0 to TERMINATED 4. Reordering the constants changes every ordinal that is stored
     * or compared.
     */
    public enum CallStatus{IDLE,INVITE,ALERTING,CONNECTED,TERMINATED}

    public static final boolean NO_REG = true;

    public static final int CALL_CONNECT_TIME = 300;
    public static final int CALL_ALERTING_TIME = 90;
    public static final int SHOW_LAND_TIME= 5;
    /**
     * Holds 200.
     */
    public static final int CALL_LOG_NUM= 200;
}
