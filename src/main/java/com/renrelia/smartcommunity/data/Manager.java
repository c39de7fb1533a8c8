/*
 * Builds and starts asynchronous OkGo HTTP requests to endpoints held in UrlAddress, one public
 * method per endpoint, and hands the raw response text to the caller's StringCallback. Two request
 * shapes recur. Signed requests generate a millisecond timestamp, a random echostr and a nonce,
 * hash them with MD5 and send all four as form or query parameters beside the business fields.
 * JSON requests turn a HashMap into a JSONObject body with no signing fields. Most calls send the
 * savedToken field as a "token" header; some take the token from the caller, and getCode, Rigise,
 * getToken and getYoukeToken send none. Every request is tagged for cancellation and skips OkGo's
 * cache, and since no state changes between calls, the methods can be called in any order.
 */
package com.renrelia.smartcommunity.data;

import android.content.Context;
import android.util.Log;

import com.renrelia.smartcommunity.base.App;
import com.renrelia.smartcommunity.pojo.OrderChildren;
import com.renrelia.smartcommunity.utils.StringUtil;
import com.renrelia.smartcommunity.utils.md5.MD5;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import interfaces.heweather.com.interfacesmodule.view.HeContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Each method returns as soon as OkGo has queued its request, so results, including failures,
 * reach the caller only through the StringCallback passed in. The only instance state is the
 * header token read at construction.
 */
public class Manager {
    private final String ContentType = "token";
    /**
     * Read once from the "token" entry in shared preferences when this Manager is constructed,
     * falling back to the supplied default when the key is absent. A token saved later is not seen
     * by this instance; the methods that take a token argument send the caller's value instead.
     * Constructing a Manager requires App.getContext() to already return a usable Context.
     */
    private final String savedToken = SharedPrefsStrListUtil.getStringValue(App.getContext(), "token", "");



    /**
     * Posts the mobile number and template type as a JSON body with neither a token header nor
     * signing fields, unlike most methods in this class.
     */
    public void getCode(Context context, String moblie, int templateType, StringCallback stringCallback) {

        // An Object-typed map lets templateType stay an int, so JSONObject writes it as a JSON
        // number; a String map would force it into quoted text.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", moblie);
        params.put("templateType",templateType);
        // toString on the JSONObject yields the body text. Key order follows HashMap iteration,
        // not the order of the put calls, so nothing here depends on field order.
        JSONObject jsonObject = new JSONObject(params);


        // upJson makes this text the request body. tag(context) lets OkGo cancel this request
        // together with every other request carrying the same Context tag. NO_CACHE means the
        // response is neither read from nor written to OkGo's cache.
        OkGo.<String>post(UrlAddress.VERIFYCODE)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .execute(stringCallback);

    }

    /**
     * Signed form POST without a token header. The timestamp, echostr and nonce generated here are
     * hashed into sign and then sent together with mobile, si, password and code.
     */
    public void Rigise(Context context, String moblie, String si, String pass, String code, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // sign is MD5.encode over fixed text wrapped around echostr, nonce and timestamp in that
        // order. For example, random "ab", nonce "12" and time 1000 hash
        // "SIGN_SALTechostrabnonce12timestamp1000SIGN_SALT". The same three variables are also
        // sent as timestamp, echostr and nonce, and regenerating any of them after signing would
        // make sign disagree with the values sent. mobile, si, password and code never enter the
        // digested text.
        OkGo.<String>post(UrlAddress.RIGEST)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("mobile", moblie)
                .params("si", si)
                .params("password", pass)
                .params("code", code)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * Signed form POST that adds a list of device ids to a room. addDeviceToRoomm posts to the
     * same ADDDEVICETOROOM constant, but sends a JSON body with areaId, hostSn and deviceUUids
     * instead of these form fields.
     */
    public void addDeviceToRoom(Context context, long roomId, List<String> deviceIdList, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // addUrlParams puts every element of deviceIdList under the single deviceIdList key, one
        // value per element. roomId is a long and is sent as its decimal text.
        OkGo.<String>post(UrlAddress.ADDDEVICETOROOM)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("roomId", roomId)
                .addUrlParams("deviceIdList", deviceIdList)
                .params("sign", encode)
                .execute(stringCallback);
    }


    /**
     * Signed form POST with hostSn and scenId beside the signing fields.
     */
    public void getChangjingInfo(Context context, String hostSn, String scenId, StringCallback stringCallback) {
        // Here the random string is generated before the timestamp. Generation order doesn't
        // matter, because the hashed text always places echostr, then nonce, then timestamp.
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //时间
        long timeMillis = System.currentTimeMillis();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // The scene id goes out under the key scenId exactly as written, while the JSON scene
        // methods below use sceneId.
        OkGo.<String>post(UrlAddress.GETCHANGJINGINFO)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("hostSn", hostSn)
                .params("scenId", scenId)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * Signed GET whose path is GETROOMDEVICE with areaId appended and no separator added. For
     * example, areaId "12" yields the constant immediately followed by 12, so any separator must
     * already be part of the constant.
     */
    public void getRoomdevice(Context context, String areaId, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // For a GET, OkGo appends params to the URL as a query string, so timestamp, echostr,
        // nonce and sign follow the path built from areaId.
        OkGo.<String>get(UrlAddress.GETROOMDEVICE+areaId)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * Signed form POST with communityCode and username; the header carries savedToken.
     */
    public void getDevkeshilist(Context context, String communityCode, String username, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // The business fields are not hashed, so changing or adding them here leaves the sign
        // computation untouched.
        OkGo.<String>post(UrlAddress.GETDEVKESHILIST)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("communityCode", communityCode)
                .params("username", username)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * Signed form POST with communityCode, deviceNum and householdId beside the signing fields.
     */
    public void openDekdoor(Context context, String communityCode, String deviceNum, String householdId, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Posts to OPENDEKDOORS; all three business values are Strings and are sent unchanged as
        // form fields.
        OkGo.<String>post(UrlAddress.OPENDEKDOORS)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("communityCode", communityCode)
                .params("deviceNum", deviceNum)
                .params("householdId", householdId)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * DeviceId   设备id
     * HostSn     主机sn
     * SceneName  名称
     * RoomId     房间id
     */
    public void addScene(Context context, int deviceId, String HostSn, String SceneName, String IconSign, String RoomId, String DeviceVal, String sort, String SceneType, StringCallback stringCallback) {

        // Object-typed values keep deviceId an int, so it becomes a JSON number while the other
        // seven fields stay strings. JSON requests in this class add no timestamp, nonce or sign;
        // the token header is their only credential.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("hostSn", HostSn);
        params.put("sceneName", SceneName);
        params.put("iconSign", IconSign);
        params.put("roomId", RoomId);
        params.put("deviceVal", DeviceVal);
        params.put("sort", sort);
        params.put("sceneType", SceneType);
        // Null String arguments are still put into the map, so whatever JSONObject does with a
        // null value applies to any of these seven fields.
        JSONObject jsonObject = new JSONObject(params);


        // Unsigned POST to ADDSCENE with the JSON body and the savedToken header.
        OkGo.<String>post(UrlAddress.ADDSCENE)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);

    }

    /**
     * 获取主机的场景列表
     */
    public void getSceneList(Context context, String code, StringCallback stringCallback) {
        // String-only map, so hostSn is written as a JSON string. The parameter named code is what
        // fills hostSn.
        HashMap<String, String> params = new HashMap<>();
        params.put("hostSn", code);
        JSONObject jsonObject = new JSONObject(params);
        // POST to GETSCENELIST; the body holds only hostSn.
        OkGo.<String>post(UrlAddress.GETSCENELIST)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);

    }

    /**
     * 查看影景详情
     */
    public void checkSceneDetails(Context context, String code, String sceneId, StringCallback stringCallback) {
        // Pairs hostSn, taken from code, with sceneId; both are JSON strings because the map holds
        // Strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("hostSn", code);
        params.put("sceneId", sceneId);
        JSONObject jsonObject = new JSONObject(params);
        // Unsigned POST to CHECKSCENEDETAILS with the savedToken header.
        OkGo.<String>post(UrlAddress.CHECKSCENEDETAILS)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * 添加场景设备--设备ID  参数   主机sn  影景id  sort
     */
    public void sceneAddDeviceAction(Context context, String deviceId, String deviceVal, String hostSn, String sceneId, String sort, StringCallback stringCallback) {
        // The map is Object-typed, but all five arguments are Strings, so every field, sort
        // included, is written as a JSON string rather than a number.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("deviceVal", deviceVal);
        params.put("hostSn", hostSn);
        params.put("sceneId", sceneId);
        params.put("sort", sort);

        JSONObject jsonObject = new JSONObject(params);
        // Unsigned JSON POST to SCENEADDDEVICEACTION. sceneAddDeviceActionList sends a list under
        // deviceIds instead of the single deviceId used here.
        OkGo.<String>post(UrlAddress.SCENEADDDEVICEACTION)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * 影景操控
     *
     * @param sceneId 影景id
     * @param hostSn  主机sn
     */
    public void controlScene(Context context, String sceneId, String hostSn, StringCallback stringCallback) {
        // The body holds just sceneId and hostSn as strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("hostSn", hostSn);
        JSONObject jsonObject = new JSONObject(params);
        // Unsigned JSON POST to CONTROLSCENE carrying the savedToken header.
        OkGo.<String>post(UrlAddress.CONTROLSCENE)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * 房间logo列表
     */
    public void getRoomLogoList(Context context, String iconCategory, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET whose path is getRoomLogoList with iconCategory concatenated directly. Under
        // Java string concatenation, a null iconCategory becomes the text null in the URL. The
        // signing fields follow as query parameters.
        OkGo.<String>get(UrlAddress.getRoomLogoList + iconCategory)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 保存房间
     */
    public void saveRoom(Context context, String areaName, String iconSign, String hostSn, StringCallback stringCallback) {
        // Body fields areaName, iconSign and hostSn, all JSON strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("areaName", areaName);
        params.put("iconSign", iconSign);
        params.put("hostSn", hostSn);
        JSONObject jsonObject = new JSONObject(params);

        // Unsigned POST to saveRoom with the savedToken header.
        OkGo.<String>post(UrlAddress.saveRoom)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);

    }

    /**
     * 添加设备
     */
    public void addDeviceToRoomm(Context context, String areaId, String hostSn, List<String> deviceIds, StringCallback stringCallback) {
        // Builds a separate ArrayList holding the same ids in the same order. A null deviceIds
        // throws NullPointerException at size() before any request is made.
        List<String> deviceIdLists = new ArrayList<>();
        for (int i = 0; i < deviceIds.size(); i++) {
            deviceIdLists.add(deviceIds.get(i));
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("hostSn", hostSn);
        // JSONObject turns the list into a JSON array, so the body carries deviceUUids as, for
        // example, ["u1","u2"] next to the areaId and hostSn strings.
        params.put("deviceUUids", deviceIdLists);
        JSONObject jsonObject = new JSONObject(params);
        // Logs the full JSON body under the tag jjjjjj before the request is queued.
        Log.d("jjjjjj", jsonObject.toString());
        // Same ADDDEVICETOROOM constant as addDeviceToRoom, but with a JSON body, no signing
        // fields and the key deviceUUids.
        OkGo.<String>post(UrlAddress.ADDDEVICETOROOM)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);

    }

    /**
     * 房间列表
     */
    public void findRoomList(Context context, String hostSn, StringCallback stringCallback) {
        // Re-reads the stored token on every call only to compare it with savedToken for the log
        // line. The request below sends savedToken whichever branch runs.
        String storedToken = SharedPrefsStrListUtil.getStringValue(context, "token", "");
        // equals is called on savedToken, so the comparison relies on the preference read at
        // construction having returned a non-null value.
        if (savedToken.equals(storedToken)) {
            // Logged when the stored token still matches the one captured at construction.
            Log.d("0000000000", "一样");
        } else {
            // Logged when the token in preferences has changed since this Manager was built.
            Log.d("0000000000", "不一样");
        }

        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");
        // Logs the full path so it can be checked against what is requested on the next line.
        Log.d("2222", UrlAddress.findRoomList + "/" + hostSn);
        // The path is findRoomList, a slash, then hostSn; for example, hostSn "H1" gives
        // findRoomList/H1. The signing fields travel as query parameters.
        OkGo.<String>get(UrlAddress.findRoomList + "/" + hostSn)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * 房间设备
     */
    public void getHostDevices(Context context, String areaId, String hostSn, StringCallback stringCallback) {
        // areaId and hostSn are both JSON strings in this body.
        HashMap<String, String> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("hostSn", hostSn);
        JSONObject jsonObject = new JSONObject(params);

        // Unsigned POST to getHostDevices with the savedToken header.
        OkGo.<String>post(UrlAddress.getHostDevices)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)

                .upJson(jsonObject.toString())
                .execute(stringCallback);

    }

    /**
     * Signed GET with cuId as a query parameter next to the signing fields.
     */
    public void SyFunctionShow(Context context, String cuId, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // The target is FINDREALTYSERVICE; the header carries savedToken.
        OkGo.<String>get(UrlAddress.FINDREALTYSERVICE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("cuId", cuId)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * 影景状态接口
     */
    public void findSceneService(Context context, String hostSn, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET with hostSn in the query string.
        OkGo.<String>get(UrlAddress.FINDSCENESERVICE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("hostSn", hostSn)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 获取订阅列表
     */
    public void getPlateList(Context context, String cuId, String hostSn, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET carrying both cuId and hostSn as query parameters.
        OkGo.<String>get(UrlAddress.GETPLATELIST)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("cuId", cuId)
                .params("hostSn", hostSn)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 影景开启
     */
    public void updaTesceneStateShow(Context context, String sceneId, String plateAdd, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed form POST with sceneId and plateAdd beside the signing fields.
        OkGo.<String>post(UrlAddress.UPDATESCENESTATESHOW)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sceneId", sceneId)
                .params("plateAdd", plateAdd)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * 服务状态的改变
     */
    public void updateServiceState(Context context, String serviceId, String plateAdd, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Same shape as updaTesceneStateShow, except that serviceId replaces sceneId and the
        // target is UPDATESERVICESTATE.
        OkGo.<String>post(UrlAddress.UPDATESERVICESTATE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("serviceId", serviceId)
                .params("plateAdd", plateAdd)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * Signed GET with no business parameters: only the three signing values, sign and the token
     * header.
     */
    public void getInfraredMsg(Context context, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Query string holds timestamp, echostr, nonce and sign only.
        OkGo.<String>get(UrlAddress.GETINFRAREDMSG)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * Signed GET; prId is an int and is sent as decimal text in the query.
     */
    public void queryOwnPendingPayment(Context context, int prId, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Target QUERYOWNPENDINGPAYMENT, authorised by savedToken.
        OkGo.<String>get(UrlAddress.QUERYOWNPENDINGPAYMENT)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("prId", prId)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 留言板
     */
    public void setLiuyanban(Context context, int CuId, String OrderContent, String createUser, int houseId, List<String> picPathList, List<String> picPathListSuolv, String orderTitle, int orderType, String typeName, String idServ, String idType, StringCallback stringCallback) {
        // Joins the picture paths with a bar between them. One path is sent as is, an empty list
        // is sent as the literal 1, and several paths become, for example, "a.jpg|b.jpg|c.jpg"
        // with no trailing bar. A null list throws NullPointerException at size().
        String piclist = "";
        // With exactly one element, the loop runs once and gives the same text the general branch
        // would.
        if (picPathList.size() == 1) {
            for (int i = 0; i < picPathList.size(); i++) {
                piclist = piclist + picPathList.get(i);
            }
        } else if (picPathList.size() == 0) {
            // An empty list yields the text 1 rather than empty text.
            piclist = "1";
        } else {
            // For n paths, every index but the last adds a bar after its path, so the result holds
            // n minus one separators.
            for (int i = 0; i < picPathList.size(); i++) {
                if (i == picPathList.size() - 1) {
                    piclist = piclist + picPathList.get(i);
                } else {
                    piclist = piclist + picPathList.get(i) + "|";
                }
            }
        }

        // The compressed-picture list is joined by the same rules, independently of picPathList,
        // so the two joined strings may hold different numbers of paths.
        String piclistsuolv = "";
        if (picPathListSuolv.size() == 1) {
            for (int i = 0; i < picPathListSuolv.size(); i++) {
                piclistsuolv = piclistsuolv + picPathListSuolv.get(i);
            }
        } else if (picPathListSuolv.size() == 0) {
            //没图片
            piclistsuolv = "1";
        } else {
            // Example: two compressed paths "s1" and "s2" give "s1|s2".
            for (int i = 0; i < picPathListSuolv.size(); i++) {
                if (i == picPathListSuolv.size() - 1) {
                    piclistsuolv = piclistsuolv + picPathListSuolv.get(i);
                } else {
                    piclistsuolv = piclistsuolv + picPathListSuolv.get(i) + "|";
                }

            }
        }

        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Sends the joined strings as orderPic and compressPic. CuId and OrderContent keep their
        // capitalised keys, while houseId, orderType and CuId, being ints, go as decimal text
        // beside the signing fields.
        OkGo.<String>post(UrlAddress.LIUYANBAN)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("CuId", CuId)
                .params("OrderContent", OrderContent)
                .params("createUser", createUser)
                .params("houseId", houseId)
                .params("orderPic", piclist)
                .params("compressPic", piclistsuolv)
                .params("orderTitle", orderTitle)
                .params("orderType", orderType)
                .params("typeName", typeName)
                .params("idServ", idServ)
                .params("idType", idType)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 设备操控
     */
    public void controlerDevice(Context context, String hostSn, String uuid, String category, String model, int channel, String val, String manufacturer, StringCallback stringCallback) {
        // channel is the only int, so it alone becomes a JSON number; hostSn, uuid, category,
        // model, val and manufacturer are strings.
        HashMap<String, Object> params = new HashMap<>();
        params.put("hostSn", hostSn);
        params.put("uuid", uuid);
        params.put("category", category);
        params.put("model", model);
        params.put("channel", channel);
        params.put("val", val);
        params.put("manufacturer", manufacturer);

        JSONObject jsonObject = new JSONObject(params);
        // Unsigned JSON POST to CONTROLERDEVICE with the savedToken header.
        OkGo.<String>post(UrlAddress.CONTROLERDEVICE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);

    }

    /**
     * 根据id删除区域
     */
    public void deleteArea(Context context, int areaId, String hostSn, StringCallback stringCallback) {
        // areaId is an int and is written as a JSON number, while hostSn stays a string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("hostSn", hostSn);
        JSONObject jsonObject = new JSONObject(params);

        // Unsigned POST to DELETEAREA; deleteAreaDevices by contrast sends areaId as a string.
        OkGo.<String>post(UrlAddress.DELETEAREA)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * 根据sceneid删除场景
     */
    public void deleteScene(Context context, String sceneid, String hostSn, StringCallback stringCallback) {
        // The parameter sceneid fills the key sceneId; both values are JSON strings.
        HashMap<String, Object> params = new HashMap<>();
        params.put("sceneId", sceneid);
        params.put("hostSn", hostSn);
        JSONObject jsonObject = new JSONObject(params);

        // Unsigned POST to DELETESCENE with the savedToken header.
        OkGo.<String>post(UrlAddress.DELETESCENE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * 预约访客
     */
    public void insertAppointVisitor(Context context, int HouseId, String Mobile, String OpenDoor, String VapEndtime, String VapName, String VapPhone, String VapStarttime, int vapNum, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed form POST. HouseId and vapNum are ints sent as decimal text, and the start and
        // end time strings are passed through exactly as the caller formatted them.
        OkGo.<String>post(UrlAddress.INSERTAPPOINTVISITOR)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("HouseId", HouseId)
                .params("Mobile", Mobile)
                .params("OpenDoor", OpenDoor)
                .params("VapEndtime", VapEndtime)
                .params("VapName", VapName)
                .params("VapPhone", VapPhone)
                .params("VapStarttime", VapStarttime)
                .params("vapNum", vapNum)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 修改该区域
     */
    public void updateArea(Context context, int areaId, String hostSn, String roomId, String areaName, String iconSign, StringCallback stringCallback) {

        // areaId is an int and becomes a JSON number, while roomId, areaName, iconSign and hostSn
        // are strings.
        HashMap<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("hostSn", hostSn);
        params.put("roomId", roomId);
        params.put("areaName", areaName);
        params.put("iconSign", iconSign);

        JSONObject jsonObject = new JSONObject(params);

        // Unsigned POST to UPDATEAREA with the savedToken header.
        OkGo.<String>post(UrlAddress.UPDATEAREA)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * 上传图片
     */
    public void uploadPicture(Context context, List<File> fileName, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");


        // Adding files makes OkGo send a multipart body. Each File in the list becomes its own
        // part under the name fileList, and the signing fields become text parts beside them.
        OkGo.<String>post(UrlAddress.UPLOADPICTURE)

                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .addFileParams("fileList", fileName)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 上传图片
     */
    public void liuYanuploadPicture(Context context, List<File> fileName, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");


        // Same multipart upload as uploadPicture; only the target, LIUUPLOADPICTURE, differs.
        OkGo.<String>post(UrlAddress.LIUUPLOADPICTURE)

                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .addFileParams("fileList", fileName)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 根据sceneid修改场景
     */
    public void updateScene(Context context, String sceneid, String hostSn, String sceneName, String iconSign, StringCallback stringCallback) {

        // String map, so sceneId, hostSn, sceneName and iconSign are all JSON strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("sceneId", sceneid);
        params.put("hostSn", hostSn);
        params.put("sceneName", sceneName);
        params.put("iconSign", iconSign);
        JSONObject jsonObject = new JSONObject(params);

        // Unsigned POST to UPDATESCENE with the savedToken header.
        OkGo.<String>post(UrlAddress.UPDATESCENE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * 从区域删除设备
     */
    public void deleteAreaDevices(Context context, String areaId, String hostSn, List<String> deviceUuids, String areaDevId, StringCallback stringCallback) {
        // Copies deviceUuids element by element into a new list in the same order. A null argument
        // throws NullPointerException at size() before anything is sent.
        List<String> deviceUUids = new ArrayList<>();
        for (int i = 0; i < deviceUuids.size(); i++) {
            deviceUUids.add(deviceUuids.get(i));
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("hostSn", hostSn);
        // JSONObject writes this list as a JSON array under deviceUUids. areaId and areaDevId are
        // Strings here, so they stay quoted.
        params.put("deviceUUids", deviceUUids);
        params.put("areaDevId", areaDevId);
        JSONObject jsonObject = new JSONObject(params);

        // Unsigned POST to DELETEAREADEVICES with the savedToken header.
        OkGo.<String>post(UrlAddress.DELETEAREADEVICES)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * Signed form POST with homeId beside the signing fields.
     */
    public void getPropertyPhone(Context context, String homeId, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Target GETPROPERTYPHONE; homeId is a String and is sent unchanged.
        OkGo.<String>post(UrlAddress.GETPROPERTYPHONE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("homeId", homeId)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * 查询家人信息
     */
    public void getMember(Context context, String tmobile, String thouseId, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed form POST; the arguments tmobile and thouseId are sent under the keys mobile and
        // houseId.
        OkGo.<String>post(UrlAddress.MEMBER)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("mobile", tmobile)
                .params("houseId", thouseId)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * 添加家庭成员
     */
    public void addmember(Context context, String mobile, String name, String inviteMobile, int relation, String houseId, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed form POST. relation is an int sent as decimal text, and mobile, name,
        // inviteMobile and houseId are passed as given.
        OkGo.<String>post(UrlAddress.addmember)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("mobile", mobile)
                .params("name", name)
                .params("inviteMobile", inviteMobile)
                .params("relation", relation)
                .params("houseId", houseId)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 修改照片
     */
    public void photo(Context context, String mobile, File file, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // A File value passed through params makes OkGo send multipart, with the file in a part
        // named file and mobile plus the signing fields as text parts.
        OkGo.<String>post(UrlAddress.photo)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("mobile", mobile)
                .params("file", file)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 个人信息
     */
    public void getMyInfo(Context context, String mobile, String name, String nickName, int sex, String birthday, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed form POST carrying mobile, name, nickName, sex and birthday, with sex as decimal
        // text.
        OkGo.<String>post(UrlAddress.MyInfo)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("mobile", mobile)
                .params("name", name)
                .params("nickName", nickName)
                .params("sex", sex)
                .params("birthday", birthday)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * Signed form POST that sends mobile, oldPassword and newPassword as form fields.
     */
    public void updatePassword(Context context, String mobile, String oldPassword, String newPassword, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // None of the three values enters the digest; sign covers only the per-call signing
        // values.
        OkGo.<String>post(UrlAddress.UPDATEPASSWORD)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("mobile", mobile)
                .params("oldPassword", oldPassword)
                .params("newPassword", newPassword)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 主机管理查询个人信息
     */
    public void perSenInfo(Context context, long prId, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET; prId is a long and is sent as decimal text in the query.
        OkGo.<String>get(UrlAddress.PERMYINFO)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("prId", prId)
                .params("sign", encode)
                .execute(stringCallback);

    }


    /**
     * 查询用户信息/个人中心-查看个人中心详细信息
     */
    public void getyonghuInfo(Context context, Integer id, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // The path is YONGHUINFO, a slash and id; for example, id 7 gives YONGHUINFO/7. Under
        // string concatenation, a null Integer gives /null.
        OkGo.<String>get(UrlAddress.YONGHUINFO+"/"+id)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * 修改用户信息
     */
    public void updateyonginfo(Context context, Integer id, String birthday, int sex, String nickname,  StringCallback stringCallback) {
        // id, an Integer, and sex, an int, become JSON numbers, while birthday and nickname are
        // strings.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("birthday", birthday);
        params.put("sex", sex);
        params.put("nickname", nickname);
        JSONObject jsonObject = new JSONObject(params);
        // Unsigned POST to UPDATEYONGINFO with the savedToken header.
        OkGo.<String>post(UrlAddress.UPDATEYONGINFO)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * 我的房屋
     */
    public void myHouse(Context context, String mobile, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET with mobile in the query.
        OkGo.<String>get(UrlAddress.MYHOUSE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("mobile", mobile)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * 首页查询物业缴费
     */
    public void orderpage(Context context, int pageNo, int pageSize, String houseid, String mobile, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET with pageNo and pageSize sent as decimal text, along with houseid and mobile.
        OkGo.<String>get(UrlAddress.ORDERPAGE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("pageNo", pageNo)
                .params("pageSize", pageSize)
                .params("houseid", houseid)
                .params("mobile", mobile)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 修改推送方式-短信
     */
    public void modiBaojin(Context context, int prid, Integer tuis, StringCallback stringCallback) {
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //时间
        long timeMillis = System.currentTimeMillis();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Uses the same PUSHMODE endpoint as modiBaojinApp. This one sends tuis under pushModeSms
        // and the other under pushMode; both send prid as prId.
        OkGo.<String>get(UrlAddress.PUSHMODE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("prId", prid)
                .params("pushModeSms",tuis)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * 修改推送方式-APP
     */
    public void modiBaojinApp(Context context, int prid, Integer tuis, StringCallback stringCallback) {
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //时间
        long timeMillis = System.currentTimeMillis();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Same request as modiBaojin except for the key: tuis goes out as pushMode.
        OkGo.<String>get(UrlAddress.PUSHMODE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("prId", prid)
                .params("pushMode",tuis)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * 推送方式
     */
    public void pushmefs(Context context, int prid, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET with prid sent as prId.
        OkGo.<String>get(UrlAddress.PUSHMEFS)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("prId", prid)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * 分页查询消息消息推送
     */
    public void msgpushpage(Context context, String hostSn, String nextId, int pageSize, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET for one page: nextId goes out under next_id, next to pageSize and hostSn.
        OkGo.<String>get(UrlAddress.MSGPUSHPAGE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("hostSn", hostSn)
                .params("next_id", nextId)
                .params("pageSize", pageSize)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 修改消息推送状态
     */
    public void updateMsgPushState(Context context, String id, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed form POST; the id argument is sent as msgId.
        OkGo.<String>post(UrlAddress.UPDATEMSGPUSHSTATE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("msgId", id)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 绑定主机
     */
    public void bindhost(Context context, String mobile, String password, String houseId, String sn, String code, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed form POST carrying mobile, password, houseId, sn and code.
        OkGo.<String>post(UrlAddress.BINDHOST)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("mobile", mobile)
                .params("password", password)
                .params("houseId", houseId)
                .params("sn", sn)
                .params("code", code)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * Signed GET with no business parameters, only the signing fields and the token header.
     */
    public void getHome(Context context, StringCallback stringCallback) {
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //时间
        long timeMillis = System.currentTimeMillis();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Target GETHOME; the query string holds timestamp, echostr, nonce and sign.
        OkGo.<String>get(UrlAddress.GETHOME)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 获取楼栋
     */
    public void getbuild(Context context, long homeId, StringCallback stringCallback) {
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //时间
        long timeMillis = System.currentTimeMillis();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET; homeId is a long and is sent as decimal text.
        OkGo.<String>get(UrlAddress.GETBUILD)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("homeId", homeId)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * 获取单元号
     */
    public void getunit(Context context, long buId, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // buId is turned into text before being passed, so the String overload of params is used;
        // the digits on the wire are the same as a long would give.
        OkGo.<String>get(UrlAddress.GETUNIT)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("buId", buId + "")
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * 获取房号
     */
    public void housenumber(Context context, long unid, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET with unid in the query.
        OkGo.<String>get(UrlAddress.HOUSENUMBER)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("unid", unid)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 业主绑定
     */
    public void proprietor(Context context, String phone, int relation, int type, long houseId, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET carrying phone, relation, type and houseId; the ints and the long go as
        // decimal text.
        OkGo.<String>get(UrlAddress.PROPRIETOR)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("phone", phone)
                .params("relation", relation)
                .params("type", type)
                .params("houseId", houseId)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * The timestamp is held as a String here. Concatenating it into the digest gives the same
     * characters a long would, so sign still matches the timestamp sent.
     */
    public void proprietorbindhost(Context context, String phone, long houseid, StringCallback stringCallback) {
        //时间
        String timeMillis = System.currentTimeMillis()+"";
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET with phone and houseid, the latter a long.
        OkGo.<String>get(UrlAddress.PROPRIETORBINDHOST)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("phone", phone)
                .params("houseid", houseid)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * Signed GET with dealmobile in the query.
     */
    public void examine(Context context, String dealmobile, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Target EXAMINE, authorised by savedToken.
        OkGo.<String>get(UrlAddress.EXAMINE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("dealmobile", dealmobile)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * Signed GET carrying mobile, id, houseid and state.
     */
    public void modeexame(Context context, String mobile, int id, long houseid, String state, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Target MODIEXAMINE; id and houseid are sent as decimal text.
        OkGo.<String>get(UrlAddress.MODIEXAMINE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("mobile", mobile)
                .params("id", id)
                .params("houseid", houseid)
                .params("state", state)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * The uuid argument fills the deviceId key, and the value goes under val, whereas
     * sceneAddDeviceAction uses deviceVal.
     */
    public void sceneUpdateDeviceAction(Context context, String hostsn, String sceneid, String uuid, String val, String sort, StringCallback stringCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hostSn", hostsn);
        params.put("sceneId", sceneid);
        params.put("deviceId", uuid);
        params.put("val", val);
        params.put("sort", sort);
        JSONObject jsonObject = new JSONObject(params);
        // Unsigned JSON POST to SCENEUPDATEDEVICEACTION with the savedToken header.
        OkGo.<String>post(UrlAddress.SCENEUPDATEDEVICEACTION)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * Body holds hostSn, sceneId and deviceId, the last filled from uuid; all are strings.
     */
    public void sceneDeleteDeviceAction(Context context, String hostsn, String sceneid, String uuid, StringCallback stringCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hostSn", hostsn);
        params.put("sceneId", sceneid);
        params.put("deviceId", uuid);
        JSONObject jsonObject = new JSONObject(params);
        // Unsigned JSON POST to SCENEDELETEDEVICEACTION.
        OkGo.<String>post(UrlAddress.SCENEDELETEDEVICEACTION)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);

    }

    /**
     * 忘记密码
     */
    public void forgetPassword(Context context, String token, String yanzhengma, String mobile, String passcode, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");
        // The header uses the token argument, not savedToken. yanzhengma is sent as code and
        // passcode as password, beside the signing fields.
        OkGo.<String>post(UrlAddress.FORGETPASSWORD)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", token)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("code", yanzhengma)
                .params("mobile", mobile)
                .params("password", passcode)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * Signed GET to EXAMINEBYSENDMOBILE with sendmobile in the query.
     */
    public void examinebysendmobile(Context context, String sendmobile, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Query holds sendmobile plus the signing fields.
        OkGo.<String>get(UrlAddress.EXAMINEBYSENDMOBILE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sendmobile", sendmobile)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * Same parameters as examinebysendmobile, but the target is MYHOUSEE.
     */
    public void examinebysendmobilee(Context context, String sendmobile, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET with sendmobile and the token header.
        OkGo.<String>get(UrlAddress.MYHOUSEE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sendmobile", sendmobile)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 删除家庭成员
     */
    public void deletefamilymember(Context context, long prId, long deletedMemberPrId, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");
        // Signed form POST; prId and deletedMemberPrId are longs sent as decimal text.
        OkGo.<String>post(UrlAddress.DELETEFAMILYMEMBER)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("prId", prId)
                .params("deletedMemberPrId", deletedMemberPrId)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * Signed form POST with mobile and houseId.
     */
    public void deleteHouse(Context context, String mobile, long houseId, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");
        // Target DELETEHOUSE; houseId is a long and is sent as decimal text.
        OkGo.<String>post(UrlAddress.DELETEHOUSE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("mobile", mobile)
                .params("houseId", houseId)
                .params("sign", encode)
                .execute(stringCallback);

    }


    /**
     * Sends the whole list under deviceIds, which JSONObject writes as a JSON array of strings,
     * for example ["d1","d2"]. The other four fields are strings.
     */
    public void sceneAddDeviceActionList(Context context, List<String> deviceDTOS, String deviceVal, String hostSn, String sceneId, String sort, StringCallback stringCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceIds", deviceDTOS);
        params.put("deviceVal", deviceVal);
        params.put("hostSn", hostSn);
        params.put("sceneId", sceneId);
        params.put("sort", sort);

        JSONObject jsonObject = new JSONObject(params);
        // Unsigned JSON POST to SCENEADDDEVICEACTIONLIST.
        OkGo.<String>post(UrlAddress.SCENEADDDEVICEACTIONLIST)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * @param areaId 房间区域id
     */
    public void getAreaDeviceListGroupDisplay(Context context, String hostsn, String areaId, StringCallback stringCallback) {
        // Body holds hostSn and areaId as JSON strings.
        HashMap<String, Object> params = new HashMap<>();
        params.put("hostSn", hostsn);
        params.put("areaId", areaId);
        JSONObject jsonObject = new JSONObject(params);
        // Unsigned POST to GETAREADEVICELISTGROUPDISPLAY with the savedToken header.
        OkGo.<String>post(UrlAddress.GETAREADEVICELISTGROUPDISPLAY)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);

    }

    /**
     * 设备管理列表
     */
    public void getshebeigllist(Context context, StringCallback stringCallback) {

        // POST with no body and no parameters; only the savedToken header identifies the caller.
        OkGo.<String>post(UrlAddress.GETSHEBEIGLLIST)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .execute(stringCallback);

    }

    /**
     * 添加（设备管理-新增设备分组）
     */
    public void hostsnshebeifenzu(Context context, String code, StringCallback stringCallback) {
        // The code argument fills hostSn, the only body field.
        HashMap<String, String> params = new HashMap<>();
        params.put("hostSn", code);
        JSONObject jsonObject = new JSONObject(params);
        // Unsigned JSON POST to HOSTSNSHEBEIFENZU.
        OkGo.<String>post(UrlAddress.HOSTSNSHEBEIFENZU)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * Sends category, hostSn (taken from code) and model as strings, using the caller's token for
     * the header.
     */
    public void hostnetworkopen(Context context, String token, String category, String code, String model, StringCallback stringCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("hostSn", code);
        params.put("model", model);

        JSONObject jsonObject = new JSONObject(params);
        // Header value comes from the token argument, not from savedToken.
        OkGo.<String>post(UrlAddress.HOSTNETWORKOPEN)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", token)
                .upJson(jsonObject.toString())
                .execute(stringCallback);

    }


    /**
     * Body holds hostSn alone; the header uses savedToken.
     */
    public void gethostnetwork(Context context, String hostSn, StringCallback stringCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hostSn", hostSn);

        JSONObject jsonObject = new JSONObject(params);
        // Unsigned JSON POST to GETHOSTNETWORK.
        OkGo.<String>post(UrlAddress.GETHOSTNETWORK)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);

    }

    /**
     * The sn argument becomes hostSn, and the header uses the caller-supplied token.
     */
    public void closenetworkopen(Context context, String token, String sn, StringCallback stringCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hostSn", sn);

        JSONObject jsonObject = new JSONObject(params);
        // Unsigned JSON POST to CLOSENETWORKOPEN.
        OkGo.<String>post(UrlAddress.CLOSENETWORKOPEN)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", token)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * GET with no parameters; the caller-supplied token in the header is the only input.
     */
    public void logout(Context context, String token, StringCallback stringCallback) {
        OkGo.<String>get(UrlAddress.LOGOUT)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", token)
                .execute(stringCallback);
    }

    /**
     * 车辆来访记录-新增
     */
    public void insertCarVisitorRecord(Context context, String carnum, String carAccessName, String carAccessPhone, int numberOfPeers, String createMobile, String enterTime, String outTime, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed form POST. numberOfPeers is an int sent as decimal text, and enterTime and
        // outTime are passed as the caller formatted them.
        OkGo.<String>post(UrlAddress.INSERTCARVISITORRECORD)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("carnum", carnum)
                .params("carAccessName", carAccessName)
                .params("carAccessPhone", carAccessPhone)
                .params("numberOfPeers", numberOfPeers)
                .params("createMobile", createMobile)
                .params("enterTime", enterTime)
                .params("outTime", outTime)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 获取校验算法和token
     */
    public void getToken(Context context, String mima, String bianhao, String loginName, StringCallback stringCallback) {
        // No token header. The arguments mima, bianhao and loginName are sent as password, si and
        // username in a JSON body.
        HashMap<String, String> params = new HashMap<>();
        params.put("password", mima);
        params.put("si", bianhao);
        params.put("username", loginName);

        JSONObject jsonObject = new JSONObject(params);
        // Unsigned POST to GETTOKEN without a token header; the response goes to the callback as
        // raw text.
        OkGo.<String>post(UrlAddress.GETTOKEN)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .execute(stringCallback);

    }

    /**
     * 游客绑定/刷新
     */
    public void getYoukeToken(Context context, String shuxinshijian, String si, StringCallback stringCallback) {
        // shuxinshijian is sent as expireDate next to si; both are JSON strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("expireDate", shuxinshijian);
        params.put("si", si);

        JSONObject jsonObject = new JSONObject(params);
        // Unsigned POST to GETYOUKETOKEN, with no token header.
        OkGo.<String>post(UrlAddress.GETYOUKETOKEN)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * 删除从单主机上
     */
    public void deleteDeviceOneHostt(Context context, String token, int deviceid, String hostsn, StringCallback Callback) {

        // deviceid is an int and becomes a JSON number, while hostSn stays a string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceid);
        params.put("hostSn", hostsn);
        JSONObject jsonObject = new JSONObject(params);
        // The header uses the token argument, and the result goes to the callback named Callback.
        OkGo.<String>post(UrlAddress.DELETEDEVICEONEHOSTT)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", token)
                .upJson(jsonObject.toString())
                .execute(Callback);
    }


    /**
     * 车辆来访记录
     */
    public void getCarVisitorRecord(Context context, String token, String createMobile, String xiayiyeid, int pageSize, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed form POST with the caller's token. xiayiyeid goes out as next_id, with pageSize
        // as decimal text.
        OkGo.<String>post(UrlAddress.GETCARVISITORRECORD)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", token)

                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("createMobile", createMobile)
                .params("next_id", xiayiyeid)
                .params("pageSize", pageSize)
                .params("sign", encode)
                .execute(stringCallback);
    }



    /**
     * 人员访客记录
     */
    public void getMenVisitorRecord(Context context, String token, int houseid, String xiayiyeid, int pageSize, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Same paging pattern as getCarVisitorRecord, keyed by houseId instead of createMobile.
        OkGo.<String>post(UrlAddress.GETMENVISITORRECORD)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", token)

                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("houseId", houseid)
                .params("next_id", xiayiyeid)
                .params("pageSize", pageSize)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     *字典表数据-获取表名为服务类型表
     */
    public void getservtype(Context context, String token, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET with only the signing fields, authorised by the caller-supplied token.
        OkGo.<String>get(UrlAddress.GETSERVTYPE)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", token)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     *字典表数据－根据服务类型表id获取投诉类型
     */
    public void getidtype(Context context, String token, String idserv, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // The path is GETIDTYPE, a slash and idserv; for example, idserv "3" gives GETIDTYPE/3.
        // The header uses the token argument.
        OkGo.<String>get(UrlAddress.GETIDTYPE+"/"+idserv)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", token)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 刷新Token
     */
    public void shuaToken(Context context, String oldToken, StringCallback stringCallback) {
        // GET with no parameters, sending oldToken as the header.
        OkGo.<String>get(UrlAddress.ddddd)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", oldToken)
                .execute(stringCallback);
    }

    /**
     * 主机布防
     */
    public void hostprotection(Context context, String hostSn, StringCallback callback) {
        // The body holds only hostSn; the header uses savedToken.
        HashMap<String, Object> params = new HashMap<>();
        params.put("hostSn", hostSn);
        JSONObject jsonObject = new JSONObject(params);


        // Unsigned JSON POST to HOSTPROTECTION; the callback is named callback here.
        OkGo.<String>post(UrlAddress.HOSTPROTECTION)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(callback);
    }

    /**
     * 主机撤防
     */
    public void hostdisarm(Context context, String hostSn, StringCallback stringCallback) {
        // Same body shape as hostprotection, sent to HOSTDISARM.
        HashMap<String, Object> params = new HashMap<>();
        params.put("hostSn", hostSn);
        JSONObject jsonObject = new JSONObject(params);


        OkGo.<String>post(UrlAddress.HOSTDISARM)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * 获取授权时房号列表
     */
    public void getAuthList(Context context, String phone, String houseId, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");


        // Business parameters are added before the signing fields. The order of params calls
        // doesn't affect sign, which was already computed from the three signing values alone.
        OkGo.<String>post(UrlAddress.GETAUTHLIST)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("phone", phone)
                .params("houseId", houseId)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sign", encode)
                .execute(stringCallback);


    }

    /**
     *获取主机在线状态
     */
    public void getHostStatus(Context context, String sn, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();

        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET with hostSn from sn, placed in the query ahead of the signing fields.
        OkGo.<String>get(UrlAddress.GETHOSTSTATUS)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("hostSn", sn)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     *告警消息的查询功能
     */
    public void getAlarmMsg(Context context, String title, String hostSn, String msgDeviceUuid, String nextId, String pageSize, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET. Paging uses the key nextId here, where other paged calls use next_id, and
        // pageSize is a String passed through unchanged.
        OkGo.<String>get(UrlAddress.GETALARMMSG)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("title", title)
                .params("hostSn", hostSn)
                .params("msgDeviceUuid", msgDeviceUuid)
                .params("nextId", nextId)
                .params("pageSize", pageSize)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 服务类型
     */
    public void getSuggestList(StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // With no Context parameter, the request is tagged with HeContext.context, so cancelling
        // by a screen's Context won't affect it.
        OkGo.<String>get(UrlAddress.GETSUGGESTLIST)
                .tag(HeContext.context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 新增买卖类消息订单
     */
    public void addMessageOrder(Context context, String createUser, String orderTitle, String OrderContent, List<String> picPathList, List<String> picPathListSuolv, int cuid, int houseid, StringCallback stringCallback) {
        // Joins picture paths exactly as setLiuyanban does: one path is sent as is, an empty list
        // gives 1, and several are separated by bars. A null list throws at size().
        String piclist = "";
        if (picPathList.size() == 1) {
            for (int i = 0; i < picPathList.size(); i++) {
                piclist = piclist + picPathList.get(i);
            }
        } else if (picPathList.size() == 0) {
            // An empty picture list is sent as the text 1.
            piclist = "1";
        } else {
            // For several paths, only the last is written without a following bar.
            for (int i = 0; i < picPathList.size(); i++) {
                if (i == picPathList.size() - 1) {
                    piclist = piclist + picPathList.get(i);
                } else {
                    piclist = piclist + picPathList.get(i) + "|";
                }
            }
        }

        // The compressed-path list is joined independently by the same rules.
        String piclistsuolv = "";
        if (picPathListSuolv.size() == 1) {
            for (int i = 0; i < picPathListSuolv.size(); i++) {
                piclistsuolv = piclistsuolv + picPathListSuolv.get(i);
            }
        } else if (picPathListSuolv.size() == 0) {
            //没图片
            piclistsuolv = "1";
        } else {
            // Example: "t1", "t2" and "t3" give "t1|t2|t3".
            for (int i = 0; i < picPathListSuolv.size(); i++) {
                if (i == picPathListSuolv.size() - 1) {
                    piclistsuolv = piclistsuolv + picPathListSuolv.get(i);
                } else {
                    piclistsuolv = piclistsuolv + picPathListSuolv.get(i) + "|";
                }

            }
        }

        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed form POST. Unlike setLiuyanban, the keys here are cuId and houseId in lower camel
        // case, and cuid and houseid go as decimal text.
        OkGo.<String>post(UrlAddress.ADDMESSAGEORDER)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("createUser", createUser)
                .params("orderTitle", orderTitle)
                .params("OrderContent", OrderContent)
                .params("orderPic", piclist)
                .params("compressPic", piclistsuolv)
                .params("cuId", cuid)
                .params("houseId", houseid)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * Signed GET that identifies the entries to remove by title, hostSn and msgDeviceUuid.
     */
    public void deleteAlarmMsg(Context context, String title, String hostSn, String msgDeviceUuid, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Business values are placed in the query after the signing fields.
        OkGo.<String>get(UrlAddress.DELETEALARMMSG)
                .tag(context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("title", title)
                .params("hostSn", hostSn)
                .params("msgDeviceUuid", msgDeviceUuid)
                .params("sign", encode)
                .execute(stringCallback);

    }

    /**
     * 批量缴费
     */
    public void combOrder(Context context, int prId, String payway, String fee, String notes, List<OrderChildren> olist, StringCallback stringCallback) {

        // Builds one map per OrderChildren in list order. A null olist throws at size(), and an
        // empty list sends an empty item array.
        List<HashMap<String, String>> orders = new ArrayList<>();
        for (int i = 0; i < olist.size(); i++) {
            HashMap<String, String> order_hashMap = new HashMap<>();
            // The getters whose results are concatenated become text, so a month of 3 is sent as
            // "3". idChild and objCode are put exactly as the getters return them.
            order_hashMap.put("curMonth", olist.get(i).getName_chilren() + "");
            order_hashMap.put("curYear", olist.get(i).getCuryear() + "");
            order_hashMap.put("fdelay", olist.get(i).getPrice_chilren() + "");
            order_hashMap.put("idChild", olist.get(i).getIdchild());
            order_hashMap.put("objCode", olist.get(i).getObjcode());
            order_hashMap.put("payMonth", olist.get(i).getPaymonth() + "");
            order_hashMap.put("payYear", olist.get(i).getPayyear() + "");
            orders.add(order_hashMap);
        }
        // Top-level fields: prId as a JSON number, and payway, payTotal and notes as strings.
        HashMap<String, Object> params = new HashMap<>();
        params.put("prId", prId);
        params.put("payway", payway);//支付方式
        params.put("payTotal", fee);//支付总额
        params.put("notes", notes);//备注
        // JSONObject turns the list of maps into a JSON array of objects. Two children, for
        // example, give an item array of two objects, each with the seven keys curMonth, curYear,
        // fdelay, idChild, objCode, payMonth and payYear.
        params.put("item", orders);
        JSONObject jsonObject = new JSONObject(params);
        // Logs the full order body before sending.
        Log.d("订单入参", jsonObject.toString());
        // Unsigned JSON POST to COMBORDER with the savedToken header.
        OkGo.<String>post(UrlAddress.COMBORDER)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);
    }

    /**
     * Body holds hostSn and uuid as strings.
     */
    public void getpannelinfo(Context context, String hostSn, String uuid, StringCallback stringCallback) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("hostSn", hostSn);
        params.put("uuid", uuid);

        JSONObject jsonObject = new JSONObject(params);
        // Unsigned JSON POST to GETPANNELINFO.
        OkGo.<String>post(UrlAddress.GETPANNELINFO)
                .tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .upJson(jsonObject.toString())
                .execute(stringCallback);

    }

    /**
     * 获取二手商品
     */
    public void getIncoGoods(StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Tagged with HeContext.context because no Context is passed. Signed GET with no business
        // parameters.
        OkGo.<String>get(UrlAddress.GETINCOGOODS)
                .tag(HeContext.context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 检测最新APP版本
     */
    public void getNewestVersion(String platform, String versionNo, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET with platform and versionNo in the query, tagged with HeContext.context.
        OkGo.<String>get(UrlAddress.GETNEWESTVERSION)
                .tag(HeContext.context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("platform", platform)
                .params("versionNo", versionNo)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 附近小区筛选
     */
    public void getHomePosition(String homeName, int pageSize, String nextId, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // Signed GET with homeName, pageSize and nextId, the last sent as next_id.
        OkGo.<String>get(UrlAddress.GETHOMEPOSITION)
                .tag(HeContext.context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("homeName", homeName)
                .params("pageSize", pageSize)
                .params("next_id", nextId)
                .params("sign", encode)
                .execute(stringCallback);
    }

    /**
     * 查询主机是否绑定小区
     */
    public void getMessageStatus(String code, StringCallback stringCallback) {
        //时间
        long timeMillis = System.currentTimeMillis();
        //随机字符串
        String random = StringUtil.getRandomString();
        //随机数
        String nonce = StringUtil.getRandomInt();
        //签名
        String encode = MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT");

        // The code argument is sent as hostSn in the query. Tagged with HeContext.context.
        OkGo.<String>get(UrlAddress.GETMESSAGESTATUS)
                .tag(HeContext.context).cacheMode(CacheMode.NO_CACHE)
                .headers("token", savedToken)
                .params("timestamp", timeMillis)
                .params("echostr", random)
                .params("nonce", nonce)
                .params("hostSn", code)
                .params("sign", encode)
                .execute(stringCallback);
    }
}
