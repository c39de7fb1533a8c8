// Part of the stand-in server for the app's backends (see StubServer.java): not the real servers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.Store.arr;
import static stubserver.Store.i;
import static stubserver.Store.o;
import static stubserver.Store.pick;
import static stubserver.Store.s;
import static stubserver.StubServer.abs;

/**
 * The community backend, SERVER/app/NAME. Family A answers {code:10000, data, message}, family B
 * {code:0, result, msg}; failures carry code, message and msg. Every call but the open ones needs the
 * header "token" of a live login (else code 400100).
 */
class Community {
    private static final List<String> OPEN = Arrays.asList("VERIFYCODE", "RIGEST", "GETTOKEN", "GETYOUKETOKEN", "FORGETPASSWORD", "SET_COMM_LOGIN");
    private static final List<String> UNANSWERED = Arrays.asList("GETINFRAREDMSG", "GETAUTHLIST", "MyInfo", "ddddd", "MYHOUSEE", "GETMESSAGESTATUS");
    /** Every answered route (the others of UrlAddress are in UNANSWERED; any other name is 404). */
    private static final List<String> KNOWN = Arrays.asList(("VERIFYCODE RIGEST GETTOKEN GETYOUKETOKEN SET_COMM_LOGIN LOGOUT FORGETPASSWORD UPDATEPASSWORD "
            + "PERMYINFO YONGHUINFO UPDATEYONGINFO photo GETHOMEPOSITION GETHOME GETBUILD GETUNIT HOUSENUMBER "
            + "PROPRIETOR EXAMINE EXAMINEBYSENDMOBILE MODIEXAMINE MYHOUSE DELETEHOUSE MEMBER addmember "
            + "DELETEFAMILYMEMBER PUSHMEFS PUSHMODE GETPROPERTYPHONE GETPLATELIST FINDREALTYSERVICE "
            + "FINDSCENESERVICE UPDATESERVICESTATE UPDATESCENESTATESHOW GETSERVTYPE GETIDTYPE GETSUGGESTLIST "
            + "UPLOADPICTURE LIUUPLOADPICTURE LIUYANBAN ADDMESSAGEORDER ORDERPAGE INSERTAPPOINTVISITOR "
            + "GETMENVISITORRECORD INSERTCARVISITORRECORD GETCARVISITORRECORD QUERYOWNPENDINGPAYMENT COMBORDER "
            + "GETDEVKESHILIST OPENDEKDOORS GETINCOGOODS GETNEWESTVERSION MSGPUSHPAGE UPDATEMSGPUSHSTATE "
            + "GETALARMMSG DELETEALARMMSG PROPRIETORBINDHOST BINDHOST GETHOSTSTATUS HOSTPROTECTION HOSTDISARM "
            + "HOSTNETWORKOPEN GETHOSTNETWORK CLOSENETWORKOPEN getRoomLogoList findRoomList saveRoom UPDATEAREA "
            + "DELETEAREA ADDDEVICETOROOM DELETEAREADEVICES GETAREADEVICELISTGROUPDISPLAY GETROOMDEVICE "
            + "HOSTSNSHEBEIFENZU getHostDevices DELETEDEVICEONEHOSTT GETSHEBEIGLLIST CONTROLERDEVICE GETPANNELINFO "
            + "GETSCENELIST ADDSCENE UPDATESCENE DELETESCENE CHECKSCENEDETAILS GETCHANGJINGINFO "
            + "SCENEADDDEVICEACTION SCENEADDDEVICEACTIONLIST SCENEUPDATEDEVICEACTION SCENEDELETEDEVICEACTION "
            + "CONTROLSCENE").split(" "));
    private static final long WEEK = 7L * 24 * 3600 * 1000;
    private static final String[] RELATIONS = {"", "户主", "配偶", "子女", "父母", "亲戚", "租赁", "雇佣", "其他"};
    private static final Random RND = new Random();

    static JsonElement handle(Store st, StubServer.Req r, String name) {
        String arg = null;
        int slash = name.indexOf('/');
        if (slash >= 0) {
            arg = name.substring(slash + 1);
            name = name.substring(0, slash);
        }
        Store.Session ses = st.session(r.token);
        if (ses != null && ses.kind.equals("iot")) ses = null;
        if (UNANSWERED.contains(name)) return fb("不支持的接口");
        if (!KNOWN.contains(name)) return null;
        if (ses == null && !OPEN.contains(name))
            return o("code", 400100, "message", "登录已失效，请重新登录", "msg", "登录已失效，请重新登录", "result", 1);
        String sign = r.s("sign"); // the signature fields as Manager builds them: the salt is the text SIGN_SALT
        if (sign != null && !sign.equals(Store.md5("SIGN_SALT" + "echostr" + r.s("echostr", "") + "nonce" + r.s("nonce", "")
                + "timestamp" + r.s("timestamp", "") + "SIGN_SALT", false))) return fb("签名错误");
        String hostSn = r.s("hostSn", "");
        JsonObject u, h, res, x;
        switch (name) {
            // ---- account ----
            case "VERIFYCODE": {
                String m = r.s("mobile", "");
                if (!m.matches("1\\d{10}")) return fa("手机号格式不正确");
                String code = String.format("%06d", RND.nextInt(1000000));
                st.sms.put(m, code);
                System.out.println("[stubserver] SMS code for " + m + ": " + code);
                return A(null);
            }
            case "RIGEST": {
                String m = r.s("mobile", ""), pw = plain(r.s("password"));
                if (!m.matches("1\\d{10}")) return fb("手机号格式不正确");
                if (st.one("users", "mobile", m) != null) return fb("该手机号已注册");
                if (pw.isEmpty()) return fb("密码不能为空");
                if (!code(st, m, r.s("code"))) return fb("验证码错误");
                st.add("users", o("userId", st.next("users", "userId"), "mobile", m, "password", pw, "nickname", "", "sex", 0,
                        "birthday", "", "photourl", "", "si", r.s("si", "")));
                return B(null);
            }
            case "GETTOKEN":
                u = st.one("users", "mobile", r.s("username", "-"));
                if (u == null || !s(u, "password").equals(plain(r.s("password")))) return fa("账号或密码错误");
                return A(o("token", st.issue("app", s(u, "mobile"), null, WEEK), "exipreAt", Store.time(Store.now() + WEEK, "yyyy-MM-ddHH:mm:ss")));
            case "GETYOUKETOKEN": {
                u = st.one("users", "guest", true);
                JsonArray data = new JsonArray();
                data.add(o("mobile", s(u, "mobile"), "password", aes(s(u, "password"))));
                data.add(o("token", st.issue("guest", s(u, "mobile"), null, WEEK)));
                return A(data);
            }
            case "SET_COMM_LOGIN": {
                u = st.one("users", "mobile", r.s("mobile", "-"));
                if (u == null) return fl("账号不存在");
                boolean own = ses != null && ses.mobile.equals(s(u, "mobile"));
                if (r.s("password") != null ? !s(u, "password").equals(plain(r.s("password"))) : !own) return fl("账号或密码错误");
                String token = own ? r.token : st.issue("app", s(u, "mobile"), null, WEEK);
                JsonArray homes = new JsonArray();
                for (JsonObject rs : st.all("residents", "mobile", s(u, "mobile"))) homes.add(homeBean(st, rs, u, token));
                return B(homes);
            }
            case "LOGOUT":
                st.tokens.remove(r.token);
                return B(null);
            case "FORGETPASSWORD": {
                String m = r.s("mobile", ""), pw = plain(r.s("password"));
                u = st.one("users", "mobile", m);
                if (u == null) return fb("账号不存在");
                if (pw.isEmpty()) return fb("密码不能为空");
                if (!code(st, m, r.s("code"))) return fb("验证码错误");
                u.addProperty("password", pw);
                return B(null);
            }
            case "UPDATEPASSWORD": {
                u = st.one("users", "mobile", r.s("mobile", "-"));
                String pw = plain(r.s("newPassword"));
                if (u == null) return fb("账号不存在");
                if (!s(u, "password").equals(plain(r.s("oldPassword")))) return fb("原密码错误");
                if (pw.isEmpty()) return fb("新密码不能为空");
                u.addProperty("password", pw);
                return B(null);
            }
            case "PERMYINFO": {
                res = st.one("residents", "prId", r.s("prId", "-"));
                if (res == null) return fb("住户不存在");
                JsonObject[] p = place(st, st.one("houses", "houseId", s(res, "houseId")));
                u = st.one("users", "mobile", s(res, "mobile"));
                return B(o("buName", s(p[1], "buName"), "flName", s(p[0], "flName"), "homeName", s(p[3], "homeName"), "houseName", s(p[0], "houseName"),
                        "householdId", i(p[0], "householdId"), "nickName", u == null || s(u, "nickname").isEmpty() ? s(res, "name") : s(u, "nickname"),
                        "phone", s(res, "mobile"), "rowNum", 1, "unName", s(p[2], "unName"), "prId", i(res, "prId")));
            }
            case "YONGHUINFO":
                u = st.one("users", "userId", arg);
                if (u == null) return fa("用户不存在");
                return A(o("id", i(u, "userId"), "nickname", s(u, "nickname").isEmpty() ? null : s(u, "nickname"), "mobile", s(u, "mobile"),
                        "sex", i(u, "sex"), "birthday", s(u, "birthday"), "photourl", abs(s(u, "photourl"))));
            case "UPDATEYONGINFO":
                u = st.one("users", "userId", r.s("id", "-"));
                if (u == null) return fa("用户不存在");
                for (String k : new String[]{"birthday", "nickname"}) if (r.s(k) != null) u.addProperty(k, r.s(k));
                u.addProperty("sex", r.i("sex", i(u, "sex")));
                return A(null);
            case "photo": {
                u = st.one("users", "mobile", r.s("mobile", "-"));
                List<String> names = upload(st, r);
                if (u == null) return fb("用户不存在");
                if (names.isEmpty()) return fb("请选择图片");
                u.addProperty("photourl", "files/" + names.get(0));
                return B(abs("files/" + names.get(0)));
            }

            // ---- houses, family, binding ----
            case "GETHOMEPOSITION": {
                List<JsonObject> l = st.all("communities");
                l.removeIf(c -> !s(c, "homeName").contains(r.s("homeName", "")));
                JsonObject pg = page(l, "homeId", r.s("next_id"), r.i("pageSize", 10), false, c -> o("homeCity", s(c, "homeCity"),
                        "homeCommunityId", i(c, "homeId"), "homeCommunityName", s(c, "homeName"), "homeDistrict", s(c, "homeDistrict"), "homeId", i(c, "homeId"),
                        "homeName", s(c, "homeName"), "homeProvince", s(c, "homeProvince"), "homeStreet", s(c, "homeStreet"), "id", i(c, "homeId")));
                int size = Math.max(r.i("pageSize", 10), 1);
                pg.addProperty("totalRecord", l.size());
                pg.addProperty("totalPage", (l.size() + size - 1) / size);
                return B(pg);
            }
            case "GETHOME":
                return B(map(st.all("communities"), c -> pick(c, "communityCode", "cuId", "doorControlType", "homeAddress", "homeBrief", "homeId", "homeName", "homePhone", "homeType")));
            case "GETBUILD":
                return B(map(st.all("buildings", "homeId", r.s("homeId", "-")), b -> pick(b, "buId", "buName", "buildingCode")));
            case "GETUNIT":
                return B(map(st.all("units", "buId", r.s("buId", "-")), n -> pick(n, "buId", "unId", "unName", "unOrder", "unitCode")));
            case "HOUSENUMBER":
                return B(map(st.all("houses", "unId", r.s("unid", "-")), n -> pick(n, "flId", "flName", "houseActs", "houseCode", "houseId", "houseName", "houseOrder", "isRental")));
            case "PROPRIETOR": {
                String m = r.s("phone", "");
                h = st.one("houses", "houseId", r.s("houseId", "-"));
                if (h == null) return fb("房屋不存在");
                if (st.one("residents", "mobile", m, "houseId", s(h, "houseId")) != null) return fb("您已绑定该房屋");
                if (st.one("applications", "sendMobile", m, "houseId", s(h, "houseId"), "state", 0) != null) return fb("已提交申请，请等待审核");
                int rel = r.i("relation", 8);
                JsonObject owner = st.one("residents", "houseId", s(h, "houseId"), "relation", 1);
                u = st.one("users", "mobile", m);
                String who = u == null || s(u, "nickname").isEmpty() ? m : s(u, "nickname");
                st.add("applications", o("id", st.next("applications", "id"), "sendMobile", m,
                        "dealMobile", owner != null ? s(owner, "mobile") : s(place(st, h)[3], "adminMobile"), "houseId", i(h, "houseId"),
                        "relation", rel, "type", r.i("type", 0), "state", 0, "title", "房屋绑定申请",
                        "content", who + "申请绑定" + address(st, h) + "，关系：" + RELATIONS[rel >= 1 && rel <= 8 ? rel : 8], "createTime", Store.time()));
                return B(null);
            }
            case "EXAMINE":
                return B(map(desc(st.all("applications", "dealMobile", r.s("dealmobile", "-")), "id"),
                        a -> pick(a, "content", "createTime", "dealMobile", "houseId", "id", "sendMobile", "state", "title", "type")));
            case "EXAMINEBYSENDMOBILE":
                return B(map(desc(st.all("applications", "sendMobile", r.s("sendmobile", "-")), "id"), a -> {
                    JsonObject[] p = place(st, st.one("houses", "houseId", s(a, "houseId")));
                    JsonObject e = pick(a, "content", "createTime", "dealMobile", "houseId", "id", "sendMobile", "state", "title", "type");
                    e.addProperty("buName", s(p[1], "buName"));
                    e.addProperty("unName", s(p[2], "unName"));
                    e.addProperty("homeName", s(p[3], "homeName"));
                    e.addProperty("flName", s(p[0], "flName"));
                    e.addProperty("houseName", s(p[0], "houseName"));
                    e.addProperty("roomName", s(p[0], "houseName"));
                    return e;
                }));
            case "MODIEXAMINE": {
                x = st.one("applications", "id", r.s("id", "-"));
                String state = r.s("state", "");
                if (x == null) return fb("申请不存在");
                if (!s(x, "dealMobile").equals(ses.mobile)) return fb("无权审核该申请");
                if (i(x, "state") != 0) return fb("该申请已处理");
                if (!state.equals("1") && !state.equals("2")) return fb("审核状态无效");
                x.addProperty("state", Integer.parseInt(state));
                if (state.equals("1") && st.one("residents", "mobile", s(x, "sendMobile"), "houseId", s(x, "houseId")) == null) {
                    u = st.one("users", "mobile", s(x, "sendMobile"));
                    resident(st, s(x, "sendMobile"), u == null || s(u, "nickname").isEmpty() ? s(x, "sendMobile") : s(u, "nickname"), i(x, "houseId"), i(x, "relation"));
                }
                return B(null);
            }
            case "MYHOUSE": { // the same house entries as SET_COMM_LOGIN
                JsonObject owner = st.one("users", "mobile", r.s("mobile", "-"));
                return B(map(st.all("residents", "mobile", r.s("mobile", "-")), rs -> homeBean(st, rs, owner, r.token)));
            }
            case "DELETEHOUSE":
                res = st.one("residents", "mobile", r.s("mobile", "-"), "houseId", r.s("houseId", "-"));
                if (res == null) return fb("未绑定该房屋");
                st.del("residents", res);
                return B(null);
            case "MEMBER": {
                List<JsonObject> l = st.all("residents", "houseId", r.s("houseId", "-"));
                JsonArray a = new JsonArray();
                for (JsonObject rs : l)
                    a.add(o("houseId", i(rs, "houseId"), "name", s(rs, "name"), "phone", s(rs, "mobile"), "relation", i(rs, "relation"), "rowNum", a.size() + 1, "prId", i(rs, "prId")));
                return B(a);
            }
            case "addmember": {
                String m = r.s("inviteMobile", ""), nm = r.s("name", "").trim();
                h = st.one("houses", "houseId", r.s("houseId", "-"));
                if (h == null || st.one("residents", "mobile", r.s("mobile", "-"), "houseId", s(h, "houseId")) == null) return fb("您未绑定该房屋");
                if (!m.matches("1\\d{10}")) return fb("手机号格式不正确");
                if (nm.isEmpty()) return fb("成员姓名不能为空");
                if (st.one("residents", "mobile", m, "houseId", s(h, "houseId")) != null) return fb("该成员已在房屋中");
                resident(st, m, nm, i(h, "houseId"), r.i("relation", 8));
                return B(null);
            }
            case "DELETEFAMILYMEMBER": {
                res = st.one("residents", "prId", r.s("prId", "-"));
                x = st.one("residents", "prId", r.s("deletedMemberPrId", "-"));
                if (res == null || x == null || !s(res, "houseId").equals(s(x, "houseId"))) return fb("成员不存在");
                if (i(res, "relation") != 1 && res != x) return fb("只有户主可以删除成员");
                st.del("residents", x);
                return B(null);
            }
            case "PUSHMEFS":
                res = st.one("residents", "prId", r.s("prId", "-"));
                return res == null ? fb("住户不存在") : B(o("pushMode", i(res, "pushMode"), "pushModeSms", i(res, "pushModeSms")));
            case "PUSHMODE":
                res = st.one("residents", "prId", r.s("prId", "-"));
                if (res == null) return fb("住户不存在");
                for (String k : new String[]{"pushMode", "pushModeSms"}) if (r.s(k) != null) res.addProperty(k, r.i(k, 0));
                return B(null);

            // ---- property services ----
            case "GETPROPERTYPHONE":
                x = st.one("communities", "homeId", r.s("homeId", "-"));
                return x == null ? fb("小区不存在") : B(pick(x, "homeId", "homeName", "homePhone"));
            case "GETPLATELIST": {
                JsonArray a = new JsonArray();
                for (JsonObject p : st.all("plates", "cuId", r.s("cuId", "-"), "plateAdd", "0")) a.add(plate(p));
                for (JsonObject sc : st.all("scenes", "hostSn", hostSn, "plateAdd", 0)) a.add(scenePlate(sc));
                return B(a);
            }
            case "FINDREALTYSERVICE":
                return B(map(st.all("plates", "cuId", r.s("cuId", "-")), Community::plate));
            case "FINDSCENESERVICE":
                return B(map(st.all("scenes", "hostSn", hostSn), Community::scenePlate));
            case "UPDATESERVICESTATE":
            case "UPDATESCENESTATESHOW": {
                boolean svc = name.equals("UPDATESERVICESTATE");
                x = svc ? st.one("plates", "plateId", r.s("serviceId", "-")) : st.one("scenes", "sceneId", r.s("sceneId", "-"));
                String add = r.s("plateAdd", "");
                if (x == null || !add.equals("0") && !add.equals("1")) return fb(x == null ? "服务不存在" : "状态无效");
                if (svc) x.addProperty("plateAdd", add);
                else x.addProperty("plateAdd", Integer.parseInt(add));
                return o("code", 0, "result", 0, "msg", "修改成功");
            }
            case "GETSERVTYPE":
                return B(arr(st.all("servTypes")));
            case "GETIDTYPE":
                return B(arr(st.all("idTypes", "idserv", arg)));
            case "GETSUGGESTLIST":
                return B(arr(st.all("suggestTypes")));
            case "UPLOADPICTURE":
            case "LIUUPLOADPICTURE": {
                List<String> names = upload(st, r);
                if (names.isEmpty()) return fb("请选择图片");
                return B(map(names, Community::picture));
            }
            case "LIUYANBAN":
            case "ADDMESSAGEORDER": {
                boolean board = name.equals("ADDMESSAGEORDER");
                h = st.one("houses", "houseId", r.s("houseId", "-"));
                String title = r.s("orderTitle", "").trim(), content = r.s("OrderContent", "").trim();
                if (h == null) return fb("房屋不存在");
                if (title.isEmpty() || content.isEmpty()) return fb("标题和内容不能为空");
                String pic = r.s("orderPic", ""), thumb = r.s("compressPic", "");
                st.add("orders", o("orderId", st.next("orders", "orderId"), "cuId", r.i(board ? "cuId" : "CuId", 0), "houseId", i(h, "houseId"),
                        "createUser", r.s("createUser", ""), "orderTitle", title, "orderContent", content, "orderPic", pic.equals("1") ? "" : pic,
                        "compressPic", thumb.equals("1") ? "" : thumb, "orderType", board ? 205 : r.i("orderType", 0), "typeName", board ? "留言" : r.s("typeName", ""),
                        "idServ", r.s("idServ", ""), "idType", r.s("idType", ""), "orderState", 1, "createTime", Store.time()));
                return B(null);
            }
            case "ORDERPAGE": {
                List<JsonObject> l = desc(st.all("orders", "houseId", r.s("houseid", "-"), "createUser", r.s("mobile", "-")), "orderId");
                int no = Math.max(r.i("pageNo", 1), 1), size = Math.max(r.i("pageSize", 10), 1);
                List<JsonObject> pg = l.subList(Math.min((no - 1) * size, l.size()), Math.min(no * size, l.size()));
                return B(o("pageNo", no, "pageSize", size, "total", l.size(), "data", map(pg, od -> {
                    JsonObject[] p = place(st, st.one("houses", "houseId", s(od, "houseId")));
                    JsonObject e = pick(od, "createTime", "createUser", "cuId", "houseId", "orderContent", "orderId", "orderPic", "orderState", "orderTitle", "typeName");
                    e.addProperty("buName", s(p[1], "buName"));
                    e.addProperty("unName", s(p[2], "unName"));
                    e.addProperty("flName", s(p[0], "flName"));
                    e.addProperty("houseName", s(p[0], "houseName"));
                    e.addProperty("homeName", s(p[3], "homeName"));
                    e.addProperty("homeLocation", address(st, p[0]));
                    return e;
                })));
            }
            case "INSERTAPPOINTVISITOR": {
                h = st.one("houses", "houseId", r.s("HouseId", "-"));
                String vn = r.s("VapName", "").trim(), vp = r.s("VapPhone", "").trim();
                if (h == null) return fb("房屋不存在");
                if (vn.isEmpty() || vp.isEmpty()) return fb("访客姓名和电话不能为空");
                String pass = String.format("%08d", RND.nextInt(100000000)), file = "pass_" + pass + ".png";
                st.files.put(file, Store.image("visitor:" + pass, true));
                st.add("visitors", o("id", st.next("visitors", "id"), "houseId", i(h, "houseId"), "createMobile", r.s("Mobile", ""), "openDoor", r.s("OpenDoor", ""),
                        "vapStarttime", r.s("VapStarttime", ""), "vapEndtime", r.s("VapEndtime", ""), "vvName", vn, "vvPhone", vp, "vapNum", r.i("vapNum", 1),
                        "passCode", pass, "qrCode", "files/" + file, "createTime", Store.time()));
                return B(abs("files/" + file));
            }
            case "GETMENVISITORRECORD":
                return B(page(st.all("visitors", "houseId", r.s("houseId", "-")), "id", r.s("next_id"), r.i("pageSize", 10), true, v -> {
                    JsonObject e = pick(v, "id", "vapStarttime", "vapEndtime", "vvName", "vvPhone", "vapNum", "qrCode");
                    e.addProperty("qrCode", abs(s(v, "qrCode")));
                    e.addProperty("visitorStatus", status(s(v, "vapEndtime")));
                    return e;
                }));
            case "INSERTCARVISITORRECORD": {
                String car = r.s("carnum", "").trim();
                if (car.length() < 6) return fb("访客车牌不能小于6位");
                if (r.s("carAccessName", "").trim().isEmpty() || r.s("carAccessPhone", "").trim().isEmpty()) return fb("访客姓名和电话不能为空");
                st.add("carVisitors", o("id", st.next("carVisitors", "id"), "carnum", car.toUpperCase(), "carAccessName", r.s("carAccessName"),
                        "carAccessPhone", r.s("carAccessPhone"), "numberOfPeers", r.i("numberOfPeers", 0), "createMobile", r.s("createMobile", ""),
                        "enterTime", r.s("enterTime", ""), "outTime", r.s("outTime", ""), "createTime", Store.time()));
                return B(null);
            }
            case "GETCARVISITORRECORD":
                return B(page(st.all("carVisitors", "createMobile", r.s("createMobile", "-")), "id", r.s("next_id"), r.i("pageSize", 10), true, v -> {
                    JsonObject e = pick(v, "id", "carnum", "carAccessName", "carAccessPhone", "enterTime", "outTime", "numberOfPeers");
                    e.addProperty("status", status(s(v, "outTime")));
                    return e;
                }));
            case "QUERYOWNPENDINGPAYMENT": {
                JsonObject payer = st.one("residents", "prId", r.s("prId", "-"));
                if (payer == null) return fb("住户不存在");
                return B(map(st.all("fees", "idhouse", s(payer, "houseId"), "state", "unpaid"), f -> {
                    JsonObject e = f.deepCopy();
                    e.remove("state");
                    e.addProperty("idusers", s(payer, "prId"));
                    return e;
                }));
            }
            case "COMBORDER": {
                res = st.one("residents", "prId", r.s("prId", "-"));
                if (res == null) return fb("住户不存在");
                JsonArray items = r.json != null && r.json.has("item") && r.json.get("item").isJsonArray() ? r.json.getAsJsonArray("item") : new JsonArray();
                if (items.size() == 0) return fb("请选择缴费项目");
                double total = 0;
                JsonArray ids = new JsonArray();
                for (JsonElement e : items) {
                    JsonObject f = st.one("fees", "idchild", s(e.getAsJsonObject(), "idChild"), "idhouse", s(res, "houseId"), "state", "unpaid");
                    if (f == null) return fb("缴费项目不存在或已缴");
                    total += Double.parseDouble(s(f, "baseprice"));
                    ids.add(s(f, "idchild"));
                }
                double pay;
                try {
                    pay = Double.parseDouble(r.s("payTotal", ""));
                } catch (NumberFormatException e) {
                    pay = -1;
                }
                if (Math.abs(pay - total) > 0.005) return fb("支付金额与账单不符");
                JsonObject cfg = st.db.getAsJsonObject("wechatPay");
                String orderNo = Store.time(Store.now(), "yyyyMMddHHmmss") + (st.t("payOrders").size() + 1);
                JsonObject req = o("appid", s(cfg, "appid"), "noncestr", Store.md5(orderNo + RND.nextLong(), false).substring(0, 16), "package", "Sign=WXPay",
                        "partnerid", s(cfg, "partnerid"), "prepayid", "wx" + orderNo, "timestamp", String.valueOf(Store.now() / 1000));
                StringBuilder signed = new StringBuilder();
                for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) signed.append(k).append('=').append(s(req, k)).append('&');
                req.addProperty("sign", Store.md5(signed + "key=" + s(cfg, "key"), true));
                st.add("payOrders", o("orderNo", orderNo, "prId", i(res, "prId"), "payway", r.s("payway", ""), "payTotal", total, "notes", r.s("notes", ""),
                        "items", ids, "prepayid", s(req, "prepayid"), "state", "unpaid", "createTime", Store.time()));
                return B(o("orderNo", orderNo, "order", o("order", req)));
            }
            case "GETDEVKESHILIST": {
                x = st.one("communities", "communityCode", r.s("communityCode", "-"));
                if (x == null) return fb("小区不存在");
                List<JsonObject> doors = new ArrayList<>();
                String who = r.s("username", "").isEmpty() ? ses.mobile : r.s("username");
                for (JsonObject rs : st.all("residents", "mobile", who)) {
                    h = st.one("houses", "houseId", s(rs, "houseId"));
                    if (s(place(st, h)[3], "homeId").equals(s(x, "homeId")))
                        for (JsonObject d : Platforms.doors(st, h)) if (!doors.contains(d)) doors.add(d);
                }
                return B(map(doors, d -> pick(d, "deviceNum", "deviceName")));
            }
            case "OPENDEKDOORS": {
                x = st.one("doors", "deviceNum", r.s("deviceNum", "-"));
                h = st.one("houses", "householdId", r.s("householdId", "-"));
                if (x == null || h == null || !s(place(st, h)[3], "communityCode").equals(r.s("communityCode", ""))) return fb("无权开启该门");
                if (!Platforms.doors(st, h).contains(x)) return fb("无权开启该门");
                st.add("openRecords", o("id", st.next("openRecords", "id"), "householdId", s(h, "householdId"), "deviceNum", s(x, "deviceNum"),
                        "mobile", ses.mobile, "openType", "app", "openStatus", "1", "imgUrl", "", "time", Store.time()));
                return o("code", 0, "result", null, "msg", "门锁已打开");
            }
            case "GETINCOGOODS":
                return A(map(st.all("goods"), g -> o("name", s(g, "name"), "productUrl", s(g, "productUrl"), "productImg", abs(s(g, "productImg")))));
            case "GETNEWESTVERSION": {
                List<JsonObject> l = st.all("versions", "platform", r.s("platform", "Android"));
                if (l.isEmpty()) return fb("没有版本信息");
                l.sort((a, b) -> compare(s(b, "versionNo"), s(a, "versionNo")));
                x = l.get(0).deepCopy();
                String mine = r.s("versionNo", "0");
                x.addProperty("versionStatus", compare(mine, s(x, "versionNo")) >= 0 ? "最新版本"
                        : compare(mine, s(x, "minVersionNo")) < 0 ? "强制升级" : "提示升级");
                x.remove("minVersionNo");
                JsonArray a = new JsonArray();
                a.add(x);
                return B(a);
            }

            // ---- notices and alarms ----
            case "MSGPUSHPAGE":
                return B(page(st.all("notices", "msgHostSn", hostSn), "id", r.s("next_id"), r.i("pageSize", 10), true, n -> n));
            case "UPDATEMSGPUSHSTATE":
                x = st.one("notices", "id", r.s("msgId", "-"));
                if (x == null) return fb("消息不存在");
                x.addProperty("msgState", 1);
                return B(null);
            case "GETALARMMSG":
            case "DELETEALARMMSG": {
                List<JsonObject> l = st.all("alarms", "hostSn", hostSn, "title", r.s("title", ""));
                String uuid = r.s("msgDeviceUuid", "");
                if (!uuid.isEmpty()) l.removeIf(a -> !s(a, "uuid").equals(uuid));
                if (name.equals("GETALARMMSG"))
                    return B(page(l, "id", r.s("nextId", r.s("next_id")), r.i("pageSize", 16), true, a -> pick(a, "id", "msgContent", "msgTime")));
                for (JsonObject a : l) st.del("alarms", a);
                return B(null);
            }

            // ---- hosts ----
            case "PROPRIETORBINDHOST":
                h = st.one("houses", "houseId", r.s("houseid", "-"));
                if (h == null || st.one("residents", "mobile", r.s("phone", "-"), "houseId", s(h, "houseId")) == null) return fb("未绑定该房屋");
                return s(h, "hostSn").isEmpty() ? o("code", 1, "result", null, "msg", "该房屋未绑定主机") : B(o("hostSn", s(h, "hostSn")));
            case "BINDHOST": {
                String m = r.s("mobile", ""), sn = r.s("sn", "").trim();
                u = st.one("users", "mobile", m);
                h = st.one("houses", "houseId", r.s("houseId", "-"));
                if (u == null || !s(u, "password").equals(plain(r.s("password")))) return fb("账号或密码错误");
                if (h == null || st.one("residents", "mobile", m, "houseId", s(h, "houseId")) == null) return fb("未绑定该房屋");
                if (!s(h, "hostSn").isEmpty()) return fb("该房屋已绑定主机");
                if (sn.isEmpty()) return fb("请扫描主机二维码");
                if (st.one("houses", "hostSn", sn) != null) return fb("该主机已被绑定");
                if (!code(st, m, r.s("code"))) return fb("验证码错误");
                h.addProperty("hostSn", sn);
                if (st.one("hosts", "hostSn", sn) == null) st.add("hosts", o("hostSn", sn, "armState", 2));
                return B(o("hostSn", sn));
            }
            case "GETHOSTSTATUS":
                x = st.one("hosts", "hostSn", hostSn);
                return x == null ? fb("主机不存在") : B(i(x, "armState"));
            case "HOSTPROTECTION":
            case "HOSTDISARM":
                x = st.one("hosts", "hostSn", hostSn);
                if (x == null) return fa("主机不存在");
                x.addProperty("armState", name.equals("HOSTPROTECTION") ? 1 : 2);
                StubServer.push(hostSn, o("type", "host_status", "armState", i(x, "armState")));
                return A(null);
            case "HOSTNETWORKOPEN":
                x = st.one("hosts", "hostSn", hostSn);
                if (x == null) return fa("主机不存在");
                if (st.one("catalog", "category", r.s("category", "-"), "model", r.s("model", "-")) == null) return fa("不支持的设备类型");
                x.add("joining", o("category", r.s("category"), "model", r.s("model"), "polls", 0));
                return A(null);
            case "GETHOSTNETWORK": {
                x = st.one("hosts", "hostSn", hostSn);
                if (x == null) return fa("主机不存在");
                JsonObject j = x.has("joining") ? x.getAsJsonObject("joining") : null;
                if (j != null && i(j, "polls") < 2) {
                    j.addProperty("polls", i(j, "polls") + 1);
                    if (i(j, "polls") == 2) j.addProperty("joined", s(join(st, hostSn, st.one("catalog", "category", s(j, "category"), "model", s(j, "model"))), "uuid"));
                }
                // status 1 once a device has joined (AddAdviceStepActivity polls for it), else 0
                return A(o("status", j != null && j.has("joined") ? 1 : 0, "state", j == null ? "closed" : "open", "joined", j == null ? "" : s(j, "joined")));
            }
            case "CLOSENETWORKOPEN":
                x = st.one("hosts", "hostSn", hostSn);
                if (x == null) return fa("主机不存在");
                x.remove("joining");
                return A(null);

            // ---- rooms and devices ----
            case "getRoomLogoList":
                return A(map(st.all("icons", "iconCategory", arg), c -> o("iconCategory", i(c, "iconCategory"), "iconId", i(c, "iconId"), "iconUrl", abs(s(c, "iconUrl")))));
            case "findRoomList":
                return A(map(st.all("areas", "hostSn", arg), Community::room));
            case "saveRoom":
            case "UPDATEAREA": {
                boolean add = name.equals("saveRoom");
                String nm = r.s("areaName", "").trim();
                x = add ? null : st.one("areas", "areaId", r.s("areaId", "-"), "hostSn", hostSn);
                if (add ? st.one("hosts", "hostSn", hostSn) == null : x == null) return fa(add ? "主机不存在" : "房间不存在");
                if (nm.isEmpty()) return fa("房间名称不能为空");
                JsonObject same = st.one("areas", "hostSn", hostSn, "areaName", nm);
                if (same != null && same != x) return fa("房间名称已存在");
                if (add) {
                    int id = st.next("areas", "areaId");
                    x = st.add("areas", o("areaId", id, "hostSn", hostSn, "roomId", String.valueOf(id)));
                }
                x.addProperty("areaName", nm);
                x.addProperty("iconSign", r.s("iconSign", s(x, "iconSign")));
                return A(room(x));
            }
            case "DELETEAREA":
                x = st.one("areas", "areaId", r.s("areaId", "-"), "hostSn", hostSn);
                if (x == null) return fa("房间不存在");
                for (JsonObject d : st.all("devices", "areaId", s(x, "areaId"))) unroom(d);
                st.del("areas", x);
                return A(null);
            case "ADDDEVICETOROOM":
            case "DELETEAREADEVICES": {
                x = st.one("areas", "areaId", r.s("areaId", "-"), "hostSn", hostSn);
                if (x == null) return fa("房间不存在");
                List<String> uuids = r.list("deviceUUids");
                if (uuids.isEmpty() && r.s("areaDevId") != null) for (JsonObject d : st.all("devices", "areaDevId", r.s("areaDevId"))) uuids.add(s(d, "uuid"));
                if (uuids.isEmpty()) return fa("请选择设备");
                for (String id : uuids) {
                    JsonObject d = st.one("devices", "hostSn", hostSn, "uuid", id);
                    if (d == null) continue;
                    if (name.equals("DELETEAREADEVICES")) {
                        if (s(d, "areaId").equals(s(x, "areaId"))) unroom(d);
                    } else {
                        d.addProperty("areaId", i(x, "areaId"));
                        d.addProperty("areaDevId", String.valueOf(st.next("devices", "areaDevId")));
                    }
                }
                return A(null);
            }
            case "GETAREADEVICELISTGROUPDISPLAY":
                return A(groups(st, st.all("devices", "hostSn", hostSn, "areaId", r.s("areaId", "-"))));
            case "GETROOMDEVICE":
                return A(map(st.all("devices", "areaId", arg), Community::dev));
            case "HOSTSNSHEBEIFENZU":
                return A(groups(st, st.all("devices", "hostSn", hostSn)));
            case "getHostDevices": {
                String area = r.s("areaId", "");
                return A(map(area.isEmpty() ? st.all("devices", "hostSn", hostSn) : st.all("devices", "hostSn", hostSn, "areaId", area), Community::dev));
            }
            case "DELETEDEVICEONEHOSTT":
                x = st.one("devices", "hostSn", hostSn, "deviceId", r.s("deviceId", "-"));
                if (x == null) return fa("设备不存在");
                st.del("devices", x);
                for (JsonObject sc : st.all("scenes", "hostSn", hostSn)) actions(sc).remove(action(sc, i(x, "deviceId")));
                return A(null);
            case "GETSHEBEIGLLIST": {
                JsonObject g = new JsonObject();
                for (JsonObject c : st.all("catalog")) {
                    if (!g.has(s(c, "group"))) g.add(s(c, "group"), new JsonArray());
                    g.getAsJsonArray(s(c, "group")).add(o("deviceId", i(c, "deviceId"), "model", s(c, "model"), "category", s(c, "category"),
                            "photoUrl", abs(s(c, "photoUrl")), "deviceName", s(c, "deviceName"), "sceneSupported", s(c, "sceneSupported")));
                }
                return A(g);
            }
            case "CONTROLERDEVICE": {
                String err = control(st, hostSn, r.s("uuid", ""), r.i("channel", 1), r.s("val", ""));
                return err == null ? A(dev(st.one("devices", "hostSn", hostSn, "uuid", r.s("uuid")))) : fa(err);
            }
            case "GETPANNELINFO": {
                x = st.one("devices", "hostSn", hostSn, "uuid", r.s("uuid", "-"));
                if (x == null) return fa("设备不存在");
                JsonArray a = new JsonArray();
                if (x.has("sceneIds")) for (JsonElement e : x.getAsJsonArray("sceneIds")) {
                    JsonObject sc = st.one("scenes", "sceneId", e.getAsString());
                    if (sc != null) a.add(o("sceneId", s(sc, "sceneId"), "sceneName", s(sc, "sceneName")));
                }
                return A(a);
            }

            // ---- scenes ----
            case "GETSCENELIST":
                return A(map(st.all("scenes", "hostSn", hostSn), sc -> {
                    JsonObject e = pick(sc, "deviceId", "hostSn", "plateAdd", "sceneId", "sceneName", "sceneType");
                    e.addProperty("iconSign", abs(s(sc, "iconSign")));
                    return e;
                }));
            case "ADDSCENE":
            case "UPDATESCENE": {
                boolean add = name.equals("ADDSCENE");
                String nm = r.s("sceneName", "").trim();
                x = add ? null : st.one("scenes", "sceneId", r.s("sceneId", "-"), "hostSn", hostSn);
                if (add ? st.one("hosts", "hostSn", hostSn) == null : x == null) return fa(add ? "主机不存在" : "场景不存在");
                if (nm.isEmpty()) return fa("场景名称不能为空");
                if (add) {
                    x = st.add("scenes", o("sceneId", String.valueOf(st.next("scenes", "sceneId")), "hostSn", hostSn, "deviceId", 0, "plateAdd", 1,
                            "sceneType", r.s("sceneType", "1"), "actions", new JsonArray()));
                    JsonObject d = device(st, hostSn, r.s("deviceId", ""));
                    if (d != null) actions(x).add(o("deviceId", i(d, "deviceId"), "val", r.s("deviceVal", "1"), "sort", r.s("sort", "1")));
                }
                x.addProperty("sceneName", nm);
                x.addProperty("iconSign", r.s("iconSign", s(x, "iconSign")));
                return A(pick(x, "sceneId", "sceneName", "iconSign", "sceneType"));
            }
            case "DELETESCENE":
                x = st.one("scenes", "sceneId", r.s("sceneId", "-"), "hostSn", hostSn);
                if (x == null) return fa("场景不存在");
                st.del("scenes", x);
                return A(null);
            case "CHECKSCENEDETAILS":
            case "GETCHANGJINGINFO": {
                x = st.one("scenes", "sceneId", r.s("sceneId", r.s("scenId", "-")), "hostSn", hostSn);
                if (x == null) return name.equals("GETCHANGJINGINFO") ? fb("场景不存在") : fa("场景不存在");
                List<JsonObject> acts = new ArrayList<>();
                for (JsonElement e : actions(x)) acts.add(e.getAsJsonObject());
                acts.sort(Comparator.comparingInt(a -> i(a, "sort")));
                JsonArray out = new JsonArray();
                for (JsonObject a : acts) {
                    JsonObject d = st.one("devices", "hostSn", hostSn, "deviceId", s(a, "deviceId"));
                    if (d == null) continue;
                    JsonObject e = name.equals("GETCHANGJINGINFO") ? pick(d, "areaId", "category", "channel", "controlType", "devName", "linkState", "model", "uuid")
                            : o("sceneId", s(x, "sceneId"), "deviceId", i(d, "deviceId"), "uuid", s(d, "uuid"), "devicePicture", abs(s(d, "devicePicture")),
                            "devName", s(d, "devName"), "sort", s(a, "sort"));
                    e.addProperty("val", s(a, "val"));
                    out.add(e);
                }
                return name.equals("GETCHANGJINGINFO") ? B(out) : A(out);
            }
            case "SCENEADDDEVICEACTION":
            case "SCENEADDDEVICEACTIONLIST":
            case "SCENEUPDATEDEVICEACTION":
            case "SCENEDELETEDEVICEACTION": {
                x = st.one("scenes", "sceneId", r.s("sceneId", "-"), "hostSn", hostSn);
                if (x == null) return fa("场景不存在");
                List<String> ids = name.equals("SCENEADDDEVICEACTIONLIST") ? r.list("deviceIds") : Arrays.asList(r.s("deviceId", ""));
                String val = r.s("deviceVal", r.s("val", "1")), sort = r.s("sort", "1");
                if (ids.isEmpty()) return fa("请选择设备");
                for (String id : ids) {
                    JsonObject d = device(st, hostSn, id);
                    if (d == null) return fa("设备不存在");
                    JsonObject a = action(x, i(d, "deviceId"));
                    if (name.equals("SCENEDELETEDEVICEACTION") || name.equals("SCENEUPDATEDEVICEACTION")) {
                        if (a == null) return fa("场景中没有该设备");
                        if (name.equals("SCENEDELETEDEVICEACTION")) actions(x).remove(a);
                    } else if (a == null) actions(x).add(a = o("deviceId", i(d, "deviceId")));
                    if (a != null && !name.equals("SCENEDELETEDEVICEACTION")) {
                        a.addProperty("val", val);
                        a.addProperty("sort", sort);
                    }
                }
                return A(null);
            }
            case "CONTROLSCENE": {
                x = st.one("scenes", "sceneId", r.s("sceneId", "-"), "hostSn", hostSn);
                if (x == null) return fa("场景不存在");
                int done = 0;
                for (JsonElement e : actions(x)) {
                    JsonObject d = st.one("devices", "hostSn", hostSn, "deviceId", s(e.getAsJsonObject(), "deviceId"));
                    if (d != null && control(st, hostSn, s(d, "uuid"), Math.max(i(d, "channel"), 1), s(e.getAsJsonObject(), "val")) == null) done++;
                }
                return o("code", 10000, "data", o("executed", done), "message", "场景已执行");
            }
            default:
                return null;
        }
    }

    // ---- command of a host device: a plain stand-in, the stored state changes ----

    /**
     * Applies val to the device: air conditioner and thermostat keep "power,mode,fan,temperature" (power 1/-1,
     * mode 2-5, fan 7-9, temperature 16-31); other devices keep one value per channel, each followed by ",".
     * Returns an error text, or null when done (a {hostSn, body} message then goes out on the WebSocket).
     */
    static String control(Store st, String hostSn, String uuid, int channel, String val) {
        JsonObject d = st.one("devices", "hostSn", hostSn, "uuid", uuid);
        if (d == null) return "设备不存在";
        if (val == null || val.trim().isEmpty()) return "控制值不能为空";
        String cat = s(d, "category"), cur = s(d, "val"), nv;
        if (cat.equals("air_conditioner") || cat.equals("thermostat")) {
            String[] f = (cur.split(",").length >= 4 ? cur : "-1,2,8,26").split(",");
            int v;
            try {
                v = Integer.parseInt(val.trim());
            } catch (NumberFormatException e) {
                return "控制值无效";
            }
            int idx = v == 1 || v == -1 ? 0 : v >= 2 && v <= 5 ? 1 : v >= 7 && v <= 9 ? 2 : v >= 16 && v <= 31 ? 3 : -1;
            if (idx < 0) return "控制值无效";
            f[idx] = String.valueOf(v);
            nv = String.join(",", f);
        } else if (cat.equals("env_probe") || cat.equals("security_sensor")) {
            return "该设备不支持控制";
        } else {
            List<String> parts = new ArrayList<>();
            for (String p : cur.split(",")) if (!p.isEmpty()) parts.add(p);
            int c = Math.max(channel, 1);
            while (parts.size() < c) parts.add("-1");
            parts.set(c - 1, val.trim());
            nv = String.join(",", parts) + ",";
        }
        d.addProperty("val", nv);
        StubServer.push(hostSn, o("type", "dev_status", "uuid", uuid, "category", cat, "model", s(d, "model"), "channel", channel, "val", nv));
        return null;
    }

    /** A new device of the catalogue kind joins the host (not in a room). */
    private static JsonObject join(Store st, String hostSn, JsonObject kind) {
        int id = st.next("devices", "deviceId");
        JsonObject d = st.add("devices", o("deviceId", id, "uuid", Store.md5(hostSn + "/" + id, false).substring(0, 16), "hostSn", hostSn,
                "areaId", 0, "areaDevId", "", "category", s(kind, "category"), "model", s(kind, "model"), "channel", s(kind, "channel"),
                "controlType", s(kind, "controlType"), "devName", s(kind, "deviceName") + id, "devicePicture", s(kind, "photoUrl"),
                "linkState", "1", "val", s(kind, "val"), "manufacturer", "uiot"));
        StubServer.push(hostSn, o("type", "dev_join", "uuid", s(d, "uuid"), "category", s(d, "category"), "model", s(d, "model")));
        return d;
    }

    private static void unroom(JsonObject d) {
        d.addProperty("areaId", 0);
        d.addProperty("areaDevId", "");
    }

    /** A device of the host by its deviceId, or by its uuid. */
    private static JsonObject device(Store st, String hostSn, String idOrUuid) {
        JsonObject d = st.one("devices", "hostSn", hostSn, "deviceId", idOrUuid);
        return d != null ? d : st.one("devices", "hostSn", hostSn, "uuid", idOrUuid);
    }

    private static JsonArray actions(JsonObject scene) {
        if (!scene.has("actions")) scene.add("actions", new JsonArray());
        return scene.getAsJsonArray("actions");
    }

    private static JsonObject action(JsonObject scene, int deviceId) {
        for (JsonElement e : actions(scene)) if (i(e.getAsJsonObject(), "deviceId") == deviceId) return e.getAsJsonObject();
        return null;
    }

    // ---- answer shapes ----

    static JsonObject dev(JsonObject d) {
        JsonObject c = pick(d, "areaDevId", "areaId", "category", "channel", "controlType", "deviceId", "devName", "hostSn", "linkState", "model", "uuid", "val", "manufacturer");
        c.addProperty("devicePicture", abs(s(d, "devicePicture")));
        return c;
    }

    /** Devices grouped by the catalogue group of their model, in catalogue order. */
    private static JsonObject groups(Store st, List<JsonObject> devs) {
        JsonObject g = new JsonObject();
        for (JsonObject c : st.all("catalog"))
            for (JsonObject d : devs)
                if (s(d, "model").equals(s(c, "model"))) {
                    if (!g.has(s(c, "group"))) g.add(s(c, "group"), new JsonArray());
                    g.getAsJsonArray(s(c, "group")).add(dev(d));
                }
        return g;
    }

    private static JsonObject room(JsonObject a) {
        JsonObject e = pick(a, "areaId", "areaName", "hostSn", "roomId");
        e.addProperty("iconSign", abs(s(a, "iconSign")));
        e.addProperty("deviceCount", StubServer.state().all("devices", "areaId", s(a, "areaId")).size());
        return e;
    }

    private static JsonObject plate(JsonObject p) {
        JsonObject e = pick(p, "plaateType", "plateAdd", "plateId", "plateName");
        e.addProperty("plateLogo", abs(s(p, "plateLogo")));
        return e;
    }

    private static JsonObject scenePlate(JsonObject sc) {
        return o("plaateType", "2", "plateAdd", s(sc, "plateAdd"), "plateId", s(sc, "sceneId"), "plateLogo", abs(s(sc, "iconSign")), "plateName", s(sc, "sceneName"));
    }

    private static JsonObject picture(String name) {
        return o("httpUrl", abs("files/" + name), "compressPic", abs("files/" + name));
    }

    /** The house of the login answer (CommLoginBean.HomeBean). */
    private static JsonObject homeBean(Store st, JsonObject res, JsonObject u, String token) {
        JsonObject[] p = place(st, st.one("houses", "houseId", s(res, "houseId")));
        JsonObject h = p[0], b = p[1], n = p[2], c = p[3];
        return o("houseId", i(h, "houseId"), "hostSn", s(h, "hostSn"), "houseName", s(h, "houseName"), "houseCode", i(h, "houseCode"),
                "houseOrder", i(h, "houseOrder"), "houseActs", i(h, "houseActs"), "isRental", i(h, "isRental"), "houseHoldId", s(h, "householdId"),
                "flId", i(h, "flId"), "flName", s(h, "flName"), "roomNum", i(h, "houseCode"), "billArea", i(h, "area"), "coveredArea", i(h, "area"),
                "unId", i(n, "unId"), "unName", s(n, "unName"), "unitCode", i(n, "unitCode"), "buId", i(b, "buId"), "buName", s(b, "buName"),
                "buildingCode", i(b, "buildingCode"), "homeId", i(c, "homeId"), "homeName", s(c, "homeName"), "homePhone", s(c, "homePhone"),
                "communityCode", s(c, "communityCode"), "cuId", i(c, "cuId"), "cuName", s(c, "cuName"), "doorControlType", i(c, "doorControlType"),
                "nodeId", i(c, "homeId"), "tenantId", i(c, "cuId"), "prId", i(res, "prId"), "sipAccount", s(res, "sipAccount"),
                "sipPassword", s(res, "sipPassword"), "mobile", s(u, "mobile"), "userId", i(u, "userId"), "token", token,
                "exipreAt", Store.time(Store.now() + WEEK, "yyyy-MM-ddHH:mm:ss"), "waterMeter", "", "electricMeter", "", "gasMeter", "");
    }

    /** {house, building, unit, community} of a house (empty objects where missing). */
    static JsonObject[] place(Store st, JsonObject h) {
        JsonObject[] p = {h == null ? new JsonObject() : h, null, null, null};
        p[2] = st.one("units", "unId", s(p[0], "unId"));
        p[1] = st.one("buildings", "buId", s(p[2], "buId"));
        p[3] = st.one("communities", "homeId", s(p[1], "homeId"));
        for (int k = 1; k < 4; k++) if (p[k] == null) p[k] = new JsonObject();
        return p;
    }

    private static String address(Store st, JsonObject h) {
        JsonObject[] p = place(st, h);
        return s(p[3], "homeName") + s(p[1], "buName") + s(p[2], "unName") + s(p[0], "houseName");
    }

    private static void resident(Store st, String mobile, String name, int houseId, int relation) {
        int id = st.next("residents", "prId");
        st.add("residents", o("prId", id, "mobile", mobile, "name", name, "houseId", houseId, "relation", relation,
                "sipAccount", String.format("8%07d", id), "sipPassword", "sip" + id, "pushMode", 1, "pushModeSms", 0));
    }

    // ---- helpers ----

    /** A page of rows by id cursor: cursor "0"/absent = first page; next_id = the last id given. */
    private static JsonObject page(List<JsonObject> rows, String idField, String cursor, int size, boolean desc, Function<JsonObject, JsonObject> f) {
        int c, n = size <= 0 ? 10 : size;
        try {
            c = (int) Double.parseDouble(cursor);
        } catch (Exception e) {
            c = 0;
        }
        rows.sort(Comparator.comparingInt(o -> desc ? -i(o, idField) : i(o, idField)));
        JsonArray data = new JsonArray();
        int next = c;
        for (JsonObject o : rows)
            if (data.size() < n && (c == 0 || (desc ? i(o, idField) < c : i(o, idField) > c))) {
                data.add(f.apply(o));
                next = i(o, idField);
            }
        return o("next_id", next, "pageSize", n, "data", data);
    }

    private static <T> JsonArray map(List<T> l, Function<T, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (T t : l) a.add(f.apply(t));
        return a;
    }

    private static List<JsonObject> desc(List<JsonObject> l, String idField) {
        l.sort(Comparator.comparingInt(o -> -i(o, idField)));
        return l;
    }

    /** Stores every uploaded file; returns the stored names. */
    private static List<String> upload(Store st, StubServer.Req r) {
        List<String> names = new ArrayList<>();
        for (List<Object[]> l : r.files.values()) for (Object[] f : l) names.add(st.store((String) f[0], (byte[]) f[1]));
        return names;
    }

    /** Checks and uses up the SMS code of mobile. */
    private static boolean code(Store st, String mobile, String code) {
        if (code == null || !code.equals(st.sms.get(mobile))) return false;
        st.sms.remove(mobile);
        return true;
    }

    /** Visitor pass state from its end time: 1 valid (not arrived), 2 expired. */
    private static String status(String end) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"})
            try {
                return new SimpleDateFormat(f).parse(end).getTime() < Store.now() ? "2" : "1";
            } catch (Exception ignored) {
            }
        return "1";
    }

    /** Compares dotted version numbers. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = num(k < x.length ? x[k] : "0") - num(k < y.length ? y[k] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String v) {
        try {
            return Integer.parseInt(v.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The app's AES (AES/ECB/PKCS5Padding, key "rrsmartcommunity", Base64) undone; text that is not such a cipher as it is. */
    static String plain(String v) {
        if (v == null) return "";
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(v.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return v;
        }
    }

    static String aes(String v) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(v.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec("rrsmartcommunity".getBytes(StandardCharsets.UTF_8), "AES"));
        return c;
    }

    private static JsonObject A(Object data) {
        return o("code", 10000, "data", data, "message", "操作成功");
    }

    private static JsonObject B(Object result) {
        return o("code", 0, "result", result, "msg", "操作成功");
    }

    /** A family A failure; the text also under msg (PersoncenterActivity reads msg). */
    private static JsonObject fa(String m) {
        return o("code", 10001, "message", m, "msg", m);
    }

    /** A family B failure; result 1 (FragmentShouye2's update calls read result). */
    private static JsonObject fb(String m) {
        return o("code", 1, "result", 1, "msg", m, "message", m);
    }

    /** A family B failure of a list call: no result (CommLoginBean reads result as a list). */
    private static JsonObject fl(String m) {
        return o("code", 1, "msg", m, "message", m);
    }
}
