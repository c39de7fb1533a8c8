/*
 * Static helpers used across the app: storage and IP checks, device and app identifiers, input
 * validation, layout sizing, date formatting and duration text, a foreground check and toasts. The
 * server address methods pass straight through to SystemCurrConfig, so setting one persists
 * through its default preferences while reading it returns the UrlConfig constant. The two toast
 * methods share one static Toast and cancel it before showing the next, so a new message replaces
 * one still on screen.
 */
package com.norneTec.ksdjutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrelia.smartcommunity.mobile.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class Utility {
	public static String targetIp = null;
	private static MyLogger log = new MyLogger("utility");
	/**
	 * Last toast made by StartToast or ToastWithPicture, kept so the next call can cancel it.
	 */
	private static Toast toast;	

	public static boolean checkSD() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static void saveServerIP(String server) {
		SystemCurrConfig.setSipServer(server);
	}

	public static String getServerIP() {
		return SystemCurrConfig.getSipServer();
	}

	/**
	 * Builds a 7-digit id from the first 7 characters of ANDROID_ID (letters mapped to
	 * their alphabet position), or a random one if ANDROID_ID is too short.
	 */
	public static String getAndroidId(Context context) {
		if(null==context) return null;

		String replacement = null;
		String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Digits are kept and each letter becomes c - 96 in decimal: 'a' gives 1 and 'f' gives 6,
		// so "9fa3b21" becomes "9613221". A letter past 'i' adds two digits, as 'k' gives 11, and
		// an uppercase letter gives a negative number, as 'A' gives -31, so the result can exceed
		// seven characters.
		if(!"".equals(android_id)&&android_id.length()>=7) {
			StringBuffer strBuf = new StringBuffer();
			char [] chars = android_id.substring(0,7).toCharArray();
			for(char c:chars){
				if (String.valueOf(c).matches("[a-zA-Z]")) {
					strBuf.append(c-96);
				}
				else {
					strBuf.append(c);
				}
			}
			
			replacement = strBuf.toString();
		}
		else {
			replacement ="";
			// Each digit comes from nextInt(9), so it is 0 to 8; the seed is the current time, so
			// two calls in the same millisecond give the same id.
			Random ran = new Random(System.currentTimeMillis());
			for(int i=0;i<7;i++) {
				replacement +=ran.nextInt(9);
			}
		}

		return replacement;
	}
	
	/**
	 * 获取应用程序版本名称信息
	 * 
	 * @param context
	 * @return 当前应用的版本名称
	 */
	@SuppressWarnings("unused")
	public static String getAppVersion(Context context) {
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			// Joins the version name and code with two spaces, as "1.2  12"; the empty string if
			// the package is not found.
			String version = info.versionName +"  "+info.versionCode;
			return version;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 验证ip
	 * @param ipAddress
	 * @return
	 */
	public static boolean checkIp(String ipAddress){
		if ((ipAddress != null) && (ipAddress.length() > 0)) {
			String[] ip = ipAddress.replace(".", "-").split("-");
			if (ip.length == 4) {
				int[] ipint = new int[4];
				try {
					ipint[0] = Integer.parseInt(ip[0]);
					ipint[1] = Integer.parseInt(ip[1]);
					ipint[2] = Integer.parseInt(ip[2]);
					ipint[3] = Integer.parseInt(ip[3]);
				} catch (Exception e) {
					return false;
				}
				
				if (ipint[0] <= 0 || ipint[0] > 255) {
					return false;
				}

				if (ipint[3] <= 0 || ipint[3] > 255) {
					return false;
				}
				
				for (int i = 0; i < 4; i++) {
					if ((ipint[i] < 0) || (ipint[i] > 255)) {
						return false;
					}
				}				
				return true;
			}
			return false;
		}
		return true;
	}
	
	/**
	 * 用户名和密码输入框验证
	 * @param editInput
	 * @return
	 */
	public static boolean checkEditInput(String editInput) {
		if ((editInput != null) && (editInput.length() > 0)) {
			for (char ch:editInput.toCharArray()) {
				// Every character must be an ASCII letter, digit or underscore; null or empty
				// input fails.
				if (!String.valueOf(ch).matches("[A-Za-z0-9_]+")) {
					return false;
				}
			}
			
			return true;
		}

		return false;
	}
	
	public static void resizeInputWidth(Context context, TextView title, View input) {
		 int [] screenSize = DensityUtil.getScreenDimension(context);
		
		 // Runs only when the first value from getScreenDimension is below 800. With 720 there,
		 // dip2px giving 270, density 2 and a 4-character title, content is 720 - 270 - 20 = 430,
		 // text width 4 * 10 * 2 = 80 and the input 430 / 2 - 80 - 10 = 125 pixels. Density is
		 // truncated to an int first, so 1.5 counts as 1.
		 if (screenSize[0]< 800) {
			 log.info("Screen width = " + screenSize[0]);
			 int leftMenuWidth = DensityUtil.dip2px(context,135);
			 log.info("leftMenuWidth = " + leftMenuWidth);
			 int contentWidth = screenSize[0] - leftMenuWidth - 20;
			 log.info("contentWidth = " + contentWidth);
			 int textSize = title.getText().toString().length();
			 int textWidth = textSize * 10 * (int)context.getResources().getDisplayMetrics().density;
			 log.info("textWidth = " + textWidth);
			 int inputWidth = contentWidth / 2 - textWidth - 10;
			 log.info("inputWidth = " + inputWidth );		 
		     ViewGroup.LayoutParams params = input.getLayoutParams();   
		     params.width= inputWidth;    
			 input.setLayoutParams(params);
		 }
	}

	/**
	 * 修改图片名称2015/04/16  23:58:12转换为2015-04-16-235812
	 * @param pathandname
	 * @return
	 */
    public static String changeDate(String pathandname){
  	  // The first 20 characters fit the pattern with its two spaces; a shorter string throws
  	  // StringIndexOutOfBoundsException, and text that does not parse returns null after the stack
  	  // trace is printed.
  	  String filenamestr =pathandname.substring(0, 20);
  	  SimpleDateFormat sdf1=new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss");
  	  SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd-HHmmss");
  	  String datestr = null;
  	  try {
		    datestr = sdf2.format(sdf1.parse(filenamestr));
	  } catch (ParseException e) {
		    e.printStackTrace();
	  }
  	  return datestr;
    }
    
    /**
     * 获取系统时间
     * @return
     */
	public static String getSysTime(String mode) {
		  // mode is a SimpleDateFormat pattern, applied in the default time zone and locale.
		  SimpleDateFormat formatter=new SimpleDateFormat(mode);   
		  Date   curDate   =   new   Date(System.currentTimeMillis());//获取当前时间     
		  return formatter.format(curDate);
	}
	
	/**
	 * 计算两个日期差值
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String callTime(String callTime,String misscallTime, Activity activity){
	    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss");
		Date fromDate;
		Date toDate;
		String strTime = "";
		try {
			// The difference is split into whole days, hours, minutes and seconds, and text is
			// built only under one day, leaving out leading zero units. From 10:00:00 to 11:02:05
			// gives "1h2m5s" and a 45-second gap gives "45s"; a day or more, an empty or null
			// input, or a parse failure gives "".
			if(!("".equals(callTime))&&null!=callTime
					&&!("".equals(misscallTime))&&null!=misscallTime){
				fromDate= simpleDateFormat.parse(callTime);
			    toDate = simpleDateFormat.parse(misscallTime);
				long from = fromDate.getTime();
				long to = toDate.getTime();	
				long NumberDay = (to-from)/(1000 * 60 * 60 * 24);
				long NumberHour = (to-from)/(1000 * 60 * 60)-NumberDay * 24;
				long NumberMin = ((to-from)/(1000 * 60))-NumberDay * 24 * 60-NumberHour * 60;
				long NumSed =  (to-from)/1000-NumberDay * 24 * 60 * 60-NumberHour * 60 * 60-NumberMin * 60;
				if(NumberDay==0){
					if(NumberHour==0){
						if(NumberMin==0){
							strTime = NumSed+"s";
						}
						else {
							strTime = NumberMin+"m"+NumSed+"s";
						}
					}
					else {
						strTime = NumberHour+"h"+NumberMin+"m"+NumSed+"s";
					}
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} 
		
		return strTime;
	}
	

	/**
	 * 判断程序在前台还是后台
	 * @param context
	 * @return
	 */
	public static boolean isBackground(Context context) {
		boolean isBackground = false;
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);		
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		
		// Stops at the first process named like the package; only IMPORTANCE_BACKGROUND counts as
		// background, and with no match the result is false.
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(context.getPackageName())) {
				if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
					log.info("Background" + appProcess.processName);
					isBackground = true;
				} else {
					log.info("Foreground" + appProcess.processName);
				}
				break;
			}
		}
		return isBackground;
	}
	
	
	/**
	 * 在屏幕中间显示toast
	 * @param context
	 * @param str
	 */
	public static void StartToast(Context context, String str) {
		// Cancelling first makes the new message replace a toast still showing instead of waiting
		// behind it.
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	/**
	 * 带图片toast
	 * @param context
	 * @param str
	 * @param drawable
	 */
	public static void ToastWithPicture(Activity context, String str, int drawable){
		if (toast != null) {
			toast.cancel();
		}
		LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
		// The item_toast layout must contain tv_hint and img_hint, which take the text and the
		// drawable resource id.
		View view = inflater.inflate(R.layout.item_toast, null);
		TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
		ImageView img_hint = (ImageView) view.findViewById(R.id.img_hint);
		tv_hint.setText(str);
		img_hint.setImageResource(drawable);
		toast = new Toast(context.getApplicationContext());
		// Shown at the top, 120 pixels down, shifted by half of the new toast's default x offset.
		toast.setGravity(Gravity.TOP, (toast.getXOffset()/2), 120);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}
}
