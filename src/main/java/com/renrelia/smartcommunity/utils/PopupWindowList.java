/*
 * Wraps a ListPopupWindow as a string menu. The caller sets the anchor, the items and the
 * modality, then calls show and later hide. Item clicks reach the caller through one dispatcher
 * installed in the constructor.
 */
package com.renrelia.smartcommunity.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

/**
 * A small menu list dropped below an anchor view. Clicks go through a fixed dispatcher, so a
 * listener set after show() still receives them.
 */
public class PopupWindowList {
    private final Context context;
    private final ListPopupWindow popup;
    private AdapterView.OnItemClickListener listener;

    public PopupWindowList(Context context) {
        this.context = context;
        popup = new ListPopupWindow(context);
        // The dispatcher reads the listener field at click time. When no listener has been set,
        // the click is simply dropped.
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
    }

    public void setAnchorView(View anchor) {
        popup.setAnchorView(anchor);
    }

    public void setItemData(List<String> data) {
        // Each call replaces the adapter with a new ArrayAdapter over the given list. Every row
        // uses the platform's one-line item layout.
        popup.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, data));
    }

    public void setModal(boolean modal) {
        popup.setModal(modal);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        popup.show();
    }

    public void hide() {
        // Dismissing keeps the adapter and the anchor, so show can open the same menu again.
        popup.dismiss();
    }
}
