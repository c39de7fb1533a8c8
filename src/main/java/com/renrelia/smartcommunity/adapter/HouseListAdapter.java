/*
 * Backs a plain ListView of homes with one TextView per row, reusing convertView when one is
 * given. Each row shows the home, building, unit and house names separated by spaces. The row
 * whose house id equals the id passed to the constructor gets a different text color.
 */
package com.renrelia.smartcommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.CommLoginBean;
import com.example.tailinlibrary.util.ViewHolderUtil;

import java.util.ArrayList;

public class HouseListAdapter extends BaseAdapter {
    private ArrayList<CommLoginBean.HomeBean> dataList;
    private Context context;
    /**
     * The id of the house to highlight; the constructor always overwrites the -1.
     */
    private int cHouseId = -1;

    public HouseListAdapter(Context context, ArrayList<CommLoginBean.HomeBean> array, int id) {
        super();
        this.context = context;
        this.dataList = array;
        cHouseId = id;
    }

    @Override
    public int getCount() {

        return dataList == null ? 0 : dataList.size();

    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflates only when there is no row to reuse; attachToRoot is false, so the ListView
            // adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.house_list_view_item, parent, false);
        }

        TextView name = ViewHolderUtil.get(convertView, R.id.dialog_list_name_item);

        // Any exception here, such as a position past the end of the list, leaves the row blank in
        // the default color instead of crashing the list.
        try {

            CommLoginBean.HomeBean homeBean = dataList.get(position);
            // A null bean leaves the row's text and color unchanged, so a recycled row keeps what
            // it showed before.
            if (homeBean != null) {
                // Joined with single spaces, for example "Park A 2 301".
                String hName = homeBean.getHomeName() + " " + homeBean.getBuName() + " " + homeBean.getUnName() + " " + homeBean.getHouseName();
                name.setText(hName);
                // Both sides are compared as plain values, so only the exact house id matches.
                if (homeBean.getHouseId() == cHouseId) {

                    name.setTextColor(context.getResources().getColor(R.color.bar_left_text));

                } else {

                    name.setTextColor(context.getResources().getColor(R.color.tittle_default_color));
                }
            }

        } catch (Exception e) {

            e.printStackTrace();

            name.setText("");
            name.setTextColor(context.getResources().getColor(R.color.tittle_default_color));
        }


        return convertView;
    }

}
