/*
 * Abstract base for MVP screens. onCreate registers the screen with AppManagerUtil, sets the
 * layout from getLayoutId() and builds the shared helpers. If the subclass's onCreateLoader
 * returns a loader, it starts that loader so the presenter arrives in onLoadFinished. initParams
 * and initView run once, on the first onResume. The presenter is attached in onStart and
 * onLoadFinished and detached in onDestroy. The class also gives a loading dialog, a reused toast,
 * a centered progress overlay with a timeout, helpers that keep values in one SharedPreUtils file,
 * and screen-start helpers, and onDestroy releases them.
 */
package com.norneTec.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.renrelia.smartcommunity.base.App;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.norneTec.ksdjutil.AppManagerUtil;
import com.norneTec.ksdjutil.CommonToolUtils;
import com.norneTec.ksdjutil.LoadingViewDialog;
import com.norneTec.ksdjutil.SharedPreUtils;
import com.norneTec.ksdjutil.ThreadPoolUtils;
import com.lzy.okgo.OkGo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * P is the presenter for view type V; the unchecked casts of this to V need the subclass to
 * implement V.
 */
public abstract class BaseKsdjActivity<P extends Presenter<V>, V extends BaseMvpView> extends BaseActivity
        implements BaseMvpView, LoaderManager.LoaderCallbacks<P> {
    protected App mApplication;
    protected Context mContext;
    /**
     * Static, so all screens share it and each onCreate writes it again.
     */
    public static int mStatusHeight = 0;
    protected Bundle savedInstanceState;
    private Toast mToast;
    private LoadingViewDialog mLoadingViewDialog;
    private SharedPreUtils sharedPreUtils;
    private WindowManager wManager;
    protected int Width;
    public int Height;
    public View mProgressBarView;
    /**
     * Runs the progress overlay timeout; it is made in onCreate, so it is bound to the main
     * thread's looper.
     */
    private ProgressBarCancelHanlder myHanlder;
    protected ThreadPoolUtils manager;  // 线程池工具
    protected ExecutorService mExcutorService;//线程池
    protected P presenter;
    /**
     * Set false while the progress overlay is shown and true again when it is hidden.
     */
    public boolean isSave=true;//是否显示loading加载动画
    /**
     * Set true in initBaseData and cleared by the first onResume, which is what makes initParams
     * and initView run only once.
     */
    private boolean isCreate=false;//是否初始化完成

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManagerUtil.getAppManager().addActivity(this);
        // The layout is set before initBaseData, so views exist by the time initView runs on
        // resume.
        setContentView(getLayoutId());
        this.savedInstanceState = savedInstanceState;
        mStatusHeight = CommonToolUtils.getStatusHeight(this);

        // Must run before the next line: it sets mContext, which SharedPreUtils is built with.
        initBaseData();

        sharedPreUtils = new SharedPreUtils(mContext);
        myHanlder =new ProgressBarCancelHanlder();
        // A screen with a presenter gets it from its loader, delivered to onLoadFinished.
        if (onCreateLoader(BASE_LODER_ID, null) != null) {
            getSupportLoaderManager().initLoader(BASE_LODER_ID, null, this);
        }
    }

    /**
     * Also makes a fixed pool of five threads for each screen; onDestroy shuts it down.
     */
    private void initBaseData() {
        mApplication = (App) getApplication();
        mContext = this;
        mLoadingViewDialog = new LoadingViewDialog(mContext);
        isCreate = true;
        manager = ThreadPoolUtils.getInstance();
//        线程池
        mExcutorService = Executors.newFixedThreadPool(5);
    }
    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            // On later starts this attaches the presenter the loader has already delivered; on the
            // first start it is still null and onLoadFinished attaches it.
            presenter.attachView((V) this);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initParams();

    protected abstract void initView();

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume, initParams runs before initView; later resumes skip both.
        if (isCreate) {
            isCreate=false;
            initParams();
            initView();
        }
    }

    /**
     * Matches only the process whose name equals the package name and whose importance is
     * foreground. A null process list gives false.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        boolean isAppInForeGround = false;

        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return isAppInForeGround;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isAppInForeGround = true;
                break;
            }
        }

        return isAppInForeGround;
    }


    public int getWidth() {

        // Reads the default display width in pixels and also caches it in Width; getHeight below
        // does the same for Height.
        wManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        Width = wManager.getDefaultDisplay().getWidth();
        return Width;
    }

    public int getHeight() {

        wManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Height = wManager.getDefaultDisplay().getHeight();
        return Height;
    }

    @Override
    public Loader<P> onCreateLoader(int id, Bundle args) {
        // Returning null means no loader is started, so screens that don't override this have no
        // presenter.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<P> loader, P data) {
        // Replaces any earlier presenter with the one the loader delivers.
        presenter = data;
        // The loader delivers once the screen has started, after onStart, so attach here too.
        presenter.attachView((V) this);
    }

    @Override
    public void onLoaderReset(Loader<P> loader) {
        // After a reset, the null checks in onStart and onDestroy skip the presenter.
        presenter = null;
    }
    /**
     * One toast is reused, so quick calls replace its text instead of queuing; it is always
     * centered.
     */
    public void showToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }


    /**
     * Each show also installs the dismiss listener, so dismissing the dialog cancels this screen's
     * tagged network requests.
     */
    public void ShowDialog() {
        if (mLoadingViewDialog != null) {
            mLoadingViewDialog.show();
            onDismissListene();
        }
    }

    public void ShowDialog(String text) {
        if (mLoadingViewDialog != null) {
            mLoadingViewDialog.show();
            mLoadingViewDialog.setTextLoad(text);
            onDismissListene();

        }

    }

    @Override
    public void showLoding(String msg) {
        // A null or empty message shows the dialog with its default text.
        if (TextUtils.isEmpty(msg)) {
            ShowDialog();
        } else {
            ShowDialog(msg);
        }
    }

    @Override
    public void hideLoding() {
        disDialog();
    }

    @Override
    public void showErr(String err) {
        // Null or empty errors are dropped and show no toast.
        if (!TextUtils.isEmpty(err)) {
            showToast(err);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }


    public void disDialog() {
        if (mLoadingViewDialog != null) {
            if (mLoadingViewDialog.isShowing()) {
                mLoadingViewDialog.dismiss();
            }
        }

    }

    /**
     * Replaces any earlier listener. Only OkGo requests tagged with this activity are cancelled on
     * dismiss.
     */
    public void onDismissListene() {
        if (mLoadingViewDialog != null) {
            mLoadingViewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // 取消以本Activity为tag的请求
                    OkGo.getInstance().cancelTag(mContext);
                }
            });
        }
    }


    /******************************************
     * 需要字符串存储信息
     *****************************************/
    protected void setStringShareValue(String id, String value){
        // Argument order is value, file name, key. All these helpers use the one file
        // ixdavo_yunduijiang.
        sharedPreUtils.setString(value,"ixdavo_yunduijiang",id);
    }
    /**
     * Reads from the same ixdavo_yunduijiang file that the setter writes.
     */
    protected String getStringShareValue(String keyword){
        return sharedPreUtils.getString("ixdavo_yunduijiang",keyword);
    }

    /******************************************
     * 需要整数数存储信息
     *****************************************/
    protected void setIntShareValue(String id, int value){
        sharedPreUtils.setInt(value,"ixdavo_yunduijiang",id);
    }
    protected int getIntShareValue(String keyword){
        return sharedPreUtils.getInt("ixdavo_yunduijiang",keyword);
    }

    /******************************************
     * 需要布尔值存数数存储信息
     *****************************************/
    protected void setBooleanShareValue(String id, Boolean value){
        sharedPreUtils.setBoolean(value,"ixdavo_yunduijiang",id);
    }
    protected boolean getBooleanShareValue(String keyword){
        return sharedPreUtils.getBoolean(true,"ixdavo_yunduijiang",keyword);
    }


    /******************************************
     * 需要长整型存数数存储信息
     *****************************************/
    protected void setLongShareValue(String id, long value){
        sharedPreUtils.setLong(value,"ixdavo_yunduijiang",id);
    }
    protected long getLongShareValue(String keyword){
        return sharedPreUtils.getLong("ixdavo_yunduijiang",keyword);
    }

    /*******************************************
     * 清除所在数据信息
     ************************************/
    protected void cleanAllData(){
        // Clears the whole shared file, which affects every screen using these helpers.
        sharedPreUtils.clearAllData("ixdavo_yunduijiang");
    }


    /********************************
     * Intent
     ***************************************/

    protected void startActivity(Class<?> cla) {
        Intent intent = new Intent();
        intent.setClass(BaseKsdjActivity.this, cla);
        startActivity(intent);
    }

    /**
     * Does the same as startActivityAndFinish(Class): start, then close with the back transition.
     */
    protected void startActivitys(Class<?> cla) {
        Intent intent = new Intent();
        intent.setClass(BaseKsdjActivity.this, cla);
        startActivity(intent);
        defaultFinish();
    }
    protected void startActivityWithCode(Class<?> cla, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(BaseKsdjActivity.this, cla);
        startActivityForResult(intent, requestCode);
    }

    /********************************
     * 带Bundle的Intent
     ***************************************/
    protected void startActivityWithCodeAndBundle(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(BaseKsdjActivity.this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void startActivityAndFinish(Class<?> cla) {
        Intent intent = new Intent();
        intent.setClass(BaseKsdjActivity.this, cla);
        startActivity(intent);
        defaultFinish();
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(BaseKsdjActivity.this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActivityWithCode(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(BaseKsdjActivity.this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Closes through finish(), so a subclass override of finish applies here, unlike the
     * defaultFinish used above.
     */
    protected void startActivityAndFinish(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(BaseKsdjActivity.this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    protected void startActivityWithCode(Class<?> cls, String key, String value, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(BaseKsdjActivity.this, cls);
        intent.putExtra(key, value);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Passes through a caller-built intent, for extras the other helpers can't set.
     */
    protected void startActivityWithCode(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    protected void startActivity(Class<?> cls, String key, String value) {
        Intent intent = new Intent();
        intent.setClass(BaseKsdjActivity.this, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }


    /**
     * Every finish of a subclass screen plays the back_left_in and back_right_out transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_left_in, R.anim.back_right_out);
    }

    /**
     * Same transition as finish(), but calls the framework finish directly, so subclass overrides
     * of finish() are skipped.
     */
    public void defaultFinish() {
        super.finish();
        overridePendingTransition(R.anim.back_left_in, R.anim.back_right_out);
    }



    /**
     * The order matters. The pending timeout is removed so it can't fire on a dead screen, and a
     * showing dialog is dismissed before its window goes away. shutdownNow interrupts running pool
     * tasks, the presenter is detached, and super runs last.
     */
    @Override
    protected synchronized void onDestroy() {
        AppManagerUtil.getAppManager().finishActivity(this);
        if (myHanlder != null) {
            myHanlder.removeMessages(MESSAGE_WHAT_TIMMING_CANCEL);
        }
        if (mLoadingViewDialog != null && mLoadingViewDialog.isShowing()) {
            mLoadingViewDialog.dismiss();
            mLoadingViewDialog = null;
        }
        if (mExcutorService != null) {
            if (!mExcutorService.isShutdown()) {
                mExcutorService.shutdownNow();
            }
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }


    @Override
    public void CreatProgressbar() {
        // Zero selects the default timeout, POSTDELAY_TIME, of 25 s.
        CreatProgressbarByTime(0);
    }

    @Override
    public void CreatProgressbarByTime(int delayMillis) {
        // The first call inflates custom_pb and adds it, centered, over the content; later calls
        // only show it again if it is GONE. Each time it is shown, a timeout is queued: 0 gives
        // 25000 ms and 5000 gives 5 s. If it is already visible, no new timeout is queued and the
        // earlier one stays.
        isSave = false;
        if (mProgressBarView == null) {
            mProgressBarView = LayoutInflater.from(BaseKsdjActivity.this).inflate(R.layout.custom_pb, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            addContentView(mProgressBarView, layoutParams);
            mProgressBarView.setVisibility(View.VISIBLE);
            if (delayMillis == 0) {
                myHanlder.sendEmptyMessageDelayed(MESSAGE_WHAT_TIMMING_CANCEL, POSTDELAY_TIME);
            } else {
                myHanlder.sendEmptyMessageDelayed(MESSAGE_WHAT_TIMMING_CANCEL, delayMillis);
            }
        } else {
            if (mProgressBarView.getVisibility() == View.GONE) {
                mProgressBarView.setVisibility(View.VISIBLE);
                if (delayMillis == 0) {
                    myHanlder.sendEmptyMessageDelayed(MESSAGE_WHAT_TIMMING_CANCEL, POSTDELAY_TIME);
                } else {
                    myHanlder.sendEmptyMessageDelayed(MESSAGE_WHAT_TIMMING_CANCEL, delayMillis);
                }
            }
        }
    }

    @Override
    public void DismissProgressbar() {
        // Hiding also removes the pending timeout, so it won't show the network toast later.
        isSave = true;
        if (mProgressBarView != null) {
            if (mProgressBarView.getVisibility() == View.VISIBLE) {
                mProgressBarView.setVisibility(View.GONE);
                if (myHanlder.hasMessages(MESSAGE_WHAT_TIMMING_CANCEL))
                    myHanlder.removeMessages(MESSAGE_WHAT_TIMMING_CANCEL);

            }
        }
    }

    /**
     * 25 seconds, in milliseconds.
     */
    public static final int POSTDELAY_TIME = 1000 * 25;
    public static final int MESSAGE_WHAT_TIMMING_CANCEL = 1;

    /**
     * When the timeout message arrives, it shows a long toast saying the network is poor and to
     * retry later, then hides the progress overlay.
     */
    public class ProgressBarCancelHanlder extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_WHAT_TIMMING_CANCEL:
                    Toast.makeText(BaseKsdjActivity.this, "哎呀，网络不给力，请稍后重试", Toast.LENGTH_LONG).show();
                    DismissProgressbar();
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }

        public ProgressBarCancelHanlder() {
        }

        ProgressBarCancelHanlder(Looper L) {
            super(L);
        }
    }
    /**
     * The id of the presenter loader. It is an instance field set at construction, so it already
     * holds 1000 when onCreate reads it.
     */
    private final int BASE_LODER_ID = 1000;

}
