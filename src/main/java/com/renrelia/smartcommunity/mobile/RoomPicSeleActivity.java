/*
 * Lets the user pick a room icon. On start it requests icon category "1" from the server and shows
 * the returned icons in a three-column grid. Tapping an icon stores its URL in shared preferences
 * under "incoUrl", posts the same URL string on the default EventBus and closes the screen. A
 * request failure or a code other than "10000" is shown as a toast.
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
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择房间图标界面
 */
public class RoomPicSeleActivity extends BaseActivity {

    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RecyclerView roompic_recy;
    /**
     * Filled from the server response. The adapter and the click handler both index this list, so
     * a tapped position maps directly to its icon.
     */
    private ArrayList<RoomPic> roomPics;
    private RoomPicSeleAdapter roomPicSeleAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roompicsele);
        initView();
    }

    private void initView() {
        roompic_recy=(RecyclerView)findViewById(R.id.roompic_recy);
        left_line_back=(LinearLayout) findViewById(R.id.left_line_back);
        center_text_bar=(TextView)findViewById(R.id.center_text_bar);
        roomPics=new ArrayList<>();
        center_text_bar.setText("选择房间图标");
        // The category is sent as the string "1".
        getRoomLogoList(this,"1");

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * Fetches the icon list for a category and builds the grid when the request succeeds. The
     * progress bar appears in onBefore and is dismissed in both onError and onSuccess.
     */
    private void getRoomLogoList(Context context, String iconCategory) {
        Manager manager = new Manager();
        manager.getRoomLogoList(context, iconCategory, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
                TostUtil.showShortXm(RoomPicSeleActivity.this, "获取房间图标失败");
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取房间图片", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The code is compared as a string here. org.json's getString turns a numeric
                    // 10000 into "10000", so both a number and a string form match.
                    if (jsonObject.getString("code").equals("10000")) {
                        JSONArray result = jsonObject.getJSONArray("data");
                        // Each entry needs an integer iconCategory and iconId plus an iconUrl. A
                        // missing key throws: entries already read stay in the list, but the catch
                        // skips the adapter setup.
                        for (int i = 0; i < result.length(); i++) {
                            int iconCategory = result.getJSONObject(i).getInt("iconCategory");
                            int iconId = result.getJSONObject(i).getInt("iconId");
                            String incoUrl = result.getJSONObject(i).getString("iconUrl");
                            roomPics.add(new RoomPic(iconCategory, iconId, incoUrl));
                        }

                        roomPicSeleAdapter = new RoomPicSeleAdapter(R.layout.item_room_pic, roomPics);
                        roompic_recy.setHasFixedSize(true);
                        // Three columns per row. For example, 7 icons fill rows of 3, 3 and 1.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(RoomPicSeleActivity.this, 3);
                        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

                        roompic_recy.setLayoutManager(gridLayoutManager);
                        roompic_recy.setAdapter(roomPicSeleAdapter);
                        roomPicSeleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The URL is written to preferences before the event is posted.
                                // Subscribers receive it as a plain String.
                                SharedPrefsStrListUtil.putStringValue(RoomPicSeleActivity.this,"incoUrl",roomPics.get(position).getIncoUrl());
                                EventBus. getDefault().post(roomPics.get(position).getIncoUrl());
                                // Closing returns the user to the screen that opened this picker.
                                finish();
                            }
                        });
                    } else {
                        TostUtil.showShortXm(RoomPicSeleActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
