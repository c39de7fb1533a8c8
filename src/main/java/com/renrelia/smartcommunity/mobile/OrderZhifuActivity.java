/*
 * Shows the order-payment screen. It reads the order items and a total-price string from the
 * launching intent and displays the total. The user picks WeChat Pay or Alipay, and the choice is
 * saved under the shared-preferences key "zf" as "wx" or "zfb". The pay button reads that key
 * back. For "wx" it submits the order through Manager.combOrder and, on code 0, builds a PayReq
 * from the nested result.order.order fields and hands it to the WeChat SDK. For "zfb" it runs an
 * Alipay PayTask on a worker thread, and the result map comes back to the main thread through
 * mHandler.
 */
package com.renrelia.smartcommunity.mobile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.OrderChildren;
import com.renrelia.smartcommunity.pojo.PropertyPay;
import com.renrelia.smartcommunity.utils.PayResult;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderZhifuActivity extends BaseActivity {

    private LinearLayout left_line_back;
    private TextView center_text_bar;

    private RelativeLayout wx_rela;
    private RelativeLayout zhifubao_rela;
    private ImageView img_weixin_dian;
    private ImageView img_zhifubao_dian;

    private TextView zhifu_but;

    private List<PropertyPay> list_order=new ArrayList<>();
    private TextView jiaofei_jine_tv;
    /**
     * Order items taken from the "orderChildrenList" intent extra and forwarded unchanged to
     * combOrder as the item list.
     */
    private List<OrderChildren> orderChildrenList;
    /**
     * Total amount string from the "peiceAll" extra; it is displayed as-is and sent unparsed as
     * the purfee argument.
     */
    private String peiceAll;
    private TextView jiaofei_time_tv;
    /**
     * Created only after a successful WeChat order response, so it is null until the first such
     * response arrives.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orderzhifu);
        initView();
    }
    private void initView() {
        // The caller must supply this extra, because the log call on the next line calls toString
        // on it and a missing list throws NullPointerException.
        orderChildrenList = (List<OrderChildren>)getIntent().getSerializableExtra("orderChildrenList");
        peiceAll = getIntent().getStringExtra("peiceAll");
        Log.d("每一项对象",orderChildrenList.toString());
        left_line_back=findViewById(R.id.left_line_back);
        center_text_bar=findViewById(R.id.center_text_bar);
        jiaofei_jine_tv=findViewById(R.id.jiaofei_jine_tv);
        jiaofei_time_tv=findViewById(R.id.jiaofei_time_tv);
        zhifu_but=findViewById(R.id.zhifu_but);

        wx_rela=findViewById(R.id.wx_rela);
        zhifubao_rela=findViewById(R.id.zhifubao_rela);
        img_weixin_dian=findViewById(R.id.img_weixin_dian);
        img_zhifubao_dian=findViewById(R.id.img_zhifubao_dian);


        jiaofei_jine_tv.setText(peiceAll);
        center_text_bar.setText("订单支付");

        // Restores the selection marks from the saved choice. If "zf" is unset, its default ""
        // matches neither branch, so both indicators keep the images from the layout.
        if (SharedPrefsStrListUtil.getStringValue(this,"zf","").equals("wx")){
            Glide.with(this).load(R.mipmap.btn_ddzf_danxuan_pre).into(img_weixin_dian);
            Glide.with(this).load(R.mipmap.btn_ddzf_danxuan).into(img_zhifubao_dian);
        }else if (SharedPrefsStrListUtil.getStringValue(this,"zf","").equals("zfb")){
            Glide.with(this).load(R.mipmap.btn_ddzf_danxuan).into(img_weixin_dian);
            Glide.with(this).load(R.mipmap.btn_ddzf_danxuan_pre).into(img_zhifubao_dian);
        }


        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Marks WeChat as selected and persists "wx", so the pay button sees the choice and it is
        // restored the next time this screen opens.
        wx_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Glide.with(OrderZhifuActivity.this).load(R.mipmap.btn_ddzf_danxuan_pre).into(img_weixin_dian);
                Glide.with(OrderZhifuActivity.this).load(R.mipmap.btn_ddzf_danxuan).into(img_zhifubao_dian);
                SharedPrefsStrListUtil.putStringValue(OrderZhifuActivity.this,"zf","wx");
            }
        });

        // The mirror of the WeChat handler: it swaps the two images the other way and persists
        // "zfb".
        zhifubao_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Glide.with(OrderZhifuActivity.this).load(R.mipmap.btn_ddzf_danxuan).into(img_weixin_dian);
                Glide.with(OrderZhifuActivity.this).load(R.mipmap.btn_ddzf_danxuan_pre).into(img_zhifubao_dian);
                SharedPrefsStrListUtil.putStringValue(OrderZhifuActivity.this,"zf","zfb");
            }
        });

        zhifu_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch re-reads "zf" from preferences rather than a field, so the most
                // recently tapped option decides; "" means nothing has been chosen yet.
                if (SharedPrefsStrListUtil.getStringValue(OrderZhifuActivity.this,"zf","").equals("")){
                    TostUtil.showShortXm(OrderZhifuActivity.this,"请选择支付方式");
                }else if (SharedPrefsStrListUtil.getStringValue(OrderZhifuActivity.this,"zf","").equals("wx")){
                    // The household id is stored as a string under "prId" and parsed here;
                    // Integer.parseInt throws NumberFormatException if that value is empty or not
                    // numeric.
                    combOrder(OrderZhifuActivity.this,
                            Integer.parseInt(SharedPrefsStrListUtil.getStringValue(OrderZhifuActivity.this,"prId","")),
                            "wechatpay",
                            peiceAll,
                            "",
                            orderChildrenList);
                }
                // This is a separate if, not an else-if, but it can only match "zfb", because ""
                // and "wx" were handled above.
                if (SharedPrefsStrListUtil.getStringValue(OrderZhifuActivity.this,"zf","").equals("zfb")){
                    toPayZFB("");
                }
            }
        });
    }

    /**
     * Tag on the message that carries the Alipay result map to mHandler; handleMessage ignores any
     * other value of what.
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * 支付宝支付业务
     * @param orderInfo
     */
    private void toPayZFB(final String orderInfo) {
        // The pay call runs on a new thread. Its result map is then posted to mHandler, so the
        // toast in handleMessage is shown on the main thread.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderZhifuActivity.this);
                Map<String,String> result = alipay.payV2(orderInfo,true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * The handler is created by a field initializer during activity construction, so it binds to
     * the main thread's looper and may touch the UI.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     *对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only a status other than "9000" produces feedback: a toast of status, a
                    // full-width colon, then the result text. A "9000" status leaves the screen
                    // silent.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (!TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        TostUtil.showShortXm(OrderZhifuActivity.this,resultStatus+"："+resultInfo);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 提交订单
     *
     */
    private void combOrder(Context content, int householdid, String paytype, String purfee, String remark, List<OrderChildren> item) {

        // Each submission uses a fresh Manager. onBefore shows the progress bar, and both
        // onSuccess and onError dismiss it.
        Manager manager = new Manager();
        manager.combOrder(content, householdid, paytype, purfee, remark, item, new StringCallback() {


            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DismissProgressbar();
                Log.d("提交订单", "s" + s);
                try {
                    // The expected shape is {"code":0,"result":{"order":{"order":{...}}}}, where
                    // the inner object holds appid, noncestr, package, partnerid, prepayid, sign
                    // and timestamp. A missing key throws JSONException, which is only printed, so
                    // the user sees no message.
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");

                    if (code == 0) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONObject order = result.getJSONObject("order");
                        JSONObject firstorder = order.getJSONObject("order");
                        String appid=firstorder.getString("appid");
                        String noncestr=firstorder.getString("noncestr");
                        String packaget=firstorder.getString("package");
                        String partnerid=firstorder.getString("partnerid");
                        String prepayid=firstorder.getString("prepayid");
                        String sign=firstorder.getString("sign");
                        String timestamp=firstorder.getString("timestamp");

                        // The WeChat API is created and registered with the appid taken from the
                        // server response, so the app id comes from each order rather than from
                        // local configuration.
                        api = WXAPIFactory.createWXAPI(OrderZhifuActivity.this, appid, false);
                        api.registerApp(appid);
                        PayReq request = new PayReq();

                        request.appId=appid;

                        request.partnerId=partnerid;
                        request.prepayId=prepayid;
                        request.packageValue=packaget;
                        request.nonceStr=noncestr;
                        request.timeStamp=timestamp;
                        request.sign=sign;
                        // sendReq only launches the payment; nothing in this class receives its
                        // outcome.
                        api.sendReq(request);


                    } else {
                        // For any nonzero code the server's "msg" text is shown, and no payment is
                        // started.
                        TostUtil.showShortXm(OrderZhifuActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failure only hides the progress bar; no error message is shown to the user.
                super.onError(call, response, e);
                DismissProgressbar();
            }

        });

    }



}
