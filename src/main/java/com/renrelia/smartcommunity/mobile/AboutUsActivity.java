/*
 * Shows the installed app version on an about screen and asks the server whether a newer one
 * exists. initView fills the title and the version label, makes the back row finish the screen,
 * and starts getNewestVersion with platform "Android" and the installed version name. The
 * request's success callback parses the JSON reply and sets the status label from the first result
 * entry's versionStatus. A reply whose code is not 0 shows its msg as a short toast instead.
 */
package com.renrelia.smartcommunity.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.UpApp;
import com.renrelia.smartcommunity.utils.AppVersionName;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsActivity extends BaseActivity {

    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private TextView yhrj_versionName;
    private TextView yhrj_versionName_sm;
    /**
     * Holds the first result entry of the last version check that answered code 0; it stays null
     * until such a reply arrives.
     */
    private UpApp upApp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus);
        initView();

    }

    private void initView() {
        left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar = (TextView) findViewById(R.id.center_text_bar);
        yhrj_versionName = (TextView) findViewById(R.id.yhrj_versionName);
        yhrj_versionName_sm = (TextView) findViewById(R.id.yhrj_versionName_sm);

        //设置APP版本
        yhrj_versionName.setText("示例社区V" + AppVersionName.getAppVersionNamee(this));
        // The version name sent here is the same one shown in the label, so the server checks
        // against what the user sees.
        getNewestVersion("Android", AppVersionName.getAppVersionNamee(this));

        center_text_bar.setText("关于我们");
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsActivity.this.finish();
            }
        });
    }

    private void getNewestVersion(String platform, String versionNo) {
        Manager manager = new Manager();
        manager.getNewestVersion(platform, versionNo, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取APP版本", "s" + s);
                // A missing key or a malformed body ends in the catch below, which only prints a
                // stack trace and leaves the status label unchanged.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JSONArray result = jsonObject.getJSONArray("result");

                        // Only the first array element is read; an empty result array makes
                        // getJSONObject(0) throw, which the catch below handles.
                        String downloadUrl = result.getJSONObject(0).getString("downloadUrl");
                        String id = result.getJSONObject(0).getString("id");
                        String platform = result.getJSONObject(0).getString("platform");
                        String productName = result.getJSONObject(0).getString("productName");
                        String updateDescription = result.getJSONObject(0).getString("updateDescription");
                        String updateTime = result.getJSONObject(0).getString("updateTime");
                        // These locals shadow the method parameters platform and versionNo, so
                        // from here on they hold the server's values, not the ones that were sent.
                        String versionNo = result.getJSONObject(0).getString("versionNo");
                        String versionStatus = result.getJSONObject(0).getString("versionStatus");

                        upApp = new UpApp(downloadUrl, id, platform, productName, updateDescription, updateTime, versionNo, versionStatus);

                        // A versionStatus outside these three labels matches no branch and leaves
                        // the status text as it was.
                        if (versionStatus.equals("最新版本")) {
                            yhrj_versionName_sm.setText("当前已经是最新版本啦~");
                        } else if (versionStatus.equals("提示升级")) {
                            yhrj_versionName_sm.setText("有新版本可以更新啦~");
                        } else if (versionStatus.equals("强制升级")) {
                            yhrj_versionName_sm.setText("正在更新版本，请耐心等待~");
                        }
                    } else {
                        TostUtil.showShortXm(AboutUsActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
