/*
 * Holds the app's current configuration as static state kept in two ways: SIP, volume and flag
 * settings persist in the default SharedPreferences through the private put/get helpers, while
 * device, network and debug values live only in static fields for the life of the process. init
 * must be called with a context before any persisted setting is read or written; until then the
 * helpers log a warning, writes are dropped and reads return null, 0 or false instead of the given
 * default. The app id and password come from a separate file through SharedPreUtils, and the SIP
 * server address comes from UrlConfig.
 */
package com.norneTec.ksdjutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norneTec.config.UrlConfig;

public class SystemCurrConfig {
	
	/**
	 * Set by init and used by every persisted accessor, including the SharedPreUtils instances
	 * built in getAppId and getAppPwd.
	 */
	private static Context context = null;
	private static MyLogger log = new MyLogger("SystemCurrConfig.class");
	/**
	 * Held in memory only and, unlike the other fields, never logged.
	 */
	private static int registStatus;

	private static String devId;
	private static String devPwd;
	private static String devName;
	private static String devManagePwd;
	private static String networkSubType;
	private static String phoneIp;
	private static int devListIndex;
	
	private static boolean debugCfg;
	private static boolean devMatchSeeking;
	private static boolean onlyServer;
	private static boolean recordLog;

	/**
	 * Reads "ixdavo_share_app_sip_account" from the "ixdavo_yunduijiang" file. setAppId writes
	 * "sip.user" in the default preferences instead, so it does not change what this returns. With
	 * no context this gives "".
	 */
	public static String getAppId() {
		String appId = new SharedPreUtils(context).getString("ixdavo_yunduijiang","ixdavo_share_app_sip_account");
		log.info("getAppId:" + appId);
		return appId;
	}
	public static void setAppId(String appId) {
		log.info("setAppId:" + appId);
		putString("sip.user", appId);
	}
	/**
	 * Reads the same file as getAppId; setAppPwd writes "sip.password" in the default preferences,
	 * so it does not change what this returns.
	 */
	public static String getAppPwd() {
		return new SharedPreUtils(context).getString("ixdavo_yunduijiang","ixdavo_share_app_sip_password");
	}
	public static void setAppPwd(String appPwd) {
		putString("sip.password", appPwd);
	}
	/**
	 * Returns the UrlConfig constant; the value setSipServer stores under "sip.proxy.ip" is not
	 * read here.
	 */
	public static String getSipServer() {
		return UrlConfig.SIP_URL;
	}
	public static void setSipServer(String sipServer) {
		log.info("setSipServer:" + sipServer);
		if (Utility.checkIp(sipServer)) {
			if (sipServer.lastIndexOf(":") <= 1) {
				setAddPortFlag(true);
				sipServer += ":5060";
				log.info("setSipServer+port: " + sipServer);
			}
			else {
				setAddPortFlag(false);
			}
		}
		else {
			setAddPortFlag(false);
		}
		putString("sip.proxy.ip", sipServer);
	}
	/**
	 * True only when setSipServer last appended the default port itself; false when never set or
	 * without a context.
	 */
	public static boolean getAddPortFlag() {
		return getBoolean("sip.proxy.port", false);
	}
	
	public static void setAddPortFlag(boolean value) {
		putBoolean("sip.proxy.port", value);
	}
	
	public static int getCallVolume() {
		// Defaults to 6 when the key has never been written; without a context it is 0.
		int callVolume = getInt("sip.call.volume", 6);
		log.info("getCallVolume:" + callVolume);
		return callVolume;
		
	}
	public static void setCallVolume(int callVolume) {
		log.info("setCallVolume:" + callVolume);
		putInt("sip.call.volume", callVolume);
	}

	public static int getMicVolume() {
		// Defaults to 7 when the key has never been written; without a context it is 0.
		int micVolume = getInt("sip.mic.volume", 7);
		log.info("getMicVolume:" + micVolume);
		return micVolume;
		
	}
	public static void setMicVolume(int micVolume) {
		log.info("setMicVolume:" + micVolume);
		putInt("sip.mic.volume", micVolume);
	}
	
	public static boolean isFirstLogin() {
		// Reads true until setFirstLogin stores false; without a context it reads false.
		boolean firstLogin = getBoolean("isFirstLogin", true);
		log.info("isFirstLogin:" + firstLogin);
		return firstLogin;
	}
	public static void setMissCall(boolean missCall) {
		log.info("setMissCall:" + missCall);
		putBoolean("sip.miss.call", missCall);
	}
	public static boolean getMissCall() {
		boolean missCall = getBoolean("sip.miss.call", false);
		log.info("getMissCall:" + missCall);
		return missCall;
	}	
	public static void setMissAlarm(boolean missAlarm) {
		log.info("setMissAlarm:" + missAlarm);
		putBoolean("sip.miss.alarm", missAlarm);
	}
	public static boolean getMissAlarm() {
		boolean missAlarm = getBoolean("sip.miss.alarm", false);
		log.info("getMissAlarm:" + missAlarm);
		return missAlarm;
	}
	public static void setFirstLogin(boolean firstLogin) {
		log.info("setFirstLogin:" + firstLogin);
		putBoolean("isFirstLogin", firstLogin);
	}

	public static boolean isDisenableAutoOpenMobile() {
		// The stored key is spelled "disnableAutoOpenMobile"; it reads true until set otherwise.
		boolean disenabled = getBoolean("disnableAutoOpenMobile", true);
		log.info("isDisenableAutoOpenMobile:" + disenabled);
		return disenabled;
	}
	public static void setDisenableAutoOpenMobile(boolean disenabled) {
		log.info("setDisenableAutoOpenMobile:" + disenabled);
		putBoolean("disnableAutoOpenMobile", disenabled);
	}
	
	/**
	 * Name, id, passwords, list index, phone IP and network type are kept only in static fields,
	 * so they start null or 0 in each new process.
	 */
	public static String getDevName() {
		log.info("getDevName:" + devName);
		return devName;
	}
	public static void setDevName(String devName) {
		log.info("setDevName:" + devName);
		SystemCurrConfig.devName = devName;
	}
	
	public static String getDevId() {
		log.info("getDevId:" + devId);
		return devId;
	}
	public static void setDevId(String devId) {
		log.info("setDevId:" + devId);
		SystemCurrConfig.devId = devId;
	}
	
	public static String getDevPwd() {
		// Only the method name is logged, never the password value, here and in setDevPwd and the
		// manage-password methods.
		log.info("getDevPwd");
		return devPwd;
	}
	
	public static void setDevPwd(String devPwd) {
		log.info("setDevPwd");
		SystemCurrConfig.devPwd = devPwd;
	}
	
	public static int getDevListIndex() {
		log.info("getDevListIndex:" + devListIndex);
		return devListIndex;
	}
	
	public static void setDevListIndex(int checkedId) {
		log.info("setDevListIndex:" + checkedId);
		SystemCurrConfig.devListIndex = checkedId;
	}	

	/**
	 * The prefix is stripped only when the stored string starts with the current device id and is
	 * longer than it. With device id "A1" and stored "A1pw" this returns "pw"; if the id has since
	 * changed to "B2", the whole "A1pw" is returned.
	 */
	public static String getDevManagePwd() {
		String devId = getDevId();
		String devPwd = devManagePwd;
		// the stored value is prefixed with the device id; strip it off
		if ((devManagePwd != null)
				&& (devId != null)
				&& (devManagePwd.length() > devId.length())
				&& devManagePwd.substring(0, devId.length()).equals(devId)) {
			devPwd = devManagePwd.substring(devId.length());
		}

		log.info("getDevManagePwd");
		return devPwd;
	}

	public static void setDevManagePwd(String devManagePwd) {
		// Uses the device id current at this call, so setDevId must come first; a null id is
		// concatenated as the text "null".
		devManagePwd = getDevId() + devManagePwd;
		log.info("setDevManagePwd");
		SystemCurrConfig.devManagePwd = devManagePwd;
	}
	
	public static String getPhoneIp() {
		log.info("getPhoneIp:" + phoneIp);
		return phoneIp;
	}
	
	public static void setPhoneIp(String phoneIp) {
		log.info("setPhoneIp:" + phoneIp);
		SystemCurrConfig.phoneIp = phoneIp;
	}
	
	public static String getNetworkSubType() {
		log.info("getNetworkSubType:" + networkSubType);
		return networkSubType;
	}
	public static void setNetworkSubType(String networkSubType) {
		log.info("setNetworkSubType:" + networkSubType);
		SystemCurrConfig.networkSubType = networkSubType;
	}
	public static int getRegistStatus() {
		return registStatus;
	}
	public static void setRegistStatus(int registStatus) {
		SystemCurrConfig.registStatus = registStatus;
	}
	
	
	/**
	 * These flags have no persisted copy and start false in each process.
	 */
	public static boolean isDebugCfg() {
		log.info("isDebugCfg:" + debugCfg);
		return debugCfg;
	}
	public static void setDebugCfg(boolean debugCfg) {
		log.info("setDebugCfg:" + debugCfg);
		SystemCurrConfig.debugCfg = debugCfg;
	}
	public static boolean isDevMatchSeeking() {
		log.info("isDevMatchSeeking:" + devMatchSeeking);
		return devMatchSeeking;
	}
	public static void setDevMatchSeeking(boolean devMatchSeeking) {
		log.info("setDevMatchSeeking:" + devMatchSeeking);
		SystemCurrConfig.devMatchSeeking = devMatchSeeking;
	}
	public static boolean isOnlyServer() {
		log.info("isOnlyServer:" + onlyServer);
		return onlyServer;
	}
	public static void setOnlyServer(boolean onlyServer) {
		log.info("setOnlyServer:" + onlyServer);
		SystemCurrConfig.onlyServer = onlyServer;
	}	
	public static boolean isRecordLog() {
		log.info("isRecordLog:" + recordLog);
		return recordLog;
	}
	
	public static void setRecordLog(boolean recordLog) {
		log.info("setRecordLog:" + recordLog);
		SystemCurrConfig.recordLog = recordLog;
	}	
	
	/**
	 * Must run before any persisted accessor; a later call replaces the context for all of them.
	 */
	public static void init(Context context) {	
		SystemCurrConfig.context = context;
	}
	
	/**
	 * Without a context the value is dropped after the warning.
	 */
	private static void putString(String key, String value) {
		if (context == null) {
			log.warning("context = null");
			
		}
		else {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString(key, value);
			editor.commit();
		}
	}
	
	/**
	 * Returns null, not defValue, when there is no context.
	 */
	private static String getString(String key, String defValue) {
		String value = null;
		if (context == null) {
			log.warning("context = null");
			
		}
		else {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			value =  pref.getString(key, defValue);
		}
		
		return value;
	}
	
	private static void putInt(String key, int value) {
		if (context == null) {
			log.warning("context = null");
			
		}
		else {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = pref.edit();
			editor.putInt(key, value);
			editor.commit();
		}
	}
	
	/**
	 * Returns 0 rather than defValue without a context, so getCallVolume then gives 0, not 6.
	 */
	private static int getInt(String key, int defValue) {
		int value = 0;
		if (context == null) {
			log.warning("context = null");
			
		}
		else {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			value =  pref.getInt(key, defValue);
		}
		
		return value;
	}
	
	private static void putBoolean(String key, boolean value) {
		if (context == null) {
			log.warning("context = null");
			
		}
		else {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean(key, value);
			editor.commit();
		}
	}
	
	/**
	 * Returns false without a context whatever defValue is, so isFirstLogin then reads false.
	 */
	private static boolean getBoolean(String key, boolean defValue) {
		boolean value = false;
		
		if (context == null) {
			log.warning("context = null");
			
		}
		else {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			value =  pref.getBoolean(key, defValue);
		}
		
		return value;
	}
}
