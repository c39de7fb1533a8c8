/*
 * Runs in the background as the link between the native talk layer and the app's screens. Each
 * start sets up global app state, a wake lock and keyguard lock, and a call-state listener that
 * mirrors telephony state into App.CALL_STATE. It then starts the native layer on a worker thread.
 * Before Lollipop it also creates a binder and keeps itself bound to LocalService, rebinding if
 * that connection drops. When destroyed it tears all of this down and starts itself again, unless
 * isAppExit was set first.
 */
package com.norneTec.service;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.renrelia.smartcommunity.base.App;
import com.renrelia.smartcommunity.mobile.IMyAidlInterface;
import com.ixdavo.evertalk.communication.RecvMsg4Jni;
import com.ixdavo.evertalk.communication.talk;
import com.norneTec.activity.OpneVideoActivity;
import com.renrelia.smartcommunity.mobile.SceneQidongActivity;
import com.norneTec.ksdjutil.CommonUtils;
import com.norneTec.ksdjutil.MyLogger;
import com.norneTec.ksdjutil.RingPlayer;
import com.norneTec.ksdjutil.SystemCurrConfig;

/**
 * 功能：用于和Jni进行交互操作，将Jni回调过来的数据，转发给界面GUI
 */
public class SmarthomeService extends Service {
    /**
     * Created only before Lollipop, in init; on newer versions it stays null and is never bound.
     */
    private ServiceConnection conn;
    /**
     * Set only by startPlayer, so stopPlayer stops a ring that this service started.
     */
    private boolean isRingPlayer;
    /**
     * Also created only in init, so onBind returns null from Lollipop on.
     */
    private MyBinder binder;

    /**
     * Set to true before stopping the service to prevent the automatic restart in onDestroy; it is
     * reset there after one use.
     */
    public static boolean isAppExit = false;
    private static MyLogger log = new MyLogger("gui-ser");
    private PowerManager pm = null;
    private PowerManager.WakeLock wLock = null;
    private KeyguardManager mKeyguard = null;
    private KeyguardManager.KeyguardLock kLock = null;
    private TelephonyManager tm = null;
    private ExPhoneCallListener myPhoneCallListener = null;

    private RingPlayer ringPlayer = null;

    @Override
    public IBinder onBind(Intent intent) {
        return  binder;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The default onStartCommand calls this method, so this setup runs on every start command,
        // not only the first.
        super.onStart(intent, startId);
        App.initAppContextHelper(this);
        SystemCurrConfig.init(SmarthomeService.this);
        // Guarded inside, so the locks are created only once.
        initPM_KB();
        tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE); // 取得相关系统服务
        // The listener is registered only once, even though onStart runs on every start.
        if (myPhoneCallListener == null) {
            myPhoneCallListener = new ExPhoneCallListener();
            tm.listen(myPhoneCallListener, PhoneStateListener.LISTEN_CALL_STATE); // 监听通话状态
        }
        // A new native-init thread starts on every start command.
        new InitConfigInfo().start();
    }

    private void init() {
        if (conn == null) {
            conn = new MyConnection();
        }
        binder = new MyBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Matches onCreate: conn exists only on these versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Intent intents = new Intent();
            intents.setClass(SmarthomeService.this, LocalService.class);
            bindService(intents, conn, Context.BIND_IMPORTANT);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            init();
        }

        initRingPlayer();
    }

    @Override
    public void onDestroy() {
        // Teardown runs before super.onDestroy. It relies on onStart having run, because tm and
        // the locks are created there.
        App.releaseAppContextHelper();
        talk.exit();
        tm.listen(myPhoneCallListener, PhoneStateListener.LISTEN_NONE);// 取消监听
        setScreenOff();

        super.onDestroy();
        // Clears the exit flag so the next destroy restarts the service again by default.
        if (isAppExit) {
            isAppExit = false;
        } else {
            Intent it = new Intent(this, SmarthomeService.class);
            startService(it);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (conn != null) {
                unbindService(conn);
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public void showTalk() {
        Intent intent = new Intent(this, OpneVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void showMain() {
        // Opens SceneQidongActivity only when this check reports the given activity name as
        // running.
        if (CommonUtils.isClsRunning("com.norneTec.activity", "OpneVideoActivity.class", this)) {
            Intent intent = new Intent(this, SceneQidongActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @SuppressLint("Wakelock")
    public void initPM_KB() {
        // Returns early once the wake lock exists, so the keyguard and power objects are created
        // only once.
        if (wLock != null) {
            return;
        }
        mKeyguard = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        kLock = mKeyguard.newKeyguardLock("Charge");
        pm = (PowerManager) getSystemService(POWER_SERVICE);
        // A bright-screen lock that turns the screen on when acquired and keeps it on briefly
        // after release.
        wLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "ScreenOn");
        // Not reference-counted, so one release frees the lock however many times it was acquired.
        wLock.setReferenceCounted(false);
    }

    @SuppressLint("Wakelock")
    public void setScreenOn() {
        log.info("setScreenOn");
        // Needs initPM_KB to have run, because wLock and kLock are created there.
        if (wLock.isHeld() == false) {
            wLock.acquire();
            log.info("wLock.acquire()");
        }
        kLock.disableKeyguard();

        // Only logs whether the keyguard is still up after disabling it.
        if (this.isKeyguard()) {
            log.info("isKeyguard true");
        } else {
            log.info("isKeyguard false");
        }
    }

    public void setScreenOff() {
        // Releases only a held lock, then restores the keyguard that setScreenOn disabled.
        if (wLock.isHeld()) {
            wLock.release();
        }
        kLock.reenableKeyguard();
    }

    public boolean isScreenOn() {
        boolean isScreenOn = false;
        if (pm != null) {
            isScreenOn = pm.isScreenOn();
        }
        return isScreenOn;
    }

    public boolean isKeyguard() {
        boolean isKeyguard = false;
        if (mKeyguard != null) {
            isKeyguard = mKeyguard.inKeyguardRestrictedInputMode();
        }
        return isKeyguard;
    }

    class MyConnection implements ServiceConnection {
        /**
         * 远程链接
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only logs; the returned binder is not stored.
            Log.e("onServiceConnected", "获取远程连接");
        }

        /**
         * 连接断开后重新启动并绑定本地服务
         */
        @Override
        public void onServiceDisconnected(ComponentName nme) {
            // Starts LocalService again and rebinds with the same connection, so a dropped link is
            // rebuilt.
            startService(new Intent(SmarthomeService.this ,LocalService.class));
            SmarthomeService.this.bindService(new Intent( SmarthomeService.this,
                    LocalService.class), conn, Context.BIND_IMPORTANT);

        }

    }

    /**
     * The remote interface returns a fixed string and keeps no state.
     */
    static class MyBinder extends IMyAidlInterface.Stub {

        @Override
        public String getValue() throws RemoteException {

            return "远程连接";
        }

    }


    private void initRingPlayer() {
        ringPlayer = RingPlayer.getInstance();
    }

    public void startPlayer() {
        if (ringPlayer != null) {
            // The flag is set before playing, so stopPlayer can tell this ring is active.
            isRingPlayer = true;
            ringPlayer.playMedia("ring1.wav", SmarthomeService.this);
        }
    }

    public void stopPlayer() {
        if (ringPlayer != null && isRingPlayer) {
            isRingPlayer = false;
            ringPlayer.stopMedia();
        }
    }

    private class InitConfigInfo extends Thread {
        @Override
        public void run() {
            super.run();
            // The receiver is set up before the config and init calls on the native talk layer,
            // and all three run off the main thread.
            RecvMsg4Jni.init(SmarthomeService.this, SmarthomeService.this);
            talk.setConfig();
            talk.init();
        }
    }

    // 通话状态监听
    public class ExPhoneCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Copies each of the three call states into App.CALL_STATE so other code can read it.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: // 待机状态
                    App.CALL_STATE = TelephonyManager.CALL_STATE_IDLE;
                    break;
                case TelephonyManager.CALL_STATE_RINGING: // 响铃状态
                    App.CALL_STATE = TelephonyManager.CALL_STATE_RINGING;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: // 接起状态
                    App.CALL_STATE = TelephonyManager.CALL_STATE_OFFHOOK;
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }
}
