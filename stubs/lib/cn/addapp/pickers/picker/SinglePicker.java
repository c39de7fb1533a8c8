// Stand-in for AndroidPicker's SinglePicker (cn.addapp.pickers): a dialog list; tapping a row picks it.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items;
    private int selectedIndex, textSize = 16, selectedColor = 0xFF0288CE, unSelectedColor = 0xFF999999;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    /** Out-of-range indexes are ignored. */
    public void setSelectedIndex(int index) { if (index >= 0 && index < items.size()) selectedIndex = index; }
    public void setTextSize(int sp) { textSize = sp; }
    public void setSelectedTextColor(int color) { selectedColor = color; }
    public void setUnSelectedTextColor(int color) { unSelectedColor = color; }
    public void setOnItemPickListener(OnItemPickListener<T> l) { listener = l; }
    // Wheel looks: no wheel here.
    public void setCanLoop(boolean canLoop) {}
    public void setLineVisible(boolean visible) {}
    public void setWheelModeEnable(boolean enable) {}
    public void setItemWidth(int width) {}
    public void setWeightEnable(boolean enable) {}
    public void setWeightWidth(float weight) {}

    /**
     * Shows a plain list dialog in which a tap reports the pick at once; the library's picker
     * shows a wheel and reports the pick only when its confirm button is pressed.
     */
    public void show() {
        ArrayAdapter<T> adapter = new ArrayAdapter<T>(activity, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setTextSize(textSize);
                tv.setTextColor(position == selectedIndex ? selectedColor : unSelectedColor);
                return tv;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selectedIndex = which;
                        if (listener != null) listener.onItemPicked(which, items.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        dialog.getListView().setSelection(selectedIndex);
    }
}
