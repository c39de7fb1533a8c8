/*
 * Builds the personal-centre tab. It sets up a header bar with an exit action, loads the
 * resident's address and profile through two server calls, and wires each menu row to its own
 * screen. Both loads run when the view is created and again in every onResume. A broadcast
 * receiver reloads the address when house data changes. The fields name, sex, birthday and
 * photourl are written by the profile reply and read later by the click handlers, so a tap made
 * before that reply arrives passes their starting values. Every menu action first checks the
 * tourist value held in youke and shows a dialog instead when it is set.
 */
package com.renrelia.smartcommunity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.mobile.AboutUsActivity;
import com.renrelia.smartcommunity.mobile.AlarmServiceActivity;
import com.renrelia.smartcommunity.mobile.BigheadActivity;
import com.renrelia.smartcommunity.mobile.FangwuGuanliActivity;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.MyPeopleActivity;
import com.renrelia.smartcommunity.mobile.PersoncenterActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.ServiceRecordActivity;
import com.renrelia.smartcommunity.mobile.SheBeiGLActivity;
import com.renrelia.smartcommunity.utils.DialogUtils;
import com.renrelia.smartcommunity.utils.SharePrefUtil;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMine extends BaseFragment {
    private View contentView;
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RelativeLayout right_bar_rela;
    private TextView right_text_bar;
    private RelativeLayout mypeople_rela, fangwuguanli_rela, personalcenter_rela, aboutus_rela, alarm_service_rela;
    /**
     * Set at the end of initVeiw. setUserVisibleHint checks it because the visibility hint can
     * arrive before onCreateView, while wo_adrress_tv is still null.
     */
    private boolean isPrepared;
    private TextView wo_anem_tv, wo_adrress_tv;
    /**
     * Value of the "tourist" preference, read once in initVeiw. Empty means a signed-in resident,
     * and any other value makes every click handler show the dialog instead. A later change to the
     * preference is not seen until initVeiw runs again.
     */
    private String youke;
    /**
     * Non-null from the first initVeiw until onDestroy, so building the view again does not
     * register a second receiver.
     */
    private UIReceiver uiReceiver;
private RelativeLayout service_record_rela;
    private ImageView wo_touxiang_img;
/**
 * Starts as "1" and is replaced by the profile reply's photourl. The avatar and personal-centre
 * clicks pass whatever value it holds at tap time.
 */
private String photourl="1";
    /**
     * Filled from the profile reply. Until that reply arrives, sex stays 0 and birthday and name
     * stay null, and these are the values the personal-centre intent carries.
     */
    private String birthday;
    private int sex;
    private String name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_wo, container, false);
        initVeiw();
        return contentView;
    }

    /**
     * Must run after inflate, since every view lookup here reads contentView.
     */
    private void initVeiw() {
        youke = SharedPrefsStrListUtil.getStringValue(getActivity(), "tourist", "");
        // registerBroadcast registers on getActivity(), so the receiver belongs to the host
        // activity rather than to this view.
        if (uiReceiver == null) {
            registerBroadcast();
        }

        left_line_back = (LinearLayout) contentView.findViewById(R.id.left_line_back);
        center_text_bar = (TextView) contentView.findViewById(R.id.center_text_bar);
        right_bar_rela = (RelativeLayout) contentView.findViewById(R.id.right_bar_rela);
        right_text_bar = (TextView) contentView.findViewById(R.id.right_text_bar);
        mypeople_rela = (RelativeLayout) contentView.findViewById(R.id.mypeople_rela);//我的家人
        fangwuguanli_rela = (RelativeLayout) contentView.findViewById(R.id.fangwuguanli_rela);  //房屋管理
        personalcenter_rela = (RelativeLayout) contentView.findViewById(R.id.personalcenter_rela);  //个人中心
        aboutus_rela = (RelativeLayout) contentView.findViewById(R.id.aboutus_rela);  //关于我们
        alarm_service_rela = (RelativeLayout) contentView.findViewById(R.id.alarm_service_rela);  //告警服务
service_record_rela=(RelativeLayout)contentView.findViewById(R.id.service_record_rela);
        wo_touxiang_img = (ImageView) contentView.findViewById(R.id.wo_touxiang_img);
        wo_anem_tv = (TextView) contentView.findViewById(R.id.wo_anem_tv);
        wo_adrress_tv = (TextView) contentView.findViewById(R.id.wo_adrress_tv);

        // The current house bean supplies the keys for the two requests: prId, narrowed by
        // intValue() and widened to the long parameter, for the address, and userId for the
        // profile.
        perSenInfo(getActivity(), LoginActivity.getCurrentHouseBean().getPrId().intValue());
        yonghuInfo(getActivity(), LoginActivity.getCurrentHouseBean().getUserId());
        // This tab has no back action, so the left slot is hidden and the right slot becomes the
        // exit label.
        left_line_back.setVisibility(View.INVISIBLE);
        right_text_bar.setVisibility(View.VISIBLE);
        right_text_bar.setText("退出");
        right_text_bar.setTextColor(getActivity().getResources().getColor(R.color.tuichu));
        center_text_bar.setText("个人中心");
        //退出登录
        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-out order: blank the "tianqi" value, drop the stored host serial, clear
                // SharePrefUtil's store, send the logout request with the "token" value read from
                // SharedPrefsStrListUtil, then finish this activity and open the login screen.
                if (youke.equals("")) {

                    SharedPrefsStrListUtil.putStringValue(getActivity(), "tianqi", "");
                    // With "gethoustSn" removed, the home tab's plate request sends an empty host
                    // serial until the value is stored again.
                    SharedPrefsStrListUtil.remove(getActivity(), "gethoustSn");
                    SharePrefUtil.clear(getActivity());
                    //退出登录
                    logout(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(),"token",""));
                    getActivity().finish();
                    Intent it = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(it);
                } else {
                    new DialogUtils(getActivity()).areDialog(getActivity());
                }
            }
        });
        //我的家人
        mypeople_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (youke.equals("")) {
                    Intent it = new Intent(getActivity(), MyPeopleActivity.class);
                    startActivity(it);
                } else {
                    new DialogUtils(getActivity()).areDialog(getActivity());
                }
            }
        });
        //房屋管理
        fangwuguanli_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (youke.equals("")) {
                    Intent it = new Intent(getActivity(), FangwuGuanliActivity.class);
                    startActivity(it);
                } else {
                    new DialogUtils(getActivity()).areDialog(getActivity());
                }
            }
        });
        //个人中心
        personalcenter_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (youke.equals("")) {
                    Intent it = new Intent(getActivity(), PersoncenterActivity.class);
                    it.putExtra("imgpic", photourl);
                    it.putExtra("sex", sex);
                    it.putExtra("grtime", birthday);
                    it.putExtra("grname",name);
                    startActivity(it);
                } else {
                    new DialogUtils(getActivity()).areDialog(getActivity());
                }
            }
        });
        //关于我们
        aboutus_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (youke.equals("")) {
                    Intent it = new Intent(getActivity(), AboutUsActivity.class);
                    startActivity(it);
                } else {
                    new DialogUtils(getActivity()).areDialog(getActivity());
                }
            }
        });
        //告警服务
        alarm_service_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (youke.equals("")) {
                    Intent it = new Intent(getActivity(), AlarmServiceActivity.class);
                    startActivity(it);
                } else {
                    new DialogUtils(getActivity()).areDialog(getActivity());
                }
            }
        });
service_record_rela.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        if (youke.equals("")) {
            Intent it = new Intent(getActivity(), ServiceRecordActivity.class);
            startActivity(it);
        } else {
            new DialogUtils(getActivity()).areDialog(getActivity());
        }
    }
});
        //设备管理
        contentView.findViewById(R.id.shebeigl_rela).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (youke.equals("")) {
                    // Device management opens only after the server confirms that the house has a
                    // bound host. The phone comes from the "yhmx" preference and the house id from
                    // the current house bean.
                    proprietorbindhost(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "yhmx", ""), LoginActivity.getCurrentHouseBean().getHouseId());
                } else {
                    new DialogUtils(getActivity()).areDialog(getActivity());
                }
            }
        });
        wo_touxiang_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (youke.equals("")) {
                    Intent it = new Intent(getActivity(), BigheadActivity.class);
                    it.putExtra("bighead",photourl);
                    startActivity(it);
                } else {
                    new DialogUtils(getActivity()).areDialog(getActivity());
                }
            }
        });
        isPrepared = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the tab returns to the foreground, so the address and profile follow
        // whatever house the bean holds at that moment.
        perSenInfo(getActivity(), LoginActivity.getCurrentHouseBean().getPrId().intValue());
        yonghuInfo(getActivity(), LoginActivity.getCurrentHouseBean().getUserId());
    }

    /**
     * Fetches the address parts for prId, and code 0 means success. The progress bar is shown
     * before the request and hidden on both error and success.
     */
    private void perSenInfo(Context context, long prId) {
        new Manager().perSenInfo(context, prId, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DismissProgressbar();
                Log.d("获取个人信息", "s" + s);
                // The reply can arrive after the user has left the screen.
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // Each getString or getInt throws JSONException when its key is missing.
                        // That skips the rest of the block, including the label text and the
                        // preference writes.
                        String buName = jsonObject.getJSONObject("result").getString("buName");
                        String flName = jsonObject.getJSONObject("result").getString("flName");
                        String homeName = jsonObject.getJSONObject("result").getString("homeName");
                        String houseName = jsonObject.getJSONObject("result").getString("houseName");
                        jsonObject.getJSONObject("result").getInt("householdId");
                        jsonObject.getJSONObject("result").getString("nickName");
                        jsonObject.getJSONObject("result").getString("phone");
                        jsonObject.getJSONObject("result").getInt("rowNum");
                        String unName = jsonObject.getJSONObject("result").getString("unName");
                        int prId = jsonObject.getJSONObject("result").getInt("prId");
                        // The parts are joined with no separator. For example, homeName "Park",
                        // buName "3", unName "2", flName "5" and houseName "501" give
                        // "Park325501".
                        wo_adrress_tv.setText(homeName + buName + unName + flName + houseName);

                        // The same joined address is stored under "yhdgg", and the returned prId
                        // is stored as text under "prId", so 57 becomes "57".
                        SharedPrefsStrListUtil.putStringValue(getActivity(),"yhdgg",homeName + buName + unName + flName + houseName);
                        SharedPrefsStrListUtil.putStringValue(getActivity(),"prId",prId+"");

                    } else {
                        TostUtil.showShortXm(getActivity(), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the profile for userId. This endpoint signals success with code 10000 and puts its
     * error text in "message" rather than "msg". No progress bar is shown for this request.
     */
    private void yonghuInfo(Context context, Integer userId) {
        new Manager().getyonghuInfo(context, userId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取用户信息", "s" + s);
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 10000) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        data.getInt("id");
                        name = data.getString("nickname");
                        String mobile = data.getString("mobile");
                        sex = data.getInt("sex");
                        birthday = data.getString("birthday");
                        photourl = data.getString("photourl");
                        // An empty URL leaves the current image in place. A load that fails shows
                        // img_user_touxiang instead.
                        if(!TextUtils.isEmpty(photourl)){
                            Glide.with(getActivity()).load(photourl).apply(RequestOptions.circleCropTransform().error(R.mipmap.img_user_touxiang)).into(wo_touxiang_img);
                        }

                        // org.json's getString turns a JSON null into the text "null", so a
                        // profile with no nickname shows the mobile number.
                        if (name.equals("null")) {
                            wo_anem_tv.setText(mobile);
                        } else {
                            wo_anem_tv.setText(name);
                        }

                        // The name is stored under "yhdg" even when it is the text "null". The
                        // photo URL is stored under "jfjuimgtx".
                        SharedPrefsStrListUtil.putStringValue(getActivity(),"yhdg",name);
                        SharedPrefsStrListUtil.putStringValue(getActivity(),"jfjuimgtx",photourl);
                    } else {
                        String message = jsonObject.getString("message");
                        TostUtil.showShortXm(getActivity(), message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Both accepted actions trigger the same address reload through perSenInfo. The profile is not
     * reloaded here.
     */
    public class UIReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("AT_COMMUNITY_BIND_HOUESE_DATA_UPDATAA".equals(action)) {
                perSenInfo(getActivity(), LoginActivity.getCurrentHouseBean().getPrId().intValue());
            }
            else if ("AT_COMMUNITY_HOUESE_DATA_UPDATAA".equals(action)) {
                perSenInfo(getActivity(), LoginActivity.getCurrentHouseBean().getPrId().intValue());
            }
        }
    }

    /**
     * The receiver is registered on the host activity for the two actions UIReceiver tests. It
     * keeps receiving while this tab is off screen, until onDestroy unregisters it.
     */
    private void registerBroadcast() {
        uiReceiver = new UIReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("AT_COMMUNITY_HOUESE_DATA_UPDATAA"); //数据更新广播
        filter.addAction("AT_COMMUNITY_BIND_HOUESE_DATA_UPDATAA"); //数据更新广播
        getActivity().registerReceiver(uiReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Any exception from unregisterReceiver is swallowed, and the field is reset to null in
        // either case.
        if (uiReceiver != null) {
            try {
                getActivity().unregisterReceiver(uiReceiver);
            } catch (Exception e) {

            }
            uiReceiver = null;
        }
        super.onDestroy();
    }

    private void logout(Context context, String token) {
        new Manager().logout(context, token, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("注销", s);
            }
        });
    }
    //检测房屋是否绑定主机

    private void proprietorbindhost(Context context, String phone, long houseid) {
        // Code 0 opens SheBeiGLActivity, and any other code shows the server's "msg" as a toast.
        new Manager().proprietorbindhost(context, phone, houseid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("判断房屋是否绑定主机", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Intent it = new Intent(getActivity(), SheBeiGLActivity.class);
                        startActivity(it);
                    } else {
                        TostUtil.showShortXm(getActivity(), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The hint arrives when a pager shows or hides this tab. On showing, it writes the name stored
     * under "house_current_name" (empty when absent) over the joined address until the next
     * address reply replaces it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isPrepared && isVisibleToUser) {
            String hName = SharePrefUtil.getString(getActivity(), "house_current_name", "");
            wo_adrress_tv.setText(hName);
        }
    }
}
