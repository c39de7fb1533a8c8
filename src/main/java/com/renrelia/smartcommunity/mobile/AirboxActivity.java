/*
 * Shows the readings of an air-quality device and rates each one as a coloured status label.
 * onCreate sets the layout and configures the weather SDK, then initView binds the views, titles
 * the bar with the passed device's name and starts the first fetch if the network is up.
 * getAirBoxData shows a progress bar and moves to a background pool: it gets an OAuth access
 * token, builds an API client, requests the box data for a host serial read from shared
 * preferences, and posts the parsed values back to the UI thread. The refresh bar's clickable
 * state is shared between the click handler, the worker and onLoadFailed, which handles every
 * reported failure by hiding progress, re-enabling refresh and showing a toast.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.pojo.RoomDevice;
import com.renrelia.smartcommunity.pojo.Weather;
import com.renrelia.smartcommunity.utils.NetUtil;
import com.renrelia.smartcommunity.utils.ThreadManager;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.google.gson.Gson;
import com.lanrebex.iot.api.DefaultUiotClient;
import com.lanrebex.iot.api.TokenClient;
import com.lanrebex.iot.api.UiotClient;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.other.AirBoxDataGetRequest;
import com.lanrebex.iot.api.request.token.TokenGetRequest;

import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;
import interfaces.heweather.com.interfacesmodule.view.HeConfig;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirboxActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RelativeLayout right_bar_rela;
    private TextView right_text_bar;
    /**
     * Each _zhi_tv view holds a raw reading as text, and the matching _zhuangtai_tv view holds the
     * label and colour derived from that text.
     */
    private TextView pm_zhi_tv;
    private TextView pm_zhuangtai_tv;
    private TextView jiaquan_zhi_tv;
    private TextView jiaquan_zhuangtai_tv;
    private TextView co_zhi_tv;
    private TextView co_zhuangtai_tv;
    private TextView shidu_zhi_tv;
    private TextView shidu_zhuangtai_tv;
    private TextView gz_zhi_tv;
    private TextView gz_zhuangtai_tv;
    private TextView zaoyin_zhi_tv;
    private TextView zaoyin_zhuangtai_tv;
    private TextView wendu_zhi_tv;
    private TextView wendu_zhuangtai_tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airbox);
        // The weather SDK must be initialised before any HeWeather call, such as the one in
        // getHefengInfo; the second call selects the free server node.
        HeConfig.init("YOUR_HEWEATHER_USER_ID", "YOUR_HEWEATHER_KEY");
        HeConfig.switchToFreeServerNode();
        initView();

    }

    private void initView() {
        Intent intent=getIntent();
        RoomDevice roomDevice=intent.getParcelableExtra("RoomDevice");
        left_line_back=findViewById(R.id.left_line_back);
        center_text_bar=findViewById(R.id.center_text_bar);
        pm_zhi_tv=findViewById(R.id.pm_zhi_tv);
        pm_zhuangtai_tv=findViewById(R.id.pm_zhuangtai_tv);
        right_bar_rela=findViewById(R.id.right_bar_rela);
        right_text_bar=findViewById(R.id.right_text_bar);
        jiaquan_zhi_tv=findViewById(R.id.jiaquan_zhi_tv);
        jiaquan_zhuangtai_tv=findViewById(R.id.jiaquan_zhuangtai_tv);
        co_zhi_tv=findViewById(R.id.co_zhi_tv);
        co_zhuangtai_tv=findViewById(R.id.co_zhuangtai_tv);
        shidu_zhi_tv=findViewById(R.id.shidu_zhi_tv);
        shidu_zhuangtai_tv=findViewById(R.id.shidu_zhuangtai_tv);
        gz_zhi_tv=findViewById(R.id.gz_zhi_tv);
        gz_zhuangtai_tv=findViewById(R.id.gz_zhuangtai_tv);
        zaoyin_zhi_tv=findViewById(R.id.zaoyin_zhi_tv);
        zaoyin_zhuangtai_tv=findViewById(R.id.zaoyin_zhuangtai_tv);
        wendu_zhi_tv=findViewById(R.id.wendu_zhi_tv);
        wendu_zhuangtai_tv=findViewById(R.id.wendu_zhuangtai_tv);
        center_text_bar.setText(roomDevice.getDevname());
        center_text_bar.setSelected(true);
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load runs only when a network is available; otherwise a toast is shown and the
        // value views keep whatever the layout gives them.
        if (NetUtil.checkNet(AirboxActivity.this)) {
            getAirBoxData();
        } else {
            TostUtil.showShortXm(AirboxActivity.this, "无网络，请检查网络连接");
        }
        // The right bar is turned into a "刷新" (refresh) button, which reruns the same fetch.
        right_text_bar.setVisibility(View.VISIBLE);
        right_text_bar.setText("刷新");
        right_bar_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.checkNet(AirboxActivity.this)) {
                    // The refresh bar is disabled before the fetch so repeated taps do not start
                    // overlapping requests. The worker re-enables it once the request finishes.
                    right_bar_rela.setClickable(false);
                    getAirBoxData();

                } else {
                    TostUtil.showShortXm(AirboxActivity.this, "无网络，请检查网络连接");
                }
            }
        });
    }

    //获取空气盒子数据
    public void getAirBoxData() {
        CreatProgressbar();
        // The token and data requests are blocking network calls, so they run on a pool thread;
        // Android rejects network I/O on the main thread.
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                //第一个参数为服务器地址
                //第二个参数和第三个为key和secret后面的参数也都遵循这个规则。
                TokenClient client = new TokenClient(com.renrelia.smartcommunity.data.UrlAddress.IOT_OAUTH,
                        "YOUR_UIOT_APP_KEY", "YOUR_UIOT_APP_SECRET");

                TokenGetRequest request = new TokenGetRequest();
                // A null token map counts as a failure and ends the run before any data request is
                // made.
                Map map = client.getAccessToken(request);
                if (map == null) {
                    onLoadFailed();
                    return;
                }
                String access_token = (String) map.get("access_token");
                UiotClient uiotclient = new DefaultUiotClient(com.renrelia.smartcommunity.data.UrlAddress.IOT_API,
                        "YOUR_UIOT_APP_KEY",
                        "YOUR_UIOT_APP_SECRET",
                        access_token);
                // The host serial comes from shared preferences under "gethoustSn" and defaults to
                // an empty string when nothing is stored.
                String hustSn=   SharedPrefsStrListUtil.getStringValue(AirboxActivity.this,"gethoustSn","");
                AirBoxDataGetRequest reque = new AirBoxDataGetRequest();
                reque.setHostSn(hustSn);
                try {
                    String s = uiotclient.execute(reque).getBody();
                    Log.d("空气盒子","s"+s);
                    // Refresh is re-enabled as soon as a body arrives, before parsing, so it
                    // becomes clickable again whether parsing then succeeds or fails.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            right_bar_rela.setClickable(true);
                        }
                    });
                    try{
                        // The expected shape is
                        // {"dataResponse":{"result":0,"data":[{"envData":[{"value":"..."}]}]}},
                        // and only the first element of each array is read. A missing key or wrong
                        // type throws JSONException, which goes to onLoadFailed.
                        JSONObject jsonObject=new JSONObject(s);
                        JSONObject dataResponse=jsonObject.getJSONObject("dataResponse");
                        int result=dataResponse.getInt("result");
                        if(result==0){
                           JSONArray dataRay=dataResponse.getJSONArray("data");
                            JSONObject  dataJson=dataRay.getJSONObject(0);
                           JSONArray envDataRay= dataJson.getJSONArray("envData");
                            JSONObject  envDataJson=envDataRay.getJSONObject(0);
                          String value= envDataJson.getString("value");
                          // value is a comma-separated list whose positions map, per the comments
                          // below, to temperature, humidity, light, PM2.5, CO2 and formaldehyde.
                          // For example "26.5,45,300,35,800,0.05" gives temperature 26.5 and PM2.5
                          // 35.
                          final String[]  intempData=value.split(",");
                          // The array is final so the UI runnable can capture it, because views
                          // may only be changed on the UI thread.
                          runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  DismissProgressbar();
                                  wendu_zhi_tv.setText(intempData[0]);//温度
                                  shidu_zhi_tv.setText(intempData[1]);//湿度
                                  gz_zhi_tv.setText(intempData[2]);//光照
                                  pm_zhi_tv.setText(intempData[3]);//pm2.5
                                  co_zhi_tv.setText(intempData[4]);//co2
                                  jiaquan_zhi_tv.setText(intempData[5]);//甲醛
                                  //环境值判断 pm2.5的值判断  0-50 优；51-100 良 大于100污染
                                  if(Float.parseFloat(pm_zhi_tv.getText().toString())<=50){
                                      pm_zhuangtai_tv.setText("PM2.5 | 优");
                                      pm_zhuangtai_tv.setTextColor(getResources().getColor(R.color.bar_left_text));
                                  }else if(Float.parseFloat(pm_zhi_tv.getText().toString())>50&&Float.parseFloat(pm_zhi_tv.getText().toString())<=100){
                                      pm_zhuangtai_tv.setText("PM2.5 | 良");
                                      pm_zhuangtai_tv.setTextColor(getResources().getColor(R.color.bar_left_text));
                                  }else{
                                      pm_zhuangtai_tv.setText("PM2.5 | 污染");
                                      pm_zhuangtai_tv.setTextColor(getResources().getColor(R.color.buzhengc));
                                  }

                                  //甲醛的值判断 小于等于0.1 正常；大于0.1 超标
                                  if(Double.parseDouble(jiaquan_zhi_tv.getText().toString())<=0.1){
                                      jiaquan_zhuangtai_tv.setText("甲醛 | 正常");
                                      jiaquan_zhuangtai_tv.setTextColor(getResources().getColor(R.color.bar_left_text));
                                  }else if(Double.parseDouble(jiaquan_zhi_tv.getText().toString())>0.1){
                                      jiaquan_zhuangtai_tv.setText("甲醛 | 超标");
                                      jiaquan_zhuangtai_tv.setTextColor(getResources().getColor(R.color.buzhengc));
                                  }

                                  //co2判断 0-1000c:正常；1000-2000:浑浊；大于2000:危险
                                  if(Float.parseFloat(co_zhi_tv.getText().toString())<=1000){
                                      co_zhuangtai_tv.setText("CO2 | 正常");
                                      co_zhuangtai_tv.setTextColor(getResources().getColor(R.color.bar_left_text));
                                  }else if(Float.parseFloat(co_zhi_tv.getText().toString())>1000&&Float.parseFloat(co_zhi_tv.getText().toString())<=2000){
                                      co_zhuangtai_tv.setText("CO2 | 浑浊");
                                      co_zhuangtai_tv.setTextColor(getResources().getColor(R.color.wuyejf_price));
                                  }else{
                                      co_zhuangtai_tv.setText("CO2 | 危险");
                                      co_zhuangtai_tv.setTextColor(getResources().getColor(R.color.buzhengc));
                                  }

                                  //湿度判断   小于30 干燥; 30-60 舒适； 大于60  湿气重
                                  if(Double.parseDouble(shidu_zhi_tv.getText().toString())<30){
                                      shidu_zhuangtai_tv.setText("湿度 | 干燥");
                                      shidu_zhuangtai_tv.setTextColor(getResources().getColor(R.color.buzhengc));
                                  }else if(Double.parseDouble(shidu_zhi_tv.getText().toString())>=30&&Double.parseDouble(shidu_zhi_tv.getText().toString())<=60){
                                      shidu_zhuangtai_tv.setText("湿度 | 舒适");
                                      shidu_zhuangtai_tv.setTextColor(getResources().getColor(R.color.bar_left_text));
                                  }else if(Double.parseDouble(shidu_zhi_tv.getText().toString())>60){
                                      shidu_zhuangtai_tv.setText("湿度 | 湿气重");
                                      shidu_zhuangtai_tv.setTextColor(getResources().getColor(R.color.buzhengc));
                                  }

                                  //噪音判断  小于70 一般；大于70 污染
                                  if(Integer.parseInt(zaoyin_zhi_tv.getText().toString())<70){
                                      zaoyin_zhuangtai_tv.setText("噪音 | 一般");
                                      zaoyin_zhuangtai_tv.setTextColor(getResources().getColor(R.color.bar_left_text));
                                  }else{
                                      zaoyin_zhuangtai_tv.setText("噪音 | 污染");
                                      zaoyin_zhuangtai_tv.setTextColor(getResources().getColor(R.color.buzhengc));
                                  }

                                  //温度判断   小于28 舒适 ； 大于28 热
                                  if(Float.parseFloat(wendu_zhi_tv.getText().toString())<28){
                                      wendu_zhuangtai_tv.setText("温度 | 舒适");
                                      wendu_zhuangtai_tv.setTextColor(getResources().getColor(R.color.bar_left_text));
                                  }else{
                                      wendu_zhuangtai_tv.setText("温度 | 热");
                                      wendu_zhuangtai_tv.setTextColor(getResources().getColor(R.color.buzhengc));
                                  }

                              }
                          });

                        }else{
                            // A non-zero result code from the device service is treated as a
                            // failed load.
                            onLoadFailed();
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                        onLoadFailed();
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                    onLoadFailed();
                }


            }
        });
    }

    /**
     * Called from the worker thread, so it posts to the UI thread. There it hides the progress
     * bar, re-enables refresh and shows a "获取数据失败" (load failed) toast.
     */
    private void onLoadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DismissProgressbar();
                right_bar_rela.setClickable(true);
                TostUtil.showShortXm(AirboxActivity.this, "获取数据失败");
            }
        });
    }

    //和风天气
    private void getHefengInfo() {

        // Asks the weather SDK for current conditions. Errors are only logged, and success is
        // delivered through the listener.
        HeWeather.getWeatherNow(this, new HeWeather.OnResultWeatherNowBeanListener() {
            @Override
            public void onError(Throwable throwable) {
                Log.d("666", "" + throwable);
            }

            @Override
            public void onSuccess(List<Now> weather) {
                Log.d("获取本地天气", new Gson().toJson(weather));
                // The list of Now beans is serialised to JSON so fields can be read by name from
                // the first element's "now" object. Any missing key throws JSONException, which is
                // only printed.
                String s = new Gson().toJson(weather);
                try {
                    JSONArray  jsonArray=new JSONArray(s);
                    JSONObject jsonObject=jsonArray.getJSONObject(0);
                    JSONObject nowobj=jsonObject.getJSONObject("now");
                    String cloud=nowobj.getString("cloud");
                    String cond_code=nowobj.getString("cond_code");
                    String cond_txt=nowobj.getString("cond_txt");
                    String fl=nowobj.getString("fl");
                    String hum=nowobj.getString("hum");
                    String pcpn=nowobj.getString("pcpn");
                    String pres=nowobj.getString("pres");
                    String tmp=nowobj.getString("tmp");
                    String vis=nowobj.getString("vis");
                    String wind_deg=nowobj.getString("wind_deg");
                    String wind_dir=nowobj.getString("wind_dir");
                    String wind_sc=nowobj.getString("wind_sc");
                    String wind_spd=nowobj.getString("wind_spd");
                    // The thirteen current-weather strings are copied in order into a
                    // Weather.NowBean.
                    Weather.NowBean nowBean=new Weather.NowBean(cloud,cond_code,cond_txt,fl,hum,pcpn,pres,tmp,vis,wind_deg,wind_dir,wind_sc,wind_spd);


                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }
        });

    }
}
