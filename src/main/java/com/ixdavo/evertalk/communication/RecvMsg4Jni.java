/*
 * Routes messages that arrive with a URL path to handlers, and turns them into app state changes,
 * sticky EventBus events and broadcasts. init must run first: it stores the context and service,
 * then builds a list of anonymous subclasses, each bound to one path and overriding recvProcess.
 * dmsgReceiver picks the entry whose path equals the incoming one and returns its reply, "ok" or
 * "err". The public static model objects and flags are shared with SendMsg2Jni, which builds its
 * requests from those models and polls results, set by the status-code handler, to learn that a
 * reply arrived.
 */
package com.ixdavo.evertalk.communication;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.renrelia.smartcommunity.base.App;
import com.norneTec.config.Constant;
import com.norneTec.ksdjmodel.CallData;
import com.norneTec.ksdjmodel.DevAddUser;
import com.norneTec.ksdjmodel.DevChangeId;
import com.norneTec.ksdjmodel.DevChangePwd;
import com.norneTec.ksdjmodel.DevDelUser;
import com.norneTec.ksdjmodel.DevInfo;
import com.norneTec.ksdjmodel.DevLockTimeInfo;
import com.norneTec.ksdjmodel.DevMatch;
import com.norneTec.ksdjmodel.DevSipInfo;
import com.norneTec.ksdjmodel.DevSwithVideo;
import com.norneTec.ksdjmodel.DevUserInfo;
import com.norneTec.ksdjmodel.DevWifiSetting;
import com.norneTec.ksdjmodel.MessageShowTalk;
import com.norneTec.ksdjmodel.SIpImgBean;
import com.norneTec.ksdjmodel.SipRegistBean;
import com.norneTec.ksdjmodel.SipScreenshotBean;
import com.norneTec.ksdjutil.MySaxHandler;
import com.norneTec.ksdjutil.SystemCurrConfig;
import com.norneTec.ksdjutil.dxml;
import com.norneTec.service.SmarthomeService;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.greenrobot.eventbus.EventBus;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class RecvMsg4Jni {
	public static boolean isRuning = true;
	/**
	 * Checked by the incoming-call and ringing handlers; when false, incoming calls are answered
	 * "err" and the monitor callback is skipped.
	 */
	public static boolean isPower = true;
	public static boolean isMainAc = false;
	private static Context mContext = null;
	
	/**
	 * Handlers matched by their url; while null (before init), dmsgReceiver returns null for every
	 * url.
	 */
	private static List<RecvMsg4Jni> event_list = null;
	private String url;

	/**
	 * Set true when a SIP status code arrives; SendMsg2Jni clears it after sending a request and
	 * polls it as its reply signal.
	 */
	public static boolean results= false;
	public static boolean isSwichActivity = false;
	/**
	 * Request data that SendMsg2Jni reads when it builds outgoing messages; callData also holds
	 * the current call's device id and status.
	 */
	public static DevInfo devInfo = new DevInfo();
	public static DevMatch devMatch = new DevMatch();
	public static DevUserInfo userInfo = new DevUserInfo();
	public static DevAddUser devAddUser = new DevAddUser();
	public static DevDelUser devDelUser = new DevDelUser();
	public static CallData callData = new CallData();
	public static DevChangePwd changeDevPwd = new DevChangePwd();
	public static DevSipInfo sipInfo = new DevSipInfo();
	public static DevChangeId devChangeId = new DevChangeId();
	public static DevLockTimeInfo lockTime = new DevLockTimeInfo();
	public static DevWifiSetting wifiSetting = new DevWifiSetting();
	public static DevSwithVideo devSwithVideo = new DevSwithVideo();

	public static SmarthomeService mService = null;

	/**
	 * Maps a status number to the reply text: 200 gives "ok", and anything else, including 0,
	 * gives "err"; params is not read.
	 */
	private static String doAck(int result, String params) {

		return (result == 200) ? "ok" : "err";
	}

	public RecvMsg4Jni(String url) {
		this.url = url;
	}

	/**
	 * Default handler answering "ok"; each entry built in init overrides it.
	 */
	public String recvProcess(String bodymsg) {

		return "ok";
	}
	
	/**
	 * Scans the handlers in insertion order and returns the reply of the first whose url equals
	 * the given url exactly; an unmatched url yields null.
	 */
	public static String dmsgReceiver(String url, String body) {
		String result = null;

		if (event_list != null) {
			for (RecvMsg4Jni dmsg : event_list) {
				if (url.equals(dmsg.url)) {
					result = dmsg.recvProcess(body);
					break;
				}
			}
		}


		return result;
	}

	public static void init(Context context, SmarthomeService service) {

		mService = service;
		
		mContext = context;
		
		// Each call builds a new list, so calling init again does not stack duplicate handlers.
		event_list = new LinkedList<RecvMsg4Jni>();

		RecvMsg4Jni rmsg = new RecvMsg4Jni("/ui/talk/start") {

			@Override
			public String recvProcess(String bodymsg) {
				isSwichActivity = false;
				Log.e("接收到消息1","来电-----------》"+bodymsg);
				boolean isIncoming = false;
				// incomingCall returns false when isPower is false, which leaves ok at 0, so the
				// reply is "err".
				isIncoming = incomingCall(bodymsg);
				int ok = 0;
				if(isIncoming){
					ok = 200;
				}
				return doAck(ok, null);
			}
		};
		event_list.add(rmsg);
		
		rmsg = new RecvMsg4Jni("/ui/talk/stop") {

			@Override
			public String recvProcess(String bodymsg) {
				Log.e("消息2","结束通话");
				callRelease();

				return doAck(200, null);
			}
		};
		event_list.add(rmsg);
		
		rmsg = new RecvMsg4Jni("/ui/talk/statusCode") {

			@Override
			public String recvProcess(String bodymsg) {

				Log.e("----SIP状态11111", "" + bodymsg);
				setSipStatusCode(bodymsg);

				return doAck(200, null);
			}
		};
		event_list.add(rmsg);

		rmsg = new RecvMsg4Jni("/ui/talk/ringing") {

			@Override
			public String recvProcess(String bodymsg) {
				Log.e("监视","--------------》");
				// Skipped when no listener is registered or isPower is false; the reply is "ok"
				// either way.
				if(null!=listents&& RecvMsg4Jni.isPower){
					listents.setMonitorCallBack();
				}
				return doAck(200, null);
			}
		};

		event_list.add(rmsg);
		
		rmsg = new RecvMsg4Jni("/ui/talk/connected") {

			@Override
			public String recvProcess(String bodymsg) {
				Log.e("消息3","对方已摘机");
				callConnected();
				return doAck(200, null);
			}
		};
		event_list.add(rmsg);

		rmsg = new RecvMsg4Jni("/ui/talk/register") {
			
			@Override
			public String recvProcess(String bodymsg) {
				setRegistrationStatus(bodymsg);

				return doAck(200, null);
			}
		};
		event_list.add(rmsg);
		
		rmsg = new RecvMsg4Jni("/ui/sip/imsg") {

			@Override
			public String recvProcess(String bodymsg) {
				if("kickoff".equals(bodymsg)){
					Log.e("收到踢出", bodymsg);
				}else {
					if(!TextUtils.isEmpty(bodymsg)){
						Log.e("接收到sip即时消息", bodymsg);
						if (bodymsg.indexOf("http://") != -1) {
                            // Turns the escaped &lt;, &quot; and &gt; back into characters and
                            // drops the escaped newline and tab, so the text can be parsed as XML.
                            bodymsg=bodymsg.replaceAll("&lt;","<");
							bodymsg=bodymsg.replaceAll("&quot;","\"");
							bodymsg=bodymsg.replaceAll("&gt;",">");
							bodymsg=bodymsg.replaceAll("&#x0A;","");
							bodymsg=bodymsg.replaceAll("&#x09;","");
							try {
								SIpImgBean sIpImgBean = new SIpImgBean();
								InputStream inputStream = new ByteArrayInputStream(bodymsg.getBytes("utf-8"));
								InputSource inputSource = new InputSource(inputStream);
								SAXParserFactory factory = SAXParserFactory.newInstance();
								SAXParser parser = factory.newSAXParser();
								XMLReader xmlReader = parser.getXMLReader();
								// External entity loading is switched off before parsing.
								xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
								xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
								MySaxHandler mySaxHandler = new MySaxHandler(sIpImgBean);
								xmlReader.setContentHandler(mySaxHandler);
								xmlReader.parse(inputSource);

								// Publishes the url that MySaxHandler holds in its static field
								// after parsing; on any parse error the exception is logged and
								// nothing is posted.
								EventBus.getDefault().postSticky(new SipScreenshotBean(MySaxHandler.url,false,0));
							}catch (Exception e){
								Log.e("RecvMsg4Jni", "sip即时消息解析失败", e);
							}
						}else if(bodymsg.indexOf("/talk/unlock")!=-1){
							// A "200" anywhere in the body counts as a successful unlock; for
							// example, a body with "/talk/unlock" and "404" yields
							// sipUnlock=false.
							int index = bodymsg.indexOf("200");
							Intent intent = new Intent("com.ixdavo.evertalk.unlockStateAction");
							if(index!=-1){
								intent.putExtra("sipUnlock",true);
							}else {
								intent.putExtra("sipUnlock",false);
							}
							mContext.sendBroadcast(intent);
						}
					}
				}
				return doAck(200, null);
			}
		};
		event_list.add(rmsg);

	}



	
	/**
	 * When isPower is false, nothing changes and false is returned. Otherwise it marks a video
	 * call as active and reads the device id from /params/result; the id stays the text "null"
	 * when the body is null. It then resets callData to an incoming INVITE and hands the UI work
	 * to a background thread, so the handler can reply at once.
	 */
	private static boolean incomingCall(String bodymsg) {
		boolean isIncoming = false;
		if(isPower){
			App.isVideoCalling = true;
			String devId = "null";
			if (bodymsg != null) {
				dxml xml = new dxml();
				xml.parse(bodymsg);
				devId = xml.getText("/params/result");
			}

			callData.reset();
			callData.setDevId(devId);
			callData.setSessionMode(Constant.SessionMode.INCOMING_CALL);
			callData.setStatus(Constant.CallStatus.INVITE);
			// A new single-thread executor for each call; shutdown right after execute lets the
			// queued task finish and the thread end.
			ExecutorService service = Executors.newSingleThreadExecutor();
			service.execute(new Runnable() {
				@Override
				public void run() {

					// 间隔检测电话是否空闲
					try {

						// Waits in 300 ms steps until App reports the phone idle; an interrupt
						// ends the task without showing the call.
						while (!App.phoneIsIDLE()) {
							Thread.sleep(300);
						}

					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						return;
					}

					/**
					 * 电话空闲, 显示通话框
					 */
					if (App.isVideoCalling) {
						// Reached only while isVideoCalling is still true; callRelease clears it,
						// so a call stopped during the idle wait never shows. The screen is turned
						// on and polled every 500 ms before the sticky MessageShowTalk is posted
						// and playback starts.
						App.setScreenOn();

						try {
							while (!App.isScreenOn()) {
								Thread.sleep(500);
							}

						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
							return;
						}
						// Sticky, so a subscriber that registers later still receives the
						// show-talk request.
						EventBus.getDefault().postSticky(new MessageShowTalk(true));
						if(mService!=null){
							mService.startPlayer();
						}

					}
				};
			});
			service.shutdown();
			isIncoming =true;
		}
	

		
		return isIncoming;
	}


	public static void stopCall(){
		if(mService!=null){
			mService.stopPlayer();
		}
	}
	/**
	 * Stops playback, posts an ended SipScreenshotBean, then removes the sticky SipScreenshotBean
	 * and MessageShowTalk events. Current subscribers see the end, while later subscribers receive
	 * neither the end nor a stale show-talk request.
	 */
	private static void callRelease() {
		
		stopCall();
		EventBus.getDefault().postSticky(new SipScreenshotBean("",true,0));
		// Clearing this stops a pending incomingCall task from showing the call screen.
		App.isVideoCalling = false;
		SipScreenshotBean stickyEvent = EventBus.getDefault().getStickyEvent(SipScreenshotBean.class);
		if(stickyEvent!=null){
			  EventBus.getDefault().removeStickyEvent(stickyEvent);
		  }

		MessageShowTalk stickyEvent1 = EventBus.getDefault().getStickyEvent(MessageShowTalk.class);
		if(stickyEvent1!=null){
			  EventBus.getDefault().removeStickyEvent(stickyEvent1);
		  }

	}

	public interface OnMonitorCallBackListent{
		void setMonitorCallBack();
	}
	/**
	 * Single listener slot: a later set replaces the previous listener, and null removes it (the
	 * null case is also logged).
	 */
	public static OnMonitorCallBackListent listents;
	public static void setMonitorCallBackListent(OnMonitorCallBackListent listent){
		if(listent == null){
			Log.e("setMonitorC","空");
		}
		listents = listent;
	}
	/**
	 * 通话接通
	 */
	private static void callConnected() {
		// Removes only the sticky show-talk event, so it is not redelivered once the call is
		// answered; nothing else changes.
		MessageShowTalk stickyEvent = EventBus.getDefault().getStickyEvent(MessageShowTalk.class);
		if(stickyEvent!=null){
			EventBus.getDefault().removeStickyEvent(stickyEvent);
		}
	}

	/**
	 * SIP状态消息
	 */
	private static void setSipStatusCode(String bodymsg) {
		if (bodymsg != null) {
			dxml xml = new dxml();
			xml.parse(bodymsg);

			int code = xml.getInt("/params/result", 0);
			Log.e("----SIP状态-----", "" + code);
			
			callData.setSipStatusCode(code);
			EventBus.getDefault().postSticky(new SipScreenshotBean("",false,code));
			// Raising results ends the wait loop of any pending SendMsg2Jni task; a null body
			// leaves it unchanged.
			results = true;
		}
	}

	/**
	 * SIP注册状态
	 */
	private static void setRegistrationStatus(String bodymsg) {
		// Defaults to failure; only a result equal to 0 counts as registered, so a null body or a
		// result of 401 reports failure.
		int status = Constant.USER_REG_STATUS_FALIL;
		if (bodymsg != null) {
			dxml xml = new dxml();
			xml.parse(bodymsg);

			if (xml.getInt("/params/result", 0) == 0) {
				status = Constant.USER_REG_STATUS_SUCCESS;
			}
			
			
		}
		Log.e("注册状态", ""+status);
		// Posted without sticky, unlike the call events, so only current subscribers receive it;
		// the same status is passed to SystemCurrConfig.
		EventBus.getDefault().post(new SipRegistBean(status, false));

		SystemCurrConfig.setRegistStatus(status);
	}
	
}
