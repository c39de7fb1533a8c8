/*
 * Submits one of three kinds of resident request from a single form, chosen by the "plateid"
 * intent extra. With "204" it loads repair categories and subtypes into two spinners, with "200"
 * it loads complaint categories into one spinner, and with "205" it hides the category row and
 * posts a message. Picked images are uploaded as soon as the picker returns, and the full and
 * compressed image URLs the server sends back are kept in tpdis and tpsltdis, which the submit
 * handlers send with the title and content. The network callbacks and click handlers share the
 * category lists, the selected media and both URL lists, so a submit uses whatever those lists
 * hold when it is pressed, and a successful submit clears them so the form can be reused.
 */
package com.renrelia.smartcommunity.mobile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renrelia.smartcommunity.adapter.GridImageAdapter;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.BsDalei;
import com.renrelia.smartcommunity.pojo.BsXiaolei;
import com.renrelia.smartcommunity.utils.FullyGridLayoutManager;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity holding the form state; each network call goes through a new Manager with a callback
 * that updates these fields when the reply arrives.
 */
public class BaoxiuGuanliActivity extends BaseActivity {
    private LinearLayout left_line_back;
    private TextView center_text_bar;

    private LinearLayout device_repair_view;
    private RecyclerView picture_recycler;
    private GridImageAdapter adapter;
    /**
     * Media shown in the image grid and handed back to the picker as the preselection; it is
     * replaced, not appended to, each time the picker returns.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private TextView tijiao_tv;
    private EditText tsjy_title_ed;
    private EditText tsjy_content_ed;
    private TextView mTvCount;

    /**
     * Server URLs of the uploaded full images, filled by the upload callbacks in reply order and
     * sent as the order's picture list on submit.
     */
    private List<String> tpdis;
    /**
     * Compressed-image URLs from the same upload replies, kept parallel to tpdis so index i in
     * both lists refers to the same uploaded image.
     */
    private List<String> tpsltdis;
    private String httpUrl = "1";

    /**
     * Value of the "plateid" extra; every mode-dependent branch compares against it, including the
     * choice of upload endpoint and the success toast.
     */
    private String bxgl;

    /**
     * The first spinner lists major categories and the second lists subtypes of the selected one;
     * in mode "200" only the first is shown, and in mode "205" neither is.
     */
    private Spinner bs_dalei_spi;
    private Spinner bs_xiaolei_spi;
    private LinearLayout fenlei_liner;

    /**
     * Major categories parsed from the server, kept index-aligned with bsDaleiTitleList, whose
     * strings back the first spinner, so one spinner position indexes both lists.
     */
    private List<BsDalei> bsDaleiList = new ArrayList<>();
    private List<String> bsDaleiTitleList = new ArrayList<>();

    /**
     * Subtypes of the selected major category, aligned with bsXiaotitles; both lists are cleared
     * and refilled each time the subtype request succeeds.
     */
    private List<BsXiaolei> bsXiaoleis = new ArrayList<>();
    private List<String> bsXiaotitles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baoxiuguanli);
        // Must follow setContentView, because initView looks up every view in this layout.
        initView();
    }

    private void initView() {
        // Read first because the mode it carries decides which listeners and requests the rest of
        // initView sets up.
        bxgl = getIntent().getStringExtra("plateid");

        left_line_back = findViewById(R.id.left_line_back);
        center_text_bar = findViewById(R.id.center_text_bar);

        tsjy_title_ed = findViewById(R.id.tsjy_title_ed);
        tsjy_content_ed = findViewById(R.id.tsjy_content_ed);
        mTvCount = findViewById(R.id.tv_input_count);
        tijiao_tv = findViewById(R.id.tijiao_tv);
        device_repair_view = findViewById(R.id.proposal_main_view);
        picture_recycler = findViewById(R.id.picture_recycler);

        bs_dalei_spi = findViewById(R.id.bs_dalei_spi);
        bs_xiaolei_spi = findViewById(R.id.bs_xiaolei_spi);
        fenlei_liner = findViewById(R.id.fenlei_liner);

        tsjy_content_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current content length out of 180. For example, typing 25 characters
                // displays "25/180". It only displays the count.
                mTvCount.setText(s.length() + "/180");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Created once here and afterwards only cleared and refilled, so the same list objects are
        // the ones read at submit time.
        tpdis = new ArrayList<>();
        tpsltdis = new ArrayList<>();

        // Four-column thumbnail grid; the adapter allows at most 3 images, which matches
        // maxSelectNum in the picker below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(BaoxiuGuanliActivity.this, 4, GridLayoutManager.VERTICAL, false);
        picture_recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(BaoxiuGuanliActivity.this, onAddPicClickListener);
        // The adapter gets selectList here, but onActivityResult replaces the field with a new
        // list, so setList is called again after each pick.
        adapter.setList(selectList);
        adapter.setSelectMax(3);
        picture_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Stops a tap on an empty grid from doing anything; the adapter's position is used
                // directly as an index into selectList.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Maps the media's MIME type to case 1, 2 or 3 below; any other value falls
                    // through the switch and shows no preview.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(BaoxiuGuanliActivity.this).themeStyle(R.style.picture_white_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(BaoxiuGuanliActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(BaoxiuGuanliActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        //检查sd卡读写权限
        RxPermissions permissions = new RxPermissions(BaoxiuGuanliActivity.this);
        // Asks for storage write permission each time the screen opens; the answer arrives later
        // through onNext while the rest of initView carries on.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // When permission is granted, the picture library's cache directory is emptied so
                // earlier cropped or compressed files do not pile up; when it is refused, only a
                // toast is shown.
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(BaoxiuGuanliActivity.this);
                } else {
                    Toast.makeText(BaoxiuGuanliActivity.this, getString(R.string.picture_jurisdiction),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Mode dispatch: each branch sets the bar title, decides which category controls are shown
        // and fetched, and installs its own submit handler. Any other plateid leaves the submit
        // button without a listener.
        if (bxgl.equals("204")) {
            center_text_bar.setText("一键报修");
            // The stored token is read from shared preferences and passed to the repair category
            // request.
            getservtype(BaoxiuGuanliActivity.this, SharedPrefsStrListUtil.getStringValue(BaoxiuGuanliActivity.this, "token", ""));

            tijiao_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checks run in the order title, content, category, and the first one that
                    // fails shows its own toast and stops. A title of only spaces counts as empty
                    // because it is trimmed.
                    if (tsjy_title_ed.getText().toString() == null || tsjy_title_ed.getText().toString().trim().length() == 0) {
                        TostUtil.showShortXm(BaoxiuGuanliActivity.this, "请输入标题");
                    } else {
                        if (tsjy_content_ed.getText().toString() == null || tsjy_content_ed.getText().toString().trim().length() == 0) {
                            TostUtil.showShortXm(BaoxiuGuanliActivity.this, "请输入内容");
                        } else {
                            // Positions are checked against both list sizes because the spinners
                            // stay empty until their requests succeed. An empty spinner reports
                            // position -1, so a failed subtype fetch, which leaves bsXiaoleis
                            // empty, blocks submission with the category toast.
                            if (bs_dalei_spi.getSelectedItemPosition() < 0 || bs_dalei_spi.getSelectedItemPosition() >= bsDaleiList.size() || bs_xiaolei_spi.getSelectedItemPosition() < 0 || bs_xiaolei_spi.getSelectedItemPosition() >= bsXiaoleis.size()) {
                                TostUtil.showShortXm(BaoxiuGuanliActivity.this, "请选择类别");
                            } else {
                                // For an ArrayAdapter, getSelectedItemId equals the position, so
                                // the cast gives the index that was just validated; 174 and "报修"
                                // are passed as this mode's order type and type name.
                                setliuyanban(BaoxiuGuanliActivity.this, LoginActivity.getCurrentHouseBean().getCuId(), tsjy_content_ed.getText().toString(), SharedPrefsStrListUtil.getStringValue(BaoxiuGuanliActivity.this, "yhmx", ""), LoginActivity.getCurrentHouseBean().getHouseId(), tpdis, tpsltdis, tsjy_title_ed.getText().toString(), 174, "报修", bsDaleiList.get((int) bs_dalei_spi.getSelectedItemId()).getIdserv(), bsXiaoleis.get((int) bs_xiaolei_spi.getSelectedItemId()).getIdtype());
                            }
                        }
                    }
                }
            });

        } else if (bxgl.equals("200")) {
            center_text_bar.setText("投诉建议");
            // INVISIBLE rather than GONE keeps the subtype spinner's space in the layout; this
            // mode sends an empty idType and needs only the major category.
            bs_xiaolei_spi.setVisibility(View.INVISIBLE);
            // Complaint categories come from getSuggestList, which fills the same bsDaleiList and
            // first spinner that getservtype fills in repair mode.
            getSuggestList();
            tijiao_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tsjy_title_ed.getText().toString() == null || tsjy_title_ed.getText().toString().trim().length() == 0) {
                        TostUtil.showShortXm(BaoxiuGuanliActivity.this, "请输入标题");
                    } else {
                        if (tsjy_content_ed.getText().toString() == null || tsjy_content_ed.getText().toString().trim().length() == 0) {
                            TostUtil.showShortXm(BaoxiuGuanliActivity.this, "请输入内容");
                        } else {
                            if (bs_dalei_spi.getSelectedItemPosition() < 0 || bs_dalei_spi.getSelectedItemPosition() >= bsDaleiList.size()) {
                                TostUtil.showShortXm(BaoxiuGuanliActivity.this, "请选择类别");
                            } else {
                                // Same call as in repair mode, but with order type 173, type name
                                // "投诉" and an empty subtype id.
                                setliuyanban(BaoxiuGuanliActivity.this, LoginActivity.getCurrentHouseBean().getCuId(), tsjy_content_ed.getText().toString(), SharedPrefsStrListUtil.getStringValue(BaoxiuGuanliActivity.this, "yhmx", ""), LoginActivity.getCurrentHouseBean().getHouseId(), tpdis, tpsltdis, tsjy_title_ed.getText().toString(), 173, "投诉", bsDaleiList.get((int) bs_dalei_spi.getSelectedItemId()).getIdserv(), "");
                            }
                        }
                    }
                }
            });

        } else if (bxgl.equals("205")) {
            center_text_bar.setText("留言板");
            // Hides the whole category row, so this mode never fetches categories and its submit
            // checks only the title and content.
            fenlei_liner.setVisibility(View.GONE);
            tijiao_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tsjy_title_ed.getText().toString() == null || tsjy_title_ed.getText().toString().trim().length() == 0) {
                        TostUtil.showShortXm(BaoxiuGuanliActivity.this, "请输入标题");
                    } else {
                        if (tsjy_content_ed.getText().toString() == null || tsjy_content_ed.getText().toString().trim().length() == 0) {
                            TostUtil.showShortXm(BaoxiuGuanliActivity.this, "请输入内容");
                        } else {
                            // Uses addMessageOrder instead of setliuyanban; the image URL lists
                            // are read at this moment, so they hold whatever the last successful
                            // upload put there.
                            addMessageOrder(BaoxiuGuanliActivity.this, SharedPrefsStrListUtil.getStringValue(BaoxiuGuanliActivity.this, "yhmx", ""), tsjy_title_ed.getText().toString(), tsjy_content_ed.getText().toString(), tpdis, tpsltdis, LoginActivity.getCurrentHouseBean().getCuId(), LoginActivity.getCurrentHouseBean().getHouseId());
                        }
                    }
                }
            });
        }

        tsjy_title_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when the length becomes exactly 10. Typing the tenth character shows
                // the toast, and an eleventh character does not show it again.
                if (s.length() == 10) {
                    TostUtil.showShortXm(BaoxiuGuanliActivity.this, "标题最多输入10个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        left_line_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Submits a repair or complaint order. The lists passed in are the live tpdis and tpsltdis, so
     * clearing them on success also empties what the next submit would send.
     */
    private void setliuyanban(Context context, int CuId, String OrderContent, String createUser, int houseId, List<String> orderPic, List<String> compressPic, String orderTitle, int orderType, String typeName, String idServ, String idType) {
        // onBefore shows the progress indicator, and both onError and onSuccess dismiss it, so the
        // indicator closes whichever way the request ends.
        new Manager().setLiuyanban(context, CuId,OrderContent,createUser, houseId, orderPic, compressPic, orderTitle, orderType, typeName, idServ, idType, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
            }

            // A reply that is not JSON only prints a stack trace; the form stays unchanged and no
            // message is shown.
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("投诉建议", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The code is read with getString, which also returns "0" for a numeric zero,
                    // so both a string code and a number code count as success.
                    if (jsonObject.getString("code").equals("0")) {
                        tsjy_title_ed.setText("");
                        tsjy_content_ed.setText("");
                        // Clearing the URL lists along with the grid stops the next submission
                        // from resending this one's images.
                        tpdis.clear();
                        tpsltdis.clear();
                        // The branches differ only in the toast text; each then empties selectList
                        // and redraws the grid.
                        if (bxgl.equals("204")) {
                            TostUtil.showShortXm(BaoxiuGuanliActivity.this, "报修成功");
                            selectList.clear();
                            adapter.setList(selectList);
                            adapter.notifyDataSetChanged();
                        } else if (bxgl.equals("200")) {
                            TostUtil.showShortXm(BaoxiuGuanliActivity.this, "投诉成功");
                            selectList.clear();
                            adapter.setList(selectList);
                            adapter.notifyDataSetChanged();
                        } else if (bxgl.equals("205")) {
                            TostUtil.showShortXm(BaoxiuGuanliActivity.this, "留言成功");
                            selectList.clear();
                            adapter.setList(selectList);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        TostUtil.showShortXm(BaoxiuGuanliActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the gallery for images only, allowing 1 to 3 picks plus the camera, with the current
     * selectList preselected so earlier choices show as checked; the result comes back through
     * onActivityResult as CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(BaoxiuGuanliActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(3)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(true)
                    .isCamera(true)
                    .imageFormat(PictureMimeType.PNG)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(false)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(true)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Handles the picker result: it replaces selectList, builds Files from the paths, starts the
     * upload for the current mode, then redraws the grid at once without waiting for the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each picked path becomes a File for the upload, so 3 picks give 3 files in
                    // the order the picker returned them.
                    List<File> fileList = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                        fileList.add(new File(media.getPath()));
                    }

                    // Message-board mode uploads through liuYanuploadPicture and the other modes
                    // through uploadPicture; both replies are parsed the same way.
                    if (bxgl.equals("205")) {
                        new Manager().liuYanuploadPicture(BaoxiuGuanliActivity.this, fileList, new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                CreatProgressbar();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                DismissProgressbar();
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.d("上传图片", "s" + s);
                                // Cleared before parsing, so after a successful upload the two
                                // lists mirror only this latest selection.
                                tpdis.clear();
                                tpsltdis.clear();
                                DismissProgressbar();
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        // Each result entry supplies one httpUrl and one
                                        // compressPic, which are appended to the two lists at the
                                        // same index.
                                        JSONArray result = jsonObject.getJSONArray("result");
                                        for (int i = 0; i < result.length(); i++) {
                                            String httpUrll = result.getJSONObject(i).getString("httpUrl");
                                            String compressPic = result.getJSONObject(i).getString("compressPic");

                                            tpdis.add(httpUrll);
                                            tpsltdis.add(compressPic);
                                        }
                                    } else {
                                        TostUtil.showShortXm(BaoxiuGuanliActivity.this, jsonObject.getString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    } else {
                        // Same handling as the message-board upload above, using the endpoint for
                        // repair and complaint modes.
                        new Manager().uploadPicture(BaoxiuGuanliActivity.this, fileList, new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                CreatProgressbar();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                DismissProgressbar();
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.d("上传图片", "s" + s);
                                tpdis.clear();
                                tpsltdis.clear();
                                DismissProgressbar();
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        JSONArray result = jsonObject.getJSONArray("result");
                                        for (int i = 0; i < result.length(); i++) {
                                            String httpUrll = result.getJSONObject(i).getString("httpUrl");
                                            String compressPic = result.getJSONObject(i).getString("compressPic");

                                            tpdis.add(httpUrll);
                                            tpsltdis.add(compressPic);
                                        }
                                    } else {
                                        TostUtil.showShortXm(BaoxiuGuanliActivity.this, jsonObject.getString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                    // Runs straight after the upload is started, so the grid shows the new
                    // selection at once; tpdis and tpsltdis change only when the upload callback
                    // succeeds.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Loads the repair major categories, fills bsDaleiList and its titles, and binds them to the
     * first spinner; it is called only in mode "204".
     */
    private void getservtype(Context context, String token) {
        new Manager().getservtype(context, token, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取报事所有大类信息", s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JSONArray result = jsonObject.getJSONArray("result");
                        // Entries are appended in the server's order. For example, the third
                        // result object becomes spinner position 2 and bsDaleiList.get(2).
                        for (int i = 0; i < result.length(); i++) {
                            String idserv = result.getJSONObject(i).getString("idserv");
                            String servtype = result.getJSONObject(i).getString("servtype");
                            bsDaleiTitleList.add(servtype);
                            bsDaleiList.add(new BsDalei(idserv, servtype));
                        }

                        ArrayAdapter<String> ayapter = new ArrayAdapter<>(BaoxiuGuanliActivity.this, android.R.layout.simple_spinner_item, bsDaleiTitleList);
                        ayapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        bs_dalei_spi.setAdapter(ayapter);
                        // Setting the adapter gives the spinner a first selection at position 0,
                        // which it reports through this listener, so the first category's subtypes
                        // load without a tap.
                        bs_dalei_spi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Subtypes are fetched only in repair mode. i indexes bsDaleiList
                                // directly because the spinner's items are bsDaleiTitleList in the
                                // same order.
                                if (bxgl.equals("204")) {
                                    getidtype(BaoxiuGuanliActivity.this, SharedPrefsStrListUtil.getStringValue(BaoxiuGuanliActivity.this, "token", ""), bsDaleiList.get(i).getIdserv());
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });


                    } else {
                        TostUtil.showShortXm(BaoxiuGuanliActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the subtypes of one major category id and rebuilds the second spinner each time;
     * unlike the other requests it shows no progress indicator.
     */
    private void getidtype(Context context, String token, String idserv) {
        new Manager().getidtype(context, token, idserv, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("报事小类信息", "s" + s);
                // Cleared before parsing, so subtypes from the previous category never mix with
                // the new reply, even when the reply fails to parse.
                bsXiaotitles.clear();
                bsXiaoleis.clear();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            String idservv = result.getJSONObject(i).getString("idserv");
                            String idtype = result.getJSONObject(i).getString("idtype");
                            String servicetype = result.getJSONObject(i).getString("servicetype");

                            bsXiaoleis.add(new BsXiaolei(idservv, idtype, servicetype));
                            bsXiaotitles.add(servicetype);
                        }
                        ArrayAdapter<String> ayapter = new ArrayAdapter<>(BaoxiuGuanliActivity.this, android.R.layout.simple_spinner_item, bsXiaotitles);
                        ayapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        bs_xiaolei_spi.setAdapter(ayapter);
                    } else {
                        // On an error code the spinner gets an adapter over the now-empty list, so
                        // it shows no item and the submit check rejects the form until a category
                        // with subtypes is chosen.
                        bs_xiaolei_spi.setAdapter(new ArrayAdapter<String>(BaoxiuGuanliActivity.this, android.R.layout.simple_spinner_item, bsXiaotitles));
                        TostUtil.showShortXm(BaoxiuGuanliActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads complaint categories into the same bsDaleiList and first spinner; its selection
     * listener does nothing, because this mode needs no subtypes.
     */
    private void getSuggestList() {
        new Manager().getSuggestList(new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取投诉建议类别", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            String idserv = result.getJSONObject(i).getString("idserv");
                            String servtype = result.getJSONObject(i).getString("servtype");
                            bsDaleiTitleList.add(servtype);
                            bsDaleiList.add(new BsDalei(idserv, servtype));
                        }

                        ArrayAdapter<String> ayapter = new ArrayAdapter<>(BaoxiuGuanliActivity.this, android.R.layout.simple_spinner_item, bsDaleiTitleList);
                        ayapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        bs_dalei_spi.setAdapter(ayapter);
                        bs_dalei_spi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    } else {
                        TostUtil.showShortXm(BaoxiuGuanliActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts a message-board entry with the title, content, image URLs and the current house's cuId
     * and houseId; on code 0 it clears the form the same way setliuyanban does.
     */
    private void addMessageOrder(Context context, String createUser, String orderTitle, String OrderContent, List<String> orderPic, List<String> compressPic, int cuId, int houseId) {
        new Manager().addMessageOrder(context, createUser, orderTitle, OrderContent, orderPic, compressPic, cuId, houseId, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                CreatProgressbar();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DismissProgressbar();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("新留言接口", "s" + s);
                DismissProgressbar();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Here the code is read as an int, so a code that cannot be read as a number
                    // ends in the JSONException branch and nothing is shown.
                    if (code == 0) {
                        tsjy_title_ed.setText("");
                        tsjy_content_ed.setText("");
                        tpdis.clear();
                        tpsltdis.clear();
                        TostUtil.showShortXm(BaoxiuGuanliActivity.this, "留言成功");
                        selectList.clear();
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                    } else {
                        TostUtil.showShortXm(BaoxiuGuanliActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
