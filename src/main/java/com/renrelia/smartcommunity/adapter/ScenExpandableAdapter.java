/*
 * Backs an ExpandableListView of scenes. Each ScenExparent in groups is a group row showing the
 * scene name and an arrow, and its scenchrens list supplies one child row per device. Group and
 * child views are recycled through holder objects kept in the view tags. A child row compares its
 * device id with the "ytjdvid" preference to style its button. Tapping that button opens
 * ZhixingSceneActivity with a Device built from the child's fields.
 */
package com.renrelia.smartcommunity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.ZhixingSceneActivity;
import com.renrelia.smartcommunity.pojo.Device;
import com.renrelia.smartcommunity.pojo.ScenExparent;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;

import java.util.ArrayList;

public class ScenExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference, not copied; every count, lookup and click reads it at the time of the
     * call.
     */
    private ArrayList<ScenExparent> groups;
    private Context context;
    public ScenExpandableAdapter(Context context, ArrayList<ScenExparent> groups) {
        this.context = context;
        this.groups = groups;
    }
    @Override
    public int getGroupCount() { return groups.size(); }
    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty scenchrens list gives a group that expands to nothing.
        return groups.get(groupPosition).getScenchrens().size();
    }
    @Override
    public Object getGroup(int groupPosition) { return groups.get(groupPosition);}
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getScenchrens().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) { return groupPosition; }
    @Override
    public long getChildId(int groupPosition, int childPosition) { return childPosition; }

    @Override
    public boolean hasStableIds() { return false; }
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder=null;
        // On first use the group layout is inflated and its views are cached in a holder on the
        // tag; later calls reuse the recycled view's holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ex_scene_item, parent, false);
            holder=new GroupViewHolder();
            holder.ex_scene_item_name=(TextView)convertView.findViewById(R.id.ex_scene_item_name);
            holder.ex_scene_item_right_jiantou=(ImageView) convertView.findViewById(R.id.ex_scene_item_right_jiantou);
            convertView.setTag(holder);
        }else{
            holder=( GroupViewHolder) convertView.getTag();
        }
        holder.ex_scene_item_name.setText(groups.get(groupPosition).getScen_name());
        // The arrow image is set on every call from the expanded flag, so a recycled row never
        // shows the previous group's arrow.
        if (isExpanded == true){
            holder.ex_scene_item_right_jiantou.setBackgroundResource(R.mipmap.btn_sygntj_down);
        }else{
            holder.ex_scene_item_right_jiantou.setBackgroundResource(R.mipmap.btn_cjfj_jinru);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder=null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ex_scenechild_item, parent, false);
            holder=new ChildViewHolder();
            holder.ex_scenechren_img=(ImageView) convertView.findViewById(R.id.ex_scenechren_img);
            holder.ex_scenechren_name=(TextView)convertView.findViewById(R.id.ex_scenechren_name);
            holder.ex_scenechren_chebox=(TextView)convertView.findViewById(R.id.ex_scenechren_chebox);
            // The button's original background and text are captured once, at inflation, so that
            // the non-matching branch below can restore them after a recycled row was styled as
            // executed.
            holder.defaultBg=holder.ex_scenechren_chebox.getBackground();
            holder.defaultText=holder.ex_scenechren_chebox.getText();
            convertView.setTag(holder);
        }else{
            holder=( ChildViewHolder)convertView.getTag();
        }
        // The saved "ytjdvid" preference (empty if unset) is compared with the child's device id
        // as text. Only on a match do the button's background and text change to the executed
        // style. Otherwise they are reset to the layout's original background and text.
        if(SharedPrefsStrListUtil.getStringValue(context,"ytjdvid","").equals(""+groups.get(groupPosition).getScenchrens().get(childPosition).getDeviceId())){
            holder.ex_scenechren_chebox.setBackground(context.getResources().getDrawable(R.mipmap.btn_tjshebei_tianjia_chu));
            holder.ex_scenechren_chebox.setText("已执行");
        }else{
            holder.ex_scenechren_chebox.setBackground(holder.defaultBg);
            holder.ex_scenechren_chebox.setText(holder.defaultText);
        }
        holder.ex_scenechren_name.setSelected(true);
        holder.ex_scenechren_name.setText(groups.get(groupPosition).getScenchrens().get(childPosition).getDevname());
        String imgPath=groups.get(groupPosition).getScenchrens().get(childPosition).getDeviceLogo();
        Glide.with(context).load(imgPath).into(holder.ex_scenechren_img);
        // A new listener replaces the old one on every bind, so a recycled view always opens the
        // device for its current group and child positions.
        holder.ex_scenechren_chebox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ZhixingSceneActivity.class);//跳转到执行场景界面
                // The Device is built from twelve of the child's values in this order: area device
                // id, category, channel, control type, device id, logo, name, host serial, link
                // state, model, uuid and value. Device must be Serializable or Parcelable for
                // putExtra to accept it.
                intent.putExtra("devicer",new Device(groups.get(groupPosition).getScenchrens().get(childPosition).getAreaDevId(),groups.get(groupPosition).getScenchrens().get(childPosition).getCategory(),groups.get(groupPosition).getScenchrens().get(childPosition).getChannel(),
                        groups.get(groupPosition).getScenchrens().get(childPosition).getControltype(),groups.get(groupPosition).getScenchrens().get(childPosition).getDeviceId(),groups.get(groupPosition).getScenchrens().get(childPosition).getDeviceLogo(),
                        groups.get(groupPosition).getScenchrens().get(childPosition).getDevname(),groups.get(groupPosition).getScenchrens().get(childPosition).getHostSn(),groups.get(groupPosition).getScenchrens().get(childPosition).getLinkstate(),
                        groups.get(groupPosition).getScenchrens().get(childPosition).getModel(),groups.get(groupPosition).getScenchrens().get(childPosition).getUuid(),groups.get(groupPosition).getScenchrens().get(childPosition).getVal()));
                context.startActivity(intent);

            }
        });
        return convertView;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the ExpandableListView report child clicks to its child-click
        // listener.
        return true;
    }
    /**
     * Caches the name text view and the arrow image view of a group row.
     */
    class GroupViewHolder {
        TextView ex_scene_item_name;
        ImageView ex_scene_item_right_jiantou;
        ImageView ex_scene_item_right_jiantouu;
    }
    /**
     * Caches a child row's views, plus the button's original look so it can be reset.
     */
    class ChildViewHolder {
        ImageView ex_scenechren_img;
        TextView ex_scenechren_name;
        TextView ex_scenechren_chebox;
        Drawable defaultBg;
        CharSequence defaultText;

    }
}
