/*
 * Handles a share request chosen by an int type code. Only COPY does anything visible: it puts the
 * link on the clipboard and shows a toast. All other codes only record the image, title and web
 * values in static fields.
 */
package com.example.tailinlibrary.util;

import android.content.ClipboardManager;
import android.content.Context;

public class ShareUtil {
	public static final int WEIXIN = 1;
	public static final int WEIXIN_CIRCLE = 2;
	public static final int QQ = 3;
	public static final int QZONE = 4;
	public static final int SINA = 5;
	public static final int COPY = 6;

	private static String image1;
	private static String title1;
	private static String web1;

	/**
	 * 分享
	 */
	@SuppressWarnings("deprecation")
	public static void share(Context context, int type, String image,String title, String web, String gourl) {
		// These are stored for every type before the switch, so they always hold the values from
		// the most recent call.
		image1 = image;
		title1 = title;
		web1 = web;
		switch (type) {
		case COPY:// 复制
			// 通知用户已经复制
			ClipboardManager cmb = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// Only gourl is copied; image, title and web are not used in this case.
			cmb.setText(gourl);
			ToastUtil.showToast(context, "已复制到粘贴板");
			break;
		}
	}
	/**
	 * 回调分享成功
	 */
	public void shareOK() {
	}

}
