/*
 * Lets a resident book a vehicle visit by entering plate, visitor name, phone, party size and
 * expected entry and leave times, then sending them to the server. Two rows open a date-time
 * picker that writes the chosen minute as "yyyy-MM-dd HH:mm" into the entry or leave text view,
 * and the submit handler parses those texts back with the same pattern. The submit button runs its
 * checks in a fixed order and stops at the first failure with a toast; only when all of them pass
 * is insertCarVisitorRecord called. A reply with code 0 clears every field and restores the
 * placeholder texts, so the form is ready for another booking.
 */
package com.renrelia.smartcommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.utils.A2bigA;
import com.renrelia.smartcommunity.utils.EnterUtil;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Garagefragment extends BaseFragment {
    private View contentView;
    private RelativeLayout yyfk_car_number_rela;
    private RelativeLayout yyfk_intype_rela;
    private RelativeLayout yjjrtime_car_line;
    private RelativeLayout yjlktime_car_line;
    /**
     * Each holds either the placeholder "请选择" or a picked time in "yyyy-MM-dd HH:mm"; the submit
     * checks and the date parsing depend on exactly these two forms.
     */
    private TextView yjjrtime_car;
    private TextView yjlktime_car;
    private TextView visitor_tijiao_tv;
    private EditText yyfk_car_number;
    private EditText yyfk_name_tv;
    private EditText yyfk_mobile_ed;
    private EditText yyfk_peopel_number;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_garage, container, false);
        initVeiw();
        return contentView;
    }

    private void initVeiw() {
        yyfk_car_number_rela= (RelativeLayout)contentView.findViewById(R.id.yyfk_car_number_rela) ;
        yyfk_intype_rela= (RelativeLayout)contentView.findViewById(R.id.yyfk_intype_rela) ;
        yjjrtime_car_line= (RelativeLayout)contentView.findViewById(R.id.yjjrtime_car_line);
        yjlktime_car_line= (RelativeLayout)contentView.findViewById(R.id.yjlktime_car_line);
        yjjrtime_car= (TextView)contentView.findViewById(R.id.yjjrtime_car);
        yjlktime_car= (TextView)contentView.findViewById(R.id.yjlktime_car);
        visitor_tijiao_tv= (TextView)contentView.findViewById(R.id.visitor_tijiao_tv);

        yyfk_car_number=(EditText)contentView.findViewById(R.id.yyfk_car_number);
        yyfk_name_tv= (EditText) contentView.findViewById(R.id.yyfk_name_tv);
        yyfk_mobile_ed= (EditText) contentView.findViewById(R.id.yyfk_mobile_ed);
        yyfk_peopel_number= (EditText)contentView.findViewById(R.id.yyfk_peopel_number);
        yyfk_car_number.setTransformationMethod(new A2bigA());

        // Leave-time picker; choosing a date writes it to yjlktime_car and turns the text gray, so
        // a filled field looks different from the placeholder.
        yjlktime_car_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickDialog dialog = new DatePickDialog(getActivity());
                //设置上下年分限制
                dialog.setYearLimt(5);
                //设置标题
                dialog.setTitle("选择时间");
                //设置类型
                dialog.setType(DateType.TYPE_YMDHM);
                //设置消息体的显示格式，日期格式
                dialog.setMessageFormat("yyyy-MM-dd HH:mm");
                //设置选择回调
                dialog.setOnChangeLisener(null);
                //设置点击确定按钮回调
                dialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        // Uses the same pattern the submit handler parses, so a picked value
                        // round-trips with minute precision.
                        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String ymdhm = sdf.format(date);
                        yjlktime_car.setText(ymdhm);
                        yjlktime_car.setTextColor(getResources().getColor(R.color.text_color_gray));
                    }
                });
                dialog.show();
            }
        });
        // Entry-time picker, identical to the leave-time one except that it writes to
        // yjjrtime_car.
        yjjrtime_car_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickDialog dialog = new DatePickDialog(getActivity());
                //设置上下年分限制
                dialog.setYearLimt(5);
                //设置标题
                dialog.setTitle("选择时间");
                //设置类型
                dialog.setType(DateType.TYPE_YMDHM);
                //设置消息体的显示格式，日期格式
                dialog.setMessageFormat("yyyy-MM-dd HH:mm");
                //设置选择回调
                dialog.setOnChangeLisener(null);
                //设置点击确定按钮回调
                dialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String ymdhm = sdf.format(date);
                        yjjrtime_car.setText(ymdhm);
                        yjjrtime_car.setTextColor(getResources().getColor(R.color.text_color_gray));
                    }
                });
                dialog.show();
            }
        });
        visitor_tijiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: plate empty, plate shorter than 6 trimmed characters,
                // name empty, phone via EnterUtil.checkPhone, party size empty, entry unset, leave
                // unset, leave before entry, entry before now, leave before now; a 5-character
                // plate such as "AB123" stops at the second check.
                if (yyfk_car_number.getText().toString().equals("")||yyfk_car_number.getText().toString().trim().length()==0)
                {
                    TostUtil.showShortXm(getActivity(),"访客车牌不能为空");
                }else if (yyfk_car_number.getText().toString().trim().length()<6){
                    TostUtil.showShortXm(getActivity(),"访客车牌不能小于6位");
                }
                else if (TextUtils.isEmpty(yyfk_name_tv.getText())||yyfk_name_tv.getText().toString().trim().length()==0){
                    TostUtil.showShortXm(getActivity(),"访客姓名不能为空");
                } else if (EnterUtil.checkPhone(getActivity(),yyfk_mobile_ed.getText().toString().trim()))
                {
                    if (TextUtils.isEmpty(yyfk_peopel_number.getText())||yyfk_peopel_number.getText().toString().trim().length()==0)
                    {
                        TostUtil.showShortXm(getActivity(),"同行人数不能为空");
                    }else {
                        // Comparing with the placeholder text is how the handler knows whether a
                        // time was picked.
                        if (yjjrtime_car.getText().toString().equals("请选择"))
                        {
                            TostUtil.showShortXm(getActivity(),"请填写进入时间");
                        }else if (yjlktime_car.getText().toString().equals("请选择"))
                        {
                            TostUtil.showShortXm(getActivity(),"请填写离开时间");
                        }else {
                            String entertime=yjjrtime_car.getText().toString();
                            String outtime=yjlktime_car.getText().toString();
                            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            try {
                                Date enterDate=format.parse(entertime);
                                Date leaveDate=format.parse(outtime);
                                // Equal times pass; only a leave time strictly earlier than the
                                // entry time is rejected.
                                if (enterDate.getTime()>leaveDate.getTime())
                                {
                                    TostUtil.showShortXm(getActivity(),"离开时间不能小于进入时间");
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            String entertimet=yjjrtime_car.getText().toString();
                            String outtimet=yjlktime_car.getText().toString();
                            SimpleDateFormat format2=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String format1="yyyy-MM-dd HH:mm:ss";
                            SimpleDateFormat dateFormat = new SimpleDateFormat(format1);
                            String cierTime = dateFormat.format(new Date(System.currentTimeMillis()));
                            try {
                                Date date_in = format2.parse(entertimet);
                                // The "yyyy-MM-dd HH:mm:ss" string is parsed with the minute
                                // pattern, which reads up to the minutes and ignores the rest, so
                                // now is cut down to the minute: at 10:30:45 an entry of 10:30
                                // passes and 10:29 is rejected.
                                Date date_out = format2.parse(cierTime);
                                if (date_in.getTime()<date_out.getTime())
                                {
                                    TostUtil.showShortXm(getActivity(),"预计进入时间不能小于当前时间");
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Same minute-precision comparison against now, applied to the leave
                            // time.
                            try {
                                Date date_in = format2.parse(outtimet);
                                Date date_out = format2.parse(cierTime);
                                if (date_in.getTime()<date_out.getTime())
                                {
                                    TostUtil.showShortXm(getActivity(),"预计离开时间不能小于当前时间");
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Party size is parsed from its text as an int, createMobile comes
                            // from "yhmx" in shared preferences, and both times are sent in the
                            // displayed "yyyy-MM-dd HH:mm" form. The plate is sent as the typed
                            // text, because a transformation method changes only what is
                            // displayed.
                            insertCarVisitorRecord(getActivity(),yyfk_car_number.getText().toString()
                            ,yyfk_name_tv.getText().toString(),yyfk_mobile_ed.getText().toString(),
                                    Integer.parseInt(yyfk_peopel_number.getText().toString()), SharedPrefsStrListUtil.getStringValue(getActivity(),"yhmx",""),
                                    yjjrtime_car.getText().toString(),yjlktime_car.getText().toString());
                        }

                    }

                }
            }
        });
    }

    /**
     * Submits the booking through Manager; only onSuccess is overridden, so the other callback
     * events keep StringCallback's default handling.
     */
    private void insertCarVisitorRecord(Context context, String carnum, String carAccessName, String carAccessPhone,
                                        int numberOfPeers, String createMobile, String enterTime, String outTime) {
        Manager manager=new Manager();
        manager.insertCarVisitorRecord(context, carnum, carAccessName, carAccessPhone, numberOfPeers,createMobile,enterTime,outTime, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("访客预约车行","s"+s);
                // The reply can arrive after the user has left the screen.
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    // Code 0 means the booking was stored, and the form is reset for a new entry.
                    if (code==0)
                    {
                        yyfk_name_tv.setText("");
                        yyfk_mobile_ed.setText("");
                        yyfk_car_number.setText("");
                        yyfk_peopel_number.setText("");
                        yjjrtime_car.setText("请选择");
                        // Restores the placeholder text and its colour, undoing what the pickers
                        // set, so the next submit treats both times as unset again.
                        yjjrtime_car.setTextColor(getResources(). getColor(R.color.shouye_jianxi));
                        yjlktime_car.setText("请选择");
                        yjlktime_car.setTextColor(getResources(). getColor(R.color.shouye_jianxi));
                        TostUtil.showShortXm(getActivity(),"提交成功");
                    }else {
                        // For any other code the server's "msg" is shown and the entered values
                        // are kept, so the user can correct them and submit again.
                        TostUtil.showShortXm(getActivity(),jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
