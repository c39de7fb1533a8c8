/*
 * Bridges Java to a native talk library, loaded in the static block, through native calls for
 * start-up, instant messages, shutdown, raw path and body requests, the video window, audio
 * buffers and microphone volume. request() logs the message with passwords masked, then hands path
 * and body to the native to() as byte arrays. The setConfig overloads build an XML document with
 * the SIP proxy, user and password under /sys/sip and send it to /talk/setcfg. setUnRegister sends
 * /talk/unregister_user with no body.
 */
package com.ixdavo.evertalk.communication;

import android.util.Log;

import com.norneTec.config.UrlConfig;
import com.norneTec.ksdjutil.MyLogger;
import com.norneTec.ksdjutil.SystemCurrConfig;
import com.norneTec.ksdjutil.dxml;

import org.linphone.mediastream.video.AndroidVideoWindowImpl;

public class talk {
	
	private static MyLogger log = new MyLogger("gui-nat");

	public native static int init();

	public native static int sendImsg( String devId, String body );

	public native static void exit();

	public native static int to( byte[] path, byte[] body );

	public native static int setVideoWindow( AndroidVideoWindowImpl c );

	public native static int atx( short[] buf, int len );

	public native static int arx( short[] buf, int len );

	public native static void setAppMic( float vol );

	public static int request( String path, String body ) {
		// The regex hides the text of passwd, newpasswd, ssid_pwd and sip_psw elements, so
		// "<passwd>abc<" is logged as "<passwd>***<"; a null body logs as null.
		log.info( "msg_s: " + path + " xml:" + (null == body ? null : body.replaceAll( "<(passwd|newpasswd|ssid_pwd|sip_psw)>[^<]*<", "<$1>***<" )) );
		// A null path or body is sent as the bytes of the word "null", never as a null array;
		// getBytes uses the platform default charset.
		return to( null == path ? "null".getBytes() : path.getBytes(), null == body ? "null".getBytes() : body.getBytes() );
	}

	/**
	 * Takes user and password from SystemCurrConfig, while the overloads below take them as
	 * arguments.
	 */
	public static void setConfig() {
		dxml pxml = new dxml();
		pxml.setText( "/sys/sip/proxy", UrlConfig.SIP_URL);
		Log.e("SIP服务器", UrlConfig.SIP_URL);
		pxml.setText( "/sys/sip/ex_user", SystemCurrConfig.getAppId() );
		pxml.setText( "/sys/sip/passwd", SystemCurrConfig.getAppPwd() );
		request("/talk/setcfg", pxml.toString() );
	}
	
	public static void setConfig(String id, String pwd) {
		dxml pxml = new dxml();
		pxml.setText( "/sys/sip/proxy", UrlConfig.SIP_URL);
		Log.e("点击配置", UrlConfig.SIP_URL);
		pxml.setText( "/sys/sip/ex_user", id );
		pxml.setText( "/sys/sip/passwd", pwd );
		request("/talk/setcfg", pxml.toString() );
	}
	/**
	 * Also replaces the proxy from UrlConfig with the caller's sip_url.
	 */
	public static void setConfig(String id, String pwd, String sip_url) {
		dxml pxml = new dxml();
		pxml.setText( "/sys/sip/proxy", sip_url);
		Log.e("点击配置", sip_url);
		pxml.setText( "/sys/sip/ex_user", id );
		pxml.setText( "/sys/sip/passwd", pwd );
		request("/talk/setcfg", pxml.toString() );
	}

	public static void setUnRegister() {
		request("/talk/unregister_user", null );		
	}

	static {
		// The mediastreamer2 library is loaded before talk, when the class is first used and
		// before any native method here can run.
		System.loadLibrary( "mediastreamer2-armeabi-v7a" );
		System.loadLibrary( "talk" );
	}
}
