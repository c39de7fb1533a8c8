/*
 * Backs a two-level checkable list. Each group map holds an OrderParent under the key
 * "parentName", and each child map holds an OrderChildren under "childName". childMapList_list is
 * indexed in step with parentMapList. Clicking a group checkbox sets that group and all its
 * children to the opposite of the group's state. Clicking a child checkbox flips that child and
 * then marks the group checked only if all its children are checked. Both paths end with
 * notifyDataSetChanged and dealPrice, which sums the checked children's prices and passes the
 * result to the listener. Check state lives in the model objects rather than the views, so each
 * rebind restores it.
 */
package com.renrelia.smartcommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.OrderChildren;
import com.renrelia.smartcommunity.pojo.OrderParent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class properPayExpadbaseAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<Map<String, Object>> parentMapList;
    private List<List<Map<String, Object>>> childMapList_list;
    /**
     * Reset to zero at the start of every dealPrice call, so it holds only the latest sum.
     */
    private double totalPrice = 0.0;
    /**
     * Must be set before the first checkbox click, because dealPrice calls it without a null
     * check.
     */
    OnGoodsCheckedChangeListener onGoodsCheckedChangeListener;

    public properPayExpadbaseAdapter(Context context, List<Map<String, Object>> parentMapList, List<List<Map<String, Object>>> childMapList_list) {
        this.parentMapList = parentMapList;
        this.childMapList_list = childMapList_list;
        this.context = context;
    }

    public void setOnGoodsCheckedChangeListener(OnGoodsCheckedChangeListener onGoodsCheckedChangeListener) {
        this.onGoodsCheckedChangeListener = onGoodsCheckedChangeListener;
    }

    @Override
    public int getGroupCount() {
        return parentMapList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires childMapList_list to have an entry for every group position, since both lists
        // are read by the same index.
        return childMapList_list.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentMapList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childMapList_list.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions and are unique only within one group, which matches hasStableIds
     * returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Recycles group rows: the views are looked up once and cached in the row's tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.propay_parrent_item, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.propay_parrent_tv = (TextView) convertView.findViewById(R.id.propay_parrent_tv);
            groupViewHolder.propay_parrent_img = (ImageView) convertView.findViewById(R.id.propay_parrent_img);
            groupViewHolder.propay_parrent_price = (TextView) convertView.findViewById(R.id.propay_parrent_price);
            groupViewHolder.propay_parrent_chebox = (CheckBox) convertView.findViewById(R.id.propay_parrent_chebox);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        Map<String, Object> groupBean = parentMapList.get(groupPosition);
        final OrderParent orderParent = (OrderParent) groupBean.get("parentName");
        groupViewHolder.propay_parrent_tv.setText(orderParent.getName());
        groupViewHolder.propay_parrent_price.setText(orderParent.getPrice() + "");
        // A focusable checkbox inside an expandable list row takes the row's clicks, so it is made
        // non-focusable to keep group expand and collapse working.
        groupViewHolder.propay_parrent_chebox.setFocusable(false);

        if (isExpanded) {
            groupViewHolder.propay_parrent_img.setBackgroundResource(R.mipmap.btn_sygntj_down);
        } else
            groupViewHolder.propay_parrent_img.setBackgroundResource(R.mipmap.btn_sygntj_jinru);
        groupViewHolder.propay_parrent_chebox.setChecked(orderParent.isChecked());
        // Captured at bind time. It stays current because every check change calls
        // notifyDataSetChanged, which rebinds this row with the new value before the next click.
        final boolean nowBeanChecked = orderParent.isChecked();
        groupViewHolder.propay_parrent_chebox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setupOneParentAllChildChecked(!nowBeanChecked, groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so the holder here
        // serves only the lookups below.
        View childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.propay_chilren_item, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder();
        childViewHolder.propay_chilren_tv = (TextView) childView.findViewById(R.id.propay_chilren_tv);
        childViewHolder.propay_chilren_time = (TextView) childView.findViewById(R.id.propay_chilren_time);
        childViewHolder.propay_chilren_price = (TextView) childView.findViewById(R.id.propay_chilren_price);
        childViewHolder.propay_chilren_chebox = (CheckBox) childView.findViewById(R.id.propay_chilren_chebox);
        childView.setTag(childViewHolder);


        Map<String, Object> childBean = childMapList_list.get(groupPosition).get(childPosition);
        final OrderChildren orderChildren = (OrderChildren) childBean.get("childName");
        childViewHolder.propay_chilren_tv.setText(orderChildren.getName_chilren() + "月份");
        childViewHolder.propay_chilren_time.setText(orderChildren.getStartime() + " - " + orderChildren.getEndtime());
        childViewHolder.propay_chilren_price.setText(orderChildren.getPrice_chilren() + "");

        childViewHolder.propay_chilren_chebox.setChecked(orderChildren.isChecked());

        childViewHolder.propay_chilren_chebox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The model is toggled first so that the all-checked scan below sees the new
                // value.
                boolean nowBeanChecked = orderChildren.isChecked();
                orderChildren.setChecked(!nowBeanChecked);
                boolean isOneParentAllChildIsChecked = dealOneParentAllChildIsChecked(groupPosition);

                Map<String, Object> groupBean = parentMapList.get(groupPosition);
                OrderParent orderParent = (OrderParent) groupBean.get("parentName");
                // The group's check mirrors its children: unchecking any child also unchecks the
                // group, and checking the last unchecked child checks it.
                orderParent.setChecked(isOneParentAllChildIsChecked);

                // The list is redrawn first so the group checkbox shows its new state, and then
                // the new total is reported.
                notifyDataSetChanged();
                dealPrice();
            }
        });
        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Called only from the group checkbox click. It writes the same state to the group and to
     * every child of that group, then redraws and recomputes the price.
     */
    private void setupOneParentAllChildChecked(boolean isChecked, int groupPosition) {
        Map<String, Object> groupBean = parentMapList.get(groupPosition);
        OrderParent orderParent = (OrderParent) groupBean.get("parentName");
        orderParent.setChecked(isChecked);
        List<Map<String, Object>> childMapList = childMapList_list.get(groupPosition);
        for (int j = 0; j < childMapList.size(); j++) {
            Map<String, Object> beanChildMap = childMapList.get(j);
            OrderChildren orderChildren = (OrderChildren) beanChildMap.get("childName");
            orderChildren.setChecked(isChecked);
        }
        notifyDataSetChanged();

        dealPrice();
    }

    /**
     * Walks every child of every group and adds the price of each checked one. For example,
     * children priced 100.0 (checked), 50.5 (unchecked) and 20.0 (checked) give a totalPrice of
     * 120.0 and a list of the two checked children. When nothing is checked, the listener still
     * receives 0.0 and an empty list.
     */
    public void dealPrice() {
        totalPrice = 0.0;
        List<OrderChildren> childrenList = new ArrayList<OrderChildren>();
        for (int i = 0; i < parentMapList.size(); i++) {
            List<Map<String, Object>> childMapList = childMapList_list.get(i);
            for (int j = 0; j < childMapList.size(); j++) {
                Map<String, Object> childBean = childMapList.get(j);
                OrderChildren orderChildren = (OrderChildren) childBean.get("childName");
                double discountPrice = orderChildren.getPrice_chilren();
                if (orderChildren.isChecked()) {
                    totalPrice += discountPrice;
                    childrenList.add(orderChildren);
                }
            }
        }
        onGoodsCheckedChangeListener.onGoodsCheckedChange(totalPrice, childrenList);

    }

    /**
     * Returns false at the first unchecked child, so a group with no children yields true.
     */
    public boolean dealOneParentAllChildIsChecked(int groupPosition) {

        List<Map<String, Object>> childMapList = childMapList_list.get(groupPosition);
        for (int j = 0; j < childMapList.size(); j++) {
            Map<String, Object> beanChildMap = childMapList.get(j);
            OrderChildren orderChildren = (OrderChildren) beanChildMap.get("childName");
            if (!orderChildren.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Called after every check change with the current sum and the checked children, in
     * group-then-child order.
     */
    public interface OnGoodsCheckedChangeListener {
        void onGoodsCheckedChange(double totalPrice, List<OrderChildren> childrenList);
    }

    /**
     * Cached in each group row's tag so that recycled rows skip findViewById.
     */
    class GroupViewHolder {
        TextView propay_parrent_tv;
        ImageView propay_parrent_img;
        TextView propay_parrent_price;
        CheckBox propay_parrent_chebox;
    }

    class ChildViewHolder {
        TextView propay_chilren_tv;
        TextView propay_chilren_time;
        TextView propay_chilren_price;
        CheckBox propay_chilren_chebox;
    }

}
