/*
 * Shows scene groups and their plates in an expandable list. Group rows carry the group name and
 * an arrow that follows the expanded state. Child rows carry the plate name, one fixed bundled
 * icon, and a checkbox set from plateAdd ("0" checked, "1" unchecked). A toggle sends the new
 * value through Manager.updaTesceneStateShow, and on a successful reply the plate object in groups
 * takes that value, so later renders of the row match the server.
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

public class SyExpandableAdapterr extends BaseExpandableListAdapter {
   /**
    * Used for Glide, for the server call and for the toasts raised by child checkboxes.
    */
   private Context context;
   /**
    * Held by reference; plates inside it are updated in place once the server accepts a change.
    */
   private ArrayList<SyExparent> groups;


    public SyExpandableAdapterr(Context context, ArrayList<SyExparent> groups) {
        this.context = context;
        this.groups = groups;

    }

    @Override
    public int getGroupCount() {
          return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
          // Every group needs a non-null child list, because its size is read without a check.
          return groups.get(groupPosition).getSyExchrens().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
          return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
          return groups.get(groupPosition).getSyExchrens().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
          // Ids are just positions, and with hasStableIds false the list view does not rely on
          // them to follow items through changes.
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
        // Only a new group row has its views looked up; a recycled row takes the holder from its
        // tag.
        if(view == null){
              view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ex_partent_item,viewGroup,false);
              groupViewHolder = new GroupViewHolder();
              groupViewHolder.ex_partenr_item_name = (TextView) view.findViewById(R.id.ex_partenr_item_name);
              groupViewHolder.ex_partenr_item_right_jiantou = (ImageView) view.findViewById(R.id.ex_partenr_item_right_jiantou);
              view.setTag(groupViewHolder);
            }else{
              groupViewHolder = (GroupViewHolder) view.getTag();
            }
        groupViewHolder.ex_partenr_item_name.setText(groups.get(groupPosition).getSyex_name());
        // Both icons are assigned explicitly, so a reused row never shows a stale arrow.
        if(isExpanded){
             groupViewHolder.ex_partenr_item_right_jiantou.setBackgroundResource(R.mipmap.btn_sygntj_down);
            }else{
             groupViewHolder.ex_partenr_item_right_jiantou.setBackgroundResource(R.mipmap.btn_sygntj_jinru);
            }

          return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        // The passed convertView is ignored and a new row is inflated each time, so each checkbox
        // carries only the listener set below.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ex_child_item,viewGroup,false);
        final ChildViewHolder childViewHolder = new ChildViewHolder();
        childViewHolder.ex_chren_img = (ImageView) view.findViewById(R.id.ex_chren_img);
        childViewHolder.ex_chren_name = (TextView) view.findViewById(R.id.ex_chren_name);
        childViewHolder.ex_chren_chebox = (CheckBox) view.findViewById(R.id.ex_chren_chebox);
        view.setTag(childViewHolder);

        // The check state is applied while no listener is attached, so building the row sends
        // nothing to the server. A value other than "0" or "1" keeps the layout's default, and a
        // null value throws.
        if (groups.get(groupPosition).getSyExchrens().get(childPosition).getPlateAdd().equals("0")){
            childViewHolder.ex_chren_chebox.setChecked(true);
        }else if (groups.get(groupPosition).getSyExchrens().get(childPosition).getPlateAdd().equals("1")){
            childViewHolder.ex_chren_chebox.setChecked(false);
        }
        childViewHolder.ex_chren_name.setText(groups.get(groupPosition).getSyExchrens().get(childPosition).getPlateName());
        String imgPath=groups.get(groupPosition).getSyExchrens().get(childPosition).getPlateLogo();
        Glide.with(context).load(R.mipmap.icon_cj_xiuxi).into(childViewHolder.ex_chren_img);
        // At toggle time the plate is fetched again by group and child position. A checked box
        // sends "0" and a cleared box sends "1".
        childViewHolder.ex_chren_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    updaTesceneStateShow(context,groups.get(groupPosition).getSyExchrens().get(childPosition),"0");
                }
                else {
                    updaTesceneStateShow(context, groups.get(groupPosition).getSyExchrens().get(childPosition), "1");
                }
            }
        });


          return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
          // Every child is selectable, which lets child clicks reach the list's listener.
          return true;
    }






    class GroupViewHolder{
        TextView ex_partenr_item_name;
        ImageView ex_partenr_item_right_jiantou;
    }
    class ChildViewHolder{
        ImageView ex_chren_img;
        TextView ex_chren_name;
        CheckBox ex_chren_chebox;
    }


    /**
     * A toast shows "修改成功" on code 0, or the server's msg otherwise. JSON errors are only printed.
     * On code 0 the plate keeps the new plateAdd, so a rebuilt row shows it. The checkbox is not changed.
     */
    private void updaTesceneStateShow(final Context context, final SyExchren plate, final String plateAdd) {
        Manager manager=new Manager();
        manager.updaTesceneStateShow(context, plate.getPlateId(), plateAdd, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("修改场景是否展示","s"+s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    if (code==0){
                        plate.setPlateAdd(plateAdd);
                        TostUtil.showShortXm(context,"修改成功");
                    } else {
                        TostUtil.showShortXm(context,jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
