/*
 * Edits the user's profile: avatar, nickname, gender and birth date. The fields are pre-filled
 * from the "imgpic", "sex", "grtime" and "grname" intent extras. Tapping the avatar opens the
 * picture picker for one image, and onActivityResult uploads it at once through Manager.photo and
 * shows the returned URL. The save button checks the name and date, then sends the user id, the
 * shown date text, sex and the name through Manager.updateyonginfo, and closes the screen on code
 * 10000. Write-storage permission is requested at start-up, and when granted the picker's cache
 * directory is cleared. The sex field is shared by the spinner listener and the save handler.
 */
package com.renrelia.smartcommunity.mobile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PersoncenterActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RelativeLayout personcenter_rela_time;
    private TextView personcenter_tv_time;
    private RelativeLayout modify_pass_rela;

    //选择图片
    private ImageView person_toux_img;

    /**
     * Replaced wholesale by each picker result in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Holds the URL returned by the last successful avatar upload.
     */
    private String imgpath="1";

    private TextView personcenter_sure_tv;

    private EditText personcenter_edit;

    //性别(1:男 2女)
    private Spinner mSpGender;
    /**
     * Spinner entries; index 0 maps to sex code 1 and index 1 to code 2, matching the comment
     * above mSpGender.
     */
    private List<String> gender=new ArrayList<>();
    /**
     * Birth-date text from the caller. Only the part before the first space is shown, and the
     * literal "null" means no date is stored.
     */
    private String grtime;
    private String grname;
    private String imgpic;
    /**
     * Sex code: 1 or 2 from the extra, -1 when the extra is absent, then overwritten by the
     * spinner listener.
     */
    private int sex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter);
        initView();
    }
    private void initView() {
        imgpic = getIntent().getStringExtra("imgpic");
        sex = getIntent().getIntExtra("sex",-1);
        grtime = getIntent().getStringExtra("grtime");
        grname = getIntent().getStringExtra("grname");
        left_line_back=findViewById(R.id.left_line_back);
        center_text_bar=findViewById(R.id.center_text_bar);
        personcenter_rela_time=findViewById(R.id.personcenter_rela_time);
        personcenter_tv_time=findViewById(R.id.personcenter_tv_time);
        modify_pass_rela=findViewById(R.id.modify_pass_rela);
        person_toux_img=findViewById(R.id.person_toux_img);
        personcenter_sure_tv=findViewById(R.id.personcenter_sure_tv);
        personcenter_edit=findViewById(R.id.personcenter_edit);
        mSpGender = findViewById(R.id.sp_gender);
        gender.add("男");
        gender.add("女");
        ArrayAdapter<String> adapterGender = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, gender);
        adapterGender.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpGender.setAdapter(adapterGender);
        // Only codes 1 and 2 force a selection; any other value leaves the spinner on whatever
        // item it shows by default.
        if(sex == 1){
            mSpGender.setSelection(0,true);
        }else if(sex == 2){
            mSpGender.setSelection(1,true);
        }

        // Converts the picked position back to the sex code held in the field, so the value sent
        // on save is the last choice made in the spinner.
        mSpGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i==0){
                    sex=1;
                }else if (i==1){
                    sex=2;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Circle-cropped avatar; if loading fails, the default avatar image is shown instead. An
        // empty or missing URL leaves the layout's image in place.
        if (!TextUtils.isEmpty(imgpic)){
            Glide.with(this).load(imgpic).apply(RequestOptions.circleCropTransform().error(R.mipmap.img_user_touxiang)).into(person_toux_img);
        }
        if (!TextUtils.isEmpty(grtime)){
            // Example: "1990-05-01 00:00:00" splits at the space and shows "1990-05-01". A first
            // part of "null" shows the "请选择" placeholder, which the save button treats as no date
            // chosen.
            String[] dateParts = grtime.split(" ");
            if(dateParts[0].equals("null")){
                personcenter_tv_time.setText("请选择");
            }else{
                personcenter_tv_time.setText(dateParts[0]);
            }

        }
        // grname must not be null, because equals is called on it. The literal string "null" means
        // no name, so the logged-in account's mobile number is pre-filled instead.
        if (grname.equals("null")){
            personcenter_edit.setText(LoginActivity.getCurrentHouseBean().getMobile());
        }else {
            personcenter_edit.setText(grname);
        }


        center_text_bar.setText("个人信息");
        personcenter_rela_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Year, month and day picker limited to 100 years. onSure formats the date as
                // yyyy-MM-dd, so 1 May 1990 becomes "1990-05-01", the same form as the date part
                // of grtime. This text is what the save button sends.
                final DatePickDialog dialog = new DatePickDialog(PersoncenterActivity.this);
                //设置上下年分限制
                dialog.setYearLimt(100);
                //设置标题
                dialog.setTitle("选择时间");
                //设置类型
                dialog.setType(DateType.TYPE_YMD);
                //设置消息体的显示格式，日期格式
                dialog.setMessageFormat("yyyy-MM-dd");
                //设置选择回调
                dialog.setOnChangeLisener(null);
                //设置点击确定按钮回调
                dialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                        final String birthday=sdf.format(date);
                        if (!TextUtils.isEmpty(birthday)){
                            personcenter_tv_time.setText(birthday);
                            personcenter_tv_time.setTextColor(getResources().getColor(R.color.text_color_gray));
                        }
                    }
                });
                dialog.show();
            }
        });
        modify_pass_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(PersoncenterActivity.this, ModifyActivity.class);
                startActivity(it);
            }
        });

//选择照片
        person_toux_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              selectTupian();
            }
        });
        // Requests storage permission as soon as the screen is built, before any avatar can be
        // picked.
        xuanxian();

        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        personcenter_sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a name that is empty after trimming is rejected first, then
                // a date still showing the "请选择" placeholder.
                if (personcenter_edit.getText().toString().trim().length()==0){
                    TostUtil.showShortXm(PersoncenterActivity.this,"姓名不能为空");
                }else if (personcenter_tv_time.getText().equals("请选择")){
                    TostUtil.showShortXm(PersoncenterActivity.this,"请选择出生日期");
                }  else {
                    // The name is sent untrimmed and the date is sent as the displayed text. The
                    // user id comes from the logged-in house bean.
                    updateMyInfo(PersoncenterActivity.this, LoginActivity.getCurrentHouseBean().getUserId(),personcenter_tv_time.getText().toString(),sex,personcenter_edit.getText().toString());
                }
            }
        });

    }


    /**
     * 图片回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is processed, so cancelling the picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> pathlist=new ArrayList<>();

                    // The picker is limited to one image, so this normally runs once. Each
                    // selected file is uploaded separately, with the value stored under "yhmx"
                    // passed as the second argument of photo.
                    for (LocalMedia media:selectList){
                        Log.i("图片-----》",media.getPath());
                        photo(PersoncenterActivity.this,SharedPrefsStrListUtil.getStringValue(this,"yhmx",""),new File(media.getPath()));
                    }

                    break;

                default:
                    break;
            }
        }
    }

//给读写文件权限
    private void xuanxian() {
        // For a single permission, RxPermissions emits one Boolean. true clears the picker's cache
        // directory; false shows the picture_jurisdiction string as a toast. onError is empty, so
        // errors are ignored.
        RxPermissions permissions = new RxPermissions(PersoncenterActivity.this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(PersoncenterActivity.this);
                        } else {
                            Toast.makeText(PersoncenterActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //弹出选择图片
    private void selectTupian() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩

                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }




    /**
     * 上传头像
     */
    private void photo(Context content, String mobile, File file) {

        // Uploads the chosen file with a progress bar, which onSuccess and onError both dismiss.
        Manager manager= new Manager();
        manager.photo(content, mobile, file,new StringCallback() {


            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("上传头像", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");

                    // On code 0, "result" is the new image URL. It is shown circle-cropped right
                    // away and saved in imgpath. Any other code shows the server's "msg".
                    if (code == 0) {
                        String head = jsonObject.getString("result");
                        Glide.with(PersoncenterActivity.this).load(head).apply(RequestOptions.circleCropTransform()).into(person_toux_img);
                        imgpath=head;
                    } else {
                        TostUtil.showShortXm(PersoncenterActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, leaving the previous avatar on screen.
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
            }

        });

    }

    /**
     * 修改个人信息
     */
    private void updateMyInfo(Context content, Integer userid,String birthday,int sex,String nickname) {

        Manager manager= new Manager();
        // Sends the profile update with the progress bar shown from onBefore until onSuccess or
        // onError.
        manager.updateyonginfo(content,userid,birthday,sex,nickname, new StringCallback() {


            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("修改个人信息", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");

                    // Success here is code 10000, unlike the code 0 checked by the avatar upload
                    // in photo.
                    if (code == 10000) {
                        TostUtil.showShortXm(PersoncenterActivity.this, "修改成功");
                        // Closes the screen without passing a result back, so the previous screen
                        // does not receive the new values from here.
                        finish();

                    } else {
                        TostUtil.showShortXm(PersoncenterActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failure only hides the progress bar, and the screen stays open for another try.
                super.onError(call, response, e);
                DismissProgressbar();
            }

        });

    }



}
