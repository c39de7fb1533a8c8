// Stand-in for TopRightMenu (com.zaaach.toprightmenu): a PopupWindow list of MenuItems.
package com.zaaach.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopRightMenu {
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private final Activity activity;
    private final List<MenuItem> items = new ArrayList<>();
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT, width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int animationStyle = -1;
    private boolean showIcon = true, dim = true, animate = true;
    private OnMenuItemClickListener listener;
    private PopupWindow popup;

    public TopRightMenu(Activity activity) { this.activity = activity; }

    public TopRightMenu setHeight(int height) { if (height > 0) this.height = height; return this; }
    public TopRightMenu setWidth(int width) { if (width > 0) this.width = width; return this; }
    public TopRightMenu showIcon(boolean show) { showIcon = show; return this; }
    public TopRightMenu dimBackground(boolean dim) { this.dim = dim; return this; }
    public TopRightMenu needAnimationStyle(boolean need) { animate = need; return this; }
    public TopRightMenu setAnimationStyle(int style) { animationStyle = style; return this; }
    public TopRightMenu addMenuList(List<MenuItem> list) { items.addAll(list); return this; }
    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener l) { listener = l; return this; }

    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int pos = i;
            TextView tv = new TextView(activity);
            tv.setText(items.get(i).getText());
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(pad, pad, pad, pad);
            tv.setCompoundDrawablePadding(pad);
            if (showIcon) tv.setCompoundDrawablesWithIntrinsicBounds(items.get(i).getIcon(), 0, 0, 0);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onMenuItemClick(pos);
                    popup.dismiss();
                }
            });
            list.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        popup = new PopupWindow(list, width, height, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        if (animate && animationStyle != -1) popup.setAnimationStyle(animationStyle);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() { setAlpha(1f); }
        });
        if (dim) setAlpha(0.75f);
        popup.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    private void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
