/*
 * Sends one device request named by cmd, then waits in the background for a reply signal.
 * doInBackground sets the wait limit, builds the XML for cmd from the matching static model in
 * RecvMsg4Jni and passes it to talk. It then sleeps in 500 ms steps until RecvMsg4Jni.results
 * turns true, the limit passes, or the task is cancelled. IfQueryCallback receives, on the main
 * thread, cmd when the flag was seen, null on timeout, and "cancel" on cancellation; the flag is
 * one static shared by all tasks.
 */
package com.ixdavo.evertalk.communication;

import android.content.Context;
import android.os.AsyncTask;

import com.norneTec.config.Constant;
import com.norneTec.ksdjutil.MyLogger;
import com.norneTec.ksdjutil.dxml;

public class SendMsg2Jni extends AsyncTask<String, String, String> {

	private IfQueryCallback callback = null;
	private long startTime = 0;
	/**
	 * Set in doInBackground to IMSG_QUERY_WAIT_TIME, or to MONITOR_QUERY_WAIT_TIME by init for
	 * /talk/monitor; compared against elapsed milliseconds.
	 */
	private int timeOut = 0;
	/**
	 * Checked by the polling loop; set by onCancelled and onPostExecute.
	 */
	private boolean isCancelled = false;
	private String cmd;
	private Context context;
	private String result;

	private MyLogger log = new MyLogger("gui-sjn");

	public SendMsg2Jni(Context context, IfQueryCallback callback, String cmd) {

		this.callback = callback;
		this.cmd = cmd;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected String doInBackground(String... params) {

		// The default limit is set before init so that the monitor branch can replace it.
		timeOut = Constant.IMSG_QUERY_WAIT_TIME;
		init();

		result = null;
		// Cleared after the request is sent, so only a status code arriving from here on ends the
		// wait.
		RecvMsg4Jni.results = false;
		startTime = System.currentTimeMillis();
		// The limit is checked before each sleep, so the wait can overrun it by up to 500 ms. For
		// example, with a 10000 ms limit and a status code arriving at 3 s, the loop exits on its
		// next check, about 3 to 3.5 s in.
		while (!RecvMsg4Jni.results
				&& (System.currentTimeMillis() - startTime < timeOut)
				&& !isCancelled) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}

		}
		// The result is cmd on success and null on timeout, interrupt or cancellation; no reply
		// content is returned.
		if (RecvMsg4Jni.results) {
			result = this.cmd;
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		// Runs on the main thread with the value from doInBackground; callback must be non-null.
		isCancelled = true;
		callback.callback(result);
	}

	@Override
	protected void onCancelled() {
		// Reports the literal "cancel" instead of cmd or null; isCancelled lets a still-running
		// loop exit at its next check.
		super.onCancelled();
		isCancelled = true;
		callback.callback("cancel");
	}

	/**
	 * Dispatches on the exact cmd text; an unknown cmd sends nothing but still waits out the full
	 * limit unless the flag is raised.
	 */
	private void init() {
		if (cmd.equals("/wifi/info/get")) {
			sendImsgQueryDevInfo();
		} else if (cmd.equals("/wifi/user/get")) {
			sendImsgQueryUserInfo();
		} else if (cmd.equals("/wifi/user/add")) {
			sendImsgAddUser();
		} else if (cmd.equals("/wifi/user/del")) {
			sendImsgDelUser();
		} else if (cmd.equals("/wifi/admin_pwd")) {
			sendImsgChangeDevicePwd();
		} else if (cmd.equals("/wifi/match/set")) {
			sendImsgMatchAddDev();
		} else if (cmd.equals("/wifi/exsip/get")) {
			sendImsgQuerySipInfo();
		} else if (cmd.equals("/wifi/exsip/set")) {
			sendImsgSetSipInfo();
		} else if (cmd.equals("/wifi/misc/get")) {
			sendImsGetLockTime();
		} else if (cmd.equals("/wifi/misc/set")) {
			sendImsSetLockTime();
		} else if (cmd.equals("/wifi/router/set")) {
			sendImsSetWifi();
		} else if (cmd.equals("/talk/monitor")) {
			timeOut = Constant.MONITOR_QUERY_WAIT_TIME;
			sendMsgMonitor();
		} else if (cmd.equals("/wifi/video/set")) {
			sendSetDevVideo();
		} else if (cmd.equals("/talk/redial")) {
			sendImsgQueryRepaly();
		}

	}

	/**
	 * Redial uses the device id from devInfo as both the target and sip_id.
	 */
	private void sendImsgQueryRepaly() {


		dxml info = new dxml();
		info.setText("/params/event_url", "/talk/redial");
		info.setText("/params/event", "redial");
		info.setText("/params/app", "talk");
		info.setText("/params/sip_id", RecvMsg4Jni.devInfo.getDevId());

		talk.sendImsg(RecvMsg4Jni.devInfo.getDevId(),info.toString());
	}

	/**
	 * Most builders share this shape: event_url, type=req, device_id and an id from one model,
	 * passed with that model's device id to talk.sendImsg.
	 */
	private void sendImsgQueryDevInfo() {
		dxml info = new dxml();
		info.setText("/params/event_url", "/wifi/info/get");
		info.setText("/params/type", "req");
		info.setText("/params/device_id", RecvMsg4Jni.devInfo.getDevId());
		info.setText("/params/user_id", RecvMsg4Jni.devInfo.getAppId());
		talk.sendImsg(RecvMsg4Jni.devInfo.getDevId(), info.toString());

	}

	private void sendImsgQueryUserInfo() {
		dxml info = new dxml();
		info.setText("/params/event_url", "/wifi/user/get");
		info.setText("/params/type", "req");
		info.setText("/params/device_id", RecvMsg4Jni.userInfo.getDevId());
		info.setText("/params/user_id", RecvMsg4Jni.userInfo.getAppId());

		talk.sendImsg(RecvMsg4Jni.userInfo.getDevId(), info.toString());

	}

	/**
	 * Sends the admin id and password together with the new user's id and type; only cmd is
	 * logged.
	 */
	private void sendImsgAddUser() {
		dxml info = new dxml();
		info.setText("/params/event_url", "/wifi/user/add");
		info.setText("/params/type", "req");
		info.setText("/params/device_id", RecvMsg4Jni.devAddUser.getDevId());
		info.setText("/params/passwd", RecvMsg4Jni.devAddUser.getPasswd());
		info.setText("/params/admin_id", RecvMsg4Jni.devAddUser.getAdminId());
		info.setText("/params/utype", RecvMsg4Jni.devAddUser.getuType());
		info.setText("/params/user_id", RecvMsg4Jni.devAddUser.getUserId());

		log.info("msg_s: " + cmd);

		talk.sendImsg(RecvMsg4Jni.devAddUser.getDevId(), info.toString());

	}

	private void sendImsgDelUser() {
		dxml info = new dxml();
		info.setText("/params/event_url", "/wifi/user/del");
		info.setText("/params/type", "req");
		info.setText("/params/device_id", RecvMsg4Jni.devDelUser.getDevId());
		info.setText("/params/passwd", RecvMsg4Jni.devDelUser.getPasswd());
		info.setText("/params/admin_id", RecvMsg4Jni.devDelUser.getAdminId());

		info.setText("/params/user_id", RecvMsg4Jni.devDelUser.getUserId());

		log.info("msg_s: " + cmd);

		talk.sendImsg(RecvMsg4Jni.devDelUser.getDevId(), info.toString());

	}

	/**
	 * The old password goes in passwd and the new one in newpasswd; the app id is sent as
	 * admin_id.
	 */
	private void sendImsgChangeDevicePwd() {
		dxml info = new dxml();
		info.setText("/params/event_url", "/wifi/admin_pwd");
		info.setText("/params/type", "req");
		info.setText("/params/device_id", RecvMsg4Jni.changeDevPwd.getDevId());
		info.setText("/params/admin_id", RecvMsg4Jni.changeDevPwd.getAppId());
		info.setText("/params/passwd", RecvMsg4Jni.changeDevPwd.getOldPwd());
		info.setText("/params/newpasswd",
				RecvMsg4Jni.changeDevPwd.getNewPwd());

		log.info("msg_s:" + cmd);
		talk.sendImsg(RecvMsg4Jni.changeDevPwd.getDevId(), info.toString());
	}

	/**
	 * Unlike the others, this uses talk.request with /talk/matchCode instead of sendImsg, sending
	 * the Wi-Fi and SIP pairing data held in devMatch.
	 */
	private void sendImsgMatchAddDev() {
		dxml info = new dxml();
		info.setText("/params/event_url", "/wifi/match/set");
		info.setText("/params/type", "req");
		info.setText("/params/ssid", RecvMsg4Jni.devMatch.getSsid());
		info.setText("/params/ssid_pwd", RecvMsg4Jni.devMatch.getSsidPwd());
		info.setText("/params/authmode", RecvMsg4Jni.devMatch.getAuthmode());
		info.setText("/params/encrypt_type",
				RecvMsg4Jni.devMatch.getEncryptType());

		info.setText("/params/user_id", RecvMsg4Jni.devMatch.getAppId());
		info.setText("/params/device_id", RecvMsg4Jni.devMatch.getDeviceId());
		info.setText("/params/sip_psw", RecvMsg4Jni.devMatch.getDevSipPwd());
		info.setText("/params/sip_server", RecvMsg4Jni.devMatch.getSipServer());

		log.info("msg_s:" + cmd);

		talk.request("/talk/matchCode", info.toString());

	}

	/**
	 * Logs the full XML; the builders that include a password log only cmd.
	 */
	private void sendImsgQuerySipInfo() {
		dxml info = new dxml();
		info.setText("/params/event_url", "/wifi/exsip/get");
		info.setText("/params/type", "req");
		info.setText("/params/device_id", RecvMsg4Jni.sipInfo.getDevId());
		info.setText("/params/user_id", RecvMsg4Jni.sipInfo.getAppId());
		log.info("msg_s: " + info.toString());

		talk.sendImsg(RecvMsg4Jni.sipInfo.getDevId(), info.toString());

	}

	/**
	 * Reads from devChangeId: the new device id, the device password and the SIP server settings,
	 * sent with the current device id.
	 */
	private void sendImsgSetSipInfo() {
		dxml info = new dxml();
		info.setText("/params/event_url", "/wifi/exsip/set");

		info.setText("/params/type", "req");
		info.setText("/params/device_id", RecvMsg4Jni.devChangeId.getDevId());
		info.setText("/params/user_id", RecvMsg4Jni.devChangeId.getAppId());

		info.setText("/params/device_id_new", RecvMsg4Jni.devChangeId.getNewId());
		info.setText("/params/passwd", RecvMsg4Jni.devChangeId.getDecPsw());
		info.setText("/params/sip_server", RecvMsg4Jni.devChangeId.getSipSev());
		info.setText("/params/sip_psw", RecvMsg4Jni.devChangeId.getSipPsw());

		log.info("msg_s: " + cmd);

		talk.sendImsg(RecvMsg4Jni.devChangeId.getDevId(), info.toString());
	}

	private void sendImsGetLockTime() {
		dxml info = new dxml();
		info.setText("/params/event_url", "/wifi/misc/get");
		info.setText("/params/type", "req");
		info.setText("/params/device_id", RecvMsg4Jni.lockTime.getDevId());
		info.setText("/params/user_id", RecvMsg4Jni.lockTime.getAppId());
		log.info("msg_s: " + info.toString());
		talk.sendImsg(RecvMsg4Jni.lockTime.getDevId(), info.toString());
	}

	/**
	 * Sends the call limit, the bitrate taken from getVideoDef and the unlock time from lockTime;
	 * the app id goes in admin_id.
	 */
	private void sendImsSetLockTime() {
		dxml info = new dxml();
		info.setText("/params/event_url", "/wifi/misc/set");
		info.setText("/params/type", "req");
		info.setText("/params/device_id", RecvMsg4Jni.lockTime.getDevId());
		info.setText("/params/admin_id", RecvMsg4Jni.lockTime.getAppId());
		info.setText("/params/called_limit",
				RecvMsg4Jni.lockTime.getCallLimit());
		info.setText("/params/bitrate", RecvMsg4Jni.lockTime.getVideoDef());
		info.setText("/params/unlock_ti", RecvMsg4Jni.lockTime.getNewTime());
		info.setText("/params/passwd", RecvMsg4Jni.lockTime.getDevPsw());

		log.info("msg_s: " + cmd);

		talk.sendImsg(RecvMsg4Jni.lockTime.getDevId(), info.toString());
	}

	/**
	 * Maps security to authmode, encrypt to encrypt_type, and the hotspot name and password to
	 * ssid and ssid_pwd.
	 */
	private void sendImsSetWifi() {
		dxml info = new dxml();
		info.setText("/params/event_url", "/wifi/router/set");
		info.setText("/params/type", "req");
		info.setText("/params/device_id", RecvMsg4Jni.wifiSetting.getDevId());
		info.setText("/params/user_id", RecvMsg4Jni.wifiSetting.getAppId());
		info.setText("/params/authmode", RecvMsg4Jni.wifiSetting.getSecurity());
		info.setText("/params/encrypt_type", RecvMsg4Jni.wifiSetting.getEncrypt());

		info.setText("/params/ssid", RecvMsg4Jni.wifiSetting.getWifiHot());
		info.setText("/params/ssid_pwd", RecvMsg4Jni.wifiSetting.getWifiPsw());
		info.setText("/params/passwd", RecvMsg4Jni.wifiSetting.getDevPsw());
		log.info("msg_s: " + cmd);
		talk.sendImsg(RecvMsg4Jni.wifiSetting.getDevId(), info.toString());
	}

	/**
	 * Sends only the current call's device id, through talk.request rather than sendImsg; the wait
	 * uses MONITOR_QUERY_WAIT_TIME.
	 */
	private void sendMsgMonitor() {
		dxml jniMsg = new dxml();
		jniMsg.setText("/params/id", RecvMsg4Jni.callData.getDevId());
		talk.request("/talk/monitor", jniMsg.toString());
	}

	private void sendSetDevVideo() {

		dxml info = new dxml();
		info.setText("/params/event_url", "/wifi/video/set");
		info.setText("/params/type", "req");
		info.setText("/params/device_id", RecvMsg4Jni.devSwithVideo.getDevId());
		info.setText("/params/user_id", RecvMsg4Jni.devSwithVideo.getAppId());
		// onoff is taken from devSwithVideo as it stands.
		info.setText("/params/onoff", RecvMsg4Jni.devSwithVideo.getOnoff());
		log.info("msg_s: " + info.toString());
		talk.sendImsg(RecvMsg4Jni.devSwithVideo.getDevId(), info.toString());

	}

	/**
	 * Receives cmd, null or "cancel" on the main thread.
	 */
	public interface IfQueryCallback {
		void callback(String result);
	}
}
