/*
 * Each method wraps one server request and turns its asynchronous reply into a result map for a
 * CallBacks listener. Control goes from the caller into HttpResultBack, then back through an
 * anonymous HttpTaskListener. There, onSuccess parses the JSON body with fastjson and forwards the
 * map, while fail and NotNet forward only an error tag. In most methods a SUCCESS tag only records
 * that a non-empty body was parsed, so the server's own verdict has to be read from the bean. The
 * community lookup works through a field that parseCommunity writes into. Image upload bypasses
 * HttpResultBack and runs on its own thread through the Qiniu SDK.
 */
package com.norneTec.ksdjview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norneTec.config.HttpResultCodeConstants;
import com.norneTec.ksdjmodel.AboutBaseVersionBean;
import com.norneTec.ksdjmodel.AuthorityBean;
import com.norneTec.ksdjmodel.BaseCofigUrlBean;
import com.norneTec.ksdjmodel.BuildingListBean;
import com.norneTec.ksdjmodel.CallBacks;
import com.norneTec.ksdjmodel.CommonBean;
import com.norneTec.ksdjmodel.CommunityBean;
import com.norneTec.ksdjmodel.DeviceConfig;
import com.norneTec.ksdjmodel.DeviceGroupsBean;
import com.norneTec.ksdjmodel.DeviceGroupsHighBean;
import com.norneTec.ksdjmodel.DeviceInfo;
import com.norneTec.ksdjmodel.DeviceListBean;
import com.norneTec.ksdjmodel.DeviceRepairHistoryBean;
import com.norneTec.ksdjmodel.DeviceRepairListBean;
import com.norneTec.ksdjmodel.DeviceUi;
import com.norneTec.ksdjmodel.GroupUnitBean;
import com.norneTec.ksdjmodel.IUserBaseModel;
import com.norneTec.ksdjmodel.InviteCodeBean;
import com.norneTec.ksdjmodel.LoginInfoBean;
import com.norneTec.ksdjmodel.MyKeyBean;
import com.norneTec.ksdjmodel.MyVillageBean;
import com.norneTec.ksdjmodel.NoticeTypeListBean;
import com.norneTec.ksdjmodel.OpenDoorTypeList;
import com.norneTec.ksdjmodel.OpenRecordListBean;
import com.norneTec.ksdjmodel.OpenRecordMapBean;
import com.norneTec.ksdjmodel.PropertyNewsBean;
import com.norneTec.ksdjmodel.RecordBean;
import com.norneTec.ksdjmodel.RegisterSmsCodeBean;
import com.norneTec.ksdjmodel.TakePhotoBean;
import com.norneTec.ksdjmodel.TestRoomBean;
import com.norneTec.ksdjmodel.UnitListBean;
import com.norneTec.ksdjmodel.UserHouseIdBean;
import com.norneTec.ksdjmodel.UserInfoBean;
import com.norneTec.ksdjmodel.ZoneListBean;
import com.norneTec.ksdjutil.CommonToolUtils;
import com.norneTec.ksdjutil.CommonUtils;
import com.norneTec.ksdjutil.net.HttpRequestMethod;
import com.norneTec.ksdjutil.net.HttpResultBack;
import com.norneTec.ksdjutil.net.HttpTaskListener;
import com.lzy.okgo.model.HttpParams;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Model layer for the app's server calls. Most methods follow one pattern: make a new map, call
 * HttpResultBack, and hand the map to CallBacks. "ixdavo_resultTag" holds SUCCESS, SERVER_ERR or
 * NET_ERR, or the server's own isSuccess string where noted. "ixdavo_result_data" holds the parsed
 * bean. Callers read these keys by name, so renaming a key affects every caller that reads it.
 */
public class IUserAllMode implements IUserBaseModel {

	/**
	 * Each request keeps its own local map for its listener callbacks. parseCommunity writes into this
	 * field, which getCommunity points at its local map just before calling it.
	 */
	private Map<String, Object> datas;

	/**
	 * Requests a visitor invite code. An empty body still calls onSuccess, but then the map has no
	 * "ixdavo_resultTag", and callers must treat a missing tag as no result. The same empty-body
	 * rule holds for every method here that checks TextUtils.isEmpty.
	 */
	@Override
	public void getVisitorInvitationInfo(Context context, int dateTag, String appUserId, String householdId, int times, int deviceGroupId, String communityCode, String head, final CallBacks callBacks) {
		// The map is created per call and captured by the anonymous listener, so overlapping
		// requests each fill their own map and never see each other's keys.
		final Map<String, Object> datas = new HashMap<>();
		// dateTag, times and deviceGroupId are ints here. getVisitorInvitationHighInfo sends the
		// same kinds of values as strings and adds start and end dates.
		HttpResultBack.getVisitorInvitation(context, dateTag, appUserId, householdId, times, deviceGroupId,communityCode, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// A body that is not valid JSON makes parseObject throw here, before
					// callBacks.onSuccess runs, so this listener then reports nothing to
					// callBacks.
					InviteCodeBean inviteCodeBean = JSON.parseObject(result, InviteCodeBean.class);
					datas.put("ixdavo_result_data", inviteCodeBean);
					// The tag is set without looking at anything inside the body, so any refusal
					// the server sends must be read from the InviteCodeBean.
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				// fail and NotNet both end in callBacks.onFailure and differ only in the tag.
				// Neither puts ixdavo_result_data, so failure handlers find no bean.
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	/**
	 * pageSize and pageIndex are passed to HttpResultBack as ints, unlike getOpenRecord and
	 * getPropertyNoticeListInfo, which take their paging values as strings.
	 */
	@Override
	public void getVisitorRecordInfo(Context context, int pageSize, int pageIndex, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		HttpResultBack.getVisitorRecordInfo(context, pageSize, pageIndex, appUserId, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// The whole page of visitor records is parsed into a single RecordBean, so
					// paging state lives in that bean rather than in the map.
					RecordBean recordBean = JSON.parseObject(result, RecordBean.class);
					datas.put("ixdavo_result_data", recordBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void deleteVisitorRecordInfo(Context context, String deviceGroupId, String inviteCode, String communityCode, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		HttpResultBack.deleteVisitorRecordInfo(context, deviceGroupId, inviteCode ,communityCode,appUserId, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// The reply is only a CommonBean, so whether the record was removed is known
					// from that bean, not from the tag.
					CommonBean recordDelBean = JSON.parseObject(result, CommonBean.class);
					datas.put("ixdavo_result_data", recordDelBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void callForwardingInfo(Context context, String appUserId,String sipMobile,String head,
			final CallBacks callBacks) {
		
		final Map<String, Object> datas = new HashMap<>();
		// Sends appUserId and sipMobile in one request. Like setResetPwd and loginOut, the reply
		// lands as a CommonBean under ixdavo_result_data.
		HttpResultBack.callForwardingInfo(context,appUserId,sipMobile,head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					CommonBean commonBean = JSON.parseObject(result, CommonBean.class);
					datas.put("ixdavo_result_data", commonBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	/**
	 * getRegisterSmsCodeInfo, getCheckSmsCodeInfo, setRegisterSuccessInfo, setForgetPwdSmsCode and
	 * setCheckPwdByFgSmsCode all parse their reply as RegisterSmsCodeBean, so a change to that
	 * bean touches all five.
	 */
	@Override
	public void getRegisterSmsCodeInfo(Context context, String phone, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		HttpResultBack.getRegisterSmsCodeInfo(context, phone, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// Only phone and head are sent. The server's answer about the code request is
					// read from this bean, because the tag turns SUCCESS for any non-empty reply.
					RegisterSmsCodeBean registerSmsCodeBean = JSON.parseObject(result, RegisterSmsCodeBean.class);
					datas.put("ixdavo_result_data", registerSmsCodeBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getCheckSmsCodeInfo(Context context, String telNum, String smsCode, String head, final CallBacks callBacks) {
		
		final Map<String, Object> datas = new HashMap<>();
		// telNum and smsCode go out together, so the server checks the pair in one request.
		HttpResultBack.getCheckSmsCodeInfo(context,telNum,smsCode, head, new HttpTaskListener() {
			
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// Whether the code matched is only in the bean. An empty reply leaves both the
					// bean and the tag unset, and callers get onSuccess with an empty map.
					RegisterSmsCodeBean registerSmsCodeBean = JSON.parseObject(result, RegisterSmsCodeBean.class);
					datas.put("ixdavo_result_data", registerSmsCodeBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}
			
			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}
			
			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
		
	}

	@Override
	public void setRegisterSuccessInfo(Context context, String loginName, String password, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// loginName and password are sent as given; nothing in this method validates or transforms
		// them first.
		HttpResultBack.setRegisterSuccessInfo(context,loginName,password, head, new HttpTaskListener() {

			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// The same RegisterSmsCodeBean type as the SMS calls is reused here, so
					// register and code-check replies share one set of fields.
					RegisterSmsCodeBean registerSmsCodeBean = JSON.parseObject(result, RegisterSmsCodeBean.class);
					datas.put("ixdavo_result_data", registerSmsCodeBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	/**
	 * Logs in. The raw JSON is kept under "ixdavo_result_data_str" next to the parsed
	 * LoginInfoBean, so a caller can store or parse the full reply again.
	 */
	@Override
	public void getLoginSuccessInfo(Context context, String loginName, String password, String jushIDfinal, String head, String platform,
			final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// jushIDfinal and platform are passed through untouched alongside loginName and password.
		HttpResultBack.getLoginSuccessInfo(context,loginName,password, jushIDfinal, head,platform, new HttpTaskListener() {

			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// fastjson fills only the fields LoginInfoBean declares, so anything else in
					// the reply survives only in this raw string.
					datas.put("ixdavo_result_data_str", result);
					LoginInfoBean loginInfoBean = JSON.parseObject(result, LoginInfoBean.class);
					datas.put("ixdavo_result_data", loginInfoBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void setForgetPwdSmsCode(Context context, String telNum, String head, final CallBacks callBacks) {
		final Map<String, Object> datas=new HashMap<>();
		// Only telNum is sent. The reply uses the same RegisterSmsCodeBean fields as the
		// registration SMS call.
		HttpResultBack.setForgetPwdSmsCode(context,telNum,head, new HttpTaskListener() {

			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					RegisterSmsCodeBean registerSmsCodeBean = JSON.parseObject(result, RegisterSmsCodeBean.class);
					datas.put("ixdavo_result_data", registerSmsCodeBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void setCheckPwdByFgSmsCode(Context context, String telNum, String smsCode, String head, final CallBacks callBacks) {
		final Map<String, Object> datas =new HashMap<>();
		// Same request shape as getCheckSmsCodeInfo, telNum plus smsCode, but it goes through its
		// own HttpResultBack call.
		HttpResultBack.setCheckPwdByFgSmsCode(context,telNum,smsCode, head, new HttpTaskListener() {

			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					RegisterSmsCodeBean registerSmsCodeBean = JSON.parseObject(result, RegisterSmsCodeBean.class);
					datas.put("ixdavo_result_data", registerSmsCodeBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void setResetPwd(Context context, String telNum, String password, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// Sends telNum with password. The reply is a CommonBean, not the RegisterSmsCodeBean used
		// by the SMS calls.
		HttpResultBack.setResetPwd(context,telNum,password, head, new HttpTaskListener() {

			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// As with every CommonBean reply here, the tag is SUCCESS whenever the body is
					// non-empty, so the bean alone tells whether the password was accepted.
					CommonBean commonBean = JSON.parseObject(result, CommonBean.class);
					datas.put("ixdavo_result_data", commonBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}
			
			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}
			
			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void setCheckOldPwd(Context context, String telNum, String oldPassword, String head,final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// oldPassword is checked against telNum on the server; the verdict is only inside the
		// CommonBean stored below.
		HttpResultBack.setCheckOldPwd(context,telNum,oldPassword,head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					CommonBean commonBean = JSON.parseObject(result, CommonBean.class);
					datas.put("ixdavo_result_data", commonBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}
			
			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}
			
			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void setCallOpen(Context context, String householdId, String communityCode,
			String interactiveType, String imgUrl,String deviceNum,String openStatus,String userID, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// All eight values, from householdId to userID, are passed in the same order to
		// HttpResultBack.setCallOpen, so adding or reordering one needs the same change on both
		// sides.
		HttpResultBack.setCallOpen(context,householdId, communityCode,interactiveType, imgUrl,deviceNum,openStatus,userID,head, new HttpTaskListener() {
			
			@Override
			public void onSuccess(String result) {
				
				if (!TextUtils.isEmpty(result)) {
					
				}
				// Whatever the body holds, the map handed on here carries no tag and no data, so
				// callers learn the outcome only from which callback runs.
				callBacks.onSuccess(datas);
			}
			
			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}
			
			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
		
	}

	@Override
	public void getAreList(Context context, String communityId, String userID, String head,
			final CallBacks callBacks) {

		final Map<String, Object> datas = new HashMap<>();
		// communityId and userID are the only request values besides head.
		HttpResultBack.getAreList(context,communityId, userID, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					
				}
				// On this path the map stays empty whatever the reply says; only onSuccess versus
				// onFailure tells the caller anything.
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	/**
	 * Fetches door-open records grouped by time key. "ixdavo_result_data" gets the list of
	 * OpenRecordListBean groups, and "ixdavo_child_result_data" gets the list of open-door types.
	 * pageIndex and pageSize are passed through as strings.
	 */
	@Override
	public void getOpenRecord(Context context, String householdId, String pageIndex, String pageSize,String userID,
			String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		HttpResultBack.getOpenRecord(context,householdId,pageIndex,pageSize,userID,head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// The body is read as a generic object first, because openRecord and
					// openDoorTypeList each need their own parsing.
					JSONObject parse = JSON.parseObject(result);
					String isSuccess = parse.getString("isSuccess");
					String openRecord = parse.getString("openRecord");
					String openDoorTypeList = parse.getString("openDoorTypeList");
					
					// Only isSuccess "1" fills the map. Any other value reaches onSuccess with no
					// tag, exactly like an empty body.
					if ("1".equals(isSuccess)) {
						// Parsing into LinkedHashMap keeps the time keys in the order the server
						// sent them. The reverse below depends on that order, which a HashMap
						// would not keep.
						Map<String,List<OpenRecordMapBean>> map = JSON.parseObject(openRecord,LinkedHashMap.class);
						
						// The open-door types are parsed straight into typed beans, since they
						// arrive as a plain array rather than under time keys.
						List<OpenDoorTypeList> openDoorTypeList1 = JSON.parseArray(openDoorTypeList,OpenDoorTypeList.class);
						
						List<OpenRecordListBean> listBean = new ArrayList<>();
						OpenRecordListBean bean;

						// Each time key becomes one OpenRecordListBean group holding that key's
						// records.
						for (String key : map.keySet()) {
							bean = new OpenRecordListBean();
							List<OpenRecordMapBean> openRecordMapBeen = map.get(key);
							// Despite the declared type, the map's values come back as generic
							// JSON arrays. Each is turned back into JSON text and parsed again to
							// get real OpenRecordMapBean items.
							List<OpenRecordMapBean> openRecordMapBeen1 = JSON.parseArray(openRecordMapBeen.toString(), OpenRecordMapBean.class);
							bean.setTime(key);
							
							bean.setListMap(openRecordMapBeen1);
							listBean.add(bean);
						}
						// Reverses the server's key order. Keys sent as K1, K2, K3 end up as
						// groups K3, K2, K1 in the list handed to the caller.
						Collections.reverse(listBean);

						// Both lists are stored before the tag, so a caller that sees SUCCESS can
						// read either key.
						datas.put("ixdavo_child_result_data", openDoorTypeList1);
						datas.put("ixdavo_result_data", listBean);
						datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
					}
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getUserInfo(Context context, String appUserId, String communityId, String head,
			final CallBacks callBacks) {
		final Map<String, Object> datas =new HashMap<>();
		// The profile is looked up by appUserId within communityId and returned as one
		// UserInfoBean.
		HttpResultBack.getUserInfo(context,appUserId,communityId,head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					UserInfoBean userInfoBean = JSON.parseObject(result, UserInfoBean.class);
					
					datas.put("ixdavo_result_data", userInfoBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
				
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void updataUserInfo(Context context, String appUserId, String domain, String imgUrl, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// domain and imgUrl are sent as two separate values for appUserId; nothing here joins them
		// into one address.
		HttpResultBack.updataUserInfo(context,appUserId,domain,imgUrl, head, new HttpTaskListener() {
			
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// The server's reply to the profile change is only in this CommonBean.
					CommonBean commonBean = JSON.parseObject(result, CommonBean.class);
					datas.put("ixdavo_result_data", commonBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}
			
			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}
			
			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getMyUserKey(Context context, String householdId, String appUserId, String head,
			final CallBacks callBacks) {
		final Map<String, Object> datas =new HashMap<>();
		// Keys are fetched for one householdId and appUserId pair and returned together as a
		// single MyKeyBean.
		HttpResultBack.getMyUserKey(context,householdId,appUserId, head, new HttpTaskListener() {
			
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					MyKeyBean myKeyBean = JSON.parseObject(result, MyKeyBean.class);
					datas.put("ixdavo_result_data", myKeyBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}
			
			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}
			
			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}


	@Override
	public void getDeviceUi(final Context context, String deviceNum, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// Only deviceNum and appUserId identify the device here; unlike getDeviceConfig, no
		// communityCode is sent.
		HttpResultBack.getDeviceUi(context,deviceNum,appUserId,head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// The whole reply maps onto DeviceUi directly, with no nested object to
					// unwrap, unlike getDeviceInfo.
					DeviceUi deviceUiBean = JSON.parseObject(result, DeviceUi.class);
					datas.put("ixdavo_result_data", deviceUiBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);

			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);

			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);

			}
		});
	}

	@Override
	public void getDeviceConfig(Context context, String deviceNum, String communityCode, String appUserId, String head, final CallBacks callBacks) {

		final Map<String, Object> datas = new HashMap<>();
		// deviceNum, communityCode and appUserId are sent together; the full reply is parsed into
		// one DeviceConfig.
		HttpResultBack.getDeviceConfig(context,deviceNum,communityCode,appUserId,head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					Log.e("获取设备配置信息",result);
					DeviceConfig deviceConfigBean = JSON.parseObject(result, DeviceConfig.class);
					datas.put("ixdavo_result_data", deviceConfigBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}



	@Override
	public void getDeviceGrou(Context context, String householdId, String appUserId, String includePublic,String commmunityCode, String head, final CallBacks callBacks) {

		final Map<String, Object> datas = new HashMap<>();
		// includePublic travels as a string, in the form HttpResultBack expects, and
		// commmunityCode is passed as given.
		HttpResultBack.getDeviceGroupInfo(context, householdId, appUserId,includePublic,commmunityCode, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// Every device group comes back inside one DeviceGroupsBean, and the tag is
					// set without checking its contents.
					DeviceGroupsBean deviceGroupsBean = JSON.parseObject(result, DeviceGroupsBean.class);
					datas.put("ixdavo_result_data", deviceGroupsBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	/**
	 * Parsing is left to parseCommunity, which sets both the bean and the tag. An empty body reaches
	 * onSuccess with neither.
	 */
	@Override
	public void getCommunity(Context context, String communityId, String zoneId, String unitId, String buildingId,
			String appUserId, String head, final CallBacks callBacks) {
		// This local map is the one parseCommunity ends up writing into, through the datas field.
		final Map<String, Object> datas = new HashMap<>();
		HttpResultBack.getCommunity(context,communityId,zoneId,unitId,buildingId,appUserId,head,new HttpTaskListener() {

			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// If parseCommunity ran before this assignment, it would write into an earlier
					// call's map, or throw on the null field when no call has set it yet.
					IUserAllMode.this.datas = datas;
					parseCommunity(result);
				}
				// The same local map is passed on, so the keys parseCommunity wrote through the
				// field reach the caller.
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	
	/**
	 * Reads device info from the nested "deviceMap" object. Unlike most methods, the tag is the
	 * server's own isSuccess string, not SUCCESS, and the server's msg goes under
	 * "ixdavo_result_data_str". Callers must compare the tag with the server's values.
	 */
	@Override
	public void getDeviceInfo(Context context, String deviceNum, String communityCode,
			String timestamp, String appUserId, String head,final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// timestamp is sent along with deviceNum and communityCode; its format is whatever the
		// caller supplies.
		HttpResultBack.getDeviceInfo(context,deviceNum,communityCode,timestamp,appUserId,head,new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					JSONObject jsonObject = JSON.parseObject(result);
					// The device fields sit one level down under deviceMap, so they are read out
					// as text and parsed on their own. isSuccess and msg come from the outer
					// object.
					String deviceMap = jsonObject.getString("deviceMap");
					DeviceInfo deviceInfo = JSON.parseObject(deviceMap, DeviceInfo.class);
					datas.put("ixdavo_result_data", deviceInfo);
					datas.put("ixdavo_resultTag", jsonObject.getString("isSuccess"));
					datas.put("ixdavo_result_data_str", jsonObject.getString("msg"));
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	/**
	 * Reads zoneList, buildingList and unitList out of one reply and writes the result through the
	 * datas field. It may only run after that field points at the current call's map.
	 */
	private void parseCommunity(String result){
		
		JSONObject jsonObject = JSON.parseObject(result);

		// Each list is read as raw text first and then parsed into its own bean type, so the three
		// lists never share a parse.
		String zoneStr = jsonObject.getString("zoneList");
		List<ZoneListBean> zoneList = JSON.parseArray(zoneStr, ZoneListBean.class);

		String buildingStr = jsonObject.getString("buildingList");
		List<BuildingListBean> buildingList = JSON.parseArray(buildingStr, BuildingListBean.class);

		String unitStr = jsonObject.getString("unitList");
		List<UnitListBean> unitList = JSON.parseArray(unitStr, UnitListBean.class);

		// The bean also keeps isSuccess and msg, so callers can get at the server's message even
		// though only isSuccess is copied into the tag.
		CommunityBean communityBean = new CommunityBean(zoneList, buildingList, unitList,jsonObject.getString("isSuccess"),jsonObject.getString("msg"));
		datas.put("ixdavo_result_data", communityBean);
		// Unlike getCommunityInfo, which parses the same three lists, the tag here is the server's
		// own value. Callers of getCommunity must compare it with the server's strings, not with
		// SUCCESS.
		datas.put("ixdavo_resultTag", jsonObject.getString("isSuccess"));
		
	}
	
	/**
	 * Sends a device configuration. Only the server's isSuccess and msg are kept, as the tag and
	 * "ixdavo_result_data_str"; no bean is stored.
	 */
	@Override
	public void uploadConfig(Context context, String configStr, String uid,
			String communityCode, String timeStamp, String zoneId, String buildingId, String unitId, String sipAccount,
			String deviceNum, String enterFlag, String outFlag, String deviceName, String buildingCode, String unitCode, String address,
			String initCommunityCode, String deviceType, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas =new HashMap<>();
		// Every argument is passed in the same order to HttpResultBack.uploadConfig, so adding or
		// reordering one needs the same change on both sides.
		HttpResultBack.uploadConfig(context,configStr, uid,communityCode, timeStamp,zoneId, buildingId, unitId, sipAccount,deviceNum,enterFlag,outFlag,deviceName,buildingCode,unitCode,address,initCommunityCode,deviceType,appUserId,head, new HttpTaskListener() {
			
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// Only isSuccess and msg are read from the body; any other fields in the reply
					// are dropped.
					JSONObject jsonObject = JSON.parseObject(result);
					
					datas.put("ixdavo_resultTag", jsonObject.getString("isSuccess"));
					datas.put("ixdavo_result_data_str", jsonObject.getString("msg"));
						
				}
				callBacks.onSuccess(datas);
			}
			
			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}
			
			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	/**
	 * Same reply handling as uploadConfig: the tag is the server's isSuccess and msg goes to
	 * "ixdavo_result_data_str".
	 */
	@Override
	public void resetDevice(Context context, String deviceNum, String communityCode,
			String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas =new HashMap<>();
		// deviceNum and communityCode pick the device, and appUserId and head go with them as in
		// the other calls.
		HttpResultBack.resetDevice(context,deviceNum, communityCode, appUserId,
				head, new HttpTaskListener() {
			
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// As in uploadConfig, nothing beyond isSuccess and msg is taken from the
					// reply, so a caller that needs more must change this parsing.
					JSONObject jsonObject = JSON.parseObject(result);
					
					datas.put("ixdavo_resultTag", jsonObject.getString("isSuccess"));
					datas.put("ixdavo_result_data_str", jsonObject.getString("msg"));
						
				}
				callBacks.onSuccess(datas);
			}
			
			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}
			
			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}
	
	
	@Override
	public void testRoomNum(Context context, String appUserId,
			String communityId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas =new HashMap<>();
		// The room check is keyed by appUserId and communityId; the reply is kept whole as a
		// TestRoomBean.
		HttpResultBack.testRoomNum(context,appUserId,communityId, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					TestRoomBean testRoomBean = JSON.parseObject(result, TestRoomBean.class);
					datas.put("ixdavo_result_data", testRoomBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}
			
			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}
			
			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}
	
	@Override
	public void loginOut(Context context,String appUserId,String head,final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// The request goes through HttpResultBack.loginOutHttp. Nothing in this method clears any
		// local state; the caller gets only the CommonBean.
		HttpResultBack.loginOutHttp(context,appUserId,head,new HttpTaskListener() {

			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					CommonBean commonBean = JSON.parseObject(result, CommonBean.class);
					datas.put("ixdavo_result_data", commonBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getPictureParams(Context context, String cipher, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// cipher is exchanged for the values needed to upload through
		// HttpResultBack.getQiNiuParams.
		HttpResultBack.getQiNiuParams(context, cipher, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)){
					JSONObject jsonObject = JSON.parseObject(result);
					String isSuccess = jsonObject.getString("isSuccess");
					// Only isSuccess "1" produces a tag and the two values. Any other answer
					// reaches onSuccess with an empty map, so callers must check for SUCCESS
					// before reading the token.
					if ("1".equals(isSuccess)) {
						String domain = jsonObject.getString("domain");
						String msg = jsonObject.getString("msg");
						String upToken = jsonObject.getString("upToken");
						// The domain and token go under their own keys, not ixdavo_result_data,
						// and callers read them back as plain strings.
						datas.put("qiniu_domain", domain);
						datas.put("qiniu_token", upToken);
						datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
					}
				}
				callBacks.onSuccess(datas);
			}



			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void uploadToQiNiu(Context context, final Bitmap bitmap, final String key,final String token, final CallBacks callBacks) {
		// This is the only method here that does not go through HttpResultBack. The bitmap is
		// compressed and sent to Qiniu storage under key, with token authorising the upload.
		final Map<String, Object> datas = new HashMap<>();
		// A new plain thread is started per call, so compression and the upload setup run off the
		// calling thread.
		new Thread(){
			@Override
			public void run() {
				super.run();
				// If compressing or starting the upload throws, onFailure runs with the
				// SERVER_ERR tag.
				try{
					// FixedZone.zone0 pins the upload region instead of letting the SDK choose
					// one.
					Configuration config = new Configuration.Builder()
							.zone(FixedZone.zone0)
							.build();
					UploadManager uploadManager = new UploadManager(config);
					// The compressed bitmap, not the caller's original, is turned into bytes and
					// sent.
					Bitmap compressBmp = CommonToolUtils.compress(bitmap);
					uploadManager.put(CommonUtils.Bitmap2Bytes(compressBmp), key, token,
							new UpCompletionHandler() {
								@Override
								public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
									// Only statusCode 200 counts as success. Any other status sets
									// the tag named NET_ERROR rather than NET_ERR, and it still
									// goes to onSuccess, so callers must read the tag to tell the
									// two apart.
									if (info.statusCode == 200){
										datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
									}else{
										datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERROR);
									}

									callBacks.onSuccess(datas);
								}
							}, null);
				}catch (Exception es){
					// This branch runs on the worker thread, so onFailure is posted to the main
					// looper. The tag is set before posting, so the map is complete when the
					// runnable reads it.
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							callBacks.onFailure(datas);
						}
					});
				}
			}
		}.start();

	}

	@Override
	public void postTest(Context context, final CallBacks callBacks) {
		HttpParams params = new HttpParams();
		params.put("AdminID","2");
		params.put("BetCount","2");
		HttpRequestMethod.getDefault().doPostT(context, params);
	}

	@Override
	public void getDeviceListInfo(Context context, String communityId, String appUserId, String head,final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// The request is HttpResultBack.deviceList with communityId and appUserId.
		HttpResultBack.deviceList(context, communityId, appUserId, head,new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)){
					// A body that fastjson can't parse as DeviceListBean is caught here. Callers
					// then get onSuccess with an empty map instead of the listener throwing.
					try{
						DeviceListBean deviceListBean = JSON.parseObject(result, DeviceListBean.class);
						datas.put("ixdavo_result_data", deviceListBean);
						datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
					}catch (Exception e){

					}
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void setCallSwitchState(Context context, String appUserId, int sipSwitch, int callSwitch, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// sipSwitch and callSwitch are ints here. setHouseSwitchInfo takes the same pair as
		// strings, in the opposite order, and adds householdId, so check the argument order when
		// moving code between them.
		HttpResultBack.setCallSwitchState(context, appUserId, sipSwitch,callSwitch,head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					CommonBean commonBean = JSON.parseObject(result, CommonBean.class);
					datas.put("ixdavo_result_data", commonBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getConfigUrlInfo(Context context, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// This request needs no user id or head, so it can run before login; the reply is one
		// BaseCofigUrlBean.
		HttpResultBack.getConfigUrlInfo(context, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					BaseCofigUrlBean baseCofigUrlBean = JSON.parseObject(result, BaseCofigUrlBean.class);
					datas.put("ixdavo_result_data", baseCofigUrlBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void openUnlock(Context context, String deviceNum, String communityCode, String householdId, String appUserId, String from, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// from is sent along with the device and household ids. Whether the door opened is read
		// from the CommonBean, not from the tag.
		HttpResultBack.openUnlock(context, deviceNum, communityCode, householdId, appUserId, from, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					CommonBean commonBean = JSON.parseObject(result, CommonBean.class);
					datas.put("ixdavo_result_data", commonBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void setProposalParams(Context context, String content, String imgUrl, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// content and imgUrl are sent as separate values for appUserId.
		HttpResultBack.setProposalParams(context, content, imgUrl, appUserId, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					CommonBean commonBean = JSON.parseObject(result, CommonBean.class);
					datas.put("ixdavo_result_data", commonBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getGroupUnit(Context context, String communityId, String appUserId, String deviceNum, String userID, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// appUserId and userID are both passed, as separate arguments, alongside communityId and
		// deviceNum.
		HttpResultBack.getGroupUnit(context, communityId, appUserId, deviceNum ,userID, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					GroupUnitBean groupUnitBean = JSON.parseObject(result, GroupUnitBean.class);
					datas.put("ixdavo_result_data", groupUnitBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getNoticeTypeListInfo(Context context, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// The notice types depend only on appUserId; the full list comes back inside one
		// NoticeTypeListBean.
		HttpResultBack.getNoticeTypeListInfo(context, appUserId, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					NoticeTypeListBean noticeTypeListBean = JSON.parseObject(result, NoticeTypeListBean.class);
					datas.put("ixdavo_result_data", noticeTypeListBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getPropertyNoticeListInfo(Context context, String communityId, String appUserId, String noticeType, String pageIndex, String pageSize, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// noticeType filters the list, and pageIndex and pageSize are strings here. The page of
		// notices arrives as one PropertyNewsBean.
		HttpResultBack.getPropertyNoticeListInfo(context, communityId, appUserId, noticeType, pageIndex, pageSize,head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					Log.e("<--------->",result);
					PropertyNewsBean propertyNewsBean = JSON.parseObject(result, PropertyNewsBean.class);
					datas.put("ixdavo_result_data", propertyNewsBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void setPropertyNoticereadInfo(Context context, String noticeId, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// Marks the notice given by noticeId for appUserId; the reply is a CommonBean.
		HttpResultBack.setPropertyNoticereadInfo(context, noticeId, appUserId, head,new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					CommonBean commonBean = JSON.parseObject(result, CommonBean.class);
					datas.put("ixdavo_result_data", commonBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getVillageUserInfo(Context context, String appUserId, String communityId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// The reply is parsed as MyVillageBean, the same type getVillageListInfo uses, so both
		// calls share one set of fields.
		HttpResultBack.getVillageUserInfo(context, appUserId, communityId, head,new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					MyVillageBean myVillageBean = JSON.parseObject(result, MyVillageBean.class);
					datas.put("ixdavo_result_data", myVillageBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getHistoryReportInfo(Context context, String appUserId, String communityId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// Past repair reports for appUserId in communityId come back in one
		// DeviceRepairHistoryBean.
		HttpResultBack.getHistoryReportInfo(context, appUserId, communityId, head,new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					DeviceRepairHistoryBean deviceRepairHistoryBean = JSON.parseObject(result, DeviceRepairHistoryBean.class);
					datas.put("ixdavo_result_data", deviceRepairHistoryBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void setUpdataRepairInfo(Context context, String communityId, String appUserId, String deviceId, String reportProblem, String reportImgUrl, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// deviceId, reportProblem and reportImgUrl describe the report, and communityId and
		// appUserId place it.
		HttpResultBack.setUpdataRepairInfo(context, communityId, appUserId, deviceId, reportProblem, reportImgUrl,head,new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					CommonBean commonBean = JSON.parseObject(result, CommonBean.class);
					datas.put("ixdavo_result_data", commonBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void setHouseSwitchInfo(Context context, String householdId, String callSwitch, String sipSwitch, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// callSwitch comes before sipSwitch in this method's arguments, the reverse of
		// setCallSwitchState.
		HttpResultBack.setHouseSwitchInfo(context, householdId, callSwitch, sipSwitch, appUserId, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					CommonBean commonBean = JSON.parseObject(result, CommonBean.class);
					datas.put("ixdavo_result_data", commonBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	/**
	 * Parses the same three lists as parseCommunity, but sets the tag to SUCCESS whatever isSuccess says.
	 * Here the server's isSuccess and msg are kept only inside the CommunityBean.
	 */
	@Override
	public void getCommunityInfo(Context context, String communityId, String zoneId, String unitId, String buildingId, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// The request goes to HttpResultBack.getDeviceRepairCommunityInfo, not to the
		// HttpResultBack.getCommunity call that getCommunity makes, although both replies are
		// parsed into CommunityBean.
		HttpResultBack.getDeviceRepairCommunityInfo(context,communityId,zoneId,unitId,buildingId,appUserId,head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					// The same three lists are parsed inline here; parseCommunity and the datas
					// field are not used.
					JSONObject jsonObject = JSON.parseObject(result);

					String zoneStr = jsonObject.getString("zoneList");
					List<ZoneListBean> zoneList = JSON.parseArray(zoneStr, ZoneListBean.class);

					String buildingStr = jsonObject.getString("buildingList");
					List<BuildingListBean> buildingList = JSON.parseArray(buildingStr, BuildingListBean.class);

					String unitStr = jsonObject.getString("unitList");
					List<UnitListBean> unitList = JSON.parseArray(unitStr, UnitListBean.class);

					CommunityBean communityBean = new CommunityBean(zoneList, buildingList, unitList,jsonObject.getString("isSuccess"),jsonObject.getString("msg"));
					datas.put("ixdavo_result_data", communityBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getDeviceRepairListInfo(Context context, String communityCode, String buildingId, String unitId, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// Devices are listed by communityCode, buildingId and unitId, and come back in one
		// DeviceRepairListBean.
		HttpResultBack.getDeviceRepairListInfo(context, communityCode, buildingId, unitId, appUserId, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					DeviceRepairListBean deviceRepairListBean = JSON.parseObject(result, DeviceRepairListBean.class);
					datas.put("ixdavo_result_data", deviceRepairListBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getVillageListInfo(Context context, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// Only appUserId is sent. The reply reuses MyVillageBean, as getVillageUserInfo does.
		HttpResultBack.getVillageListInfo(context, appUserId, head,new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					MyVillageBean myVillageBean = JSON.parseObject(result, MyVillageBean.class);
					datas.put("ixdavo_result_data", myVillageBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}
	
	@Override
	public void getVisitorInvitationHighInfo(Context context, String time, String appUserId, String times, String deviceGroupId,
			String communityCode, String householdId, String head, String startDate, String endDate,
			final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// All values here are strings, and startDate and endDate bound the invitation. The reply
		// is a DeviceGroupsHighBean, not the InviteCodeBean of getVisitorInvitationInfo.
		HttpResultBack.getVisitorInvitationHighInfo(context,time, appUserId,times,deviceGroupId,communityCode, householdId, head, startDate,endDate,new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					DeviceGroupsHighBean deviceGroupsHighBean = JSON.parseObject(result, DeviceGroupsHighBean.class);
					datas.put("ixdavo_result_data", deviceGroupsHighBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getAboutVersionInfo(Context context, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// The version details are fetched for appUserId and parsed into one AboutBaseVersionBean.
		HttpResultBack.getAboutVersionInfo(context, appUserId, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					AboutBaseVersionBean aboutBaseVersionBean = JSON.parseObject(result, AboutBaseVersionBean.class);
					datas.put("ixdavo_result_data", aboutBaseVersionBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}


			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getRepairDeviceInfo(Context context, String deviceNum, String communityCode, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// Reply handling matches getDeviceInfo: DeviceInfo from the nested deviceMap, the server's
		// isSuccess as the tag and msg under ixdavo_result_data_str. Only the HttpResultBack call
		// differs.
		HttpResultBack.getRepairDeviceInfo(context,deviceNum,communityCode,appUserId,head,new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					JSONObject jsonObject = JSON.parseObject(result);
					String deviceMap = jsonObject.getString("deviceMap");
					DeviceInfo deviceInfo = JSON.parseObject(deviceMap, DeviceInfo.class);
					datas.put("ixdavo_result_data", deviceInfo);
					// Callers must compare this tag with the server's isSuccess values, not with
					// SUCCESS.
					datas.put("ixdavo_resultTag", jsonObject.getString("isSuccess"));
					datas.put("ixdavo_result_data_str", jsonObject.getString("msg"));
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void setElevatorControl(Context context, String communityCode, String deviceList, String householdId,String floor, String direct, String appUserId, String uuid, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		HttpResultBack.setElevatorControl(context, communityCode, deviceList, householdId, floor, direct, appUserId, uuid, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					CommonBean commonBean = JSON.parseObject(result, CommonBean.class);
					datas.put("ixdavo_result_data", commonBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void setOpenElevatorPermit(Context context, String communityCode, String deviceList, String householdId, String floor, String appUserId, String uuid, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// The request is HttpResultBack.openElevatorPermitInfo, and it takes no direct argument,
		// unlike setElevatorControl; uuid again stands where head would be.
		HttpResultBack.openElevatorPermitInfo(context, communityCode, deviceList, householdId, floor, appUserId, uuid, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					CommonBean commonBean = JSON.parseObject(result, CommonBean.class);
					datas.put("ixdavo_result_data", commonBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void takePhoto(Context context, String householdId, String deviceSip, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// deviceSip and householdId identify the device to ask for a photo, and the reply is
		// parsed as a TakePhotoBean.
		HttpResultBack.takePhoto(context, householdId, deviceSip, appUserId, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					TakePhotoBean takePhotoBean = JSON.parseObject(result, TakePhotoBean.class);
					datas.put("ixdavo_result_data", takePhotoBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void getUserHouseIdInfo(final Context context, String communityCode, String appUserId, String buildingCode, String unitCode, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// buildingCode and unitCode narrow the lookup within communityCode; the reply is a
		// UserHouseIdBean.
		HttpResultBack.getUserHouseIdInfo(context, communityCode,appUserId,buildingCode,unitCode,head,new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					UserHouseIdBean userHouseIdBean = JSON.parseObject(result, UserHouseIdBean.class);
					datas.put("ixdavo_result_data", userHouseIdBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

	@Override
	public void refreshDevices(Context context, String communityCode, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// The reply is parsed into the same UserHouseIdBean type as getUserHouseIdInfo, so both
		// calls share one set of fields.
		HttpResultBack.getRefreshDevicesInfo(context, communityCode, appUserId, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)){
					UserHouseIdBean userHouseIdBean = JSON.parseObject(result, UserHouseIdBean.class);
					datas.put("ixdavo_result_data", userHouseIdBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});

	}

	@Override
	public void refreshDevicesAuthority(Context context, String communityId, String appUserId, String head, final CallBacks callBacks) {
		final Map<String, Object> datas = new HashMap<>();
		// The request is HttpResultBack.getAuthority, keyed by communityId rather than the
		// communityCode refreshDevices uses, and the reply is an AuthorityBean.
		HttpResultBack.getAuthority(context, communityId, appUserId, head, new HttpTaskListener() {
			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)){
					AuthorityBean authorityBean = JSON.parseObject(result, AuthorityBean.class);
					datas.put("ixdavo_result_data", authorityBean);
					datas.put("ixdavo_resultTag", HttpResultCodeConstants.SUCCESS);
				}
				callBacks.onSuccess(datas);
			}

			@Override
			public void fail() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.SERVER_ERR);
				callBacks.onFailure(datas);
			}

			@Override
			public void NotNet() {
				datas.put("ixdavo_resultTag", HttpResultCodeConstants.NET_ERR);
				callBacks.onFailure(datas);
			}
		});
	}

}
