/*
 * Runs the login screen. It binds the form, refills the saved account and, if remember-password is
 * on, the saved password, then validates input on submit and logs in in two steps. First a token
 * is fetched: getToken uses the AES-encrypted password and device id, and getYoukeToken (guest)
 * also returns guest credentials. The token is stored in preferences and initLogin runs 300 ms
 * later. initLogin posts the credentials on a pool thread, and parseReturnData either sends the
 * user to the review screen or picks a current house and opens MainActivity. The "tourist"
 * preference, HOUSE_ID and allHomeData carry state between these steps.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.renrelia.smartcommunity.utils.NetUtil;
import com.renrelia.smartcommunity.utils.SharePrefUtil;
import com.renrelia.smartcommunity.utils.ThreadManager;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.ixdavo.evertalk.communication.RecvMsg4Jni;
import com.norneTec.ksdjutil.SharedPreUtils;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    private LinearLayout left_line_back;//返回按钮
    private TextView center_text_bar;//头部标题
    private RelativeLayout right_bar_rela;//右侧按钮
    private TextView right_text_bar;//右侧文字标题
    private TextView regist_tv;
    private TextView login_tv;//登录按钮
    private TextView suibiankan_tv;//随便看看
    private CheckBox remenber_pass_chebox;//记住密码
    private EditText count_ed;
    private EditText pass_ed;
    private TextView forget_tv;
    /**
     * Id of the house currently in use, shared statically; getCurrentHouseBean matches against it,
     * and it stays 0 until a login or setLoginInfo assigns it.
     */
    public static int HOUSE_ID;//当前房屋的id
    public static final String LANGUAGE_EN_US = "EN_US";
    public static String APP_LANGUAGE = null;
    private SharedPreUtils sharedPreUtils;//sharedPreUtil的使用
    /**
     * Filled only when the guest token call succeeds; read by initLogin's guest branch and by
     * parseReturnData, which stores it under "yhmx" for guests.
     */
    private String ykmobile;//游客登录的账号
    private String ykpassword;//游客登录的密码
    /**
     * Replaced by the server's list on each successful login that returns houses, not merged with
     * it; getCurrentHouseBean searches this list.
     */
    public static List<CommLoginBean.HomeBean> allHomeData = new ArrayList<>();//当前用户所有的房产列表数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        initView();
    }

    /**
     * Binds views, wires the click and check listeners, then restores the account and
     * remember-password state; the listeners only start network work, whose results come back
     * through the token callbacks.
     */
    private void initView() {
        RecvMsg4Jni.isRuning = true;

        //将代码变量与指定的布局控件进行绑定
        login_tv = (TextView) findViewById(R.id.login_tv);
        count_ed = (EditText) findViewById(R.id.count_ed);
        pass_ed = (EditText) findViewById(R.id.pass_ed);
        regist_tv = (TextView) findViewById(R.id.regist_tv);
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        right_bar_rela = (RelativeLayout) findViewById(R.id.right_bar_rela);
        right_text_bar = (TextView) findViewById(R.id.right_text_bar);
        forget_tv = (TextView) findViewById(R.id.forget_tv);
        remenber_pass_chebox = (CheckBox) findViewById(R.id.remenber_pass_chebox);
        suibiankan_tv = (TextView) findViewById(R.id.suibiankan_tv);

        //设置文本控件的文字
        right_text_bar.setVisibility(View.VISIBLE);
        right_text_bar.setText("注册");
        center_text_bar.setText("登录");
        left_line_back.setVisibility(View.INVISIBLE);

        //设置按钮的点击事件
        //注册
        right_text_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(LoginActivity.this, RigistActivity.class);
                startActivity(it);
            }
        });
        //注册时候的使用条款
        regist_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(LoginActivity.this, ClauseActivity.class);
                startActivity(it);
            }
        });
        //忘记密码
        forget_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(LoginActivity.this, ForgetActivity.class);
                startActivity(it);
            }
        });
        //随便看看（游客登录）
        suibiankan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //将是否是游客的值存储为tourist
                SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "tourist", "tourist");
                CreatProgressbar();//创建进度框
                // The empty string goes in as expireDate and the fixed string as the device id;
                // initLogin sends the same fixed id again when it sees guest mode.
                getYoukeToken(LoginActivity.this, "", "c4a8acf7c5a3acd32e97fb0bfd2d70cb");
            }
        });
        //账号输入框赋值
        List<Object> countAndPwd = LoginParamUtil.getCommunityLoginParam(this);
        // Only the first element is used, as the account; the password field cleared here may be
        // refilled just below when remember-password is on, and a null or empty list leaves both
        // fields as they are.
        if (countAndPwd != null && countAndPwd.size() != 0) {
            //输入的是账号，不是密码
            count_ed.setText(countAndPwd.get(0).toString());
            pass_ed.setText("");
        }
        //是否记住密码
        remenber_pass_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //选中时（存储为shide，表示记住密码）
                    SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "sfremenpass", "shide");
                } else {
                    //未选中时（存储为bushi，表示不记住密码）
                    SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "sfremenpass", "bushi");
                }
            }
        });
        // Any stored value other than "shide", including a missing key read as "", counts as not
        // remembered; the listener is already attached, so setChecked fires it only when the state
        // actually changes and it rewrites the same flag.
        if (SharedPrefsStrListUtil.getStringValue(LoginActivity.this, "sfremenpass", "").equals("shide")) {
            //密码框赋值
            pass_ed.setText(SharedPrefsStrListUtil.getStringValue(LoginActivity.this, "passx", ""));
            //checkBox的状态设置为选中状态
            remenber_pass_chebox.setChecked(true);
        } else {
            //密码框赋值
            pass_ed.setText("");
            //checkBox的状态设置为未选中状态
            remenber_pass_chebox.setChecked(false);
        }
        //登录按钮的点击事件（登陆接口）
        login_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检测网络连接
                if (NetUtil.checkNet(LoginActivity.this)) {
                    //账号输入框的值不为空
                    if (count_ed.getText().toString() != null && !count_ed.getText().toString().trim().equals("")) {
                        //账号框内的字符串的长度不能大于16
                        if (count_ed.getText().toString().trim().length() > 16) {
                            // Lengths are measured after trim, so a 17-character account is
                            // rejected while 16 characters with surrounding spaces pass; the
                            // untrimmed text is what getToken and initLogin send.
                            TostUtil.showShortXm(LoginActivity.this, "账号最多输入16个字符");
                        } else {
                            //密码输入框的值不为空
                            if (pass_ed.getText().toString() != null && !pass_ed.getText().toString().trim().equals("")) {
                                //密码框内的字符串的长度不能大于16
                                if (pass_ed.getText().toString().trim().length() > 16) {
                                    TostUtil.showShortXm(LoginActivity.this, "密码最多输入16个字符");
                                } else {
                                    // The progress box opened here is closed through toast or the
                                    // failure branches of getToken; clearing "tourist" is what
                                    // makes initLogin and parseReturnData treat this as a normal
                                    // login.
                                    CreatProgressbar();//创建进度框（等待框）
                                    //将是否是游客的值存储为空（表示不是游客登录）
                                    SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "tourist", "");
                                    //获取token
                                    getToken(LoginActivity.this,
                                            AES.encrypt(pass_ed.getText().toString()),
                                            AndroidIdUtil.getAndroidId(LoginActivity.this), count_ed.getText().toString());
                                }

                            } else {
                                TostUtil.showShortXm(LoginActivity.this, "密码不能为空");
                            }
                        }

                    } else {
                        TostUtil.showShortXm(LoginActivity.this, "账号不能为空");
                    }
                } else {
                    TostUtil.showShortXm(LoginActivity.this, "无网络，请连接网络后重试");
                }

            }
        });
        //头部右边按钮
        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * 登录
     */
    public void initLogin() {
        //普通线程池
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                //登录链接的字符串
                String uriAPI = UrlAddress.SET_COMM_LOGIN;
                //Android设备Id
                String si = AndroidIdUtil.getAndroidId(LoginActivity.this);
                //token，默认值为空字符串
                String token = SharedPrefsStrListUtil.getStringValue(LoginActivity.this, "token", "");
                Log.d("AndroidId", si);
                // Guest mode is any non-empty "tourist" value; guest requests send ykmobile,
                // ykpassword and the fixed device id instead of the form fields, and the guest
                // password is sent as received, without AES.
                Map<String, String> params = new HashMap<>();
                //不是游客登录
                if (SharedPrefsStrListUtil.getStringValue(LoginActivity.this, "tourist", "").equals("")) {
                    //登录所需参数（账号、密码、设备Id）
                    params.put("mobile", count_ed.getText().toString());
                    params.put("password", AES.encrypt(pass_ed.getText().toString()));
                    params.put("si", si);
                } else {
                    params.put("mobile", ykmobile);
                    params.put("password", ykpassword);
                    params.put("si", "c4a8acf7c5a3acd32e97fb0bfd2d70cb");
                }
                final String format = "yyyy-MM-dd HH:mm:ss";
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                Log.d("开始登录", sdf.format(new Date(System.currentTimeMillis())));

                // Blocking request on the pool thread, with the token saved by the token step
                // passed alongside the parameters; a null reply counts as failure and goes to
                // toast, which also closes the progress box.
                String returnData = HttpData.postCommData(uriAPI, params, token);
                SimpleDateFormat sdfd = new SimpleDateFormat(format);
                Log.d("结束登录", sdfd.format(new Date(System.currentTimeMillis())));
                if (returnData != null) {
                    //解析返回的数据
                    parseReturnData(returnData);
                } else {
                    toast("登录失败");
                }
            }
        });
    }

    /**
     * 解析数据
     *
     * @param json 返回的json数据
     */
    private void parseReturnData(String json) {
        // Runs on the pool thread. Code 0 is success and any other code shows the server's msg;
        // any exception while parsing or handling the reply ends in the catch with the failure
        // message.
        try {
            CommLoginBean commLoginBean = GsonTools.fromGsonToBean(json, CommLoginBean.class);
            if (commLoginBean.getCode() == 0) {
                //当前用户所有的房产列表数据
                List<CommLoginBean.HomeBean> homeBeans = commLoginBean.getResult();
                // A user with no houses is sent to AddShenheActivity with marker values and the
                // typed account stored; this branch does not finish the login screen or save the
                // login parameters.
                if (CommonUtil.isNullCollect(homeBeans)) {
                    // Called with an empty message to close the progress box on the UI thread;
                    // whether any text appears depends on CommonUtil.isNull.
                    toast("");
                    Intent it = new Intent(LoginActivity.this, AddShenheActivity.class);
                    SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "btz", "btzz");
                    SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "grigist", count_ed.getText().toString());
                    SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "byu", "byq");
                    startActivity(it);
                } else {
                    toast("");
                    allHomeData.clear();
                    allHomeData = homeBeans;
                    // The house saved from an earlier session is preferred. The first house is
                    // used when nothing is saved, the saved JSON gives no bean, the bean has no
                    // house id, or that id is not in the new list. Example: saved id 12 with list
                    // ids 7 and 12 selects 12; saved id 12 with ids 7 and 9 selects 7.
                    String houseData = SharePrefUtil.getString(this, "HOUSE_DATA", "");
                    if (CommonUtil.isNull(houseData)) {
                        setLoginInfo(homeBeans.get(0));
                    } else {
                        CommLoginBean.HomeBean bean = GsonTools.fromGsonToBean(houseData, CommLoginBean.HomeBean.class);
                        if (bean == null) {
                            setLoginInfo(homeBeans.get(0));
                        } else {
                            Integer houseId = bean.getHouseId();//房屋的Id
                            if (houseId == null) {
                                setLoginInfo(homeBeans.get(0));
                            } else {
                                // HOUSE_ID must be set before the lookup because
                                // getCurrentHouseBean matches on it; setLoginInfo then sets it
                                // again from the chosen house.
                                HOUSE_ID = houseId;
                                CommLoginBean.HomeBean current = getCurrentHouseBean();
                                setLoginInfo(current != null ? current : homeBeans.get(0));
                            }
                        }
                    }
                    // Computed once after the house is chosen; guests never get the form's account
                    // and password saved.
                    boolean isTourist = !SharedPrefsStrListUtil.getStringValue(LoginActivity.this, "tourist", "").equals("");
                    //登录成功，保存账号和密码
                    if (!isTourist) {
                        LoginParamUtil.saveCommunityLoginParam(LoginActivity.this,
                                count_ed.getText().toString(), pass_ed.getText().toString());
                    }
                    //界面跳转
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);

                    //尝试输错密码的次数
                    SharePrefUtil.saveInt(this, "PWDTESTCOUNT", 5);
                    //能够内网登录
                    SharePrefUtil.saveBoolean(this, "IS_CAN_LAN_LOGIN", true);
                    if (!isTourist) {
                        //存储密码
                        SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "passx", pass_ed.getText().toString());
                        //存储账户
                        SharePrefUtil.saveString(LoginActivity.this, "yhm", count_ed.getText().toString());
                    }

                    // For normal logins the SIP account and password of the current house are
                    // stored, falling back to the first house; guests only get the guest mobile
                    // stored under "yhmx".
                    if (SharedPrefsStrListUtil.getStringValue(LoginActivity.this, "tourist", "").equals("")) {
                        //存储账户及当前房屋的SIP账号和密码
                        SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "yhmx", count_ed.getText().toString());
                        // HOUSE_ID was just set by setLoginInfo, so this normally finds the house
                        // chosen above; the fallback covers a chosen house without an id.
                        CommLoginBean.HomeBean sipHouse = getCurrentHouseBean();
                        if (sipHouse == null) {
                            sipHouse = homeBeans.get(0);
                        }
                        SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "ixdavo_share_app_sip_account", sipHouse.getSipAccount());
                        SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "ixdavo_share_app_sip_password", sipHouse.getSipPassword());
                    } else {
                        SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "yhmx", ykmobile);
                    }
                    // Reached only on the success path with houses, so back navigation from
                    // MainActivity does not return to the login form.
                    finish();
                }
            } else {
                // A non-zero code shows the server's message through toast, which also closes the
                // progress box.
                toast(commLoginBean.getMsg());
            }
        } catch (Exception e) {
            // Catches everything thrown while handling the reply, including failed casts or
            // missing list entries, so the worker thread does not crash.
            Log.e("---", "parseReturnData: " + e.toString());
            e.printStackTrace();
            toast("登录失败");
            DismissProgressbar();
        }
    }

    /**
     * Stores the host serial under "gethoustSn" and persists the house through
     * CommonUtil.saveHouseInfo; HOUSE_ID changes only when the house has an id, so a house without
     * one keeps the previous value.
     */
    public void setLoginInfo(CommLoginBean.HomeBean homeBean) {
        Integer houseId = homeBean.getHouseId();
        String host_sn = homeBean.getHostSn();
        SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "gethoustSn", host_sn);
        if (houseId != null) {
            HOUSE_ID = houseId;
        }
        //存储当前房屋信息
        CommonUtil.saveHouseInfo(this, homeBean);
    }

    /**
     * Lets the pool thread reach the UI: it posts to the UI thread, always closes the progress box
     * first, and then shows the text unless CommonUtil.isNull rejects it.
     */
    public void toast(final String string) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DismissProgressbar();
                if (!CommonUtil.isNull(string)) {
                    TostUtil.showShortXm(LoginActivity.this, string);
                }
            }
        });
    }

    /**
     * 获取当前房屋的基本信息
     *
     * @return 当前房屋的bean
     */
    public static CommLoginBean.HomeBean getCurrentHouseBean() {
        // Linear search that returns the first house whose id equals HOUSE_ID; entries with a null
        // id are skipped before the comparison unboxes them, and null is returned when the list is
        // null or nothing matches. Example: with the default HOUSE_ID 0, only a house with id 0
        // matches.
        if (allHomeData != null) {
            for (CommLoginBean.HomeBean homeBean : allHomeData) {
                Integer houseId = homeBean.getHouseId();
                if (houseId == null) {
                    continue;
                }
                if (houseId == HOUSE_ID) {
                    return homeBean;
                }
            }
        }
        return null;
    }

    /**
     * 获取token的请求
     *
     * @param context
     * @param password 密码
     * @param si       Android设备Id
     * @param account  账户
     */
    private void getToken(final Context context, String password, String si, String account) {
        // Only onSuccess is handled here. Code 10000 stores the token and its expiry ("exipreAt"
        // as the server names it), then schedules initLogin 300 ms later on a Handler tied to the
        // callback thread's Looper. Any other code closes the progress box and shows the server's
        // message.
        new Manager().getToken(context, password, si, account, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    //10000表示成功
                    if (jsonObject.getInt("code") == 10000) {
                        //token过期时间
                        String exipreAt = jsonObject.getJSONObject("data").getString("exipreAt");
                        //token
                        String token = jsonObject.getJSONObject("data").getString("token");
                        //存储token的过期时间
                        SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "exipreAt", exipreAt);
                        //存储token的值
                        SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "token", token);
                        //延迟300毫秒初始化登陆
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initLogin();
                            }
                        }, 300);
                    } else {
                        //获取token失败
                        DismissProgressbar();
                        TostUtil.showShortXm(LoginActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not the expected JSON ends the attempt here; toast also
                    // closes the progress box.
                    toast("登录失败");
                }
            }
        });
    }

    private void getYoukeToken(final Context context, String expireDate, String si) {
        // The guest reply's data array holds the guest mobile and password in element 0 and the
        // token in element 1; both fields must be set before initLogin runs, and unlike getToken
        // no expiry time is stored.
        new Manager().getYoukeToken(context, expireDate, si, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 10000) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        ykmobile = data.getJSONObject(0).getString("mobile");
                        ykpassword = data.getJSONObject(0).getString("password");
                        String token = data.getJSONObject(1).getString("token");

                        SharedPrefsStrListUtil.putStringValue(LoginActivity.this, "token", token);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initLogin();
                            }
                        }, 300);

                    } else {
                        // On a non-success code the guest attempt stops here; ykmobile and
                        // ykpassword keep their previous values.
                        DismissProgressbar();
                        TostUtil.showShortXm(LoginActivity.this, jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("登录失败");
                }
            }
        });
    }


    public void setStringShareValue(String key, String value) {
        sharedPreUtils.setString(value, "ixdavo_yunduijiang", key);
    }


}
