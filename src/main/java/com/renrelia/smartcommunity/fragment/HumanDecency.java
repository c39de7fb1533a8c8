/*
 * Collects a visitor appointment from a form (name, phone, companion count, expected entry and
 * leave times, entry method), checks it and submits it through Manager.insertAppointVisitor. Two
 * date dialogs write "yyyy-MM-dd HH:mm" strings into text views, and the submit handler parses
 * those same strings back, so the displayed text is the only record of the chosen times. The entry
 * method is kept in enterType, which is set by either the two inline option views or the wheel
 * picker, and is sent with the request. On a code 0 reply the form goes back to its placeholders,
 * and for entry type "0" ErweiCodeActivity is opened with the reply's result string.
 */
package com.renrelia.smartcommunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.mobile.ErweiCodeActivity;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.utils.EnterUtil;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HumanDecency extends BaseFragment {


    private View contentView;
    private RelativeLayout yjjrtime_qusele_line;
    private RelativeLayout yjlktime_qusele_line;
    private TextView yjjrtime_qusele;
    private TextView yjlktime_qusele;
    private TextView visitor_tijiao_tv;
    private EditText yyfk_mobile_ed;
    private TextView yyfk_intype_tv;
    private RelativeLayout yyfk_rela_fs;
    private RelativeLayout yyfk_intype_rela;
    private TextView yyfk_erweima_tv;
    private TextView yyfk_tqma_tv;
    private TextView yyfk_name_tv;
    private EditText yyfk_peopel_number;
    /**
     * Entry method code: "" until a choice is made, "0" for the first option and "1" for the
     * second. Submission checks the label text rather than this field, so after a successful reset
     * the field keeps its last value while the label blocks a new submit until the user chooses
     * again.
     */
    private String enterType = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        contentView = inflater.inflate(R.layout.fragment_humandecency, container, false);
        // Must run after contentView is assigned, since every findViewById below goes through it.
        initVeiw();
        return contentView;
    }

    private void initVeiw() {
        //预计进入时间
        yjjrtime_qusele = (TextView) contentView.findViewById(R.id.yjjrtime_qusele);
        yjjrtime_qusele_line = (RelativeLayout) contentView.findViewById(R.id.yjjrtime_qusele_line);
        yjlktime_qusele_line = (RelativeLayout) contentView.findViewById(R.id.yjlktime_qusele_line);
        yjlktime_qusele = (TextView) contentView.findViewById(R.id.yjlktime_qusele);
        visitor_tijiao_tv = (TextView) contentView.findViewById(R.id.visitor_tijiao_tv);

        yyfk_mobile_ed = (EditText) contentView.findViewById(R.id.yyfk_mobile_ed);
        yyfk_intype_tv = (TextView) contentView.findViewById(R.id.yyfk_intype_tv);
        yyfk_rela_fs = (RelativeLayout) contentView.findViewById(R.id.yyfk_rela_fs);
        yyfk_intype_rela = (RelativeLayout) contentView.findViewById(R.id.yyfk_intype_rela);
        yyfk_erweima_tv = (TextView) contentView.findViewById(R.id.yyfk_erweima_tv);
        yyfk_tqma_tv = (TextView) contentView.findViewById(R.id.yyfk_tqma_tv);
        yyfk_name_tv = (TextView) contentView.findViewById(R.id.yyfk_name_tv);
        yyfk_peopel_number = (EditText) contentView.findViewById(R.id.yyfk_peopel_number);



        // Leave-time row. On confirm, the dialog's Date replaces the "请选择" placeholder, and submit
        // validation tests for exactly that placeholder.
        yjlktime_qusele_line.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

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
                        // This pattern must match the parser used on submit, or the time checks
                        // there would fail to parse. For example, a pick at five past two in the
                        // afternoon shows as "… 14:05".
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                        String picked = sdf.format(date);
                        yjlktime_qusele.setText(picked);
                        // The gray colour only styles a filled value. Validation looks at the
                        // text, not the colour.
                        yjlktime_qusele.setTextColor(getResources().getColor(R.color.text_color_gray));
                    }
                });
                dialog.show();


            }
        });


        // Entry-time row. It uses the same dialog setup as the leave-time row but writes to the
        // entry field.
        yjjrtime_qusele_line.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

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
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                        String picked = sdf.format(date);
                        yjjrtime_qusele.setText(picked);
                        yjjrtime_qusele.setTextColor(getResources().getColor(R.color.text_color_gray));
                    }
                });
                dialog.show();

            }
        });
        // Opens the wheel picker, which is an alternative to tapping the two inline option views
        // below.
        yyfk_intype_rela.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                pickers();
            }
        });
        // Each inline option sets the same label text and enterType that the wheel picker would
        // set, and hides the yyfk_rela_fs panel.
        yyfk_erweima_tv.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                yyfk_intype_tv.setText("二维码");
                yyfk_intype_tv.setTextColor(getResources().getColor(R.color.text_color_gray));
                yyfk_rela_fs.setVisibility(View.GONE);
                enterType = "0";
            }
        });

        yyfk_tqma_tv.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                yyfk_intype_tv.setText("邀请码");
                yyfk_intype_tv.setTextColor(getResources().getColor(R.color.text_color_gray));
                yyfk_rela_fs.setVisibility(View.GONE);
                enterType = "1";

            }
        });

        //提交
        visitor_tijiao_tv.setOnClickListener(new View.OnClickListener() {


            // Checks run in a fixed order and the first failure shows a toast and stops: name,
            // phone, companion count, entry and leave chosen, leave not before entry, entry method
            // chosen, then both times not before now.
            @Override
            public void onClick(View view) {
                //做判断
                if (yyfk_name_tv.getText().toString() == null || yyfk_name_tv.getText().toString().trim().length() == 0) {

                    TostUtil.showShortXm(getActivity(), "访客姓名不能为空");

                } else if (!EnterUtil.checkPhone(getActivity(),yyfk_mobile_ed.getText().toString().trim())){

                    TostUtil.showShortXm(getActivity(), "访客手机号格式不正确");

                }else if (yyfk_peopel_number.getText().toString().equals("")){

                    TostUtil.showShortXm(getActivity(), "请填写同行人数");

                }else if (yjjrtime_qusele.getText().toString().equals("请选择")){

                    TostUtil.showShortXm(getActivity(), "请填写进入时间");

                }else if (yjlktime_qusele.getText().toString().equals("请选择")){

                    TostUtil.showShortXm(getActivity(), "请填写离开时间");

                }else {


                    String entertime = yjjrtime_qusele.getText().toString();
                    String outtime = yjlktime_qusele.getText().toString();
                    // Parses the displayed strings back into Dates. Only a strictly later entry is
                    // rejected, so entry 10:00 with leave 09:30 fails, while equal times of 10:00
                    // and 10:00 pass.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date enter1 = null;
                    try {
                        enter1 = df.parse(entertime);
                        Date out;
                        out = df.parse(outtime);

                        if (enter1.getTime() > out.getTime()) {
                            TostUtil.showShortXm(getActivity(), "离开时间不能小于进入时间");
                            return;

                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The label still shows the placeholder when neither the picker nor an inline
                    // option has been used since the last reset.
                    if (yyfk_intype_tv.getText().equals("请选择")){

                        TostUtil.showShortXm(getActivity(),"请选择进入方式");

                    }else {

                        //提交
                        String entertimet = yjjrtime_qusele.getText().toString();
                        String outtimet = yjlktime_qusele.getText().toString();
                        String format = "yyyy-MM-dd HH:mm:ss";
                        SimpleDateFormat sdf = new SimpleDateFormat(format);

                        // The current time is formatted with seconds but parsed with the
                        // minute-only df. DateFormat.parse ignores the trailing ":ss", so "now" is
                        // cut to the minute. At 14:05:40 an entry of 14:05 passes and 14:04 is
                        // rejected.
                        String cierTime = sdf.format(new Date(System.currentTimeMillis()));//当前时间

                        Date enter = null;
                        try {
                            enter = df.parse(entertimet);

                            Date time;
                            time = df.parse(cierTime);
                            if (enter.getTime() < time.getTime()) {
                                TostUtil.showShortXm(getActivity(), "预计进入时间不能小于当前时间");
                                return;
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }



                        try {
                            Date outt = df.parse(outtimet);

                            Date time;
                            time = df.parse(cierTime);
                            // The leave time is compared against the same minute-truncated current
                            // time.
                            if (outt.getTime() < time.getTime()) {
                                TostUtil.showShortXm(getActivity(), "预计离开时间不能小于当前时间");
                                return;


                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The arguments are positional: house id of the current house from
                        // LoginActivity, the stored "yhmx" value (default ""), enterType, leave
                        // time, name, phone, entry time, then the companion count as an int. Keep
                        // this order in step with Manager's parameters.
                        Manager manager = new Manager();
                        manager.insertAppointVisitor(getActivity(), LoginActivity.getCurrentHouseBean().getHouseId(), SharedPrefsStrListUtil.getStringValue(getActivity(), "yhmx", ""), enterType, yjlktime_qusele.getText().toString(), yyfk_name_tv.getText().toString(), yyfk_mobile_ed.getText().toString(),
                                yjjrtime_qusele.getText().toString(), Integer.parseInt(yyfk_peopel_number.getText().toString()),

                                new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);

                                        // The progress bar is shown as the request starts and
                                        // dismissed at the top of onSuccess or in onError.
                                        CreatProgressbar();

                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        // Dismissing here keeps the bar from staying on screen
                                        // after a network failure.
                                        DismissProgressbar();
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        Log.d("访客预约", "s" + s);

                                        // Dismissed before the detach check so the bar is cleared
                                        // even when the fragment has no activity.
                                        DismissProgressbar();
                                        // The reply can arrive after the user has left the screen.
                                        if (getActivity() == null) {
                                            return;
                                        }


                                        JSONObject jsonObject = null;
                                        try {
                                            jsonObject = new JSONObject(s);
                                            int code = jsonObject.getInt("code");
                                            // Code 0 means accepted. Any other code shows the
                                            // server's "msg" text instead.
                                            if (code == 0) {
                                                yyfk_name_tv.setText("");

                                                yyfk_mobile_ed.setText("");

                                                yyfk_peopel_number.setText("");

                                                // Putting back the exact placeholder text is what
                                                // makes the validation above require a new choice
                                                // for each field.
                                                yjjrtime_qusele.setText("请选择");
                                                yjjrtime_qusele.setTextColor(getResources().getColor(R.color.shouye_jianxi));
                                                yjlktime_qusele.setText("请选择");
                                                yjlktime_qusele.setTextColor(getResources().getColor(R.color.shouye_jianxi));
                                                yyfk_intype_tv.setText("请选择");
                                                yyfk_intype_tv.setTextColor(getResources().getColor(R.color.shouye_jianxi));

                                                // Entry type "0" also opens the QR screen, passing
                                                // the reply's "result" string under the "fkewm"
                                                // extra.
                                                TostUtil.showShortXm(getActivity(), "提交成功");

                                                //两种进入方式 1 邀请码 0二维码
                                                if (enterType == "0") {

                                                    //二维码生成界面
                                                    Intent it = new Intent(getActivity(), ErweiCodeActivity.class);
                                                    it.putExtra("fkewm", jsonObject.getString("result"));
                                                    startActivity(it);


                                                }
                                            } else {

                                                TostUtil.showShortXm(getActivity(), jsonObject.getString("msg"));
                                            }


                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                    }
                }

            }
        });
    }

    //选择进入方式

    private void pickers() {
        // The picker handler maps choices by text, not by index, so these labels must match the
        // strings compared in onItemPicked.
        ArrayList<String> list_pic = new ArrayList<>();
        list_pic.add("二维码");
        list_pic.add("邀请码");


        final SinglePicker<String> picker = new SinglePicker<String>(getActivity(), list_pic);
        picker.setCanLoop(true);//不禁用循环
        picker.setLineVisible(true);//显示横线
        picker.setTextSize(18);
        picker.setSelectedIndex(8);
        picker.setWheelModeEnable(false);

        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(getResources().getColor(R.color.zhuangtail));
        picker.setUnSelectedTextColor(getResources().getColor(R.color.text_color_gray));

        // Mirrors the inline option handlers: the same label text, colour, hidden panel and
        // enterType code for each choice.
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int i, String item) {
                if (item.equals("二维码")) {
                    yyfk_intype_tv.setText("二维码");
                    yyfk_intype_tv.setTextColor(getResources().getColor(R.color.text_color_gray));
                    yyfk_rela_fs.setVisibility(View.GONE);
                    enterType = "0";
                } else if (item.equals("邀请码")) {
                    yyfk_intype_tv.setText("邀请码");
                    yyfk_intype_tv.setTextColor(getResources().getColor(R.color.text_color_gray));
                    yyfk_rela_fs.setVisibility(View.GONE);
                    enterType = "1";
                }
            }
        });

        picker.show();


    }
}
