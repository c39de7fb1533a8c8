// Part of the stand-in server for the app's backends (see StubServer.java): not the real servers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Store.i;
import static stubserver.Store.o;
import static stubserver.Store.s;

/** The door-intercom platform (SERVER/cmp/...) and the IoT platform (token, router) handlers. */
class Platforms {

    // ---- intercom: form fields named as HttpResultBack's parameters; the login token in header Authorization ----

    static JsonElement intercom(Store st, StubServer.Req r, String path) {
        String tok = r.header("Authorization");
        Store.Session ses = st.session(tok == null || tok.isEmpty() ? r.token : tok);
        if (ses == null || ses.kind.equals("iot")) return fail("token无效，请重新登录");
        JsonObject user = st.one("users", "mobile", ses.mobile);
        JsonObject house = st.one("houses", "householdId", r.s("householdId", "-"));
        switch (path) {
            case "/auth/base/validate": { // a missed door call pending for this SIP account asks for a replay
                if (r.s("registrationId") != null) user.addProperty("pushToken", r.s("registrationId"));
                JsonObject call = st.one("calls", "sipAccount", r.s("sipAccount", "-"), "state", "missed");
                if (call != null) call.addProperty("state", "redial");
                return ok("isReceived", call == null ? "0" : "-1", "deviceSip", call == null ? "" : s(call, "deviceSip"));
            }
            case "/auth/api/user/authority": {
                if (r.s("deviceSip") != null && st.one("doors", "sipAccount", r.s("deviceSip")) == null) return fail("设备不存在");
                JsonObject res = ok();
                String[] keys = {"cloudIntercomSwitch", "bluetoothDoorSwitch", "callTransferSwitch", "callSwitch", "ladderControlSwitch", "sipSwitch"};
                for (int k = 0; k < keys.length; k++) res.addProperty(keys[k], user.has(keys[k]) ? i(user, keys[k]) : "100101".charAt(k) - '0');
                return res;
            }
            case "/auth/api/user/myKey": {
                if (house == null) return fail("房屋不存在");
                JsonArray devices = new JsonArray();
                for (JsonObject d : doors(st, house))
                    devices.add(o("sipAccount", s(d, "sipAccount"), "deviceName", s(d, "deviceName"), "deviceNum", s(d, "deviceNum"),
                            "buildingCode", s(d, "buildingCode"), "unitCode", s(d, "unitCode"), "roomNum", s(house, "houseCode"), "onlineStatus", "1"));
                return ok("cloudSwitch", user.has("cloudIntercomSwitch") ? i(user, "cloudIntercomSwitch") : 1, "devices", devices);
            }
            case "/auth/api/device/callOpen":
            case "/auth/api/device/unlock": {
                if (house == null) return fail("房屋不存在");
                String num = r.s("deviceNum", "");
                JsonObject door = st.one("doors", "deviceNum", num);
                if (door == null) door = st.one("doors", "sipAccount", num);
                if (door == null) return fail("设备不存在");
                st.add("openRecords", o("id", st.next("openRecords", "id"), "householdId", s(house, "householdId"),
                        "deviceNum", s(door, "deviceNum"), "mobile", ses.mobile, "openType", r.s("interactiveType", "app"),
                        "openStatus", r.s("openStatus", "1"), "imgUrl", r.s("imgUrl", ""), "time", Store.time()));
                return ok();
            }
            case "/auth/api/device/takePhoto": {
                JsonObject door = st.one("doors", "sipAccount", r.s("deviceSip", "-"));
                if (door == null || house == null) return fail("设备不存在");
                String name = "snap_" + s(door, "deviceNum") + "_" + (st.files.size() + 1) + ".png";
                st.files.put(name, Store.image(name, false));
                return ok("snapshot", StubServer.abs("files/" + name));
            }
            case "/auth/api/user/household/info": {
                JsonArray list = new JsonArray();
                for (JsonObject res : st.all("residents", "mobile", ses.mobile)) {
                    JsonObject h = st.one("houses", "houseId", s(res, "houseId"));
                    JsonObject[] bu = Community.place(st, h);
                    if (h != null && s(bu[3], "communityCode").equals(r.s("communityCode", "")) && s(bu[1], "buildingCode").equals(r.s("buildingCode", ""))
                            && s(bu[2], "unitCode").equals(r.s("unitCode", "")))
                        list.add(o("householdName", s(h, "houseName"), "householdId", i(h, "householdId"), "buildingCode", s(bu[1], "buildingCode"),
                                "unitCode", s(bu[2], "unitCode"), "roomNum", s(h, "houseCode")));
                }
                return ok("householdList", list);
            }
            default:
                return fail("不支持的接口");
        }
    }

    /** The community's gate doors (buildingCode 0) and the doors of the house's own unit. */
    static List<JsonObject> doors(Store st, JsonObject house) {
        JsonObject[] p = Community.place(st, house);
        List<JsonObject> out = st.all("doors", "homeId", s(p[3], "homeId"));
        out.removeIf(d -> i(d, "buildingCode") != 0 && !(s(d, "buildingCode").equals(s(p[1], "buildingCode")) && s(d, "unitCode").equals(s(p[2], "unitCode"))));
        return out;
    }

    private static JsonObject ok(Object... kv) {
        JsonObject o = o(kv);
        o.addProperty("isSuccess", "1");
        o.addProperty("msg", "成功");
        return o;
    }

    private static JsonObject fail(String msg) {
        return o("isSuccess", "0", "msg", msg);
    }

    // ---- IoT platform ----

    /** POST /oauth/oauth/token: client credentials of a known app give an access token. */
    static JsonElement token(Store st, StubServer.Req r) {
        JsonObject app = st.one("iotApps", "appKey", r.s("client_id", "-"));
        if (app == null || !s(app, "appSecret").equals(r.s("client_secret")) || !"client_credentials".equals(r.s("grant_type")))
            return o("error", "invalid_client", "error_description", "bad client credentials");
        return o("access_token", st.issue("iot", null, s(app, "appKey"), 7200 * 1000L), "token_type", "bearer", "expires_in", 7200);
    }

    /** POST /router/api: checks appKey, access token and sign, then runs the method. */
    static JsonElement router(Store st, StubServer.Req r, Ws ws) {
        String appKey = r.s("appKey", "");
        JsonObject app = st.one("iotApps", "appKey", appKey);
        if (app == null) return iotErr("400", "invalid appKey");
        Store.Session ses = st.session(r.s("access_token"));
        if (ses == null || !ses.kind.equals("iot") || !ses.appKey.equals(appKey)) return iotErr("401", "invalid access_token");
        Map<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : r.p.entrySet())
            if (!e.getKey().equals("sign") && !e.getValue().get(0).isEmpty()) signed.put(e.getKey(), e.getValue().get(0));
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        String secret = s(app, "appSecret");
        if (!Store.md5(secret + content + secret, true).equals(r.s("sign"))) return iotErr("402", "invalid sign");
        String hostSn = r.s("hostSn", "");
        switch (r.s("method", "")) {
            case "lanrebex.openapi.air.box.get": {
                JsonArray data = new JsonArray();
                for (JsonObject d : st.all("devices", "hostSn", hostSn, "category", "env_probe")) {
                    JsonArray env = new JsonArray();
                    env.add(o("name", "温度,湿度,光照,PM2.5,CO2,甲醛", "value", s(d, "val")));
                    data.add(o("hostSn", hostSn, "uuid", s(d, "uuid"), "devName", s(d, "devName"), "envData", env));
                }
                if (data.size() == 0) return iotErr("404", "主机下没有空气盒子");
                return iotOk(data);
            }
            case "lanrebex.openapi.dev.com": {
                if (st.one("hosts", "hostSn", hostSn) == null) return iotErr("406", "网关校验失败");
                String err = Community.control(st, hostSn, r.s("uuid", ""), r.i("channel", 1), r.s("val", ""));
                return err == null ? iotOk(null) : iotErr("505", err);
            }
            case "lanrebex.openapi.url.get":
                return iotOk(o("url", ws.url()));
            default:
                return iotErr("404", "不支持的方法 " + r.s("method", ""));
        }
    }

    private static JsonObject iotOk(JsonElement data) {
        JsonObject d = o("code", "10000", "result", 0, "msg", "执行成功");
        if (data != null) d.add("data", data);
        return o("httpCode", "200", "dataResponse", d);
    }

    private static JsonObject iotErr(String code, String msg) {
        return o("httpCode", code, "errorResponse", o("errorCode", code, "msg", msg));
    }
}
