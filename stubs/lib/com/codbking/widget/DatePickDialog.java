// Stand-in for codbking DatePicker's DatePickDialog: an AlertDialog with a DatePicker (and TimePicker for TYPE_YMDHM).
package com.codbking.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickDialog extends AlertDialog {
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private String messageFormat = "yyyy-MM-dd HH:mm";
    private OnSureLisener sureLisener;
    private OnChangeLisener changeLisener;

    public DatePickDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        Calendar now = Calendar.getInstance();
        // Framework DatePicker and TimePicker stand in for the library's wheel pickers, so the
        // dialog looks different.
        datePicker = new DatePicker(context);
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int y, int m, int d) { changed(); }
                });
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(now.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int h, int m) { changed(); }
        });
        box.addView(datePicker);
        box.addView(timePicker);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(box);
        setView(scroll);
        setMessage(format());
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sureLisener != null) sureLisener.onSure(getDate());
            }
        });
    }

    /** Limits the years to the current year plus or minus limit. */
    public void setYearLimt(int limit) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.set(year - limit, Calendar.JANUARY, 1, 0, 0, 0);
        datePicker.setMinDate(c.getTimeInMillis());
        c.set(year + limit, Calendar.DECEMBER, 31, 23, 59, 59);
        datePicker.setMaxDate(c.getTimeInMillis());
    }

    public void setType(DateType type) {
        // Only the time picker's visibility changes: any type other than TYPE_YMDHM hides it, and
        // getDate then sets the hour and minute to zero.
        timePicker.setVisibility(type == DateType.TYPE_YMDHM ? View.VISIBLE : View.GONE);
    }

    public void setMessageFormat(String format) {
        messageFormat = format;
        setMessage(format());
    }

    public void setOnSureLisener(OnSureLisener l) { sureLisener = l; }

    public void setOnChangeLisener(OnChangeLisener l) { changeLisener = l; }

    private void changed() {
        setMessage(format());
        if (changeLisener != null) changeLisener.onChanged(getDate());
    }

    private String format() { return new SimpleDateFormat(messageFormat).format(getDate()); }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        boolean time = timePicker.getVisibility() == View.VISIBLE;
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                time ? timePicker.getCurrentHour() : 0, time ? timePicker.getCurrentMinute() : 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
