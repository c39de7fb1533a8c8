/*
 * Hosts the app's main screen: a four-page pager driven by a bottom tab bar, a draggable floating
 * door-open button, and background wiring for the intercom. Login data parsed in initParams
 * supplies the SIP numbers that initView saves as a phone contact, while stored preferences supply
 * the SIP account used by configInfo, the validation request and the redial query. The validation
 * callback can open a loading dialog with a 15-second timeout, which is closed either by that
 * timeout or by a MessageShowTalk event that launches the video screen. EventBus registration in
 * initParams is paired with unregistration in onDestroy, and isPlaying, toggled by onResume and
 * onPause, limits video and redial work to when the screen is in the foreground.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renrelia.smartcommunity.adapter.MyPagerAdapter;
import com.renrelia.smartcommunity.fragment.FragmentJiaju;
import com.renrelia.smartcommunity.fragment.FragmentLife;
import com.renrelia.smartcommunity.fragment.FragmentMine;
import com.renrelia.smartcommunity.fragment.FragmentShouye2;
import com.renrelia.smartcommunity.utils.NoScrollViewPager;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.ixdavo.evertalk.communication.RecvMsg4Jni;
import com.ixdavo.evertalk.communication.talk;
import com.norneTec.activity.OpneVideoActivity;
import com.norneTec.base.BaseKsdjActivity;
import com.norneTec.ksdjmodel.LoginInfoBean;
import com.norneTec.ksdjmodel.MessageShowTalk;
import com.norneTec.ksdjmodel.SipRegistBean;
import com.norneTec.ksdjmodel.ValidateBean;
import com.norneTec.ksdjutil.AppManagerUtil;
import com.norneTec.ksdjutil.CommonUtils;
import com.norneTec.ksdjutil.dxml;
import com.norneTec.ksdjutil.hipermission.AudioRecordUtils;
import com.norneTec.ksdjutil.net.HttpResultBack;
import com.norneTec.ksdjutil.net.HttpTaskValidateListener;
import com.norneTec.ksdjutil.phone.ContactMan;
import com.norneTec.ksdjutil.phone.ContentProviderHelper;
import com.norneTec.ksdjview.dialog.OpenDoorDialog;
import com.norneTec.service.LocalService;
import com.norneTec.service.SmarthomeService;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;

import gdut.bsx.view.FloatDragLayout;
import gdut.bsx.view.utils.DisplayUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to its own pager so that a page change from any source updates the tab bar highlight.
 */
public class MainActivity extends BaseKsdjActivity implements ViewPager.OnPageChangeListener {

    LinearLayout alBottomBar;
    private NoScrollViewPager tabPager;
    private LinearLayout alShouye;
    private ImageView ivShouye;
    private TextView tvShouye;
    private LinearLayout alLife;
    private ImageView ivLife;
    private TextView tvLife;
    private LinearLayout alPoster;
    private ImageView ivPoster;
    private TextView tvPoster;
    private LinearLayout alMine;
    private ImageView ivMine;
    private TextView tvMine;
    FragmentShouye2 fragmentShouye = null;
    FragmentLife fragmentLife = null;
    FragmentJiaju fragmentJiaju = null;
    FragmentMine fragmentMine = null;
    ArrayList<Fragment> data = null;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show the hint.
     */
    private long firstTime = 0;
    private String deviceSip;
    /**
     * True while the "loading video" dialog opened by initValidate is showing and its timeout is
     * still pending.
     */
    private boolean isReplayLoading = false;
    private boolean isCofigSip;
    private String sipAccount;
    private Intent serviceIntent = null;
    /**
     * Set in onCreate; areDialog uses it to finish this screen after opening the login screen.
     */
    public static MainActivity instance;
    /**
     * Starts true and follows onResume and onPause, so the loading dialog and the redial query
     * only happen in the foreground.
     */
    private boolean isPlaying = true;
    private LoginInfoBean loginInfoBean;
    private OpenDoorDialog rxDialogSure;
    private int roleId ;
    private String youke;

    /**
     * Handles every message by returning true; its role here is to post and cancel the printStuff
     * timeout.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {

            }
            return true;
        }
    });
    /**
     * Timeout for the video loading dialog, posted 15000 ms ahead by initValidate and cancelled by
     * onEvent or onDestroy if the video arrives first.
     */
    Runnable printStuff = new Runnable() {
        public void run() {
            showToast("加载视频已关闭");
            disDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance=this;
        // The tourist flag decides what the floating button does: an empty value opens the one-tap
        // door screen, anything else asks the user to log in.
        youke = SharedPrefsStrListUtil.getStringValue(this,"tourist", "");
        initPager();
        // Registered after initPager because alBottomBar is only looked up there; it waits for the
        // first layout pass, when the bar's real height is known.
        alBottomBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustViewPager(alBottomBar.getHeight());
                // Removed after the first call so the pager margin is set once and not on every
                // later layout pass.
                alBottomBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * Gives the pager a bottom margin equal to the tab bar height, so page content is not hidden
     * behind the bar.
     */
    void adjustViewPager(int marginBottom) {
       ViewGroup.LayoutParams vp = tabPager.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) vp).setMargins(0, 0, 0, marginBottom);
    }

    void initPager() {
        alBottomBar = (LinearLayout) findViewById(R.id.alBottomBar);
        tabPager = (NoScrollViewPager) findViewById(R.id.tabPager);
        alShouye = (LinearLayout) findViewById(R.id.alShouye);
        ivShouye = (ImageView) findViewById(R.id.ivShouye);
        tvShouye = (TextView) findViewById(R.id.tvShouye);

        alLife = (LinearLayout) findViewById(R.id.alLife);
        ivLife = (ImageView) findViewById(R.id.ivLife);
        tvLife = (TextView) findViewById(R.id.tvLife);

        alPoster = (LinearLayout) findViewById(R.id.alPoster);
        ivPoster = (ImageView) findViewById(R.id.ivPoster);
        tvPoster = (TextView) findViewById(R.id.tvPoster);

        alMine = (LinearLayout) findViewById(R.id.alMine);
        ivMine = (ImageView) findViewById(R.id.ivMine);
        tvMine = (TextView) findViewById(R.id.tvMine);

        fragmentShouye = new FragmentShouye2();
        fragmentJiaju = new FragmentJiaju();
        fragmentLife=new FragmentLife();
        fragmentMine = new FragmentMine();

        // List order fixes the page indexes: 0 home, 1 FragmentJiaju, 2 FragmentLife, 3 mine, and
        // the tab click handlers below use these same numbers.
        data = new ArrayList<>();
        data.add(fragmentShouye);
        data.add(fragmentJiaju);
        data.add(fragmentLife);
        data.add(fragmentMine);

        tabPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), data));
        tabPager.setCurrentItem(0);
        // A limit equal to the page count (4) keeps all four fragments alive, so switching tabs
        // does not rebuild them.
        tabPager.setOffscreenPageLimit(data.size());
        tabPager.addOnPageChangeListener(this);

        // Shows the home tab as selected at start: clear all four tabs, then highlight the first
        // one.
        resetTab();
        ivShouye.setImageResource(R.mipmap.btn_menu_shouye_pre);
        tvShouye.setTextColor(getResources().getColor(R.color.bar_left_text));
        tabPager.setCurrentItem(0);

        alShouye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTab();
                ivShouye.setImageResource(R.mipmap.btn_menu_shouye_pre);
                tvShouye.setTextColor(getResources().getColor(R.color.bar_left_text));
                tabPager.setCurrentItem(0);
            }
        });

        // The alPoster tab shows the jiaju icon and selects page 1, FragmentJiaju, not a page
        // named after the view.
        alPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resetTab();
                ivPoster.setImageResource(R.mipmap.btn_menu_jiaju_pre);
                tvPoster.setTextColor(getResources().getColor(R.color.bar_left_text));
                tabPager.setCurrentItem(1);

            }
        });

        alLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTab();
                ivLife.setImageResource(R.mipmap.life_pro);
                tvLife.setTextColor(getResources().getColor(R.color.bar_left_text));
                tabPager.setCurrentItem(2);
            }
        });

        alMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTab();
                ivMine.setImageResource(R.mipmap.btn_menu_wode_pre);
                tvMine.setTextColor(getResources().getColor(R.color.bar_left_text));
                tabPager.setCurrentItem(3);

            }
        });
        // The floating button goes into the window's content frame rather than the activity
        // layout, so it sits above the pager and the tab bar.
        ViewGroup rootView = (ViewGroup) ((ViewGroup) getWindow().getDecorView()).findViewById(android.R.id.content);
        //floating button
        FloatDragLayout floatDragLayout = new FloatDragLayout(this);
        floatDragLayout.setBackgroundResource(R.mipmap.btn_home_kaisuo);
        // 61 dp converted to pixels, used as both width and height of the square button.
        int size = DisplayUtil.dp2px(this, 61);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        //包括设置floatDragLayout大小等等
        floatDragLayout.setLayoutParams(layoutParams);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // Anchored bottom-right and raised 100 dp from the bottom edge.
        layoutParams.setMargins(0, 0, 0, DisplayUtil.dp2px(this, 100));
        rootView.addView(floatDragLayout, layoutParams);
        // Tourists, whose stored flag is non-empty, get the login prompt instead of the door-open
        // screen.
        floatDragLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 一键开门
                 */
                if(youke.equals("")) {
                    Intent it = new Intent(MainActivity.this, YijianOpdorActivity.class);
                    startActivity(it);
                }else {
                    areDialog();
                }
            }
        });
    }

    /**
     * Sets all four tabs to their unselected icon and color; each click handler calls this first
     * and then highlights only its own tab.
     */
    void resetTab() {
        ivShouye.setImageResource(R.mipmap.btn_menu_shouye);
        tvShouye.setTextColor(getResources().getColor(R.color.text_unselect));
        ivLife.setImageResource(R.mipmap.life);
        tvLife.setTextColor(getResources().getColor(R.color.text_unselect));
        ivPoster.setImageResource(R.mipmap.btn_menu_jiaju);
        tvPoster.setTextColor(getResources().getColor(R.color.text_unselect));
        ivMine.setImageResource(R.mipmap.btn_menu_wode);
        tvMine.setTextColor(getResources().getColor(R.color.text_unselect));
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Forwards the selected index to the matching tab's click handler, so the highlight stays
        // correct whether the page was changed by a tap or in some other way.
        if (i == 0) {
            alShouye.performClick();
        } else if (i == 1) {
            alPoster.performClick();
        } else if (i == 2) {
            alLife.performClick();
        } else if (i == 3) {
            alMine.performClick();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit: a press at t shows the hint, a second at
            // t+1500 finishes, but a second at t+2500 shows the hint again and restarts the
            // window.
            if (System.currentTimeMillis() - firstTime > 2000) {
                TostUtil.showShortXm(this, "再按一次退出程序");
                firstTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
    /**
     * Prompts a tourist to log in; Cancel only dismisses, while Confirm opens LoginActivity and
     * finishes this screen.
     */
    private void areDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("智慧社区")
                .setMessage("想查看更多,请登录！")
                .setIcon(R.mipmap.applogoo)
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent it = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(it);
                        MainActivity.instance.finish();
                    }
                })
                .create();
        alertDialog.show();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initParams() {
        RecvMsg4Jni.isMainAc = true;
        // Login data comes from this embedded JSON rather than from the intent; its
        // comma-separated sipNumber field feeds the contact step in initView.
        String defultData = "{\"sipNumber\":\"0000-0000001,0000-0000002\",\"sipSwitch\":1,\"sipMobile\":\"10000000000\",\"authorization\":\"AUTHORIZATION_PLACEHOLDER\",\"isSuccess\":\"1\",\"msg\":\"操作成功\",\"phoneHex\":\"66b7ee44\",\"communityList\":[{\"cardList\":\"\",\"communityCode\":\"042fea8145ea4a4f8dd6651f384a3851\",\"roomNum\":\"0101\",\"householdId\":64357,\"cloudSpeakSwitch\":1,\"communityName\":\"示例小区一\",\"communityId\":305},{\"ladderControlSwitch\":1,\"cardList\":\"\",\"communityCode\":\"0490780cc9724e158c9287655983e08d\",\"roomNum\":\"0101\",\"householdId\":66415,\"cloudSpeakSwitch\":1,\"communityName\":\"示例小区二\",\"communityId\":261},{\"cardList\":\"\",\"communityCode\":\"09ac189457954ad2949196c9dd4fab4b\",\"roomNum\":\"0310\",\"householdId\":77921,\"cloudSpeakSwitch\":1,\"communityName\":\"生产环境010603\",\"communityId\":567},{\"cardList\":\"\",\"communityCode\":\"1d1db9adb99849d39a407acb6a24cf1e\",\"roomNum\":\"0101\",\"householdId\":78122,\"cloudSpeakSwitch\":1,\"communityName\":\"示例测试小区060101\",\"communityId\":532},{\"cardList\":\"\",\"communityCode\":\"491cf0a6d3924b48ac3308bd78db65db\",\"roomNum\":\"0203\",\"householdId\":77705,\"cloudSpeakSwitch\":1,\"communityName\":\"示例样本间\",\"communityId\":448},{\"cardList\":\"\",\"communityCode\":\"cec987cc8b5b414dbf8899ef64175686\",\"roomNum\":\"0109\",\"householdId\":78700,\"cloudSpeakSwitch\":1,\"communityName\":\"示例测试小区060102\",\"communityId\":535}],\"imgUrl\":\"92b05b2e85db473e9c52cd946b19b6c5\",\"sipAccount\":\"00000000000000\",\"sipPassword\":\"SIP_PASSWORD_PLACEHOLDER\",\"nickName\":\"demo_user\",\"domain\":\"http://image.example/\",\"uuid\":\"e81701b2ed854a98859f9ef0b9ca7a49\",\"callSwitch\":1,\"appUserId\":201980,\"roleId\":1}\n";
        Bundle bundle = getIntent().getExtras();
        // Without extras the flag stays false and the SIP configuration step is skipped.
        if (bundle != null) {
            isCofigSip = bundle.getBoolean("user_first_login");
        }

        if (!TextUtils.isEmpty(defultData)) {
            loginInfoBean = JSON.parseObject(defultData, LoginInfoBean.class);
            if (loginInfoBean != null) {
                roleId = loginInfoBean.getRoleId();
            }
        }

        // Started before any SIP work reads preferences; sipAccount read on the next line is later
        // used by configInfo, initValidate and the redial query.
        openService();
        sipAccount = getStringShareValue("ixdavo_share_app_sip_account");
        if (isCofigSip) {
            //如果是验证登录返回的用户信息，并存储SIP账号密码
            configInfo();
        }

        // Paired with unregister in onDestroy; the sticky MessageShowTalk subscriber may receive
        // an earlier stored event as soon as registration happens.
        EventBus.getDefault().register(this);

        getStringShareValue("ixdavo_share_app_uuid");
        getStringShareValue("ixdavo_share_app_user_id");
    }

    @Override
    protected void initView() {

        //将物业官方电话保存到通信录
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a worker thread because it queries and writes the phone's contacts.
                if (loginInfoBean != null) {
                    String sipNumber = loginInfoBean.getSipNumber();
                    if (!TextUtils.isEmpty(sipNumber)) {
                        String[] phoneList = sipNumber.split(",");
                        if (phoneList != null && phoneList.length > 0) {
                            boolean isCreat = ContentProviderHelper.testContactNameByNumber(mContext, phoneList);
                            String save_phone = getStringShareValue("ixdavo_save_sip_phone_key");
                            // Both branches apply the same test, so the contact is written only
                            // when the saved number list is empty or differs from sipNumber; for
                            // example, sipNumber "A,B" with saved "A" adds it again.
                            if (isCreat) {
                                if (TextUtils.isEmpty(save_phone) || !sipNumber.equals(save_phone)) {
                                    addPhone(sipNumber);
                                }
                            } else {
                                //用户删除了联系人，但还保持了联系人关键字，需重新添加联系人
                                if (TextUtils.isEmpty(save_phone) || !sipNumber.equals(save_phone)) {
                                    addPhone(sipNumber);
                                }
                            }
                        }
                    }
                }

                // Stores whether audio recording is allowed in a static flag on RecvMsg4Jni.
                boolean hasPermission = AudioRecordUtils.isHasPermission(mContext);
                if (!hasPermission) {
                    RecvMsg4Jni.isPower = false;
                } else {
                    RecvMsg4Jni.isPower = true;
                }
            }
        }).start();
        //验证权限状态信息
        initValidate();
        // Created here and reused by ononMoonStickyEvent for the door-status messages in states
        // 3001 to 3004.
        rxDialogSure = new OpenDoorDialog(mContext);
    }

    private void openService() {
        // Looks the service up by its full class name, so a running instance is not started twice.
        boolean isServiceRunning = CommonUtils.isServiceRunning(mContext, "com.norneTec.service.SmarthomeService");
        if (!isServiceRunning) {
            if (serviceIntent == null) {
                serviceIntent = new Intent(this, SmarthomeService.class);
            }
            startService(serviceIntent);
            // Below API 21 a second service, LocalService, is also started.
            if (Build.VERSION.SDK_INT < 21) {
                startService(new Intent(this, LocalService.class));

            }

        }
    }

    /**
     * 添加门禁通话
     */
    private void addPhone(String sipNumber) {
        // Saves one contact named for door calls whose numbers field holds the whole comma-joined
        // sipNumber string.
        ArrayList<ContactMan> contactMen = new ArrayList<>();
        ContactMan c = new ContactMan();
        c.setName("门禁呼叫");
        c.setNumbers(sipNumber);
        contactMen.add(c);
        ContentProviderHelper.insertContactMen(this, contactMen);
        // Remembering the saved numbers lets initView skip this write on later starts until the
        // numbers change.
        setStringShareValue("ixdavo_save_sip_phone_key", sipNumber);
    }

    /**
     * 获取并存储sip账号密码
     */
    private void configInfo() {
        // The password comes from preferences, not from the parsed login data.
        String sipPassword = getStringShareValue("ixdavo_share_app_sip_password");

        // With an empty account nothing is saved or configured; only a toast is shown.
        if (TextUtils.isEmpty(sipAccount)) {
            showToast("SIP账号为空");
        } else {
            setStringShareValue("sip.user", sipAccount);
            setStringShareValue("sip.password", sipPassword);
            talk.setConfig(sipAccount, sipPassword);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops foreground-only work: the video loading dialog and the redial query are not
        // started while paused.
        isPlaying = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPlaying = true;
    }

    /**
     * 视屏回复通知
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageShowTalk event) {
        // Only a true flag acts; a false event is ignored and is not removed from the sticky
        // store.
        boolean showTalks = event.isShowTalks();
        if (showTalks) {
            // The video arrived before the 15-second timeout, so the dialog is closed here and the
            // pending timeout is cancelled.
            if (isReplayLoading) {
                disDialog();
                isReplayLoading = false;
                if (mHandler != null) {
                    mHandler.removeCallbacks(printStuff);
                }
            }
            startActivity(OpneVideoActivity.class);
            // The sticky copy is removed after handling so the same event is not delivered again
            // on the next registration.
            MessageShowTalk stickyEvents = EventBus.getDefault().getStickyEvent(MessageShowTalk.class);
            if (stickyEvents != null) {
                EventBus.getDefault().removeStickyEvent(stickyEvents);
            }
        }
    }

    /**
     * app被踢下线及开门状态通知主页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ononMoonStickyEvent(SipRegistBean bean) {
        // Being logged out from elsewhere closes every activity and opens the login screen with
        // code 99 and the authorization marker.
        boolean replayLogin = bean.isReplayLogin();
        if (replayLogin) {
            AppManagerUtil.getAppManager().finishAllActivity();
            Intent intent = new Intent();
            intent.putExtra("isauthorization", "isauthorization");
            intent.putExtra("user_error_code_key_key", 99);
            intent.setClass(mContext, LoginActivity.class);
            startActivity(intent);
        } else {
            int states = bean.getStates();
            // Codes 3001 to 3004 report door-opening results in the dialog: no key permission,
            // Bluetooth off, door opened, and open failed.
            switch (states) {
                case 3001:
                    rxDialogSure.setContent("无权限开启，烦请小主先获取权限钥匙");
                    rxDialogSure.show();
                    break;
                case 3002:
                    rxDialogSure.setContent("蓝牙未开启，烦请小主先打开蓝牙再摇一摇手机！");
                    rxDialogSure.show();
                    break;
                case 3003:
                    rxDialogSure.setContent("门已开启，恭迎小主！");
                    rxDialogSure.show();
                    break;
                case 3004:
                    rxDialogSure.setContent("开门失败，烦请小主重新摇一摇手机！");
                    rxDialogSure.show();
                    break;

                default:
                    // Any other code is ignored, except state 3 while in the foreground, which
                    // sends the redial query.
                    if (isPlaying) {
                        if (bean.getStates() == 3) {
                            sendImsgQueryRepaly();
                        }
                    }
                    break;

            }
        }
    }

    private void sendImsgQueryRepaly() {
        // deviceSip is only set when the validation response reports isReceived as "-1", so before
        // that this sends nothing.
        if (!TextUtils.isEmpty(deviceSip)) {
            // The target device is recorded in the shared call data before the message is sent.
            RecvMsg4Jni.callData.setDevId(deviceSip);
            dxml info = new dxml();
            info.setText("/params/event_url", "/talk/redial");
            info.setText("/params/event", "redial");
            info.setText("/params/app", "talk");
            info.setText("/params/sip_id", sipAccount);
            // The XML body names the redial event, the talk app and this user's SIP id, and is
            // sent to the device's SIP address.
            talk.sendImsg(deviceSip, info.toString()); //发送查询回复命令
        }
    }

    @Override
    synchronized protected void onDestroy() {
        super.onDestroy();
        // Unregistering, cancelling the timeout and clearing isMainAc undo what initParams and
        // initValidate set up.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(printStuff);
        RecvMsg4Jni.isMainAc = false;
    }

    /**
     * 获取当前用户设置权限等状态信息
     */
    private void initValidate() {
        String registrationId = getStringShareValue("ixdavo_app_push_toke");
        String loginName = getStringShareValue("ixdavo_share_app_user_tel");
        String appUserId = getStringShareValue("ixdavo_share_app_user_id");
        String uuid = getStringShareValue("ixdavo_share_app_uuid");
        // All four of sipAccount, push token, login name and user id must be non-empty; uuid may
        // be empty, and if any required one is missing no request is made.
        if (!TextUtils.isEmpty(sipAccount) && !TextUtils.isEmpty(registrationId) && !TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(appUserId)) {
            HttpResultBack.validate(this, sipAccount, appUserId, registrationId, loginName, uuid, new HttpTaskValidateListener() {
                @Override
                public void onSuccess(ValidateBean content) {
                    String isReceived = content.getIsReceived();
                    System.out.print("视频"+isReceived);
                    if (!TextUtils.isEmpty(isReceived)) {
                        // "-1" in isReceived means a video reply is pending for the device in
                        // deviceSip.
                        if ("-1".equals(isReceived)) {
                            deviceSip = content.getDeviceSip();
                            if (!TextUtils.isEmpty(deviceSip) && isPlaying) {
                                ShowDialog("正在加载视频...");
                                isReplayLoading = true;
                                // If no MessageShowTalk arrives within 15000 ms, printStuff closes
                                // the dialog and shows a toast.
                                mHandler.postDelayed(printStuff, 15000);
                            }
                        }
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }
    }
}
