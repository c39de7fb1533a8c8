/*
 * Application subclass that sets up push messaging and activity lifecycle tracking at start-up. It
 * also exposes static access to the application context and to one SmarthomeService. The service
 * is stored by initAppContextHelper and cleared by releaseAppContextHelper. While the service is
 * null, the screen and talk helpers do nothing or return false. All state is static and shared
 * across the process.
 */
package com.renrelia.smartcommunity.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.renrelia.smartcommunity.utils.PhoneBrandUtil;
import com.norneTec.ksdjutil.MyLifecycleHandler;
import com.norneTec.service.SmarthomeService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class App extends Application {
    private static Context mContext;
    public static App mAppContext;
    public static boolean isVideoCalling = false;
    /**
     * Starts as idle and is public, so phoneIsIDLE reports whatever value other code last wrote
     * here.
     */
    public static int CALL_STATE = TelephonyManager.CALL_STATE_IDLE;
    private static boolean isInited = false;
    public static SmarthomeService mService = null;
    private static String i18n_file_name = null;

    @Override
    public void onCreate() {
        super.onCreate();

        // Stored first so that getContext returns a value for the rest of onCreate; before
        // onCreate it returns null.
        mContext = getApplicationContext();

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // Each reflection step in closeAndroidPDialog is caught separately, so a missing hidden
        // member does not stop start-up.
        closeAndroidPDialog();
        mAppContext = this;
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        PhoneBrandUtil.getInstance().getBrand();
    }

    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Marks the ActivityThread's hidden-API warning as already shown by setting its
        // mHiddenApiWarningShown field through reflection. If that field does not exist, the
        // exception is printed and ignored.
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return mContext;
    }

    public static App getInstance() {
        return mAppContext;
    }

    /**
     * Only the first call after start-up, or after a release, stores the service; later calls are
     * ignored until releaseAppContextHelper resets the flag.
     */
    public static void initAppContextHelper(SmarthomeService service) {
        if (!isInited) {
            mService = service;
            isInited = true;
        }
    }

    public static boolean phoneIsIDLE() {
        if (App.CALL_STATE == TelephonyManager.CALL_STATE_IDLE)
            return true;
        return false;
    }

    public static void setScreenOn() {
        if (mService != null)
            mService.setScreenOn();
    }

    public static void releaseAppContextHelper() {
        if (mService != null) {
            mService = null;
        }
        isInited = false;
    }

    /**
     * Builds the name once from the default locale and caches it for the life of the process, so
     * later locale changes are not picked up. For example, locale zh_CN gives
     * "messages_zh_cn.properties".
     */
    public static String getI18NFileName(Context context) {
        if (i18n_file_name == null || i18n_file_name.length() <= 0) {
            Locale local = Locale.getDefault();
            String readLocal = local.toString();
            i18n_file_name = "messages_" + readLocal.toLowerCase(local) + ".properties";
        }

        return i18n_file_name;
    }

    public static void setScreenOff() {
        if (mService != null)
            mService.setScreenOff();
    }

    public static boolean isScreenOn() {
        if (mService != null)
            return mService.isScreenOn();
        else
            return false;
    }

    public static void showTalk() {
        if (mService != null) {
            mService.showTalk();
            Log.e("打开可视对话框", "成功");
        } else {
            Log.e("打开可视对话框", "失败");
        }
    }

    public static void showMainActivity() {
        if (mService != null) {
            mService.showMain();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);

    }
}
