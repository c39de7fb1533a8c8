/*
 * Holds every backend address as a string constant, fixed when the class is first loaded. SERVER
 * is read once from the system properties, and every other field is built from it by
 * concatenation. The community endpoints share the prefix API, so they all move together when
 * SERVER is set, while the IoT addresses append their paths to SERVER directly. Static fields
 * initialize in declaration order, so a field can only use those declared above it. Setting the
 * property after the class has loaded changes nothing.
 */
package com.renrelia.smartcommunity.data;

/**
 * Addresses of the community backend. Every one is built on the app's one server setting:
 * the system property {@code smartcommunity.server} (for example {@code http://127.0.0.1:8099}) points
 * the community backend, the intercom platform (UrlConfig.URL) and the IoT platform at that server.
 */
public class UrlAddress {

    /** The one server setting, or null when the app talks to its own hosts. */
    public static final String SERVER = System.getProperty("smartcommunity.server");

    /** The community platform's HTTP base; relative logo paths are put after it. */
    public static final String XSERVER_PLATFARM_COMMUNITY_HTTP_IPpp = (SERVER == null ? "https://community.portal.example" : SERVER) + "/";

    /** The IoT platform's token and router addresses. */
    public static final String IOT_OAUTH = SERVER == null ? "https://oauth.unisiot.com:8165/oauth" : SERVER + "/oauth";
    /**
     * SERVER is used exactly as given, here and in the community base. A value that already ends
     * in a slash therefore produces a doubled slash in every address.
     */
    public static final String IOT_API = SERVER == null ? "https://api.unisiot.com:8165/router/api" : SERVER + "/router/api";

    /**
     * Every community endpoint is this prefix plus its name. With SERVER set to S, ADDSCENE
     * becomes S + "/app/ADDSCENE". With SERVER null, the same suffix follows the built-in
     * community host.
     */
    private static final String API = XSERVER_PLATFARM_COMMUNITY_HTTP_IPpp + "app/";

    /**
     * The path after app/ is the string literal, not the field name: renaming a field leaves its
     * request path alone, while editing the literal changes it. The entries are in character-code
     * order, where upper-case letters sort before lower-case, which is why MyInfo follows MYHOUSEE
     * and the lower-case names come last.
     */
    public static final String ADDDEVICETOROOM = API + "ADDDEVICETOROOM";
    public static final String ADDMESSAGEORDER = API + "ADDMESSAGEORDER";
    public static final String ADDSCENE = API + "ADDSCENE";
    public static final String BINDHOST = API + "BINDHOST";
    public static final String CHECKSCENEDETAILS = API + "CHECKSCENEDETAILS";
    public static final String CLOSENETWORKOPEN = API + "CLOSENETWORKOPEN";
    public static final String COMBORDER = API + "COMBORDER";
    public static final String CONTROLERDEVICE = API + "CONTROLERDEVICE";
    public static final String CONTROLSCENE = API + "CONTROLSCENE";
    public static final String DELETEALARMMSG = API + "DELETEALARMMSG";
    public static final String DELETEAREA = API + "DELETEAREA";
    public static final String DELETEAREADEVICES = API + "DELETEAREADEVICES";
    public static final String DELETEDEVICEONEHOSTT = API + "DELETEDEVICEONEHOSTT";
    public static final String DELETEFAMILYMEMBER = API + "DELETEFAMILYMEMBER";
    public static final String DELETEHOUSE = API + "DELETEHOUSE";
    public static final String DELETESCENE = API + "DELETESCENE";
    public static final String EXAMINE = API + "EXAMINE";
    public static final String EXAMINEBYSENDMOBILE = API + "EXAMINEBYSENDMOBILE";
    public static final String FINDREALTYSERVICE = API + "FINDREALTYSERVICE";
    public static final String FINDSCENESERVICE = API + "FINDSCENESERVICE";
    public static final String FORGETPASSWORD = API + "FORGETPASSWORD";
    public static final String GETALARMMSG = API + "GETALARMMSG";
    public static final String GETAREADEVICELISTGROUPDISPLAY = API + "GETAREADEVICELISTGROUPDISPLAY";
    public static final String GETAUTHLIST = API + "GETAUTHLIST";
    public static final String GETBUILD = API + "GETBUILD";
    public static final String GETCARVISITORRECORD = API + "GETCARVISITORRECORD";
    public static final String GETCHANGJINGINFO = API + "GETCHANGJINGINFO";
    public static final String GETDEVKESHILIST = API + "GETDEVKESHILIST";
    public static final String GETHOME = API + "GETHOME";
    public static final String GETHOMEPOSITION = API + "GETHOMEPOSITION";
    public static final String GETHOSTNETWORK = API + "GETHOSTNETWORK";
    public static final String GETHOSTSTATUS = API + "GETHOSTSTATUS";
    public static final String GETIDTYPE = API + "GETIDTYPE";
    public static final String GETINCOGOODS = API + "GETINCOGOODS";
    public static final String GETINFRAREDMSG = API + "GETINFRAREDMSG";
    public static final String GETMENVISITORRECORD = API + "GETMENVISITORRECORD";
    public static final String GETMESSAGESTATUS = API + "GETMESSAGESTATUS";
    public static final String GETNEWESTVERSION = API + "GETNEWESTVERSION";
    public static final String GETPANNELINFO = API + "GETPANNELINFO";
    public static final String GETPLATELIST = API + "GETPLATELIST";
    public static final String GETPROPERTYPHONE = API + "GETPROPERTYPHONE";
    /**
     * This ends in a slash, so text appended directly to it becomes another path segment. For
     * example, GETROOMDEVICE + id requests app/GETROOMDEVICE/ followed by the id.
     */
    public static final String GETROOMDEVICE = API + "GETROOMDEVICE/";
    public static final String GETSCENELIST = API + "GETSCENELIST";
    public static final String GETSERVTYPE = API + "GETSERVTYPE";
    public static final String GETSHEBEIGLLIST = API + "GETSHEBEIGLLIST";
    public static final String GETSUGGESTLIST = API + "GETSUGGESTLIST";
    public static final String GETTOKEN = API + "GETTOKEN";
    public static final String GETUNIT = API + "GETUNIT";
    public static final String GETYOUKETOKEN = API + "GETYOUKETOKEN";
    public static final String HOSTDISARM = API + "HOSTDISARM";
    public static final String HOSTNETWORKOPEN = API + "HOSTNETWORKOPEN";
    public static final String HOSTPROTECTION = API + "HOSTPROTECTION";
    public static final String HOSTSNSHEBEIFENZU = API + "HOSTSNSHEBEIFENZU";
    public static final String HOUSENUMBER = API + "HOUSENUMBER";
    public static final String INSERTAPPOINTVISITOR = API + "INSERTAPPOINTVISITOR";
    public static final String INSERTCARVISITORRECORD = API + "INSERTCARVISITORRECORD";
    public static final String LIUUPLOADPICTURE = API + "LIUUPLOADPICTURE";
    public static final String LIUYANBAN = API + "LIUYANBAN";
    public static final String LOGOUT = API + "LOGOUT";
    public static final String MEMBER = API + "MEMBER";
    public static final String MODIEXAMINE = API + "MODIEXAMINE";
    public static final String MSGPUSHPAGE = API + "MSGPUSHPAGE";
    public static final String MYHOUSE = API + "MYHOUSE";
    public static final String MYHOUSEE = API + "MYHOUSEE";
    public static final String MyInfo = API + "MyInfo";
    public static final String OPENDEKDOORS = API + "OPENDEKDOORS";
    public static final String ORDERPAGE = API + "ORDERPAGE";
    public static final String PERMYINFO = API + "PERMYINFO";
    public static final String PROPRIETOR = API + "PROPRIETOR";
    public static final String PROPRIETORBINDHOST = API + "PROPRIETORBINDHOST";
    public static final String PUSHMEFS = API + "PUSHMEFS";
    public static final String PUSHMODE = API + "PUSHMODE";
    public static final String QUERYOWNPENDINGPAYMENT = API + "QUERYOWNPENDINGPAYMENT";
    public static final String RIGEST = API + "RIGEST";
    public static final String SCENEADDDEVICEACTION = API + "SCENEADDDEVICEACTION";
    public static final String SCENEADDDEVICEACTIONLIST = API + "SCENEADDDEVICEACTIONLIST";
    public static final String SCENEDELETEDEVICEACTION = API + "SCENEDELETEDEVICEACTION";
    public static final String SCENEUPDATEDEVICEACTION = API + "SCENEUPDATEDEVICEACTION";
    public static final String SET_COMM_LOGIN = API + "SET_COMM_LOGIN";
    public static final String UPDATEAREA = API + "UPDATEAREA";
    public static final String UPDATEMSGPUSHSTATE = API + "UPDATEMSGPUSHSTATE";
    public static final String UPDATEPASSWORD = API + "UPDATEPASSWORD";
    public static final String UPDATESCENE = API + "UPDATESCENE";
    public static final String UPDATESCENESTATESHOW = API + "UPDATESCENESTATESHOW";
    public static final String UPDATESERVICESTATE = API + "UPDATESERVICESTATE";
    public static final String UPDATEYONGINFO = API + "UPDATEYONGINFO";
    public static final String UPLOADPICTURE = API + "UPLOADPICTURE";
    public static final String VERIFYCODE = API + "VERIFYCODE";
    public static final String YONGHUINFO = API + "YONGHUINFO";
    public static final String addmember = API + "addmember";
    public static final String ddddd = API + "ddddd";
    public static final String findRoomList = API + "findRoomList";
    public static final String getHostDevices = API + "getHostDevices";
    /**
     * Along with GETROOMDEVICE, this is one of only two entries ending in a slash, so text
     * appended to it also becomes a new path segment.
     */
    public static final String getRoomLogoList = API + "getRoomLogoList/";
    public static final String photo = API + "photo";
    public static final String saveRoom = API + "saveRoom";
}
