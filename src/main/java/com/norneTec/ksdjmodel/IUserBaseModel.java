/*
 * Declares the app's request operations: each one takes a Context first, then plain values, then a
 * CallBacks that receives the outcome. Most methods put a head String just before callBacks;
 * getConfigUrlInfo and postTest take only the Context and callBacks, while setOpenElevatorPermit,
 * setElevatorControl and uploadToQiNiu take no head at all. Because ids, codes and paging values
 * are mostly Strings, mixing up two of them compiles without complaint.
 */
package com.norneTec.ksdjmodel;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Every method returns void and hands its outcome to callBacks; nothing comes back from the call
 * itself. Most parameters are plain Strings, so the compiler cannot catch two arguments passed in
 * the wrong order.
 */
public interface IUserBaseModel {
    //获取图形验证码
    void getPictureParams(Context context, String cipher, String head, CallBacks callBacks);

    /**
     * Takes imgUrl as a String; uploadToQiNiu is the only method here that takes image data
     * itself, as a Bitmap.
     */
    void setProposalParams(Context context, String content, String imgUrl, String appUserId, String head, CallBacks callBacks);

    //注册账号
    void setRegisterSuccessInfo(Context context, String loginName, String password, String head, CallBacks callBacks);

    /**
     * telNum and oldPassword are both Strings and sit side by side, so a swap between them still
     * compiles.
     */
    void setCheckOldPwd(Context context, String telNum, String oldPassword, String head, CallBacks callBacks);

    //忘记密码验证码
    void setCheckPwdByFgSmsCode(Context context, String telNum, String smsCode, String head, CallBacks callBacks);

    /**
     * Names its number parameter phone where the other SMS methods say telNum; only the name
     * differs.
     */
    void getRegisterSmsCodeInfo(Context context, String phone, String head, CallBacks callBacks);

    void getCheckSmsCodeInfo(Context context, String telNum, String smsCode, String head, CallBacks callBacks);

    /**
     * platform comes after head here, so head is not the last String before callBacks in this
     * method.
     */
    void getLoginSuccessInfo(Context context, String loginName, String password, String jushIDfinal, String head, String platform, CallBacks callBacks);

    void setResetPwd(Context context, String telNum, String password, String head, CallBacks callBacks);

    /**
     * Takes no head and no user id, only the Context and the callBacks.
     */
    void getConfigUrlInfo(Context context, CallBacks callBacks);

    void setForgetPwdSmsCode(Context context, String telNum, String head, CallBacks callBacks);

    /**
     * Takes communityCode where most other methods take communityId; both are Strings, so passing
     * one in place of the other compiles.
     */
    void getUserHouseIdInfo(Context context, String communityCode, String appUserId, String buildingCode, String unitCode, String head, CallBacks callBacks);

    void updataUserInfo(Context context, String appUserId, String domain, String imgUrl, String head, CallBacks callBacks);

    void getUserInfo(Context context, String appUserId, String communityId, String head,CallBacks callBacks);

    void getMyUserKey(Context context, String householdId, String appUserId, String head,CallBacks callBacks);

    /**
     * Takes the same parameters, in the same order, as getCommunity.
     */
    void getCommunityInfo(Context context, String communityId, String zoneId, String unitId, String buildingId, String appUserId, String head, CallBacks callBacks);

    void getDeviceListInfo(Context context, String communityId, String appUserId, String head,CallBacks callBacks);

    /**
     * deviceNum comes before communityCode, the same order used by getRepairDeviceInfo,
     * getDeviceConfig and getDeviceInfo.
     */
    void resetDevice(Context context, String deviceNum, String communityCode, String appUserId, String head,CallBacks callBacks);

    void getDeviceRepairListInfo(Context context, String communityCode, String buildingId, String unitId, String appUserId, String head,CallBacks callBacks);

    void getRepairDeviceInfo(Context context, String deviceNum, String communityCode, String appUserId, String head, CallBacks callBacks);

    /**
     * deviceId is a String here, while DeviceRepairBean.getDeviceId returns an int, so a caller
     * must convert it first.
     */
    void setUpdataRepairInfo(Context context, String communityId, String appUserId, String deviceId, String reportProblem, String reportImgUrl,String head, CallBacks callBacks);

    /**
     * Takes userID rather than appUserId in the same position.
     */
    void getAreList(Context context, String communityId, String userID, String head,CallBacks callBacks);

    /**
     * Takes the same parameters, in the same order, as getCommunityInfo.
     */
    void getCommunity(Context context, String communityId, String zoneId, String unitId, String buildingId, String appUserId, String head,CallBacks callBacks);

    /**
     * callSwitch and sipSwitch are Strings here, in that order; setCallSwitchState takes them as
     * ints in the opposite order, sipSwitch then callSwitch, and HouseholdListBean stores both as
     * ints.
     */
    void setHouseSwitchInfo(Context context, String householdId, String callSwitch, String sipSwitch, String appUserId, String head, CallBacks callBacks);

    /**
     * from sits between appUserId and head.
     */
    void openUnlock(Context context, String deviceNum, String communityCode, String householdId, String appUserId, String from,String head,CallBacks callBacks);

    void takePhoto(Context context, String householdId, String deviceSip, String appUserId, String head,CallBacks callBacks);

    void getAboutVersionInfo(Context context, String appUserId, String head, CallBacks callBacks);

    /**
     * Eight Strings in a row; only their position separates householdId, communityCode, deviceNum,
     * userID and the rest.
     */
    void setCallOpen(Context context,String householdId,String communityCode,String interactiveType,String imgUrl,String deviceNum,String openStatus,String userID,String head,CallBacks callBacks);

    /**
     * pageSize and pageIndex are ints here, but Strings in getOpenRecord and in
     * getPropertyNoticeListInfo. Callers must convert them to match each method.
     */
    void getVisitorRecordInfo(Context context,int pageSize,int pageIndex, String appUserId, String head, CallBacks callBacks);

    /**
     * pageIndex comes before pageSize here, the reverse of getVisitorRecordInfo, which takes
     * pageSize first.
     */
    void getOpenRecord(Context context,String householdId, String pageIndex, String pageSize, String userID, String head, CallBacks callBacks);

    void getHistoryReportInfo(Context context, String appUserId, String communityId, String head, CallBacks callBacks);

    /**
     * deviceGroupId is a String here, but an int in getVisitorInvitationInfo.
     */
    void deleteVisitorRecordInfo(Context context,String deviceGroupId, String inviteCode, String communityCode, String appUserId, String head, CallBacks callBacks);

    void callForwardingInfo(Context context, String appUserId, String sipMobile, String head, CallBacks callBacks);

    /**
     * timestamp is passed as a String, and this interface does not fix its format.
     */
    void getDeviceInfo(Context context, String deviceNum, String communityCode, String timestamp, String appUserId, String head, CallBacks callBacks);

    /**
     * dateTag, times and deviceGroupId are ints; the other values are Strings.
     */
    void getVisitorInvitationInfo(Context context, int dateTag, String appUserId, String householdId, int times, int deviceGroupId, String communityCode, String head, CallBacks callBacks);

    /**
     * Takes communityCode, while refreshDevicesAuthority below takes communityId in the same
     * position.
     */
    void refreshDevices(Context context,String communityCode, String appUserId, String head, CallBacks callBacks);

    void refreshDevicesAuthority(Context context, String communityId, String appUserId, String head, CallBacks callBacks);

    /**
     * sipSwitch and callSwitch are ints; this interface sets no range on them.
     */
    void setCallSwitchState(Context context,String appUserId,int sipSwitch,int callSwitch,String head,CallBacks callBacks);

    void loginOut(Context context,String appUserId,String head,CallBacks callBacks);

    void testRoomNum(Context context,String appUserId,String communityId,String head,CallBacks callBacks);

    void getNoticeTypeListInfo(Context context,String appUserId,String head,CallBacks callBacks);

    /**
     * pageIndex precedes pageSize, matching getOpenRecord rather than getVisitorRecordInfo.
     */
    void getPropertyNoticeListInfo(Context context,String communityId,String appUserId,String noticeType,String pageIndex,String pageSize,String head,CallBacks callBacks);

    void setPropertyNoticereadInfo(Context context,String noticeId,String appUserId,String head,CallBacks callBacks);

    void getDeviceConfig(Context context,String deviceNum,String communityCode,String appUserId,String head,CallBacks callBacks);

    /**
     * Nineteen Strings lie between the Context and callBacks, including both communityCode and
     * initCommunityCode, so argument order is the only thing that keeps these values apart.
     */
    void uploadConfig(Context context,String configStr,String uid, String communityCode, String timeStamp, String zoneId, String buildingId, String unitId, String sipAccount, String deviceNum, String enterFlag, String outFlag, String deviceName, String buildingCode, String unitCode, String address, String initCommunityCode, String deviceType, String appUserId, String head,CallBacks callBacks);

    void getVillageListInfo(Context context,String appUserId,String head,CallBacks callBacks);

    /**
     * includePublic is a String, not a boolean, and the commmunityCode parameter keeps its
     * spelling as written.
     */
    void getDeviceGrou(Context context,String householdId,String appUserId,String includePublic,String commmunityCode,String head,CallBacks callBacks);

    /**
     * Takes both appUserId and userID as separate Strings.
     */
    void getGroupUnit(Context context,String communityId,String appUserId,String deviceNum,String userID,String head,CallBacks callBacks);

    void getVillageUserInfo(Context context,String appUserId,String communityId,String head,CallBacks callBacks);

    void getDeviceUi(Context context,String deviceNum,String appUserId,String head,CallBacks callBacks);

    void postTest(Context context, CallBacks callBacks);

    /**
     * Has no head parameter; uuid takes its place just before callBacks, and deviceList and floor
     * are plain Strings.
     */
    void setOpenElevatorPermit(Context context, String communityCode , String deviceList, String householdId , String floor , String appUserId , String uuid, CallBacks callBacks);

    /**
     * Seven Strings follow appUserId, so the same positional care applies here.
     */
    void getVisitorInvitationHighInfo(Context context,String time,String appUserId,String times,String deviceGroupId,String communityCode,String householdId,String head,String startDate,String endDate,CallBacks callBacks);

    /**
     * Takes the same values as setOpenElevatorPermit plus direct, placed between floor and
     * appUserId.
     */
    void setElevatorControl(Context context,String communityCode,String deviceList,String householdId,String floor,String direct,String appUserId,String uuid,CallBacks callBacks);

    /**
     * Takes a Bitmap plus key and token Strings, with no head or user id.
     */
    void uploadToQiNiu(Context context, Bitmap bitmap,String key,String token,CallBacks callBacks);
}
