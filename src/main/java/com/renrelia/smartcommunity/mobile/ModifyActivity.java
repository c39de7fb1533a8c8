/*
 * Password change screen that checks three text fields and then sends a change request through
 * Manager.updatePassword. The request carries the value stored under "yhmx", the first field's
 * text as the old password and the second field's text as the new one. The reply's integer "code"
 * decides the outcome. On code 0 the new password is saved under "passx" and the screen closes.
 * Any other code shows the server's "msg".
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.example.tailinlibrary.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class ModifyActivity extends BaseActivity {

    private LinearLayout left_line_back;
    private TextView center_text_bar,modify_tv;
    /**
     * modify_moble_ed's text is sent as the oldPassword argument. modify_pass_ed and
     * modify_pass_agin_ed hold the new password and its confirmation.
     */
    private EditText modify_moble_ed,modify_pass_ed,modify_pass_agin_ed;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify);
        initView();
    }
    private void initView(){
        left_line_back=findViewById(R.id.left_line_back);
        center_text_bar=findViewById(R.id.center_text_bar);
        modify_moble_ed=findViewById(R.id.modify_moble_ed);
        modify_pass_ed=findViewById(R.id.modify_pass_ed);
        modify_pass_agin_ed=findViewById(R.id.modify_pass_agin_ed);
        modify_tv=findViewById(R.id.modify_tv);
        modify_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: each of the three fields must
                // be non-blank after trimming, then the two new-password fields must match. For
                // example "abc" and "abc " pass, because both are trimmed before comparing.
                if (modify_moble_ed.getText().toString().trim().length()==0){
                    TostUtil.showShortXm(ModifyActivity.this,"密码不能为空");
                }else if (modify_pass_ed.getText().toString().trim().length()==0){
                    TostUtil.showShortXm(ModifyActivity.this,"密码不能为空");
                }else if (modify_pass_agin_ed.getText().toString().trim().length()==0){
                    TostUtil.showShortXm(ModifyActivity.this,"密码不能为空");
                }else if (!modify_pass_ed.getText().toString().trim().equals(modify_pass_agin_ed.getText().toString().trim())){
                    ToastUtil.showLongToast(ModifyActivity.this,"两次密码不一致,请重新输入");
                }else {
                    // All values are trimmed, matching the trimmed checks above. The account value
                    // falls back to the given default when nothing is stored under "yhmx".
                    updatePassword(ModifyActivity.this, SharedPrefsStrListUtil.getStringValue(ModifyActivity.this,"yhmx",""),modify_moble_ed.getText().toString().trim(), modify_pass_ed.getText().toString().trim());
                }
            }
        });

        center_text_bar.setText("修改密码");


        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Sends the change request. A progress bar shows from onBefore until onSuccess or onError.
     */
    private void updatePassword(Context context,String mobile,String oldPassword,String newPassword){
        Manager manager=new Manager();
        manager.updatePassword(context, mobile, oldPassword, newPassword, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("修改密码","S"+s);
                DismissProgressbar();
                try {
                    // A reply whose "code" is 0 counts as success. Any other code shows the
                    // server's "msg" text and leaves the screen open for another try.
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    if (code==0){
                        TostUtil.showShortXm(ModifyActivity.this,"修改成功");
                        // The new password is read again from the field after the reply arrives
                        // and stored before finish() closes the screen.
                        SharedPrefsStrListUtil.putStringValue(ModifyActivity.this,"passx",modify_pass_ed.getText().toString().trim());
                        finish();
                    }else {
                        TostUtil.showShortXm(ModifyActivity.this,jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    TostUtil.showShortXm(ModifyActivity.this,"修改失败");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(ModifyActivity.this,"修改失败");
            }
        });
    }
}
