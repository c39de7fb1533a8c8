/*
 * Abstract base for BaseAdapter lists backed by a mutable List. It owns the inflater, context and
 * data list for subclasses, which must still supply getView. Every method that changes the list
 * calls notifyDataSetChanged afterwards, so the attached view redraws. The optional Handler and
 * int are only stored here, for subclasses to use.
 */
package com.renrelia.smartcommunity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 公共适配器类
 *
 * @param <T>
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    /**
     * Made once from the context, so subclasses can inflate rows without looking it up again.
     */
    protected LayoutInflater mInflater; // 布局器
    protected Context mContext; // 上下文
    protected List<T> mDatas; // 数据集合
    protected Handler mHandler; // 对象信号传递
    /**
     * Holds the whichImage argument of the four-argument constructor; otherwise it stays 0.
     */
    protected int size; // 大小

    /**
     * Leaves mDatas null: getCount returns 0 and getItem returns null until setmDatas or
     * refreshDate supplies a list, while loadMore and change would throw NullPointerException.
     */
    public CommonAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * 构造
     *
     * @param context
     * @param mDatas
     */
    public CommonAdapter(Context context, List<T> mDatas) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mDatas = mDatas;
    }

    /**
     * 构造
     *
     * @param context
     * @param mDatas
     */
    public CommonAdapter(Context context, List<T> mDatas, Handler mHandler, int whichImage) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mDatas = mDatas;
        this.mHandler = mHandler;
        size = whichImage;
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    /**
     * Unlike refreshDate, this does not notify the view, so the caller must trigger the redraw.
     */
    public void setmDatas(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * Replaces the list reference instead of copying, so later changes to newList by the caller
     * show up here too.
     */
    public void refreshDate(List<T> newList) {
        mDatas = newList;
        notifyDataSetChanged();
    }

    //列表间调换数据
    public void change(int old, int tar) {
        // Moves by value: remove(o) drops the first element equal to o, then tar indexes the
        // shortened list. For [A,B,C], change(0,2) gives [B,C] then [B,C,A].
        T o = mDatas.get(old);

        mDatas.remove(o);
        mDatas.add(tar, o);

        notifyDataSetChanged();
    }

    /**
     * 增加列表分页数据
     *
     * @param moreDatas
     */
    public void loadMore(List<T> moreDatas) {
        // Appends to the existing list in place; the list must be non-null and accept additions.
        mDatas.addAll(moreDatas);
        notifyDataSetChanged();
    }

    /**
     * 数据集合中去除某个数据
     * 删除特定下标数据
     *
     * @param position 下标
     * @return
     */
    public int removeListItem(int position) {
        // Returns the new size, for example 2 after removing index 1 from three items, or 0 when
        // no list is set; an index out of range throws.
        if (mDatas != null) {
            mDatas.remove(position);
            notifyDataSetChanged(); // 全部更新
            return mDatas.size();
        }
        return 0;
    }

    @Override
    public int getCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    @Override
    public T getItem(int position) {
        if (mDatas != null) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across inserts or removals.
        return position;
    }

}
