/*
 * Splash screen that decides at start-up whether saved credentials can be reused. Without a
 * "tourist" value, with a stored "HOUSE_DATA" and with an unexpired "exipreAt", it shows a
 * progress bar, renews the token through getToken, and then runs denglu on a worker thread. denglu
 * posts the login request and hands the reply to parseReturnData. That method either opens
 * AddShenheActivity when there are no homes, or picks a current home through setLoginInfo, opens
 * MainActivity and stores the SIP account and password. Every failed check or failed request along
 * this chain ends on LoginActivity.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.WindowManager;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.data.UrlAddress;
import com.renrelia.smartcommunity.pojo.CommLoginBean;
import com.renrelia.smartcommunity.utils.AES;
import com.renrelia.smartcommunity.utils.AndroidIdUtil;
import com.renrelia.smartcommunity.utils.CommonUtil;
import com.renrelia.smartcommunity.utils.GsonTools;
import com.renrelia.smartcommunity.utils.HttpData;
import com.renrelia.smartcommunity.utils.LoginParamUtil;
import com.renrelia.smartcommunity.utils.SharePrefUtil;
import com.renrelia.smartcommunity.utils.ThreadManager;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.ixdavo.evertalk.communication.RecvMsg4Jni;
import com.norneTec.ksdjutil.SharedPreUtils;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneQidongActivity extends BaseActivity {
    /**
     * Created in onCreate, and setStringShareValue relies on it, so that method must not be called
     * before onCreate.
     */
    private SharedPreUtils sharedPreUtils;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.welcome);

        // The static flag is set before any branch below, so it is true even when the screen goes
        // straight to login.
        RecvMsg4Jni.isRuning = true;
        sharedPreUtils = new SharedPreUtils(this);

        Log.d("本地房屋信息", "x" + SharePrefUtil.getString(this, "HOUSE_DATA", ""));
        // A non-empty "tourist" value or an empty "HOUSE_DATA" both send the user to
        // LoginActivity. Only a stored house with an unexpired token goes on to renew the token.
        if (SharedPrefsStrListUtil.getStringValue(this, "tourist", "").equals("")) {
            if (!SharePrefUtil.getString(this, "HOUSE_DATA", "").equals("")) {

                long timeMillis = System.currentTimeMillis();
                // The pattern has no space between date and time, so the stored "exipreAt" text
                // must use the same layout or parse throws ParseException. Formatting the current
                // time and parsing it back drops the milliseconds, so both sides are compared at
                // one-second resolution.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
                String systemtime = sdf.format(new Date(timeMillis));
                try {
                    // If the current time is later than the stored expiry, the saved credentials
                    // are not reused and the login screen opens.
                    if (sdf.parse(systemtime).getTime() > sdf.parse(SharedPrefsStrListUtil.getStringValue(this, "exipreAt", "")).getTime()) {
                        Intent it = new Intent(this, LoginActivity.class);
                        startActivity(it);
                        finish();
                    } else {
                        CreatProgressbar();
                        // The value under "passx" goes through AES.encrypt before it is sent. The
                        // Android ID is sent as the si argument and "yhmx" as the username.
                        getToken(this, AES.encrypt(SharedPrefsStrListUtil.getStringValue(this, "passx", "")), AndroidIdUtil.getAndroidId(this),
                                SharedPrefsStrListUtil.getStringValue(this, "yhmx", ""));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                Intent it = new Intent(this, LoginActivity.class);
                startActivity(it);
                finish();
            }
        } else {
            Intent it = new Intent(this, LoginActivity.class);
            startActivity(it);
            finish();
        }


    }

    /**
     * Asks for a fresh token. On code 10000 it stores exipreAt and token and schedules denglu.
     * Every other path (another code, unparseable JSON, a network error) hides the progress bar
     * and opens LoginActivity.
     */
    private void getToken(Context conte, String password, String si, String username) {
        new Manager().getToken(conte, password, si, username, new StringCallback() {
            @Override
            public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                Log.d("获取token", "s" + s.length());
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.getInt("code") == 10000) {
                        String exipreAt = jsonObject.getJSONObject("data").getString("exipreAt");
                        String token = jsonObject.getJSONObject("data").getString("token");

                        // denglu reads the token back from preferences, so these writes must
                        // happen before it runs.
                        SharedPrefsStrListUtil.putStringValue(SceneQidongActivity.this, "exipreAt", exipreAt);
                        SharedPrefsStrListUtil.putStringValue(SceneQidongActivity.this, "token", token);

                        // A Handler created with no arguments uses the current thread's looper;
                        // denglu starts 300 ms after the token is stored.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                denglu();
                            }
                        }, 300);

                    } else {
                        DismissProgressbar();
                        TostUtil.showShortXm(SceneQidongActivity.this, jsonObject.getString("message"));
                        Intent it = new Intent(SceneQidongActivity.this, LoginActivity.class);
                        startActivity(it);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    DismissProgressbar();
                    Intent it = new Intent(SceneQidongActivity.this, LoginActivity.class);
                    startActivity(it);
                    finish();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                DismissProgressbar();
                Intent it = new Intent(SceneQidongActivity.this, LoginActivity.class);
                startActivity(it);
                finish();
            }
        });
    }

    /**
     * HttpData.postCommData returns the reply body directly, so the request runs on a pool thread.
     * Everything after it, including parseReturnData, also runs on that thread, which is why UI
     * messages go through toast.
     */
    private void denglu() {
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {

                String uriAPI = UrlAddress.SET_COMM_LOGIN;
                String token = SharedPrefsStrListUtil.getStringValue(SceneQidongActivity.this, "token", "");
                String si = AndroidIdUtil.getAndroidId(SceneQidongActivity.this);
                Log.d("AndroidId",si);
                // The same username, encrypted password and Android ID that getToken used are sent
                // again, together with the new token.
                Map<String, String> params = new HashMap<>();
                params.put("mobile", SharedPrefsStrListUtil.getStringValue(SceneQidongActivity.this, "yhmx", ""));
                params.put("password", AES.encrypt(SharedPrefsStrListUtil.getStringValue(SceneQidongActivity.this, "passx", "")));
                params.put("si", si);

                // The two timestamps around the request only log how long the blocking call took.
                String format = "yyyy-MM-dd HH:mm:ss";
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                Log.d("开始登录", sdf.format(new Date(System.currentTimeMillis())));
                String returnData = HttpData.postCommData(uriAPI, params, token);
                SimpleDateFormat sdfd = new SimpleDateFormat(format);
                Log.d("结束登录", sdfd.format(new Date(System.currentTimeMillis())));
                Log.d("登录", "返回" + (returnData != null));
                // A null body counts as failure: toast hides the progress bar on the UI thread,
                // then the screen closes and login opens.
                if (returnData == null) {
                    toast("登录失败");
                    finish();
                    Intent it = new Intent(SceneQidongActivity.this, LoginActivity.class);
                    startActivity(it);
                } else {
                    Log.d("r7", "length " + returnData.length());
                    parseReturnData(returnData);
                    DismissProgressbar();
                }
            }
        });
    }

    /**
     * Gson turns the reply into a CommLoginBean. Any exception here or in the steps below,
     * including a null bean reaching getCode, is caught and ends in a failure toast, a hidden
     * progress bar and LoginActivity.
     */
    private void parseReturnData(String json) {
        try {
            CommLoginBean commLoginBean = GsonTools.fromGsonToBean(json, CommLoginBean.class);
            // A result code of 0 means success; any other code shows getMsg() and opens the login screen.
            if (commLoginBean.getCode() == 0) {
                List<CommLoginBean.HomeBean> homeBeans = commLoginBean.getResult();
                // An empty home list sends the user to AddShenheActivity after setting the "btz",
                // "grigist" and "byu" values. "grigist" gets a copy of the username stored under
                // "yhmx".
                if (CommonUtil.isNullCollect(homeBeans)) {
                    toast("");
                    Intent it = new Intent(SceneQidongActivity.this, AddShenheActivity.class);

                    SharedPrefsStrListUtil.putStringValue(this, "btz", "btzz");
                    SharedPrefsStrListUtil.putStringValue(this,"grigist", SharedPrefsStrListUtil.getStringValue(this, "yhmx", ""));
                    SharedPrefsStrListUtil.putStringValue(this,"byu","byr");
                    startActivity(it);
                    finish();
                } else {
                    toast("");
                    LoginActivity.allHomeData.clear();
                    // The static home list on LoginActivity is replaced with this reply's list
                    // before a home is chosen.
                    LoginActivity.allHomeData = homeBeans;
                    // The first home is used unless HOUSE_DATA holds a parseable bean with a
                    // houseId. In that case the id goes into LoginActivity.HOUSE_ID, and
                    // getCurrentHouseBean's result is used when it is not null. For example, when
                    // HOUSE_DATA parses to null and the reply has two homes, homeBeans.get(0) is
                    // chosen.
                    String houseData = SharePrefUtil.getString(this, "HOUSE_DATA", "");
                    if (CommonUtil.isNull(houseData)) {
                        setLoginInfo(homeBeans.get(0));
                    } else {
                        CommLoginBean.HomeBean bean = GsonTools.fromGsonToBean(houseData, CommLoginBean.HomeBean.class);
                        if (bean == null) {
                            setLoginInfo(homeBeans.get(0));
                        } else {
                            Integer houseId = bean.getHouseId();
                            if (houseId == null) {
                                setLoginInfo(homeBeans.get(0));
                            } else {
                                LoginActivity.HOUSE_ID = houseId;
                                CommLoginBean.HomeBean currentHouseBean = LoginActivity.getCurrentHouseBean();
                                if (currentHouseBean == null) {
                                    setLoginInfo(homeBeans.get(0));
                                } else {
                                    setLoginInfo(currentHouseBean);
                                }
                            }
                        }
                    }
                    // Once a home is chosen, the login parameters are saved, MainActivity opens
                    // and the stored password counter is reset to 5.
                    LoginParamUtil.saveCommunityLoginParam(this, SharedPrefsStrListUtil.getStringValue(this, "yhmx", ""), SharedPrefsStrListUtil.getStringValue(this, "passx", ""));
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    SharePrefUtil.saveInt(this, "PWDTESTCOUNT", 5);
                    SharePrefUtil.saveBoolean(this, "IS_CAN_LAN_LOGIN", true);
                    SharePrefUtil.saveString(this, "yhm", SharedPrefsStrListUtil.getStringValue(this, "yhmx", ""));
                    SharedPrefsStrListUtil.putStringValue(this, "yhmx", SharedPrefsStrListUtil.getStringValue(this, "yhmx", ""));
                    // finish() only schedules the close, so the lines below still run and store
                    // the SIP credentials.
                    finish();

                    /*云对讲*/
                    CommLoginBean.HomeBean sipHouse = LoginActivity.getCurrentHouseBean();
                    if (sipHouse == null) {
                        sipHouse = homeBeans.get(0);
                    }
                    setStringShareValue("ixdavo_share_app_sip_account", sipHouse.getSipAccount());
                    setStringShareValue("ixdavo_share_app_sip_password", sipHouse.getSipPassword());
                }
            } else {
                toast(commLoginBean.getMsg());
                Intent it = new Intent(SceneQidongActivity.this, LoginActivity.class);
                startActivity(it);
                finish();
            }
        } catch (Exception e) {
            Log.e("---", "parseReturnData: " + e.toString());
            e.printStackTrace();
            toast("登录失败");
            DismissProgressbar();
            Intent it = new Intent(SceneQidongActivity.this, LoginActivity.class);
            startActivity(it);
            finish();
        }
    }

    /**
     * Stores getHostSn() under "gethoustSn" and updates LoginActivity.HOUSE_ID only when the bean
     * has an id, so a null id keeps the previous value. The bean is then handed to
     * CommonUtil.saveHouseInfo.
     */
    public void setLoginInfo(CommLoginBean.HomeBean homeBean) {
        Integer houseId = homeBean.getHouseId();
        String hostSnd = homeBean.getHostSn();
        SharedPrefsStrListUtil.putStringValue(this, "gethoustSn", hostSnd);
        if (houseId != null) {
            LoginActivity.HOUSE_ID = houseId;
        }
        CommonUtil.saveHouseInfo(this, homeBean);
    }

    /**
     * Posts to the UI thread, so the worker thread in denglu can call it. It always hides the
     * progress bar and shows the text only when CommonUtil.isNull rejects it.
     */
    public void toast(final String string) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DismissProgressbar();
                if (!CommonUtil.isNull(string)) {
                    TostUtil.showShortXm(SceneQidongActivity.this, string);

                }
            }
        });

    }
//sharedpreference
    public void setStringShareValue(String id, String value) {
        // The value is passed first and the key last, in the store named "ixdavo_yunduijiang".
        sharedPreUtils.setString(value, "ixdavo_yunduijiang", id);
    }
}
