/*
 * Runs one door-intercom video session screen. It has two layouts: one taken when
 * RecvMsg4Jni.isSwichActivity is set, built from a DevicesBean passed in the intent, and one that
 * shows a preview image the user can answer. initParams reads the saved account values, creates
 * msgHandler and a one-second Timer, and queues MSG_CALL_START, whose initState sets up audio and
 * moves the shared call status from INVITE to ALERTING. Answering moves the status to CONNECTED,
 * and every hang-up path (button, device, timeout, SIP error) ends in callRelease, which sets
 * TERMINATED and finishes. The Timer thread only counts down and hands UI work to msgHandler,
 * while broadcast receivers and a sticky EventBus subscriber feed in headset, unlock and
 * call-state changes.
 */
package com.norneTec.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.renrelia.smartcommunity.base.App;
import com.renrelia.smartcommunity.mobile.R;
import com.ixdavo.evertalk.communication.RecvMsg4Jni;
import com.ixdavo.evertalk.communication.talk;
import com.ixdavo.yunduijiang.view.rolate_imgview.LineLayoutAnim;
import com.norneTec.base.BaseKsdjActivity;
import com.norneTec.base.PresenterFactory;
import com.norneTec.base.PresenterLoder;
import com.norneTec.config.Constant;
import com.norneTec.config.HttpResultCodeConstants;
import com.norneTec.ksdjmodel.AuthorityBean;
import com.norneTec.ksdjmodel.CallRecord;
import com.norneTec.ksdjmodel.DevicesBean;
import com.norneTec.ksdjmodel.HouseholdListChildBean;
import com.norneTec.ksdjmodel.MyKeyBean;
import com.norneTec.ksdjmodel.SipScreenshotBean;
import com.norneTec.ksdjmodel.TakePhotoBean;
import com.norneTec.ksdjmodel.UserHouseIdBean;
import com.norneTec.ksdjmodel.XmlEvent;
import com.norneTec.ksdjutil.BtnClickUtils;
import com.norneTec.ksdjutil.CommonUtils;
import com.norneTec.ksdjutil.CountVideoTime;
import com.norneTec.ksdjutil.SystemCurrConfig;
import com.norneTec.ksdjutil.Utility;
import com.norneTec.ksdjutil.dxml;
import com.norneTec.ksdjutil.net.HttpResultBack;
import com.norneTec.ksdjutil.net.HttpTaskListener;
import com.norneTec.ksdjview.IUserAllMode;
import com.norneTec.ksdjview.UploadOpenRecordView;
import com.norneTec.presenter.UploadOpenRecordPresenter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.linphone.mediastream.video.AndroidVideoWindowImpl;

/**
 * The overridden show…Result methods receive server replies from the presenter as maps that carry
 * a result tag and, on success, a data object.
 */
public class OpneVideoActivity extends BaseKsdjActivity<UploadOpenRecordPresenter, UploadOpenRecordView> implements UploadOpenRecordView {
    /**
     * What msgHandler.what means; handleMessage also acts on the literal codes 7 (show the
     * downloaded bitmap) and 8 (after the authority reply).
     */
    private static final int MSG_SNAP = 0;
    private static final int MSG_CALL_START = 1;
    private static final int MSG_RING_PLAY_STOP = 3;
    private static final int MSG_SHOW_NET_SPEED = 4;
    private static final int MSG_SIP_BAD_REQUEST = 5;
    private static final int MSG_CALL_SHOW_UI = 6;
    TextView open_video_title_tv;//标题
    ImageView open_video_lock_img;//锁
    RelativeLayout open_video_rlay;
    SurfaceView opne_video_SurfaceView;
    ImageView open_video_closed_ibtn;
    ImageView open_video_opne_ibtn;
    TextView opne_video_time_tv;
    ImageView opne_video_receiver_iv;
    TextView open_video_left_tv;
    TextView open_video_right_tv;
    LineLayoutAnim open_video_opne_left_click;//拍照或挂断
    LineLayoutAnim open_video_opne_right_click;//挂断 接听
    LineLayoutAnim open_video_lock_view;
    ImageButton open_mic_off_ibtn;//对讲
    ImageButton open_video_off_ibtn;//免提
    TextView open_video_net_speed_tv;
    ImageButton take_photo_ibtn;
    private AndroidVideoWindowImpl androidVideoWindowImpl = null;
    private msgHandler mHandler = null;
    private Timer timer;
    /**
     * Timer ticks left until the next network-speed refresh; stays 0, and so disabled, when
     * initNetSpeed cannot read traffic counters.
     */
    private int timerShowNetSpeed;
    /**
     * Timer ticks left before the call is released automatically; 0 means no countdown.
     * callWaiting and callConnected set it, and callRelease clears it so the timeout cannot fire
     * twice.
     */
    private int timerCallClose;
    private int timerShowLandUI = Constant.SHOW_LAND_TIME;
    private int callSnapTime = Constant.INCAOMING_CALL_SNAP;
    private AudioManager audioManager = null;
    private final int TIMER_TICK = 1000;
    private HeadSetPlugReceiver mHeadSetPlugReceiver;
    private int uid;
    /**
     * Traffic totals in KB and the time in ms of the previous sample; showNetSpeed uses them for
     * the deltas of the next sample.
     */
    private long saveRx;
    private long saveTx;
    private long saveTs;
    private boolean isHornoff;//免提开关
    /**
     * Despite its name, true means the microphone is muted, because switchOutputAudioStream drives
     * setInputAudioStreamMute with it; it starts muted until answer or toggle.
     */
    private boolean muteSpk = true;//对讲开关
    /**
     * True during the 5-second cooldown after a lock press; printStuff clears it.
     */
    private boolean isUnclock;
    private boolean isLand = true;
    /**
     * Audio state captured in initAudioManager before it is changed, and put back by
     * resumeAudioManager in onDestroy.
     */
    private boolean saveSpeakerphoneOn;
    private int saveAudioMode;
    private int saveVolumeControl;
    private int currVolume;
    /**
     * Created only when callWaiting sees INVITE; snapshotFileName is set at the same moment, which
     * is why sendSnapshot may use it once that name is non-null.
     */
    private CallRecord callRecord = null;
    private final String PICASSO_TAG = "open_video_tag";
    private String houseID;
    private String authorization = "";
    private String SIP_ACCOUNT;
    private String snapshotFileDir;
    private String snapshotFileName;//照片名称
    private boolean isText;
    private DevicesBean devicesBean;
    private String appUserID;
    private String buildingCode = "";
    private String unitCode = "";
    /**
     * Encodes floor * 100 + family, so 1203 is floor 12, family 3; -1 until device data fills it.
     */
    private int roomNum = -1;
    private String app_ladder_control;
    private String communityCode;//小区码
    /**
     * Gates answering; starts true and only a getAuthority reply with a switch value other than 1
     * turns it off.
     */
    private boolean cloudSpeakSwitch = true;//云对讲开关
    /**
     * Written by the worker thread in returnBitMap and read on the main thread when message 7 is
     * handled.
     */
    private Bitmap sipBitmap;
    private String devType;
    private BroadRcvRegStatus receiver = null;
    private String deviceNum;
    private Bitmap locaBitmap;
    @Override
    protected int getLayoutId() {
        return R.layout.openvideo;
    }


    @Override
    protected void initParams() {

        // Binding wires the @OnClick method below; the views themselves are then looked up one by
        // one.
        ButterKnife.bind(this);
        open_video_title_tv = (TextView) findViewById(R.id.open_video_title_tv);
        open_video_lock_img = (ImageView) findViewById(R.id.open_video_lock_img);
        open_video_rlay = (RelativeLayout) findViewById(R.id.open_video_rlay);
        opne_video_SurfaceView = (SurfaceView) findViewById(R.id.opne_video_SurfaceView);
        open_video_closed_ibtn = (ImageView) findViewById(R.id.open_video_closed_ibtn);
        open_video_opne_ibtn = (ImageView) findViewById(R.id.open_video_opne_ibtn);
        opne_video_time_tv = (TextView) findViewById(R.id.opne_video_time_tv);
        opne_video_receiver_iv = (ImageView) findViewById(R.id.opne_video_receiver_iv);
        open_video_left_tv = (TextView) findViewById(R.id.open_video_left_tv);
        open_video_right_tv = (TextView) findViewById(R.id.open_video_right_tv);
        open_video_opne_left_click = (LineLayoutAnim) findViewById(R.id.open_video_opne_left_click);
        open_video_opne_right_click = (LineLayoutAnim) findViewById(R.id.open_video_opne_right_click);
        open_video_lock_view = (LineLayoutAnim) findViewById(R.id.open_video_lock_view);
        open_mic_off_ibtn = (ImageButton) findViewById(R.id.open_mic_off_ibtn);
        open_video_off_ibtn = (ImageButton) findViewById(R.id.open_video_off_ibtn);
        open_video_net_speed_tv = (TextView) findViewById(R.id.open_video_net_speed_tv);
        take_photo_ibtn = (ImageButton) findViewById(R.id.take_photo_ibtn);
        // The subscriber is sticky, so a SipScreenshotBean posted before this registration is
        // delivered as soon as it completes.
        EventBus.getDefault().register(this);
        houseID = getStringShareValue("ixdavo_share_app_house_id");
        SIP_ACCOUNT = getStringShareValue("ixdavo_share_app_sip_account");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        communityCode = getStringShareValue("ixdavo_share_app_community_code");
        app_ladder_control = getStringShareValue("share_app_ladder_control");
        appUserID = getStringShareValue("ixdavo_share_app_user_id");
        // Must precede the next line, since initEvent is where mHandler is created.
        initEvent();
        // Queued rather than called, so initState runs on a later main-looper pass after this
        // method has returned.
        mHandler.sendEmptyMessage(MSG_CALL_START);
        registerSipRegStateReceiver();
    }

    /**
     * 获取权限
     */
    private void getAuthority() {
        // Asks the server whether cloud intercom is allowed for the current device and user. The
        // dialog shown here is dismissed on every outcome, and on failure, no network or an empty
        // body, cloudSpeakSwitch keeps its previous value.
        ShowDialog();
        HttpResultBack.getAuthorityWatch(mContext, RecvMsg4Jni.callData.getDevId(), appUserID, authorization, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                disDialog();
                if (!TextUtils.isEmpty(content)) {
                    AuthorityBean authorityBean = JSON.parseObject(content, AuthorityBean.class);
                    // Only the value 1 enables answering; every other value disables it.
                    if (authorityBean.getCloudIntercomSwitch() == 1) {
                        cloudSpeakSwitch = true;
                    } else {
                        cloudSpeakSwitch = false;
                    }
                    // One second later message 8 asks the presenter for the title data and picks
                    // the answer icon that matches the switch.
                    mHandler.sendEmptyMessageDelayed(8, 1000);
                }
            }

            @Override
            public void fail() {
                disDialog();
            }

            @Override
            public void NotNet() {
                disDialog();
            }
        });
    }

    @Override
    protected void initView() {
        // Takes the traffic baseline first so the first speed sample measures only time spent on
        // this screen.
        initNetSpeed();
        // The set flag selects the layout whose video is live at once (left takes photos, right
        // hangs up); otherwise a preview image is shown with hang-up on the left and answer on the
        // right.
        if (RecvMsg4Jni.isSwichActivity) {
            Intent intent = getIntent();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    isText = extras.getBoolean("device_text_key");
                    devicesBean = (DevicesBean) extras.getSerializable("monitor_data_key");
                    if (devicesBean != null) {
                        buildingCode = devicesBean.getBuildingCode();
                        unitCode = devicesBean.getUnitCode();
                        roomNum = devicesBean.getRoomNum();
                        deviceNum = devicesBean.getDeviceNum();
                        String devicename = devicesBean.getDeviceName();
                        // Makes the device's SIP account the current call target, so authority,
                        // snapshot and unlock requests all address it.
                        RecvMsg4Jni.callData.setDevId(devicesBean.getSipAccount());
                        if (!TextUtils.isEmpty(devicename)) {
                            open_video_title_tv.setText(devicename);
                        }
                    }
                }
            }
            open_video_closed_ibtn.setImageResource(R.mipmap.icon_keep_watch_monitor);
            open_video_opne_ibtn.setImageResource(R.mipmap.door_hangup);
            opne_video_time_tv.setVisibility(View.VISIBLE);
            // The counter's visibility is later how callRelease and onDestroy tell that a duration
            // is running.
            CountVideoTime.starTime(opne_video_time_tv);
            opne_video_SurfaceView.setVisibility(View.VISIBLE);
            opne_video_receiver_iv.setVisibility(View.GONE);
            open_video_left_tv.setText("拍照");
            open_video_right_tv.setText("挂断");
            open_video_off_ibtn.setVisibility(View.VISIBLE);
        } else {
            take_photo_ibtn.setVisibility(View.VISIBLE);
            locaBitmap = CommonUtils.readBitmap(mContext, R.drawable.icon_camera_default);
            opne_video_receiver_iv.setImageBitmap(locaBitmap);
            open_video_off_ibtn.setVisibility(View.GONE);
            open_video_left_tv.setText("挂断");
            open_video_right_tv.setText("接听");
            opne_video_receiver_iv.setVisibility(View.VISIBLE);
            opne_video_SurfaceView.setVisibility(View.INVISIBLE);
            open_video_closed_ibtn.setImageResource(R.mipmap.door_hangup);
            open_video_opne_ibtn.setImageResource(R.mipmap.door_answer);
            // An empty house id or "0" counts as no house: no authority request is made and the
            // title comes from the saved device name, with a fixed fallback.
            if (!TextUtils.isEmpty(houseID) && !"0".equals(houseID)) {
                getAuthority();
            } else {
                String devName = getStringShareValue("ixdavo_share_app_sip_device_name");
                if (TextUtils.isEmpty(devName)) {
                    open_video_title_tv.setText("测试");
                } else {
                    open_video_title_tv.setText(devName);
                }
            }
        }
        listent();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SipScreenshotBean event) {
        // Answer state 0 carries either a hang-up from the device or a preview image URL; 200 and
        // the two SIP constants only show a toast, and any other value reports a connection error.
        int des = event.getAnswerState();
        switch (des) {
            case 0:
                // The device ended the call, so callRelease gets true and skips sending its own
                // on-hook request.
                if (event.isClosedAc()) {
                    showToast("设备挂断");
                    callRelease(true);
                } else {//挂断不走操作
                    //接收消息
                    if (!RecvMsg4Jni.isSwichActivity) {
                        // Preview images are loaded only in the answerable layout and only while
                        // the preview is still visible, which means before the user answers.
                        if (opne_video_receiver_iv != null && opne_video_receiver_iv.getVisibility() == View.VISIBLE) {
                            String imgUrls = event.getImgUrls();
                            if (!TextUtils.isEmpty(imgUrls)) {//加载图片
                                returnBitMap(imgUrls);
                            }
                        }
                    }
                }
                break;
            case 200:
                showToast("连接成功");
                break;
            case Constant.SIP_404_NOT_FOUND:
                showToast("未找到设备");
                break;
            case Constant.SIP_486_BUSY_HERE:
                showToast("当前设备正忙...");
                break;
            default:
                showToast("连接异常");
                break;
        }
    }

    /**
     * 子线程加载图片
     *
     * @param url
     */
    public void returnBitMap(final String url) {
        // Network I/O runs on the base class executor and only the result is handed to the main
        // thread.
        mExcutorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    Log.e("sip图片5555", "" + "-------------->");
                    URL myFileUrl = new URL(url);
                    conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    // decodeStream yields null for undecodable data; after an IOException the
                    // field keeps the previous bitmap instead.
                    sipBitmap = BitmapFactory.decodeStream(is);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // Sent after both success and failure; message 7 shows the bitmap only when it is
                // non-null.
                mHandler.sendEmptyMessage(7);
            }
        });

    }

    private void listent() {
        // Left button: with isSwichActivity set it takes a snapshot (rate-limited by
        // isFastDoubleClick), otherwise it hangs up.
        open_video_opne_left_click.setClickListener(new LineLayoutAnim.ClickListener() {
            @Override
            public void onClick() {
                if (RecvMsg4Jni.isSwichActivity) {
                    //拍照
                    if (!isFastDoubleClick()) {
                        sendSnapshot();
                    }
                } else {
                    //挂断
                    callRelease(false);
                }
            }
        });
        open_video_opne_right_click.setClickListener(new LineLayoutAnim.ClickListener() {
            @Override
            public void onClick() {
                // Dispatches on the label currently shown, so the same button answers first and,
                // after its label is changed to the photo text below, takes snapshots.
                String icon_name = open_video_right_tv.getText().toString().trim();
                if ("挂断".equals(icon_name)) {
                    callRelease(false);
                } else if ("拍照".equals(icon_name)) {
                    //拍照
                    if (!isFastDoubleClick()) {
                        sendSnapshot();
                    }
                } else {
                    // Answering is refused while cloud intercom is off; the server-side photo
                    // button is hidden once answered.
                    if (cloudSpeakSwitch) {
                        take_photo_ibtn.setVisibility(View.GONE);
                        //接听
                        talk.setVideoWindow(androidVideoWindowImpl);
                        openAudio();//打开对讲
                        // Matches the state openAudio just produced, so the next mic toggle mutes
                        // again.
                        muteSpk = false;
                        opne_video_time_tv.setVisibility(View.VISIBLE);
                        CountVideoTime.starTime(opne_video_time_tv);
                        opne_video_receiver_iv.setVisibility(View.GONE);
                        open_video_opne_ibtn.setImageResource(R.mipmap.icon_keep_watch_monitor);
                        open_video_right_tv.setText("拍照");
                        setVideoParm();
                        opne_video_SurfaceView.setVisibility(View.VISIBLE);
                        // Runs last; it changes state only if the call is still ALERTING.
                        callConnected();
                    } else {
                        showToast("对讲功能已关闭！");
                    }
                }
            }
        });
        //点击开锁
        open_video_lock_view.setClickListener(new LineLayoutAnim.ClickListener() {
            @Override
            public void onClick() {
                // Ignores presses during the cooldown, and the left button is disabled so it
                // cannot act while the unlock is pending.
                if (!isUnclock) {
                    isUnclock = true;
                    open_video_opne_left_click.setClickable(false);
                    open_video_lock_img.setImageResource(R.mipmap.icon_door_open);
                    // A test device, or the answerable layout, sends the unlock message straight
                    // away; the live-video layout first asks the server for the user's rooms
                    // through openDoor.
                    if (isText) {
                        sendImsgUnlock();
                    } else {
                        if (RecvMsg4Jni.isSwichActivity) {
                            openDoor();
                        } else {
                            sendImsgUnlock();
                        }

                    }
                    // After 5000 ms printStuff re-enables the left button and shows the
                    // closed-lock icon again.
                    printHandler.postDelayed(printStuff, 5000);
                }
            }
        });
    }

    /**
     * 远程开锁
     */
    private void openDoor() {
        // Needs a network connection and a device whose online status is "1"; the reply arrives in
        // showUserHousehold, which builds and sends the unlock message.
        if (CommonUtils.isConnected(mContext)) {
            if (BtnClickUtils.isFastDoubleClick()) {
                String onlineStatus = devicesBean.getOnlineStatus();
                if ("1".equals(onlineStatus)) {
                    String buildingCode = devicesBean.getBuildingCode();
                    String unitCode = devicesBean.getUnitCode();
                    presenter.getUserHouseIdInfo(mContext, communityCode, appUserID, buildingCode, unitCode, authorization);
                } else {
                    showToast("设备离线");
                }
            }
        } else {
            showToast("无网络！");
        }
    }

    private void setVideoParm() {
        // Measure video view
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        opne_video_SurfaceView.measure(w, h);
    }

    private void initEvent() {
        mHandler = new msgHandler();
        // TimerTask runs on the Timer's own thread, so task posts all UI and call work through
        // mHandler.
        timer = new Timer();
        // The first tick comes after 500 ms, then one every TIMER_TICK (1000 ms); every counter in
        // task is therefore in seconds.
        timer.schedule(task, 500, TIMER_TICK);
        // Set up video renderer
        androidVideoWindowImpl = new AndroidVideoWindowImpl(opne_video_SurfaceView, null);
        androidVideoWindowImpl.init();
        registerHeadSetPlugReceiver();
    }

    private void registerHeadSetPlugReceiver() {
        mHeadSetPlugReceiver = new HeadSetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // ACTION_HEADSET_PLUG is a sticky broadcast, so the receiver also gets the current headset
        // state right after registering.
        registerReceiver(mHeadSetPlugReceiver, intentFilter);
    }

    @Override
    public void showResult(Map<String, Object> result) {

    }

    @Override
    public void showUploadPictureResult(Map<String, Object> result) {
        // On success, looks for the device whose SIP account equals the current call's device id
        // and copies its building, unit, room and device number plus its name into the title.
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    MyKeyBean myKeyBean = (MyKeyBean) result.get("ixdavo_result_data");
                    List<DevicesBean> devices = myKeyBean.getDevices();
                    for (int i = 0; i < devices.size(); i++) {
                        DevicesBean devicesBean = devices.get(i);
                        String sipAccount = devicesBean.getSipAccount();
                        if (!TextUtils.isEmpty(sipAccount) && sipAccount.equals(RecvMsg4Jni.callData.getDevId())) {
                            buildingCode = devicesBean.getBuildingCode();
                            unitCode = devicesBean.getUnitCode();
                            roomNum = devicesBean.getRoomNum();
                            deviceNum = devicesBean.getDeviceNum();
                            String deviceName = devicesBean.getDeviceName();
                            if (!TextUtils.isEmpty(deviceName)) {
                                open_video_title_tv.setText(deviceName);
                            } else {
                                open_video_title_tv.setText("");
                            }
                            // The first match wins; devices later in the list are not looked at.
                            return;
                        }
                    }
                }
            }
        }
    }


    public void callRelease(boolean otherSide) {
        // A visible duration counter means a session ran, so its elapsed time is posted as an
        // XmlEvent before teardown.
        if (opne_video_time_tv != null && opne_video_time_tv.getVisibility() == View.VISIBLE) {
            String date = CountVideoTime.getDate();
            EventBus.getDefault().post(new XmlEvent(date));
        }
        // Cleared first so the timeout countdown cannot call back into this method while it runs.
        timerCallClose = 0;
        if (!otherSide) {
            // Only a local hang-up sends on-hook; when the device ended the call, it already
            // knows.
            talk.request("/talk/onhook", null);
        }
        // Still ringing: stop the ring, and a hang-up from the device side at this point is
        // recorded as a missed call.
        if (Constant.CallStatus.ALERTING.equals(RecvMsg4Jni.callData.getStatus())) {
            mHandler.sendEmptyMessage(MSG_RING_PLAY_STOP);
            if (otherSide) {
                SystemCurrConfig.setMissCall(true);
            }
        }
        if (Constant.CallStatus.ALERTING.equals(RecvMsg4Jni.callData.getStatus()) || Constant.CallStatus.CONNECTED.equals(RecvMsg4Jni.callData.getStatus())) {
            if (callRecord != null) {
                callRecord.setTerminateTime(Utility.getSysTime("yyyy/MM/dd  HH:mm:ss"));
            }
        }
        // Marking TERMINATED makes the pending timeout runnable return early if it is already
        // queued.
        RecvMsg4Jni.callData.setStatus(Constant.CallStatus.TERMINATED);
        App.isVideoCalling = false;
        defaultFinish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys adjust the voice-call stream and save the new level so setHandsfree can
        // restore it next call.
        boolean retCode = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                SystemCurrConfig.setCallVolume(currVolume);
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                SystemCurrConfig.setCallVolume(currVolume);
                break;
            // Back is consumed and does nothing; leaving goes through the on-screen back button,
            // which hangs up.
            case KeyEvent.KEYCODE_BACK:
                break;
            default:
                retCode = super.onKeyDown(keyCode, event);
                break;
        }
        return retCode;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, the same stop call that MSG_RING_PLAY_STOP uses.
        RecvMsg4Jni.stopCall();
    }

    private void initState() {
        // initAudioManager must come first: setHandsfree does nothing while audioManager is null,
        // and it also saves the audio state that onDestroy restores.
        initAudioManager();
        setHandsfree(true);
        callWaiting();
    }

    private void callWaiting() {
        // Acts only on a fresh INVITE, so handling this twice cannot reset the record or the
        // timeout.
        if (Constant.CallStatus.INVITE.equals(RecvMsg4Jni.callData.getStatus())) {
            RecvMsg4Jni.callData.setStatus(Constant.CallStatus.ALERTING);
            callRecord = new CallRecord();
            callRecord.setConnectTime(null);
            callRecord.setPhoto("0");
            callRecord.setAlertingTime(Utility.getSysTime("yyyy/MM/dd  HH:mm:ss"));
            callRecord.setDevId(RecvMsg4Jni.callData.getDevId());
            // Record type "1" for an incoming call and "2" for monitoring; monitoring also
            // attaches video right away since there is nothing to answer.
            if (Constant.SessionMode.INCOMING_CALL.equals(RecvMsg4Jni.callData.getSessionMode())) {
                callRecord.setType("1");
            } else if (Constant.SessionMode.MONITOR.equals(RecvMsg4Jni.callData.getSessionMode())) {
                callRecord.setType("2");
                talk.setVideoWindow(androidVideoWindowImpl);
                setVideoParm();
            }
            // The snapshot file name is derived from the alerting time, so every photo of one call
            // reuses this name.
            snapshotFileName = Utility.changeDate(callRecord.getAlertingTime());
            // Starts the unanswered-call timeout; callConnected replaces it with the connected
            // limit.
            timerCallClose = Constant.CALL_ALERTING_TIME;
        }
    }

    private void initMicVolume() {
        float micVol = getMicVolumeValue(SystemCurrConfig.getMicVolume());
        // 0 means the saved level is outside 1–7, so level 4 is saved and used instead.
        if (micVol == 0) {
            SystemCurrConfig.setMicVolume(Constant.MIC_VOLUME_LEVEL4);
            micVol = getMicVolumeValue(Constant.MIC_VOLUME_LEVEL4);
        }
        talk.setAppMic(micVol);
    }

    /**
     * Maps a level from 1 to 7 to its configured microphone gain; any other number returns 0,
     * which initMicVolume treats as unset.
     */
    public static float getMicVolumeValue(int num) {
        float micVal = 0;
        switch (num) {
            case 1:
                micVal = Constant.MIC_VOLUME_LEVEL1_VALUE;
                break;
            case 2:
                micVal = Constant.MIC_VOLUME_LEVEL2_VALUE;
                break;
            case 3:
                micVal = Constant.MIC_VOLUME_LEVEL3_VALUE;
                break;
            case 4:
                micVal = Constant.MIC_VOLUME_LEVEL4_VALUE;
                break;
            case 5:
                micVal = Constant.MIC_VOLUME_LEVEL5_VALUE;
                break;
            case 6:
                micVal = Constant.MIC_VOLUME_LEVEL6_VALUE;
                break;
            case 7:
                micVal = Constant.MIC_VOLUME_LEVEL7_VALUE;
                break;
        }
        return micVal;
    }

    private void initAudioManager() {
        // The previous speakerphone flag, mode and volume stream are saved before anything is
        // changed so onDestroy can put them back.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        saveSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        saveAudioMode = audioManager.getMode();
        saveVolumeControl = getVolumeControlStream();
        // Hardware volume keys now act on the voice-call stream.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    /**
     * Created in initEvent on the main thread, so every case runs there, including those sent from
     * the Timer thread and the download worker.
     */
    class msgHandler extends android.os.Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SNAP:
                    if (Constant.SessionMode.INCOMING_CALL.equals(RecvMsg4Jni.callData.getSessionMode())) {
                        sendSnapshot();
                    }
                    break;
                case MSG_CALL_START:
                    initState();
                    break;
                case MSG_RING_PLAY_STOP:
                    RecvMsg4Jni.stopCall();
                    break;
                case MSG_SHOW_NET_SPEED:
                    open_video_net_speed_tv.setText((String) msg.obj);
                    break;
                case MSG_SIP_BAD_REQUEST:
                    // Resetting the code stops task from queuing this message again on every tick
                    // while release is under way.
                    RecvMsg4Jni.callData.setSipStatusCode(0);
                    callRelease(false);
                    break;
                case 7:
                    if (sipBitmap != null) {
                        opne_video_receiver_iv.setImageBitmap(sipBitmap);
                    }
                    break;
                case 8:
                    // The presenter's reply is expected in one of the result callbacks; the icon
                    // marks answering as available or not.
                    presenter.uploadMyTitleName(mContext, houseID, appUserID, authorization);
                    if (cloudSpeakSwitch) {
                        open_video_opne_ibtn.setImageResource(R.mipmap.door_answer);
                    } else {
                        open_video_opne_ibtn.setImageResource(R.mipmap.door_answer_in);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void sendSnapshot() {
        // Needs both the call's file name, set in callWaiting, and a writable directory; the
        // device writes the photo via the /talk/snapshot request.
        if (snapshotFileName != null && getSnapshotFileDir() != null) {
            callRecord.setPhoto("1");
            dxml p = new dxml();
            p.setText("/params/sname", getSnapshotFileDir() + snapshotFileName);
            showToast("拍照成功，地址：" + getSnapshotFileDir() + snapshotFileName);
            talk.request("/talk/snapshot", p.toString());
        }
    }

    private String getSnapshotFileDir() {
        // Caches the directory only after it exists; a failed mkdirs returns null without caching,
        // so the next call tries again.
        if (snapshotFileDir == null) {
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ixdavo/snapshot/";
            File file = new File(dir);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return null;
                }
            }
            snapshotFileDir = dir;
        }
        return snapshotFileDir;
    }

    private void initNetSpeed() {
        // TrafficStats returns a negative value when per-UID counts are unsupported; in that case
        // timerShowNetSpeed stays 0 and no speed is ever shown.
        uid = android.os.Process.myUid();
        saveRx = TrafficStats.getUidRxBytes(uid);
        saveTx = TrafficStats.getUidTxBytes(uid);
        if (saveRx >= 0 && saveTx >= 0) {
            saveRx /= 1024;
            saveTx /= 1024;
            saveTs = System.currentTimeMillis();
            timerShowNetSpeed = Constant.FLASH_NET_SPEED_TIME;
        }
    }

    private void showNetSpeed() {
        long rx = TrafficStats.getUidRxBytes(uid) / 1024;
        long tx = TrafficStats.getUidTxBytes(uid) / 1024;
        long nowTimeStamp = System.currentTimeMillis();
        // Received KB per second, for example 300 KB more over 2000 ms gives 300 * 1000 / 2000 =
        // 150 KB/s; only receive traffic is shown.
        long speedRx = ((rx - saveRx) * 1000) / (nowTimeStamp - saveTs);
        saveTs = nowTimeStamp;
        saveRx = rx;
        saveTx = tx;
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SHOW_NET_SPEED;
        msg.obj = String.valueOf(speedRx) + "KB/s";
        mHandler.sendMessage(msg);
    }

    /**
     * Runs once per second off the main thread; each counter counts down to 0, does its work once,
     * and stays at 0 unless re-armed.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            //2s一次
            if (timerShowNetSpeed > 0) {
                if (--timerShowNetSpeed == 0) {
                    showNetSpeed();
                    timerShowNetSpeed = Constant.FLASH_NET_SPEED_TIME;
                }

            }
            if (timerCallClose > 0) {
                if (--timerCallClose == 0) {
                    // The release is posted to the main thread because callRelease touches views
                    // and finishes the activity.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Ended meanwhile by another path, so nothing is done; an unanswered
                            // call that times out is recorded as missed.
                            if (Constant.CallStatus.TERMINATED.equals(RecvMsg4Jni.callData.getStatus())) {
                                return;
                            }
                            if (!RecvMsg4Jni.callData.getStatus().equals(Constant.CallStatus.CONNECTED)) {
                                SystemCurrConfig.setMissCall(true);

                            }
                            callRelease(false);
                        }
                    });
                }
            }

            // Checked every tick while the SIP status code is 400 or above, which is why the
            // handler resets it to 0.
            if (RecvMsg4Jni.callData != null && RecvMsg4Jni.callData.getSipStatusCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                mHandler.sendEmptyMessage(MSG_SIP_BAD_REQUEST);
            }
            if (callSnapTime > 0) {
                if (--callSnapTime == 0) {
                    if (!Constant.CallStatus.CONNECTED.equals(RecvMsg4Jni.callData.getStatus())) {
                    }
                }
            }


            // Counts down once from SHOW_LAND_TIME and sends MSG_CALL_SHOW_UI only if isLand is
            // still true.
            if (timerShowLandUI > 0) {
                if (--timerShowLandUI == 0) {
                    if (isLand) {
                        mHandler.sendEmptyMessage(MSG_CALL_SHOW_UI);
                    }
                }
            }
        }
    };

    @OnClick({R.id.open_video_back_ibtn, R.id.take_photo_ibtn, R.id.open_mic_off_ibtn, R.id.open_video_off_ibtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_video_back_ibtn:
                callRelease(false);
                break;
            case R.id.take_photo_ibtn://远程抓拍
                // isFastDoubleClick(5000) must be true for the request to go out; otherwise the
                // user is asked to wait 5 s.
                if (BtnClickUtils.isFastDoubleClick(5000)) {
                    presenter.takePhoto(mContext, houseID, RecvMsg4Jni.callData.getDevId(), appUserID, authorization);
                } else {
                    showToast("请等待5s再次点击刷新");
                }
                break;
            case R.id.open_mic_off_ibtn:
                switchOutputAudioStream();
                break;
            case R.id.open_video_off_ibtn:
                switchIntputAudioStream();
                break;
        }
    }

    private void callConnected() {
        // Only an ALERTING call is connected, and the timeout becomes the connected-call limit.
        if (Constant.CallStatus.ALERTING.equals(RecvMsg4Jni.callData.getStatus())) {
            RecvMsg4Jni.callData.setStatus(Constant.CallStatus.CONNECTED);
            timerCallClose = Constant.CALL_CONNECT_TIME;
            if (Constant.SessionMode.MONITOR.equals(RecvMsg4Jni.callData.getSessionMode())) {
                // Monitoring starts with the remote audio muted; an incoming call stops the ring
                // and sends off-hook to take the line.
                setOutputAudioStreamMute(true);
            } else if (Constant.SessionMode.INCOMING_CALL.equals(RecvMsg4Jni.callData.getSessionMode())) {
                mHandler.sendEmptyMessage(MSG_RING_PLAY_STOP);
                talk.request("/talk/offhook", null);
            }
            // The duration counter can end the call on its own; it releases as a local hang-up.
            CountVideoTime.setCallTimeOutListent(new CountVideoTime.onCallTimeOut() {
                @Override
                public void timeOut() {
                    callRelease(false);
                }
            });
        }
    }

    private void setOutputAudioStreamMute(boolean isMute) {
        dxml p = new dxml();
        // Both mute requests send one XML parameter, "1" to mute and "0" to unmute, to their own
        // /talk/mute path.
        p.setText("/params/mute", isMute ? "1" : "0");
        talk.request("/talk/mute/spk", p.toString());
    }

    private void setInputAudioStreamMute(boolean isMute) {
        dxml p = new dxml();
        p.setText("/params/mute", isMute ? "1" : "0");
        talk.request("/talk/mute/mic", p.toString());
    }

    private void setHandsfree(boolean isHandsfree) {
        // Turning hands-free on also sets in-call mode and restores the saved call volume; turning
        // it off only switches off a speaker that is on. Failures are printed and ignored.
        if(audioManager!=null){
            try {
                if (audioManager.isSpeakerphoneOn() && !isHandsfree) {
                    audioManager.setSpeakerphoneOn(isHandsfree);
                } else if (isHandsfree) {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                    audioManager.setSpeakerphoneOn(isHandsfree);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, SystemCurrConfig.getCallVolume(), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void switchIntputAudioStream() {
        // Each press flips the state: speaker off with the remote audio muted, or speaker on with
        // it unmuted.
        isHornoff = !isHornoff;
        if (isHornoff) {
            open_video_off_ibtn.setImageResource(R.mipmap.ic_btn_spk_unclick);
            setHandsfree(false);
            setOutputAudioStreamMute(true);
        } else {
            open_video_off_ibtn.setImageResource(R.mipmap.ic_btn_spk_off);
            setHandsfree(true);
            setOutputAudioStreamMute(false);
        }
    }

    private void switchOutputAudioStream() {
        // Toggles the microphone: muting only sends the mute request, while unmuting goes through
        // openAudio, which also reapplies the gain.
        muteSpk = !muteSpk;
        if (muteSpk) {
            open_mic_off_ibtn.setImageResource(R.mipmap.icon_mic_off);
            setInputAudioStreamMute(true);
        } else {
            openAudio();
        }
    }

    //对讲
    private void openAudio() {
        // Gain is set before the microphone is unmuted so audio starts at the configured level.
        initMicVolume();
        open_mic_off_ibtn.setImageResource(R.mipmap.icon_mic_on);
        setInputAudioStreamMute(false);
    }


    private long lastClickTime;

    /**
     * True when under STOP_FAST_CLICK ms have passed since the last accepted click; a rejected
     * click does not move lastClickTime, so the window always runs from the last accepted click.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < Constant.STOP_FAST_CLICK) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 对话页面的开锁
     */
    private void sendImsgUnlock() {
        // Builds an XML unlock event with a timestamp in whole seconds and sends it to the current
        // call's device; both the SIP account and the house id must be set, otherwise a toast
        // explains which one is missing.
        if (!TextUtils.isEmpty(SIP_ACCOUNT)) {
            if (!TextUtils.isEmpty(houseID)) {
                String time = "" + System.currentTimeMillis() / 1000;
                dxml info = new dxml();
                info.setText("/params/event_url", "/talk/unlock");
                info.setText("/params/event", "unlock");
                info.setText("/params/app", "talk");
                info.setText("/params/sip_id", SIP_ACCOUNT);
                info.setText("/params/house_id", houseID);
                info.setText("/params/timestamp", time);
                info.setText("/params/nick_list", houseID);
                // Floor fields are added only with ladder control "1" on the isSwichActivity path,
                // since only that path fills building, unit and room from device data.
                if ("1".equals(app_ladder_control) && RecvMsg4Jni.isSwichActivity) {
                    info.setText("/params/build", buildingCode);
                    info.setText("/params/unit", unitCode);
                    // Splits the room number, for example 1203 into floor 12 and family 3.
                    int floorNum = roomNum / 100;
                    int familyNum = roomNum % 100;
                    info.setText("/params/floor", "" + floorNum);
                    info.setText("/params/family", "" + familyNum);
                }
                talk.sendImsg(RecvMsg4Jni.callData.getDevId(), info.toString());
            } else {
                showToast("HOUSE_ID为空");
            }
        } else {
            showToast("SIP为空");
        }
    }

    @Override
    public Loader<UploadOpenRecordPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<>(this,
                new PresenterFactory<UploadOpenRecordPresenter>() {
                    @Override
                    public UploadOpenRecordPresenter crate() {
                        return new UploadOpenRecordPresenter(new IUserAllMode());
                    }
                });
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Bitmaps are recycled and nulled so a late message 7 finds nothing to draw.
        if (sipBitmap != null) {
            sipBitmap.recycle();
            sipBitmap = null;
        }
        if (locaBitmap != null) {
            locaBitmap.recycle();
            locaBitmap = null;
        }
        // Removes the pending lock reset so it cannot touch views after destruction.
        if (printStuff != null) {
            printHandler.removeCallbacks(printStuff);
        }
        if (opne_video_time_tv != null && opne_video_time_tv.getVisibility() == View.VISIBLE) {
            CountVideoTime.stopTime();
        }
        if (mHeadSetPlugReceiver != null) {
            unregisterReceiver(mHeadSetPlugReceiver);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // The Timer is cancelled here, so no further ticks post to mHandler.
        App.setScreenOff();
        if (timer != null) {
            timer.cancel();
        }
        // Restores the audio state saved in initAudioManager.
        resumeAudioManager();
        EventBus.getDefault().unregister(this);
    }

    private void resumeAudioManager() {
        setVolumeControlStream(saveVolumeControl);//恢复默认
        audioManager.setSpeakerphoneOn(saveSpeakerphoneOn);
        audioManager.setMode(saveAudioMode);
    }

    /**
     * Turns the speaker off when a headset is plugged in (state 1) and back on for any other
     * state; intents without a state extra are ignored.
     */
    private class HeadSetPlugReceiver extends BroadcastReceiver {
        private AudioManager am;
        private boolean isOpenSpeak;

        @Override
        public void onReceive(Context context, Intent intent) {
            am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 1) == 1) {//插入耳机
                    isOpenSpeak = false;
                } else {
                    isOpenSpeak = true;
                }
                am.setSpeakerphoneOn(isOpenSpeak);
            }
        }
    }


    /**
     * 接收sip发过来的请求
     */
    private class BroadRcvRegStatus extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On success only a toast is shown; a failure is reported to the server as an open
            // record built from fixed values and the current device id.
            if ("com.ixdavo.evertalk.unlockStateAction" .equals(intent.getAction())) {
                boolean sipUnlock = intent.getBooleanExtra("sipUnlock", false);
                if (sipUnlock) {
                    showToast("开锁成功");
                } else {
                    presenter.uploadOpenRecord(mContext, houseID, communityCode, "4", "imgUrl", RecvMsg4Jni.callData.getDevId(), "0", appUserID, authorization);
                }
            }
        }
    }

    /**
     * 动态注册广播 获取sip发的消息
     */
    private void registerSipRegStateReceiver() {
        // Registers at most once; onDestroy unregisters it when it is non-null.
        if (receiver == null) {
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction("com.ixdavo.evertalk.unlockStateAction");
            receiver = new BroadRcvRegStatus();
            registerReceiver(receiver, iFilter);
        }
    }

    //手动抓拍返回值
    @Override
    public void showTakePhotoResult(Map<String, Object> result) {
        // On success, downloads the returned snapshot URL through returnBitMap, which then shows
        // it in the preview image.
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    TakePhotoBean bean = (TakePhotoBean) result.get("ixdavo_result_data");
                    if (bean != null) {
                        String snapshot = bean.getSnapshot();
                        if (!TextUtils.isEmpty(snapshot)) {
                            returnBitMap(snapshot);
                        }
                    }
                }
            }
        }
    }

    /**
     * Created during field initialization, so it posts to the thread that builds the activity.
     */
    Handler printHandler = new Handler();
    Runnable printStuff = new Runnable() {
        @Override
        public void run() {
            // Ends the unlock cooldown started by the lock button.
            isUnclock = false;
            open_video_opne_left_click.setClickable(true);
            open_video_lock_img.setImageResource(R.mipmap.icon_door_close);
        }
    };

    @Override
    public void showUserHousehold(Map<String, Object> result) {
        // On success, each room of the user's household is collected into a list; an empty or
        // missing list means a single-door house and the single unlock message is used instead.
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    UserHouseIdBean userHouseIdBean = (UserHouseIdBean) result.get("ixdavo_result_data");
                    List<HouseholdListChildBean> householdList = userHouseIdBean.getHouseholdList();
                    if (householdList != null && householdList.size() > 0) {
                        // Builds "101,102," and the trailing comma is removed below, giving
                        // "101,102".
                        StringBuilder builder = new StringBuilder();
                        for (HouseholdListChildBean bean : householdList) {
                            String roomNum = bean.getRoomNum();
                            builder.append(roomNum).append(",");
                        }

                        // The room-list unlock is sent only while user registration reports
                        // success.
                        if (SystemCurrConfig.getRegistStatus() == Constant.USER_REG_STATUS_SUCCESS) {
                            String sipAccount = devicesBean.getSipAccount();
                            if (builder.length() > 0) {
                                builder.deleteCharAt(builder.length() - 1);
                                sendImsgUnlock(sipAccount, builder.toString());
                            }
                        }

                    } else {//一户一门禁
                        // Single-door house: building, unit and room are taken from the device
                        // data passed in the intent.
                        String sipAccount = devicesBean.getSipAccount();
                        sendOnceImsgUnlock(sipAccount);
                    }
                }
            }
        }
    }

    /**
     * 按房间列表开锁
     *
     * @param sipAccount
     * @param roomList
     */
    private void sendImsgUnlock(String sipAccount, String roomList) {
        // Like the parameterless unlock, but sent to the given device SIP account, and with ladder
        // control "1" the comma-separated room list replaces the floor and family fields.
        if (!TextUtils.isEmpty(SIP_ACCOUNT)) {
            if (!TextUtils.isEmpty(houseID)) {
                String time = "" + System.currentTimeMillis() / 1000;
                dxml info = new dxml();
                info.setText("/params/event_url", "/talk/unlock");
                info.setText("/params/event", "unlock");
                info.setText("/params/app", "talk");
                info.setText("/params/timestamp", time);
                info.setText("/params/sip_id", SIP_ACCOUNT);
                info.setText("/params/house_id", houseID);
                info.setText("/params/nick_list", houseID);
                if ("1".equals(app_ladder_control)) {
                    info.setText("/params/room_list", roomList);
                }
                talk.sendImsg(sipAccount, info.toString());
                Log.e("开锁", info.toString());
            } else {
                showToast("HOUSE_ID为空");
            }
        } else {
            showToast("SIP为空");
        }
    }


    /**
     * Sends one unlock for the intent's device; with ladder control "1" it adds building, unit and
     * floor/family split from the room number, whichever layout is showing.
     */
    private void sendOnceImsgUnlock(String sipAccount) {
        if (!TextUtils.isEmpty(SIP_ACCOUNT)) {
            if (!TextUtils.isEmpty(houseID)) {
                int roomNum = devicesBean.getRoomNum();
                String buildingCode = devicesBean.getBuildingCode();
                String unitCode = devicesBean.getUnitCode();
                String time = "" + System.currentTimeMillis() / 1000;
                dxml info = new dxml();
                info.setText("/params/event_url", "/talk/unlock");
                info.setText("/params/event", "unlock");
                info.setText("/params/app", "talk");
                info.setText("/params/timestamp", time);
                info.setText("/params/sip_id", SIP_ACCOUNT);
                info.setText("/params/house_id", houseID);
                info.setText("/params/nick_list", houseID);
                if ("1".equals(app_ladder_control)) {
                    info.setText("/params/build", buildingCode);
                    info.setText("/params/unit", unitCode);
                    // Same split as above, for example room 805 gives floor 8 and family 5.
                    int floorNum = roomNum / 100;
                    int familyNum = roomNum % 100;
                    info.setText("/params/floor", "" + floorNum);
                    info.setText("/params/family", "" + familyNum);
                }
                talk.sendImsg(sipAccount, info.toString());
                Log.e("开锁", info.toString());
            } else {
                showToast("HOUSE_ID为空");
            }
        } else {
            showToast("SIP为空");
        }
    }
}
