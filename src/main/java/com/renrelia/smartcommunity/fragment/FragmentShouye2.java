/*
 * Builds the home tab. It shows a one-entry spinner with the current house's community name, a
 * four-column grid of subscribed plates fetched from the server, a message button, a functions
 * button and a property-phone line that places a call. onResume refreshes the spinner entry, the
 * phone text and the plate list from LoginActivity's current house bean, so the tab follows a
 * house switch each time it comes back. The grid's data is the single list cj_list, which the
 * adapter also holds, and the plate request refills it in place. Placing a call goes through a
 * runtime CALL_PHONE check whose answer comes back to onRequestPermissionsResult under request
 * code 1.
 */
package com.renrelia.smartcommunity.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renrelia.smartcommunity.adapter.ShouyeAdapter;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.mobile.BaoxiuGuanliActivity;
import com.renrelia.smartcommunity.mobile.ChangjingInfoActivity;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.MessageNoticeActivity;
import com.renrelia.smartcommunity.mobile.PropertyPayActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.SyFunctionShowActivity;
import com.renrelia.smartcommunity.mobile.VisitorAppointmentActivity;
import com.renrelia.smartcommunity.pojo.Changjing;
import com.renrelia.smartcommunity.utils.DialogUtils;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentShouye2 extends BaseFragment {
    private View contentView;
    private Spinner sy_sp_tv;//选择社区
    private LinearLayout syleft_line_back;
    private RelativeLayout syright_bar_rela;
    /**
     * Backing list of the spinner's ArrayAdapter. onResume keeps it at exactly one entry.
     */
    private ArrayList<String> list_sp = null;
    private ImageView sy_item_delete_img;
    private ShouyeAdapter shouyeAdapter;
    /**
     * The adapter is built on this same list. getPlateList clears and refills it, and click
     * positions index into it.
     */
    private ArrayList<Changjing> cj_list;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_shouye2, container, false);
        initVeiw();
        return contentView;

    }
    private void initVeiw() {
        sy_sp_tv = (Spinner) contentView.findViewById(R.id.sy_sp_tv);
        syleft_line_back = (LinearLayout) contentView.findViewById(R.id.syleft_line_back);
        syright_bar_rela = (RelativeLayout) contentView.findViewById(R.id.syright_bar_rela);
        list_sp = new ArrayList<>();
        cj_list = new ArrayList<>();
        shouyeAdapter = new ShouyeAdapter(R.layout.item_shouye, cj_list);
        RecyclerView sy_recylerview = (RecyclerView) contentView.findViewById(R.id.sy_recylerview);
        // Four plates per row.
        sy_recylerview.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        sy_recylerview.setAdapter(shouyeAdapter);
        // A plate opens its screen by plate id: 204 repair, 200 complaint and 205 message board
        // (BaoxiuGuanliActivity), 201 visitors, 202 property fees; other plates do nothing.
        shouyeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String plateId = cj_list.get(position).getPlateId();
                Intent it;
                // A scene plate (type "2", the scene's id) opens the scene's details as the scene page does.
                if ("2".equals(cj_list.get(position).getPlaateType())) {
                    // The tourist preference is read again on every tap, so a tourist gets the
                    // dialog instead of the scene.
                    if (!SharedPrefsStrListUtil.getStringValue(getActivity(), "tourist", "").equals("")) {
                        new DialogUtils(getActivity()).areDialog(getActivity());
                        return;
                    }
                    it = new Intent(getActivity(), ChangjingInfoActivity.class);
                    it.putExtra("sceneId", plateId);
                } else switch (plateId) {
                    // These three ids share one screen, so the id itself travels in the intent as
                    // "plateid".
                    case "200": case "204": case "205":
                        it = new Intent(getActivity(), BaoxiuGuanliActivity.class);
                        it.putExtra("plateid", plateId);
                        break;
                    case "201": it = new Intent(getActivity(), VisitorAppointmentActivity.class); break;
                    case "202": it = new Intent(getActivity(), PropertyPayActivity.class); break;
                    default: return;
                }
                startActivity(it);
            }
        });
        //*********************************************社区地址总栏***************************************
        list_sp.add(LoginActivity.getCurrentHouseBean().getHomeName());
        ArrayAdapter<String> ayapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list_sp);
        ayapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sy_sp_tv.setAdapter(ayapter);
        //社区地址的监听事件
        sy_sp_tv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {}

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        syleft_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SyFunctionShowActivity with no extras.
                Intent it = new Intent(getActivity(), SyFunctionShowActivity.class);
                getActivity().startActivity(it);
            }
        });
        //消息按钮的监听事件
        syright_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getActivity(), MessageNoticeActivity.class);
                it.putExtra("msgsh", "syglae");
                getActivity().startActivity(it);
            }
        });
        // The home id is sent as text, for example 12 becomes "12". The answer's phone is shown, and a
        // tap on it calls the property.
        contentView.findViewById(R.id.sy_phone_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call itself waits on the permission check.
                requestPermission();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current house may have changed meanwhile: its name and property phone are shown again.
        list_sp.clear();
        // Clearing first keeps a single entry. The adapter holds list_sp itself, so notifying it
        // is enough to show the new name.
        list_sp.add(LoginActivity.getCurrentHouseBean().getHomeName());
        ((ArrayAdapter) sy_sp_tv.getAdapter()).notifyDataSetChanged();
        getPropertyPhone(getActivity(),LoginActivity.getCurrentHouseBean().getHomeId()+"");
        // cuId is sent as text. The host serial comes from "gethoustSn" and is empty when that
        // preference is missing, for example after signing out.
        getPlateList(getActivity(), LoginActivity.getCurrentHouseBean().getCuId() + "", SharedPrefsStrListUtil.getStringValue(getActivity(), "gethoustSn", ""));
    }

    //首页订阅的模块
    private void getPlateList(Context context, String cuId, String hostSn) {
        // Code 0 replaces the plates, and any other code shows "msg" and keeps the current ones.
        new Manager().getPlateList(context, cuId, hostSn, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取订阅列表", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {
                        JSONArray result = jsonObject.getJSONArray("result");
                        // The list is cleared only once "result" has parsed as an array. If an
                        // item then fails to parse, the loop stops with the items read so far and
                        // the grid is not redrawn.
                        cj_list.clear();
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject o = result.getJSONObject(i);
                            // The key "plaateType" is read as spelled. The values go to Changjing
                            // in the order plaateType, plateAdd, plateId, plateLogo, plateName.
                            cj_list.add(new Changjing(o.getString("plaateType"), o.getString("plateAdd"), o.getString("plateId"), o.getString("plateLogo"), o.getString("plateName")));
                        }
                        // setNewData receives the same list the adapter already holds, so its
                        // effect here is to redraw the grid.
                        shouyeAdapter.setNewData(cj_list);
                    } else {
                        TostUtil.showShortXm(getActivity(), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

//开关控制物业页面的模块展示
    private void updateServiceState(Context context,String id,String iptsta) {
        new Manager().updateServiceState(context,id,iptsta, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("修改物业服务是否展示", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("result");
                    if (code == 1) {
                    TostUtil.showShortXm(getActivity(), "修改失败");
                        shouyeAdapter.setNewData(cj_list);
                    } else if (code == 0) {
                        shouyeAdapter.setNewData(cj_list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
//开关控制场景页面的模块展示
    private void updaTesceneStateShow(Context context,String id,String locsta) {
        new Manager().updaTesceneStateShow(context,id,locsta, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("修改场景是否展示", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("result");
                    if (code == 1) {
                        TostUtil.showShortXm(getActivity(), "修改失败");
                shouyeAdapter.setNewData(cj_list);
                    } else if (code == 0) {
                        shouyeAdapter.setNewData(cj_list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Request code 1 must match the case handled in onRequestPermissionsResult. When the
     * permission is already granted, the call starts at once.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // The fragment's own requestPermissions is used, so the answer is delivered to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            makeCall();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // grantResults is empty when the request is cancelled, hence the length check
                // before its first entry is read.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//允许授权
                    makeCall();
                } else {
                    Toast.makeText(getActivity(), "权限被拒绝了", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dials getHomePhone() from the current house bean rather than the number shown by
     * getPropertyPhone, so the two can differ.
     */
    private void makeCall() {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + LoginActivity.getCurrentHouseBean().getHomePhone()));
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows result.homePhone after a fixed label. A reply without that key leaves the previous
     * text in place.
     */
    private void getPropertyPhone(Context context, String id) {
        new Manager().getPropertyPhone(context, id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取物业电话", "s" + s);
                try {
                    ((TextView) contentView.findViewById(R.id.sy_phone_tv)).setText("物业电话：" + new JSONObject(s).getJSONObject("result").getString("homePhone"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }     });
    }
}
