/*
 * Shows the scene names configured on one panel device. The RoomDevice parcelable extra supplies
 * the screen title and the device uuid. getpannelinfo sends that uuid with the host serial stored
 * under "gethoustSn". On a reply with code 10000 it collects every "sceneName" in the "data" array
 * into list_scen_name and shows the list through OLEDAdapter. This endpoint uses 10000 for success
 * and "message" for error text, where the other screens use 0 and "msg".
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.adapter.OLEDAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.RoomDevice;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * oled面板上的场景模式列表
 */
public class OLEDscenMbActivity extends BaseActivity {

    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RecyclerView oled_recyler;
    private OLEDAdapter oledAdapter;
    /**
     * Created when the activity is built and only appended to. getpannelinfo is called once, from
     * initView, so the list holds the names from a single reply.
     */
    private List<String> list_scen_name=new ArrayList<>();
    private String typeNamea;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oledscenmb);
        initView();
    }
    private void initView(){
        // The extra must hold a RoomDevice, because its uuid and devname are read directly below.
        RoomDevice roomDevice= getIntent().getParcelableExtra("RoomDevice");
        left_line_back=findViewById(R.id.left_line_back);
        center_text_bar=findViewById(R.id.center_text_bar);
        oled_recyler=findViewById(R.id.oled_recyler);

        getpannelinfo(this,SharedPrefsStrListUtil.getStringValue(this,"gethoustSn",""),roomDevice.getUuid());

        center_text_bar.setText(roomDevice.getDevname());

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    private void getpannelinfo(Context context, String hostSn, String uuid) {
        new Manager().getpannelinfo(context, hostSn, uuid, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request only closes the progress bar. No toast is shown and the list
                // stays empty.
                DismissProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DismissProgressbar();
                Log.d("OLED面板详情接口","s"+s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    if (code==10000){
                        JSONArray array=jsonObject.getJSONArray("data");
                        // An empty "data" array shows "暂无数据" and sets no adapter, so the list
                        // stays blank.
                        if (array.length()!=0){
                            for (int i=0;i<array.length();i++){
                                String sceneName=array.getJSONObject(i).getString("sceneName");
                                list_scen_name.add(sceneName);
                            }
                            // The adapter is built only after the loop, so it starts with every
                            // name from the reply, in array order.
                            oledAdapter=new OLEDAdapter(R.layout.item_oledscen,list_scen_name);
                            oled_recyler.setHasFixedSize(true);
                            oled_recyler.setLayoutManager(new LinearLayoutManager(OLEDscenMbActivity.this,LinearLayoutManager.VERTICAL,false));
                            oled_recyler.setAdapter(oledAdapter);
                        }else {
                            TostUtil.showShortXm(OLEDscenMbActivity.this,"暂无数据");
                        }
                    }else {
                        // Any code other than 10000 shows the reply's "message" text instead of a
                        // list.
                        TostUtil.showShortXm(OLEDscenMbActivity.this,jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
