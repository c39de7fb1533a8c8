package com.norneTec.ksdjmodel;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Every method returns void and hands its outcome to callBack; nothing comes back from the call
 * itself. Most parameters are plain Strings, so the compiler cannot catch two arguments passed in
 * the wrong order.
 */
public interface IUserBaseModel {
    //获取图形验证码
    void getPictureParams(Context context, String Url, String mobile, CallBacks callBack);

    void setProposalParams(Context context, String url, String mobile, String inputCode, String synckey, CallBacks callBack);

    //注册账号
    void setRegisterSuccessInfo(Context context, String mobile, String name, String password, CallBacks callBack);

    void setCheckOldPwd(Context context, String url, String mobile, String password, CallBacks callBack);

    //忘记密码验证码
    void setCheckPwdByFgSmsCode(Context context, String url, String mobile, String smsCode, CallBacks callBack);

    void getRegisterSmsCodeInfo(Context context, String phoneMumber, String synckey, CallBacks callBack);

    void getCheckSmsCodeInfo(Context context, String phoneMumber, String code, String synckey, CallBacks callBack);

    void getLoginSuccessInfo(Context context, String phoneMumber, String password, String token, String platform, String synckey, CallBacks callBack);

    void setResetPwd(Context context, String phoneMumber, String newPwd, String newPwd2, CallBacks callBack);

    void getConfigUrlInfo(Context context, CallBacks callBack);

    void setForgetPwdSmsCode(Context context, String url, String mobile, CallBacks callBack);

    void getUserHouseIdInfo(Context context, String userId, String url, String code, String isAdd, String synckey, CallBacks callBack);

    void updataUserInfo(Context context, String user_id, String param_user, String apiToken, String synckey, CallBacks callBack);

    void getUserInfo(Context context, String user_id, String apiToken, String synckey,CallBacks callBack);

    void getMyUserKey(Context context, String email, String apiToken, String synckey,CallBacks callBack);

    /**
     * Parameter order here is user_id, page, couty, areaCode, urls, synckey. This differs from
     * getCommunity, which puts countyCode first and synckey second.
     */
    void getCommunityInfo(Context context, String user_id, String page, String couty, String areaCode, String urls, String synckey, CallBacks callBack);

    void getDeviceListInfo(Context context, String email, String apiToken, String synckey,CallBacks callBack);

    void resetDevice(Context context, String email, String apiToken, String sipAccount, String synckey,CallBacks callBack);

    void getDeviceRepairListInfo(Context context, String userId, String isRepai, String email, String apiToken, String synckey,CallBacks callBack);

    void getRepairDeviceInfo(Context context, String email, String apiToken, String deviceNum, String synckey, CallBacks callBack);

    void setUpdataRepairInfo(Context context, String user_id, String email, String apiToken, String deviceNum, String repairStatus,String synckey, CallBacks callBack);

    void getAreList(Context context, String user_id, String areaCode, String synckey,CallBacks callBack);

    /**
     * Takes much the same values as getCommunityInfo, but in the order countyCode, synckey,
     * user_id, page, areaCode, urls. Check the order when switching between the two methods.
     */
    void getCommunity(Context context, String countyCode, String synckey, String user_id, String page, String areaCode, String urls,CallBacks callBack);

    void setHouseSwitchInfo(Context context, String user_id, String email, String apiToken, String villageId, String synckey, CallBacks callBack);

    void openUnlock(Context context, String email, String apiToken, String deviceNum, String openType, String synckey,String OpenPeriod,CallBacks callBack);

    void takePhoto(Context context, String email, String apiToken, String deviceNum, String synckey,CallBacks callBack);

    void getAboutVersionInfo(Context context, String userId, String mobile, CallBacks callBack);

    /**
     * Nine Strings in a row; only their position separates familyId, sipId, the time values and
     * callTally.
     */
    void setCallOpen(Context context,String familyId,String openType,String sipId,String apiToken,String unlockRank,String currentTime,String endTime,String callTally,CallBacks callBack);

    /**
     * page and limit are ints here, but Strings in getOpenRecord and in getPropertyNoticeListInfo
     * (pageno, pageSize). Callers must convert them to match each method.
     */
    void getVisitorRecordInfo(Context context,int page,int limit, String apitoken, String clientId, CallBacks callBack);

    void getOpenRecord(Context context,String page, String limit, String openType, String apitoken, String clientId, CallBacks callBack);

    void getHistoryReportInfo(Context context, String myKey, String clientId, String deviceCode, CallBacks callBack);

    void deleteVisitorRecordInfo(Context context,String ids, String apitoken, String clientId, String noticeType, String synckey, CallBacks callBack);

    void callForwardingInfo(Context context, String forwardNumber, String apitoken, String sipId, CallBacks callBack);

    void getDeviceInfo(Context context, String clientId, String apitoken, String deviceCodes, String type, String synckey, CallBacks callBack);

    /**
     * page, startDate and endDate are ints, while limit is a String.
     */
    void getVisitorInvitationInfo(Context context, int page, String limit, String status, int startDate, int endDate, String clientId, String apitoken, CallBacks callBack);

    void refreshDevices(Context context,String email, String apitoken, String synckey, CallBacks callBack);

    void refreshDevicesAuthority(Context mContext, String clientId, String apitoken, String synckey, CallBacks callBack);

    /**
     * switchSet and result are ints; this interface sets no range on them.
     */
    void setCallSwitchState(Context context,String clientId,int switchSet,int result,String apitoken,CallBacks callBack);

    void loginOut(Context context,String clientId,String apitoken,CallBacks callBack);

    void testRoomNum(Context context,String clientId,String apitoken,String devicenum,CallBacks callBack);

    void getNoticeTypeListInfo(Context context,String clientId,String apitoken,CallBacks callBack);

    void getPropertyNoticeListInfo(Context context,String pageno,String pageSize,String noticeType,String clientId,String apitoken,String synckey,CallBacks callBack);

    void setPropertyNoticereadInfo(Context context,String clientId,String apitoken,String messageId,CallBacks callBack);

    void getDeviceConfig(Context context,String url,String sipAccount,String deviceNum,String synckey,CallBacks callBack);

    /**
     * Nineteen Strings follow context, and only their position tells them apart. Match the order
     * exactly, since a swap still compiles.
     */
    void uploadConfig(Context context,String url,String siteServer, String sipAccount, String access, String alert, String charge, String forbidden, String info, String line, String manage, String pic, String record, String screenSaver, String setting, String setting_water, String water, String nightMode, String tonePrompt, String pageNumber,CallBacks calBack);

    void getVillageListInfo(Context context,String url,String households_id,CallBacks callBack);

    void getDeviceGrou(Context context,String clientId,String apitoken,String deviceCode,String buildingCode,String unitCode,CallBacks callBack);

    void getGroupUnit(Context context,String clientId,String apitoken,String deviceCode,String buildingCode,String groupCode,CallBacks callBack);

    void getVillageUserInfo(Context context,String clientId,String apitoken,String deviceCode,CallBacks calBack);

    void getDeviceUi(Context context,String clientId,String apitoken,String deviceCode,CallBacks calBack);

    void postTest(Context mContext, CallBacks callBack);

    void setOpenElevatorPermit(Context mContext, String type , String clientId, String apitoke , String cardNo , String floor , String cartype, CallBacks callBack);

    /**
     * Eight Strings follow apitoken, so the same positional care applies here.
     */
    void getVisitorInvitationHighInfo(Context mContext,String clientId,String apitoken,String VisitorIds,String Dateline,String AppVisAccount,String AppVisStartTime,String AppVisEndTime,String AppVisStatus,String AppVisName,CallBacks callBacks);

    void setElevatorControl(Context mContext,String clientId,String apitoken,String vidPwd,String c_pwd,String deviceNum,String codeType,String type,CallBacks callBacks);

    /**
     * This is the only method that takes image data directly, as a Bitmap, rather than as a
     * String.
     */
    void uploadToQiNiu(Context mContext, Bitmap bitmap,String tokenUrl,String deviceCode,CallBacks callBacks);
}
