/*
 * Drives a two-level expandable list of scene groups and their plates. Group rows show the group
 * name and an arrow whose icon follows the expanded state. Child rows show the plate's name, its
 * logo, and a checkbox reflecting plateAdd, where "0" means checked and "1" unchecked. Toggling
 * the checkbox sends the new value to the server through Manager.updateServiceState. A successful
 * reply writes that value back into the same plate object, so the adapter's data and later renders
 * stay in step with the server.
 */
package com.renrelia.smartcommunity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.SyExchren;
import com.renrelia.smartcommunity.pojo.SyExparent;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SyExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Used for Glide loads, for server calls and for toasts started from child checkboxes.
     */
    private Context context;
    /**
     * Shared with the caller, and plate objects inside it are changed in place after a successful
     * server update.
     */
    private ArrayList<SyExparent> groups;


    public SyExpandableAdapter(Context context, ArrayList<SyExparent> groups) {
        this.context = context;
        this.groups = groups;

    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    public int getChildrenCount(int groupPosition) {
        // Each group must hold a non-null child list, since its size is read directly.
        return groups.get(groupPosition).getSyExchrens().size();
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }


    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getSyExchrens().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list does not treat ids as
        // identifying items across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        // Group rows are recycled: their views are looked up once and kept in the tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ex_partent_item, viewGroup, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.ex_partenr_item_name = (TextView) view.findViewById(R.id.ex_partenr_item_name);
            groupViewHolder.ex_partenr_item_right_jiantou = (ImageView) view.findViewById(R.id.ex_partenr_item_right_jiantou);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        groupViewHolder.ex_partenr_item_name.setText(groups.get(groupPosition).getSyex_name());
        // The arrow is set in both branches so that a recycled row never keeps the other state's
        // icon.
        if (isExpanded) {
            groupViewHolder.ex_partenr_item_right_jiantou.setBackgroundResource(R.mipmap.btn_sygntj_down);
        } else {
            groupViewHolder.ex_partenr_item_right_jiantou.setBackgroundResource(R.mipmap.btn_sygntj_jinru);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        // A child row is inflated fresh on every call instead of reusing the passed view, so no
        // checkbox listener from an earlier row is still attached to it.
        View childView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ex_child_item, viewGroup, false);
        final ChildViewHolder childViewHolder = new ChildViewHolder();
        childViewHolder.ex_chren_img = (ImageView) childView.findViewById(R.id.ex_chren_img);
        childViewHolder.ex_chren_name = (TextView) childView.findViewById(R.id.ex_chren_name);
        childViewHolder.ex_chren_chebox = (CheckBox) childView.findViewById(R.id.ex_chren_chebox);
        childView.setTag(childViewHolder);
        // The starting check state is set before the listener is attached, so it never triggers a
        // server call. A plateAdd other than "0" or "1" leaves the checkbox as the layout defines
        // it, and a null plateAdd throws.
        if (groups.get(groupPosition).getSyExchrens().get(childPosition).getPlateAdd().equals("0")) {
            childViewHolder.ex_chren_chebox.setChecked(true);
        } else if (groups.get(groupPosition).getSyExchrens().get(childPosition).getPlateAdd().equals("1")) {
            childViewHolder.ex_chren_chebox.setChecked(false);
        }
        childViewHolder.ex_chren_name.setText(groups.get(groupPosition).getSyExchrens().get(childPosition).getPlateName());
        String imgPath = groups.get(groupPosition).getSyExchrens().get(childPosition).getPlateLogo();
        Glide.with(context).load(imgPath).into(childViewHolder.ex_chren_img);
        // The plate is looked up again from the positions when the box is toggled, not when the
        // row is built. Checking sends "0" and unchecking sends "1".
        childViewHolder.ex_chren_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    updateServiceState(context, groups.get(groupPosition).getSyExchrens().get(childPosition), "0");
                } else {
                    updateServiceState(context, groups.get(groupPosition).getSyExchrens().get(childPosition), "1");
                }
            }
        });
        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable so that the list can deliver child-click events for them.
        return true;
    }

    class GroupViewHolder {
        TextView ex_partenr_item_name;
        ImageView ex_partenr_item_right_jiantou;
    }

    class ChildViewHolder {
        ImageView ex_chren_img;
        TextView ex_chren_name;
        CheckBox ex_chren_chebox;
    }

    /**
     * The result is only reported in a toast. Code 0 shows success; any other code shows the
     * server's msg. A reply that is not JSON, or has no code, is only printed as a stack trace.
     * On success the plate keeps the new plateAdd, so a rebuilt row shows it; the checkbox is left
     * as it is whatever the result.
     */
    private void updateServiceState(final Context context, final SyExchren plate, final String plateAdd) {
        Manager manager = new Manager();
        manager.updateServiceState(context, plate.getPlateId(), plateAdd, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("修改场景是否展示", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        plate.setPlateAdd(plateAdd);
                        TostUtil.showShortXm(context, "修改成功");
                    } else {
                        TostUtil.showShortXm(context, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
