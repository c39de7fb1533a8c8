/*
 * Feeds device rows to a ListView. Each row shows the device name, its logo loaded by Glide, and a
 * checkbox that mirrors the device's status flag. The adapter also acts as a SectionIndexer keyed
 * on the upper-cased first character of each name, so an index can jump to the first device whose
 * name starts with a given letter. updateListView swaps in a new list and redraws.
 */
package com.renrelia.smartcommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.Device;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer{
	private List<Device> list = null;
	private Context mContext;

	public SortAdapter(Context mContext, List<Device> list) {
		this.list = list;
		this.mContext = mContext;
	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 * @param list
	 */
	public void updateListView(List<Device> list){
		// The list must be non-null, since getCount calls size on it.
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, ViewGroup parent) {
		final Device device = list.get(position);
		ViewHolder viewHolder;
		// Child views are looked up only for a newly inflated row; a recycled row reuses the
		// holder stored in its tag.
		if (view == null) {
			viewHolder=new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_device, parent,false);
			viewHolder.item_device_name = (TextView)view.findViewById(R.id.item_device_name);
			viewHolder.item_device_chebox=(CheckBox)view.findViewById(R.id.item_device_chebox);
			viewHolder.item_device_img=(ImageView)view.findViewById(R.id.item_device_img);
			view.setTag(viewHolder);
		}
		else
		{
			viewHolder=(ViewHolder)view.getTag();
		}
		
		// 获取首字母的assii值
		int section = getSectionForPosition(position);

		viewHolder. item_device_name.setText(this.list.get(position).getDevname());
		String imgPath=list.get(position).getDeviceLogo();
		Glide.with(mContext).load(imgPath).into(viewHolder.item_device_img);
		// The checkbox is set from the status on every bind, so a recycled row never keeps the
		// previous device's state.
		viewHolder.item_device_chebox.setChecked(list.get(position).isDevide_ststu());
		if(list.get(position).isDevide_ststu()){
			viewHolder.item_device_chebox.setChecked(true);
		}else {
			viewHolder.item_device_chebox.setChecked(false);
		}
		return view;

	}



	@Override
	public int getPositionForSection(int sectionIndex) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getDevname();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == sectionIndex) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the code of the first upper-cased char, e.g. 66 for "bulb"; an empty name
		// throws.
		return list.get(position).getDevname().toUpperCase().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	private String getAlpha(String str) {
		String  sortStr = str.trim().substring(0, 1).toUpperCase();

		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	static final class ViewHolder{
		CheckBox item_device_chebox;
		TextView item_device_name;
		ImageView item_device_img;

	}

}
