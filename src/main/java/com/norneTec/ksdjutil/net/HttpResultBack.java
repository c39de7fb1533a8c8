/*
 * Builds every intercom platform request through the private post helper: each public method picks
 * an endpoint path from UrlConfig, the token to send, and a flat list of alternating field names
 * and values, and the reply or failure goes to an HttpTaskListener. post checks connectivity
 * first, sets the header and form fields, and maps OkGo's success and error callbacks onto the
 * listener. validate alone wraps the listener to parse the reply into a ValidateBean. Several
 * methods share an endpoint and differ only in which fields they send.
 */
package com.norneTec.ksdjutil.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.norneTec.config.UrlConfig;
import com.norneTec.ksdjmodel.ValidateBean;
import com.norneTec.ksdjutil.CommonUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The intercom platform's calls. Each posts its arguments as form fields (named as the parameters)
 * to UrlConfig.URL + the path, with the token argument as the "Authorization" header, tagged with
 * the Context so BaseKsdjActivity can cancel it; the listener hears on the main thread.
 */
public class HttpResultBack {
    /**
     * Header name under which each method's token argument is sent.
     */
    private static final String TOKEN_HEADER = "Authorization";

    /**
     * fields must alternate name and value: ("phone", "138", "times", 3) posts phone=138 and
     * times=3; an odd count would read past the end of the array.
     */
    private static void post(Context c, String path, String token, final HttpTaskListener l, Object... fields) {
        // Without a connection the listener gets NotNet through OkGo's runOnMain and no request is
        // made.
        if (!CommonUtils.isConnected(c)) {
            OkGo.getInstance().runOnMain(l::NotNet);
            return;
        }
        // The context is the request tag, so cancelling by that context drops the request; the
        // token may be null, as getConfigUrlInfo passes.
        PostRequest<String> r = OkGo.<String>post(UrlConfig.URL + path).tag(c).headers(TOKEN_HEADER, token);
        for (int i = 0; i < fields.length; i += 2) {
            // A null value is left out rather than sent as "null"; other values become text
            // through String.valueOf, so an int 7 is sent as "7".
            if (fields[i + 1] != null) r.params((String) fields[i], String.valueOf(fields[i + 1]));
        }
        r.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The raw body is passed on unparsed; callers decode it themselves.
                l.onSuccess(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // super.onError runs before the listener's fail, which receives neither the
                // response nor the exception.
                super.onError(call, response, e);
                l.fail();
            }
        });
    }

    /** Whether a door call waits to be replayed; uuid is the token. */
    public static void validate(Context c, String sipAccount, String appUserId, String registrationId, String loginName,
                                String uuid, final HttpTaskValidateListener l) {
        // Posts to the same endpoint as getLoginSuccessInfo but with account fields and no
        // password; the wrapped listener turns the reply into a parsed bean or onFail.
        post(c, UrlConfig.LOGIN_VALIDATE_URL, uuid, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                ValidateBean bean = null;
                try {
                    // A body fastjson cannot map throws a RuntimeException, which is swallowed so
                    // the null bean below reports onFail; an empty body also yields null.
                    bean = JSON.parseObject(content, ValidateBean.class);
                } catch (RuntimeException ignored) {
                }
                if (bean != null) l.onSuccess(bean); else l.onFail();
            }

            @Override
            public void fail() {
                // Request failure and no network both end in onFail, so the caller cannot tell
                // them apart.
                l.onFail();
            }

            @Override
            public void NotNet() {
                l.onFail();
            }
        }, "sipAccount", sipAccount, "appUserId", appUserId, "registrationId", registrationId, "loginName", loginName);
    }

    public static void getVisitorInvitation(Context c, int dateTag, String appUserId, String householdId, int times, int deviceGroupId, String communityCode, String head, HttpTaskListener l) {
        // The int arguments dateTag, times and deviceGroupId are always sent as decimal text since
        // they cannot be null; the String ones are dropped when null.
        post(c, UrlConfig.VISITOR_INVITATION_URL, head, l, "dateTag", dateTag, "appUserId", appUserId, "householdId", householdId, "times", times, "deviceGroupId", deviceGroupId, "communityCode", communityCode);
    }

    public static void getVisitorRecordInfo(Context c, int pageSize, int pageIndex, String appUserId, String head, HttpTaskListener l) {
        // Paging is given as ints, so pageSize and pageIndex are always present in the form.
        post(c, UrlConfig.VISITOR_RECORD_URL, head, l, "pageSize", pageSize, "pageIndex", pageIndex, "appUserId", appUserId);
    }

    public static void deleteVisitorRecordInfo(Context c, String deviceGroupId, String inviteCode, String communityCode, String appUserId, String head, HttpTaskListener l) {
        // Unlike getVisitorInvitation, deviceGroupId is a String here and is omitted when null.
        post(c, UrlConfig.DELETE_RECORD_URL, head, l, "deviceGroupId", deviceGroupId, "inviteCode", inviteCode, "communityCode", communityCode, "appUserId", appUserId);
    }

    public static void callForwardingInfo(Context c, String appUserId, String sipMobile, String head, HttpTaskListener l) {
        // Sends appUserId and sipMobile with head as the Authorization token.
        post(c, UrlConfig.CALL_FORWAR_DING_URL, head, l, "appUserId", appUserId, "sipMobile", sipMobile);
    }

    public static void getRegisterSmsCodeInfo(Context c, String phone, String head, HttpTaskListener l) {
        // Sends only phone; a null phone leaves the form empty, yet the request is still made.
        post(c, UrlConfig.REGISTER_SMS_CODE_URL, head, l, "phone", phone);
    }

    public static void getCheckSmsCodeInfo(Context c, String telNum, String smsCode, String head, HttpTaskListener l) {
        // The number goes as telNum here, not phone as in getRegisterSmsCodeInfo.
        post(c, UrlConfig.CHECK_SMS_CODE_URL, head, l, "telNum", telNum, "smsCode", smsCode);
    }

    public static void setRegisterSuccessInfo(Context c, String loginName, String password, String head, HttpTaskListener l) {
        // loginName and password are posted as passed in, with head as the token.
        post(c, UrlConfig.REGISTER_URL, head, l, "loginName", loginName, "password", password);
    }

    public static void getLoginSuccessInfo(Context c, String loginName, String password, String jpushId, String head, String platform, HttpTaskListener l) {
        // Shares LOGIN_VALIDATE_URL with validate; this call sends credentials, jpushId and
        // platform and leaves parsing to the listener.
        post(c, UrlConfig.LOGIN_VALIDATE_URL, head, l, "loginName", loginName, "password", password, "jpushId", jpushId, "platform", platform);
    }

    public static void setForgetPwdSmsCode(Context c, String telNum, String head, HttpTaskListener l) {
        // Sends telNum only; setCheckPwdByFgSmsCode then sends the same telNum with the smsCode.
        post(c, UrlConfig.FORGET_PWD_SMS_CODE_URL, head, l, "telNum", telNum);
    }

    public static void setCheckPwdByFgSmsCode(Context c, String telNum, String smsCode, String head, HttpTaskListener l) {
        post(c, UrlConfig.CHECK_PWD_BYFGSMS_CODE_URL, head, l, "telNum", telNum, "smsCode", smsCode);
    }

    public static void setResetPwd(Context c, String telNum, String password, String head, HttpTaskListener l) {
        // The new password is posted under the field name password, together with telNum.
        post(c, UrlConfig.RESET_PWD_URL, head, l, "telNum", telNum, "password", password);
    }

    public static void setCheckOldPwd(Context c, String telNum, String oldPassword, String head, HttpTaskListener l) {
        // The old password travels as oldPassword, apart from setResetPwd's password field.
        post(c, UrlConfig.CHECK_OLD_PWD_URL, head, l, "telNum", telNum, "oldPassword", oldPassword);
    }

    public static void setCallOpen(Context c, String householdId, String communityCode, String interactiveType, String imgUrl, String deviceNum, String openStatus, String userID, String head, HttpTaskListener l) {
        // Seven String fields, each omitted when null, so a caller without a picture can pass null
        // for imgUrl.
        post(c, UrlConfig.CALL_OPEN_RECORD_URL, head, l, "householdId", householdId, "communityCode", communityCode, "interactiveType", interactiveType, "imgUrl", imgUrl, "deviceNum", deviceNum, "openStatus", openStatus, "userID", userID);
    }

    public static void getAreList(Context c, String communityId, String userID, String head, HttpTaskListener l) {
        // Sends communityId and a field spelled userID rather than appUserId.
        post(c, UrlConfig.ARE_LIST_URL, head, l, "communityId", communityId, "userID", userID);
    }

    public static void getOpenRecord(Context c, String householdId, String pageIndex, String pageSize, String userID, String head, HttpTaskListener l) {
        // Paging arrives here as Strings, so a null pageIndex or pageSize is omitted, unlike
        // getVisitorRecordInfo.
        post(c, UrlConfig.ARE_OPEN_RECORD_URL, head, l, "householdId", householdId, "pageIndex", pageIndex, "pageSize", pageSize, "userID", userID);
    }

    public static void getUserInfo(Context c, String appUserId, String communityId, String head, HttpTaskListener l) {
        // Posts to USER_INFO_URL with communityId; getVillageListInfo hits the same path without
        // it.
        post(c, UrlConfig.USER_INFO_URL, head, l, "appUserId", appUserId, "communityId", communityId);
    }

    public static void updataUserInfo(Context c, String appUserId, String domain, String imgUrl, String head, HttpTaskListener l) {
        // Sends appUserId, domain and imgUrl; a null imgUrl leaves that field out.
        post(c, UrlConfig.UPDATA_USER_INFO_URL, head, l, "appUserId", appUserId, "domain", domain, "imgUrl", imgUrl);
    }

    public static void getMyUserKey(Context c, String householdId, String appUserId, String head, HttpTaskListener l) {
        // Sends householdId and appUserId with head as the token.
        post(c, UrlConfig.USER_MY_KEY_URL, head, l, "householdId", householdId, "appUserId", appUserId);
    }

    public static void getDeviceUi(Context c, String deviceNum, String appUserId, String head, HttpTaskListener l) {
        // Sends deviceNum and appUserId to DEVICE_UI.
        post(c, UrlConfig.DEVICE_UI, head, l, "deviceNum", deviceNum, "appUserId", appUserId);
    }

    public static void getDeviceConfig(Context c, String deviceNum, String communityCode, String appUserId, String head, HttpTaskListener l) {
        // The same device number field as getDeviceUi, plus communityCode.
        post(c, UrlConfig.DEVICE_CONFIG, head, l, "deviceNum", deviceNum, "communityCode", communityCode, "appUserId", appUserId);
    }

    public static void getDeviceGroupInfo(Context c, String householdId, String appUserId, String includePublic, String communityCode, String head, HttpTaskListener l) {
        // includePublic is a String sent as given, and dropped when null.
        post(c, UrlConfig.DEVICE_GROUP_URL, head, l, "householdId", householdId, "appUserId", appUserId, "includePublic", includePublic, "communityCode", communityCode);
    }

    public static void getCommunity(Context c, String communityId, String zoneId, String unitId, String buildingId, String appUserId, String head, HttpTaskListener l) {
        // Same path and fields as getDeviceRepairCommunityInfo, so the two requests are identical.
        post(c, UrlConfig.COMMUNITY_INFO, head, l, "communityId", communityId, "zoneId", zoneId, "unitId", unitId, "buildingId", buildingId, "appUserId", appUserId);
    }

    public static void getDeviceInfo(Context c, String deviceNum, String communityCode, String timestamp, String appUserId, String head, HttpTaskListener l) {
        // timestamp is a String the caller supplies; none is generated here.
        post(c, UrlConfig.DEVICE_INFO, head, l, "deviceNum", deviceNum, "communityCode", communityCode, "timestamp", timestamp, "appUserId", appUserId);
    }

    public static void uploadConfig(Context c, String configStr, String uid, String communityCode, String timeStamp, String zoneId, String buildingId, String unitId, String sipAccount, String deviceNum, String enterFlag, String outFlag, String deviceName, String buildingCode, String unitCode, String address, String initCommunityCode, String deviceType, String appUserId, String head, HttpTaskListener l) {
        // Posts eighteen form fields; any null one is dropped, so the remaining ones are still
        // sent.
        post(c, UrlConfig.UPLOAD_CONFIG, head, l, "configStr", configStr, "uid", uid, "communityCode", communityCode, "timeStamp", timeStamp, "zoneId", zoneId, "buildingId", buildingId, "unitId", unitId, "sipAccount", sipAccount, "deviceNum", deviceNum, "enterFlag", enterFlag, "outFlag", outFlag, "deviceName", deviceName, "buildingCode", buildingCode, "unitCode", unitCode, "address", address, "initCommunityCode", initCommunityCode, "deviceType", deviceType, "appUserId", appUserId);
    }

    public static void resetDevice(Context c, String deviceNum, String communityCode, String appUserId, String head, HttpTaskListener l) {
        // Sends deviceNum, communityCode and appUserId, the same trio as getRepairDeviceInfo, but
        // to RESET_DEVICE.
        post(c, UrlConfig.RESET_DEVICE, head, l, "deviceNum", deviceNum, "communityCode", communityCode, "appUserId", appUserId);
    }

    public static void testRoomNum(Context c, String appUserId, String communityId, String head, HttpTaskListener l) {
        // Sends appUserId and communityId to TEST_ROOM.
        post(c, UrlConfig.TEST_ROOM, head, l, "appUserId", appUserId, "communityId", communityId);
    }

    public static void loginOutHttp(Context c, String appUserId, String head, HttpTaskListener l) {
        // Only appUserId is sent; head carries the token.
        post(c, UrlConfig.LOGIN_OUT_URL, head, l, "appUserId", appUserId);
    }

    public static void getQiNiuParams(Context c, String cipher, String head, HttpTaskListener l) {
        // cipher is posted as given; this class does not encode it.
        post(c, UrlConfig.GET_QINIU_PARAMS_URL, head, l, "cipher", cipher);
    }

    public static void deviceList(Context c, String communityId, String appUserId, String head, HttpTaskListener l) {
        // Sends communityId and appUserId to DEVICE_LIST.
        post(c, UrlConfig.DEVICE_LIST, head, l, "communityId", communityId, "appUserId", appUserId);
    }

    public static void setCallSwitchState(Context c, String appUserId, int sipSwitch, int callSwitch, String head, HttpTaskListener l) {
        // The two switch ints are always sent as decimal text, for example sipSwitch 1 and
        // callSwitch 0 post "1" and "0".
        post(c, UrlConfig.CALL_STATE_CHANGESWITCH, head, l, "appUserId", appUserId, "sipSwitch", sipSwitch, "callSwitch", callSwitch);
    }

    public static void getConfigUrlInfo(Context c, HttpTaskListener l) {
        // No fields and a null token: the request still goes through post's connectivity check and
        // callbacks.
        post(c, UrlConfig.CONFIGURL, null, l);
    }

    public static void openUnlock(Context c, String deviceNum, String communityCode, String householdId, String appUserId, String from, String head, HttpTaskListener l) {
        // from is posted as an ordinary field named "from", next to the device and household
        // fields.
        post(c, UrlConfig.OPEN_UNLOCK, head, l, "deviceNum", deviceNum, "communityCode", communityCode, "householdId", householdId, "appUserId", appUserId, "from", from);
    }

    public static void setProposalParams(Context c, String content, String imgUrl, String appUserId, String head, HttpTaskListener l) {
        // content and imgUrl go as form fields; a null imgUrl is omitted.
        post(c, UrlConfig.FEED_BACK, head, l, "content", content, "imgUrl", imgUrl, "appUserId", appUserId);
    }

    public static void getGroupUnit(Context c, String communityId, String appUserId, String deviceNum, String userID, String head, HttpTaskListener l) {
        // Sends both appUserId and userID as separate fields.
        post(c, UrlConfig.GROUPUNIT, head, l, "communityId", communityId, "appUserId", appUserId, "deviceNum", deviceNum, "userID", userID);
    }

    public static void getNoticeTypeListInfo(Context c, String appUserId, String head, HttpTaskListener l) {
        // Sends appUserId alone to NOTICETYPELIST.
        post(c, UrlConfig.NOTICETYPELIST, head, l, "appUserId", appUserId);
    }

    public static void getPropertyNoticeListInfo(Context c, String communityId, String appUserId, String noticeType, String pageIndex, String pageSize, String head, HttpTaskListener l) {
        // noticeType and the paging values are Strings, each omitted when null.
        post(c, UrlConfig.PROPERTY_NOTICETYPELIST, head, l, "communityId", communityId, "appUserId", appUserId, "noticeType", noticeType, "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public static void setPropertyNoticereadInfo(Context c, String noticeId, String appUserId, String head, HttpTaskListener l) {
        // Sends noticeId and appUserId.
        post(c, UrlConfig.PROPERTY_NOTICETYPE_READ, head, l, "noticeId", noticeId, "appUserId", appUserId);
    }

    public static void getVillageUserInfo(Context c, String appUserId, String communityId, String head, HttpTaskListener l) {
        // Same fields as getHistoryReportInfo, posted to PROPERTY_USER_INFO.
        post(c, UrlConfig.PROPERTY_USER_INFO, head, l, "appUserId", appUserId, "communityId", communityId);
    }

    public static void getHistoryReportInfo(Context c, String appUserId, String communityId, String head, HttpTaskListener l) {
        // Sends appUserId and communityId to PROPERTY_REPAIR_HISTORY_INFO.
        post(c, UrlConfig.PROPERTY_REPAIR_HISTORY_INFO, head, l, "appUserId", appUserId, "communityId", communityId);
    }

    public static void setUpdataRepairInfo(Context c, String communityId, String appUserId, String deviceId, String reportProblem, String reportImgUrl, String head, HttpTaskListener l) {
        // Sends five fields; reportImgUrl may be null to leave the picture out.
        post(c, UrlConfig.UPDATA_REPAIR_INFO, head, l, "communityId", communityId, "appUserId", appUserId, "deviceId", deviceId, "reportProblem", reportProblem, "reportImgUrl", reportImgUrl);
    }

    public static void setHouseSwitchInfo(Context c, String householdId, String callSwitch, String sipSwitch, String appUserId, String head, HttpTaskListener l) {
        // Unlike setCallSwitchState, the switches are Strings here and are dropped when null.
        post(c, UrlConfig.HOUSEHOLD_SWITCH_INFO, head, l, "householdId", householdId, "callSwitch", callSwitch, "sipSwitch", sipSwitch, "appUserId", appUserId);
    }

    public static void getDeviceRepairCommunityInfo(Context c, String communityId, String zoneId, String unitId, String buildingId, String appUserId, String head, HttpTaskListener l) {
        // Identical request to getCommunity: the same COMMUNITY_INFO path and fields.
        post(c, UrlConfig.COMMUNITY_INFO, head, l, "communityId", communityId, "zoneId", zoneId, "unitId", unitId, "buildingId", buildingId, "appUserId", appUserId);
    }

    public static void getDeviceRepairListInfo(Context c, String communityCode, String buildingId, String unitId, String appUserId, String head, HttpTaskListener l) {
        // Sends communityCode, buildingId, unitId and appUserId.
        post(c, UrlConfig.DEVICE_REPAIR_LIST_INFO, head, l, "communityCode", communityCode, "buildingId", buildingId, "unitId", unitId, "appUserId", appUserId);
    }

    public static void getVillageListInfo(Context c, String appUserId, String head, HttpTaskListener l) {
        // Reuses USER_INFO_URL with appUserId only, with no communityId.
        post(c, UrlConfig.USER_INFO_URL, head, l, "appUserId", appUserId);
    }

    public static void getVisitorInvitationHighInfo(Context c, String time, String appUserId, String times, String deviceGroupId, String communityCode, String householdId, String head, String startDate, String endDate, HttpTaskListener l) {
        // The token head sits between householdId and startDate in the parameter list, so callers
        // must pass it in that slot.
        post(c, UrlConfig.VISITOR_HIGH_MODE_INFO, head, l, "time", time, "appUserId", appUserId, "times", times, "deviceGroupId", deviceGroupId, "communityCode", communityCode, "householdId", householdId, "startDate", startDate, "endDate", endDate);
    }

    public static void getAboutVersionInfo(Context c, String appUserId, String head, HttpTaskListener l) {
        // Sends appUserId alone to MY_VERSION_INFO.
        post(c, UrlConfig.MY_VERSION_INFO, head, l, "appUserId", appUserId);
    }

    public static void getRepairDeviceInfo(Context c, String deviceNum, String communityCode, String appUserId, String head, HttpTaskListener l) {
        // Sends deviceNum, communityCode and appUserId to DEVICE_REPAIR_INFO.
        post(c, UrlConfig.DEVICE_REPAIR_INFO, head, l, "deviceNum", deviceNum, "communityCode", communityCode, "appUserId", appUserId);
    }

    public static void setElevatorControl(Context c, String communityCode, String deviceList, String householdId, String floor, String direct, String appUserId, String uuid, HttpTaskListener l) {
        // The uuid argument, not a head parameter, is the token; floor and direct are passed as
        // Strings.
        post(c, UrlConfig.DEVICE_ELEVATOR_CONTROL_INFO, uuid, l, "communityCode", communityCode, "deviceList", deviceList, "householdId", householdId, "floor", floor, "direct", direct, "appUserId", appUserId);
    }

    public static void openElevatorPermitInfo(Context c, String communityCode, String deviceList, String householdId, String floor, String appUserId, String uuid, HttpTaskListener l) {
        // Same fields as setElevatorControl without direct, also using uuid as the token.
        post(c, UrlConfig.DEVICE_ELEVATOR_OPEN_PERMIT_INFO, uuid, l, "communityCode", communityCode, "deviceList", deviceList, "householdId", householdId, "floor", floor, "appUserId", appUserId);
    }

    public static void takePhoto(Context c, String householdId, String deviceSip, String appUserId, String head, HttpTaskListener l) {
        // Sends householdId, deviceSip and appUserId.
        post(c, UrlConfig.DEVICE_VIDEO_PHOTO_INFO, head, l, "householdId", householdId, "deviceSip", deviceSip, "appUserId", appUserId);
    }

    public static void getUserHouseIdInfo(Context c, String communityCode, String appUserId, String buildingCode, String unitCode, String head, HttpTaskListener l) {
        // Sends the building and unit codes along with communityCode and appUserId.
        post(c, UrlConfig.USER_HOUSEHOLD_INFO, head, l, "communityCode", communityCode, "appUserId", appUserId, "buildingCode", buildingCode, "unitCode", unitCode);
    }

    public static void getRefreshDevicesInfo(Context c, String communityCode, String appUserId, String head, HttpTaskListener l) {
        // Sends communityCode and appUserId to REFRESHDEVICES_INFO.
        post(c, UrlConfig.REFRESHDEVICES_INFO, head, l, "communityCode", communityCode, "appUserId", appUserId);
    }

    public static void getAuthority(Context c, String communityId, String appUserId, String head, HttpTaskListener l) {
        // Shares AUTHORITY_INFO with getAuthorityWatch but sends communityId instead of deviceSip.
        post(c, UrlConfig.AUTHORITY_INFO, head, l, "communityId", communityId, "appUserId", appUserId);
    }

    public static void getAuthorityWatch(Context c, String deviceSip, String appUserId, String authorization, HttpTaskListener l) {
        // authorization is the token; the fields are deviceSip and appUserId.
        post(c, UrlConfig.AUTHORITY_INFO, authorization, l, "deviceSip", deviceSip, "appUserId", appUserId);
    }
}
