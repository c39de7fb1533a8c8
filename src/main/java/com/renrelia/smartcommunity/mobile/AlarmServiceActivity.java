/*
 * Shows and edits the two alarm notification settings of the current house, SMS alerts and app
 * push, as two checkboxes. On open, pushmefs loads the stored modes and ticks the boxes to match.
 * A user toggle sends 1 or 0 through modiBaojin or modiBaojinApp. When the server rejects a
 * change, the box is flipped back while the restoring flag is set, so the listener sends no second
 * request. Each request shows a progress bar in onBefore and hides it in onError or onSuccess.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmServiceActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RelativeLayout right_bar_rela;
    private TextView right_text_bar;
    private CheckBox alarm_service_mes;
    private CheckBox alarm_service_notice;
    /**
     * restoring is true only while a rejected change is being undone, and tells both checkbox
     * listeners to ignore that programmatic change.
     */
    private boolean restoring;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarmservice);
        initView();
    }

    private void initView() {
        left_line_back=findViewById(R.id.left_line_back);
        center_text_bar=findViewById(R.id.center_text_bar);
        right_bar_rela=findViewById(R.id.right_bar_rela);
        right_text_bar=findViewById(R.id.right_text_bar);
        alarm_service_mes=findViewById(R.id.alarm_service_mes);
        alarm_service_notice=findViewById(R.id.alarm_service_notice);
        // The house id comes from LoginActivity's current house bean, so a house must be selected
        // before this screen opens.
        pushmefs(AlarmServiceActivity.this,LoginActivity.getCurrentHouseBean().getPrId());
        alarm_service_mes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flip-back in the rejection path calls setChecked, which runs this listener
                // synchronously, so the early return stops it from sending another update.
                if(restoring){
                    return;
                }
                // Checked maps to mode 1 and unchecked to mode 0.
                if(isChecked){
                    modiBaojin(AlarmServiceActivity.this,LoginActivity.getCurrentHouseBean().getPrId(),1);
                }else{
                    modiBaojin(AlarmServiceActivity.this,LoginActivity.getCurrentHouseBean().getPrId(),0);
                    }
            }
        });
        alarm_service_notice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(restoring){
                    return;
                }
                if(isChecked){
                    modiBaojinApp(AlarmServiceActivity.this,LoginActivity.getCurrentHouseBean().getPrId(),1);
                }else{
                    modiBaojinApp(AlarmServiceActivity.this,LoginActivity.getCurrentHouseBean().getPrId(),0);
                }
            }
        });
        center_text_bar.setText("报警服务");
        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //修改是否报警短信服务
    private void modiBaojin(Context context, int prId, final Integer pushModeSms) {
        // A new Manager is built for each request, and the StringCallback receives that request's
        // lifecycle.
        Manager mInstance = new Manager();
        mInstance.modiBaojin(context,prId,pushModeSms,new StringCallback() {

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
                Log.d("修改短信报警服务","s"+s);
                DismissProgressbar();
                try{
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    // Code 0 means the server accepted the change; the checkbox already shows the
                    // new state, so nothing else is done.
                    if(code==0){


                    }else{
                        TostUtil.showShortXm(AlarmServiceActivity.this,jsonObject.getString("msg"));
                        // The box is set to the opposite of the requested mode. For example, a
                        // rejected request for 1 calls setChecked(false), and one for 0 calls
                        // setChecked(true).
                        restoring=true;
                        alarm_service_mes.setChecked(pushModeSms==0);
                        restoring=false;
                    }

                }catch(JSONException e){
                    // If the response cannot be parsed, the box keeps the state the user chose.
                    e.printStackTrace();
                }
            }

        });
    }

    //修改是否报警APP推送
    private void modiBaojinApp(Context context, int prId, final Integer pushMode) {
        Manager mInstance = new Manager();
        mInstance.modiBaojinApp(context,prId,pushMode,new StringCallback() {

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
                Log.d("修改app报警服务","s"+s);
                DismissProgressbar();
                try{
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    if(code==0){


                    }else{
                        TostUtil.showShortXm(AlarmServiceActivity.this,jsonObject.getString("msg"));
                        restoring=true;
                        // Same flip-back as the SMS path: the app-push box is set to the opposite
                        // of the rejected mode, again with restoring set around it.
                        alarm_service_notice.setChecked(pushMode==0);
                        restoring=false;
                    }

                }catch(JSONException e){
                    e.printStackTrace();
                }
            }

        });
    }

    //查看推送方式（APP推送，短信服务）
    private void pushmefs(Context context, int prId) {
        Manager mInstance = new Manager();
        mInstance.pushmefs(context,prId,new StringCallback() {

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
                Log.d("查看推送方式","s"+s);
                DismissProgressbar();
                try{
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    if(code==0){
                       JSONObject resultObj= jsonObject.getJSONObject("result");
                       // pushMode drives the app-push box and pushModeSms drives the SMS box. A
                       // value of 0 unticks a box and any other value ticks it.
                       int pushMode=resultObj.getInt("pushMode");
                        int  pushModeSms = resultObj.getInt("pushModeSms");
                        if(pushMode==0){//APP推送关
                            alarm_service_notice.setChecked(false);
                        }else{
                            alarm_service_notice.setChecked(true);
                        }
                        if(pushModeSms==0){//短信推送
                            alarm_service_mes.setChecked(false);
                        }else{
                            alarm_service_mes.setChecked(true);
                        }


                    }else{
                        // On a non-zero code the server's msg is shown and both boxes keep their
                        // layout defaults.
                        TostUtil.showShortXm(AlarmServiceActivity.this,jsonObject.getString("msg"));
                    }

                }catch(JSONException e){
                    e.printStackTrace();
                }
            }

        });
    }


}
