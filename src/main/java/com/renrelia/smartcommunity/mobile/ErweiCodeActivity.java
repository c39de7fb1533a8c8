/*
 * Shows a large QR code image loaded from the URL in the "fkewm" extra, with the user's name and
 * address read from shared preferences, and lets the image be shared to a WeChat chat. The share
 * text and the title-bar right button both open a bottom popup built by popwind_share. The chat
 * option checks for the WeChat client, downloads the image on a pooled background thread, builds
 * an image message with a 150 by 150 thumbnail, and hands it to the IWXAPI registered in initView.
 * The friends-circle option only shows a toast, and cancel closes the popup.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.utils.Bimp;
import com.renrelia.smartcommunity.utils.ThreadManager;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.renrelia.smartcommunity.utils.UtilWx;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 大二维码
 */

public class ErweiCodeActivity extends BaseActivity {
    /**
     * Used both to create the IWXAPI instance and to register the app with it.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RelativeLayout right_bar_rela;
    private TextView right_text_bar;
    private TextView share_ewm_tv;
    private TextView visitor_info_adress;
    private TextView visitor_info_name;
    private ImageView da_erweima_img;
    private String fkewm;
    private PopupWindow pop;
    private View parentView;
    private LinearLayout ll_share_f;
    private TextView tvCancelShare;
    private LinearLayout llShareWechat;
    private LinearLayout llShareFriendsCircle;
    private IWXAPI api;
    /**
     * Side length in pixels of the thumbnail. The image is scaled to a 150 by 150 square whatever
     * its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Nothing here changes this value, so every share goes to a chat session.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;// 默认发送到好友
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept in parentView because popwind_share anchors the popup to it
        // with showAtLocation.
        parentView = getLayoutInflater().inflate(R.layout.erweicode, null);
        setContentView(parentView);
        initView();
    }

    private void initView() {
        // The API is created and registered before any click handler can call isWXAppInstalled or
        // sendReq on it.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
        fkewm = getIntent().getStringExtra("fkewm");
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        right_bar_rela = (RelativeLayout) findViewById(R.id.right_bar_rela);
        right_text_bar = (TextView) findViewById(R.id.right_text_bar);
        share_ewm_tv = (TextView) findViewById(R.id.share_ewm_tv);
        da_erweima_img = (ImageView) findViewById(R.id.da_erweima_img);
        visitor_info_name = (TextView) findViewById(R.id.visitor_info_name);
        visitor_info_adress = (TextView) findViewById(R.id.visitor_info_adress);
        visitor_info_name.setText(SharedPrefsStrListUtil.getStringValue(this, "yhdg", ""));
        visitor_info_adress.setText(SharedPrefsStrListUtil.getStringValue(this, "yhdgg", ""));
        Glide.with(this).load(fkewm).into(da_erweima_img);
        right_text_bar.setVisibility(View.VISIBLE);
        right_text_bar.setText("分享");
        center_text_bar.setText("二维码");
        share_ewm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popwind_share();
            }
        });
        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popwind_share();
            }
        });
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }


    private void popwind_share() {
        // Each call builds a new PopupWindow and new views. The fields pop, ll_share_f and the
        // button fields always refer to the most recently built popup.
        pop = new PopupWindow(this);
        View vie = getLayoutInflater().inflate(R.layout.dialog_share,null);
        ll_share_f = (LinearLayout) vie.findViewById(R.id.ll_share_f);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with focusable and outside-touchable lets a touch outside
        // the popup, or the back key, dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(vie);

        tvCancelShare = (TextView) vie.findViewById(R.id.tvCancelShare);
        llShareWechat = (LinearLayout) vie.findViewById(R.id.llShareWechat);
        llShareFriendsCircle = (LinearLayout) vie.findViewById(R.id.llShareFriendsCircle);
        llShareWechat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isWeChatAppInstalled(ErweiCodeActivity.this)) {
                    // Only null is rejected here; an empty URL string passes on to the download.
                    if (fkewm == null) {
                        TostUtil.showShortXm(ErweiCodeActivity.this, "图片不能为空");
                    } else {
                        // The download runs on a pool thread because Android throws
                        // NetworkOnMainThreadException for network I/O on the main thread.
                        ThreadManager.getNormalPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                // 服务器网络图片获取Bitmap
                                Bitmap bmp = Bimp.returnBitMap(fkewm);
                                WXImageObject imgObj = new WXImageObject(bmp);

                                WXMediaMessage msg = new WXMediaMessage();
                                msg.mediaObject = imgObj;

                                // The thumbnail is made before bmp.recycle(), because recycling
                                // frees the source pixels that createScaledBitmap reads.
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE,
                                        true);
                                bmp.recycle();
                                // The scaled thumbnail is converted to the byte array that the
                                // message carries as thumbData.
                                msg.thumbData = UtilWx.bmpToByteArray(thumbBmp, true);

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // The transaction id is "img" followed by the current
                                // milliseconds. For example, at millis 123456 it is "img123456",
                                // which keeps requests sent at different milliseconds distinct.
                                req.transaction = buildTransaction("img");
                                req.message = msg;
                                req.scene = mTargetScene;
                                api.sendReq(req);
                            }
                        });
                        // The popup closes right away on the main thread; it does not wait for the
                        // background download and send to finish.
                        pop.dismiss();
                        ll_share_f.clearAnimation();
                    }
                } else {
                    TostUtil.showShortXm(ErweiCodeActivity.this,
                            "请先安装微信再分享");
                }
            }
        });
        llShareFriendsCircle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                TostUtil.showShortXm(ErweiCodeActivity.this, "请用微信分享");
            }
        });

        tvCancelShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                pop.dismiss();
                ll_share_f.clearAnimation();
            }
        });

        // The slide-in animation starts on the popup content just before the popup is shown at the
        // bottom of parentView.
        ll_share_f.startAnimation(AnimationUtils.loadAnimation(this,
                R.anim.activity_translate_in));
        pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * A null type yields only the millisecond count; otherwise the type is prefixed to it.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * The SDK's own check is tried first. If it reports false, the installed packages are scanned
     * for the client package "com.tencent.mm", ignoring case. The method returns false when the
     * list is null or has no match.
     */
    public boolean isWeChatAppInstalled(Context context) {
        if (api.isWXAppInstalled()) {
            return true;
        } else {
            final PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
