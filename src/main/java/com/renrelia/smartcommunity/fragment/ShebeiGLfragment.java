/*
 * Lists the devices passed in the arguments under "shebeigls". A long press on a row opens a popup
 * whose single entry deletes that device on the server and, on code 10000, removes the row. The
 * popup is created once and reused. Each long press resets its anchor, items and item listener, so
 * the listener always works on the row pressed last. The progress bar wraps the delete request.
 */
package com.renrelia.smartcommunity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.RoomDeviseAdapter;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.RoomDevice;
import com.renrelia.smartcommunity.utils.PopupWindowList;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ShebeiGLfragment extends BaseFragment {
    private View contentView;
    /**
     * Read from the fragment arguments and handed to the adapter; the delete handler reads device
     * ids from it by position.
     */
    private ArrayList<RoomDevice> sblgList;
    private RecyclerView shebeigl_recyler;
    private RoomDeviseAdapter roomDeviseAdapter;
    private PopupWindowList mPopupWindowList;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        contentView=inflater.inflate(R.layout.fragmentshebeigl,container,false);
        initView();
        return contentView;
    }

    private void initView() {
        // Precondition: the fragment must be created with arguments that hold a parcelable
        // ArrayList under "shebeigls". Without arguments, getArguments() returns null and this
        // line throws.
        sblgList=getArguments().getParcelableArrayList("shebeigls");
        shebeigl_recyler= (RecyclerView) contentView.findViewById(R.id.shebeigl_recyler);
        roomDeviseAdapter=new RoomDeviseAdapter(R.layout.item_roomdevice,sblgList);
        shebeigl_recyler.setHasFixedSize(true);
        shebeigl_recyler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        shebeigl_recyler.setAdapter(roomDeviseAdapter);
        roomDeviseAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showPopWindows(view, position);
                // Returning true consumes the long press, so no click is delivered for the same
                // gesture.
                return true;
            }
        });
    }
    //长按弹出删除菜单
    private void showPopWindows(View view,int weizhi) {
        // The menu has one entry, so position 0 in the item listener always means delete.
        List<String> dataList = new ArrayList<>();
        dataList.add("删除");
        // Created lazily with the context of the first long-pressed view and kept for later long
        // presses.
        if (mPopupWindowList==null) {
            mPopupWindowList = new PopupWindowList(view.getContext());
        }
        mPopupWindowList.setAnchorView(view);
        mPopupWindowList.setItemData(dataList);
        mPopupWindowList.setModal(true);
        mPopupWindowList.show();
        // The listener is replaced on every show, so the captured weizhi is the position from the
        // current long press.
        mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (position==0){
                    Manager manager=new Manager();
                    // Sends the stored token, the device id of the long-pressed row and the stored
                    // house serial.
                    manager.deleteDeviceOneHostt(getActivity(), SharedPrefsStrListUtil.getStringValue(getActivity(), "token",""), sblgList.get(weizhi).getDeviceId(), SharedPrefsStrListUtil.getStringValue(getActivity(), "gethoustSn", ""), new StringCallback() {
                        @Override
                        public void onBefore(BaseRequest request) {
                            super.onBefore(request);
                            CreatProgressbar();
                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.d("设备管理删除设备", s);
                            DismissProgressbar();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int code = jsonObject.getInt("code");
                                // This endpoint signals success with 10000 and puts its error text
                                // under "message", unlike the code 0 and "msg" used by the message
                                // endpoints.
                                if (code == 10000) {
                                    // The row at the position captured at long-press time is
                                    // removed, then the adapter's data is reset to sblgList, the
                                    // list it was built with.
                                    roomDeviseAdapter.remove(weizhi);
                                    roomDeviseAdapter.setNewData(sblgList);
                                } else {
                                    TostUtil.showShortXm(getActivity(), jsonObject.getString("message"));
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            DismissProgressbar();
                            // The toast is only shown while the fragment still has an activity,
                            // because the reply can arrive after it has left.
                            if (getActivity() != null) {
                                TostUtil.showShortXm(getActivity(), "删除失败");
                            }
                        }
                    });
                }
                // The popup hides as soon as an entry is chosen, before the delete reply arrives.
                mPopupWindowList.hide();
            }
        });
    }
}
