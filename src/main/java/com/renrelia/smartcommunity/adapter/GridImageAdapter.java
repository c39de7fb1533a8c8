/*
 * getItemCount and onBindViewHolder agree on one position for the add tile: the one equal to
 * list.size(). Tapping the tile calls the add listener. Tapping an image calls the optional item
 * listener with its current position. setList and setSelectMax change state without notifying the
 * RecyclerView, so a refresh has to be requested after either one.
 */
package com.renrelia.smartcommunity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.renrelia.smartcommunity.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid: the picked media, then an add tile while fewer than selectMax are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final onAddPicClickListener addListener;
    private OnItemClickListener itemListener;
    /**
     * The list starts empty, so before setList the grid shows only the add tile, as long as
     * selectMax is above zero.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemListener = l;
    }

    @Override
    public int getItemCount() {
        // With 3 picked and selectMax 9 there are 4 items, and position 3 is the add tile. With 9
        // picked there are exactly 9 items and no tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_gridimage, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final boolean add = position == list.size();
        if (add) {
            // Clearing cancels any Glide load still bound to this recycled view, which would
            // otherwise replace the add icon when it completed.
            Glide.with(context).clear(holder.img);
            holder.img.setImageResource(android.R.drawable.ic_input_add);
        } else {
            Glide.with(context).load(list.get(position).getPath()).into(holder.img);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (add) {
                    addListener.onAddPicClick();
                } else if (itemListener != null) {
                    // The position is read at click time because the bound position can go stale
                    // after insertions or removals. While an update is pending it is
                    // RecyclerView.NO_POSITION, which is -1.
                    itemListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView img;

        Holder(View v) {
            super(v);
            img = v.findViewById(R.id.gridimage_img);
        }
    }
}
