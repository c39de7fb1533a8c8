/*
 * A single rooms list is shared with RoomAdapter. loadRooms empties it and refills it from the
 * findRoomList reply, and setNewData hands the same list back for redrawing. Every gesture on the
 * list, and the add button, first runs guest(), which shows the login dialog and returns true for
 * tourists. Requests go through Manager with the host serial read from preferences at call time,
 * and a missing serial clears the list without calling the server.
 */
package com.renrelia.smartcommunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.RoomAdapter;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.mobile.AddhomeActivity;
import com.renrelia.smartcommunity.mobile.EdihomeActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.RoomActivity;
import com.renrelia.smartcommunity.pojo.Room;
import com.renrelia.smartcommunity.utils.DialogUtils;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * FragmentJiaju's "家居" page: the rooms of the current host (pref "gethoustSn"), reloaded on every
 * resume. Tap opens a room, long press edits it, the row's delete icon removes it, the bottom
 * button adds one. Tourists get the login dialog for all of these.
 */
public class Jiajufragment extends BaseFragment {
    /**
     * The list is final and shared with roomAdapter, so it is refilled in place and never
     * replaced. The positions passed to the click listeners index into it.
     */
    private final ArrayList<Room> rooms = new ArrayList<>();
    private RoomAdapter roomAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.jiajufragment, container, false);
        RecyclerView recy = contentView.findViewById(R.id.jiaju_room_recy);
        recy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        roomAdapter = new RoomAdapter(R.layout.item_jiajuroom, rooms);
        recy.setAdapter(roomAdapter);
        roomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (guest()) return;
                Intent it = new Intent(getActivity(), RoomActivity.class);
                // Here and in the edit intent, areaId travels as text through String.valueOf, so
                // the receiver has to read it as a String extra.
                it.putExtra("area_id", String.valueOf(rooms.get(position).getAreaId()));
                it.putExtra("room_name", rooms.get(position).getAreaName());
                startActivity(it);
            }
        });
        roomAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true even for tourists consumes the long press, so it does not also
                // count as a tap.
                if (guest()) return true;
                Room room = rooms.get(position);
                Intent it = new Intent(getActivity(), EdihomeActivity.class);
                it.putExtra("fjname", room.getAreaName());
                it.putExtra("fjimg", room.getIconSign());
                it.putExtra("roomid", room.getRoomId());
                it.putExtra("areid", String.valueOf(room.getAreaId()));
                startActivity(it);
                return true;
            }
        });
        roomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon is handled. Because || stops at the first true, the tourist
                // check runs only for that icon.
                if (view.getId() != R.id.room_delete_img || guest()) return;
                // The id is read before the dialog opens, so the callback deletes this room even
                // if a reload shifts positions while the dialog is up.
                final int areaId = rooms.get(position).getAreaId();
                new DialogUtils(getActivity()).createDialog("提示", "确定删除该房间吗？", new DialogUtils.CallBack() {
                    @Override
                    public void isConfirm(boolean confirm) {
                        deleteArea(areaId);
                    }

                    @Override
                    public void dialogDis(boolean isDis) {
                    }
                });
            }
        });
        contentView.findViewById(R.id.jiaju_add_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!guest()) startActivity(new Intent(getActivity(), AddhomeActivity.class));
            }
        });
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRooms();
    }

    private boolean guest() {
        // Any non-empty "tourist" value marks a guest. An absent or empty value lets the action
        // proceed.
        if (SharedPrefsStrListUtil.getStringValue(getActivity(), "tourist", "").equals("")) return false;
        new DialogUtils(getActivity()).areDialog(getActivity());
        return true;
    }

    private String hostSn() {
        return SharedPrefsStrListUtil.getStringValue(getActivity(), "gethoustSn", "");
    }

    /** findRoomList: code 10000 with data[] {areaId, areaName, deviceCount, hostSn, iconSign, roomId}. */
    private void loadRooms() {
        // No request is made without a host serial. The list is emptied so the rooms of an earlier
        // host do not stay on screen.
        if (TextUtils.isEmpty(hostSn())) {
            rooms.clear();
            roomAdapter.setNewData(rooms);
            return;
        }
        new Manager().findRoomList(getActivity(), hostSn(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("房间列表", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Any other code leaves the current rooms showing and toasts the server's
                    // message. A reply without code or message throws JSONException, which is only
                    // printed.
                    if (jsonObject.getInt("code") == 10000) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        rooms.clear();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject o = data.getJSONObject(i);
                            // Every field is required, because getInt and getString throw on a
                            // missing key. For example, a room without iconSign aborts the parse.
                            rooms.add(new Room(o.getInt("areaId"), o.getString("areaName"), o.getInt("deviceCount"),
                                    o.getString("hostSn"), o.getString("iconSign"), o.getString("roomId")));
                        }
                        // The same list object is passed, so the adapter's data and rooms remain
                        // one list.
                        roomAdapter.setNewData(rooms);
                    } else {
                        TostUtil.showShortXm(getActivity(), jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** deleteArea: code 10000 reloads the list, otherwise the server's "message". */
    private void deleteArea(int areaId) {
        new Manager().deleteArea(getActivity(), areaId, hostSn(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("删除房间", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 10000) {
                        TostUtil.showShortXm(getActivity(), "房间删除成功");
                        // Reloading from the server, rather than removing the row locally, keeps
                        // the list matching what the server now holds.
                        loadRooms();
                    } else {
                        TostUtil.showShortXm(getActivity(), jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
