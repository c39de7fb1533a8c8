/*
 * Loads the scene icons of icon category "2" from the server and shows them in a three-column
 * grid, so the user can pick one. The list, the adapter and the click handler are all set up
 * inside the success callback, so the screen stays blank until a reply with code "10000" arrives.
 * Tapping an icon saves its URL under "SincoUrl", posts the URL as a String event on the default
 * EventBus, and closes the screen. Any other reply code shows the reply's message instead.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.RoomPicSeleAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.RoomPic;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScenePicSeleActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RecyclerView roompic_recy;
    /**
     * Filled in reply order and read by position in the item click handler, so it has to stay the
     * same list the adapter was given.
     */
    private ArrayList<RoomPic> roomPics;
    private RoomPicSeleAdapter roomPicSeleAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roompicsele);
        initView();
    }

    /**
     * Finds the views first, then starts the request. No adapter exists until that request
     * succeeds, so the grid shows nothing before then.
     */
    private void initView() {
        roompic_recy = findViewById(R.id.roompic_recy);
        left_line_back = findViewById(R.id.left_line_back);
        center_text_bar = findViewById(R.id.center_text_bar);

        roomPics = new ArrayList<>();

        center_text_bar.setText("选择场景图标");
        getRoomLogoList(this,"2");

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Passes the category to Manager and handles the reply in an OkGo StringCallback. Only
     * onSuccess is overridden here.
     */
    private void getRoomLogoList(Context context,String iconCategory) {
        new Manager().getRoomLogoList(context, iconCategory, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取房间图片","s"+s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // getString turns a numeric code into text, so both 10000 and "10000" in the
                    // reply pass this check.
                    if (jsonObject.getString("code").equals("10000")){
                        JSONArray result=jsonObject.getJSONArray("data");
                        for (int i=0;i<result.length();i++){
                            // This local int hides the method's iconCategory parameter inside the
                            // callback.
                            int iconCategory=result.getJSONObject(i).getInt("iconCategory");
                            int iconId=result.getJSONObject(i).getInt("iconId");
                            String incoUrl= result.getJSONObject(i).getString("iconUrl");
                            roomPics.add(new RoomPic(iconCategory,iconId,incoUrl));
                        }
                        // The adapter and the vertical grid are built only after every item has
                        // been added, so one successful reply fills the grid at once.
                        roomPicSeleAdapter = new RoomPicSeleAdapter(R.layout.item_room_pic, roomPics);
                        roompic_recy.setHasFixedSize(true);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(ScenePicSeleActivity.this, 3);
                        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        roompic_recy.setLayoutManager(gridLayoutManager);
                        roompic_recy.setAdapter(roomPicSeleAdapter);

                        roomPicSeleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // The URL is written to preferences before the event is posted and
                                // the screen closes, so a subscriber that takes a String gets the
                                // same value that was saved.
                                SharedPrefsStrListUtil.putStringValue(ScenePicSeleActivity.this,"SincoUrl",roomPics.get(position).getIncoUrl());
                                EventBus.getDefault().post(roomPics.get(position).getIncoUrl());
                                finish();
                            }
                        });

                    }else {
                        TostUtil.showShortXm(ScenePicSeleActivity.this,jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
