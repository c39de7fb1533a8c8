/*
 * Shows a page with a title bar whose back button is hidden, four tiles and a product grid. Each
 * tile opens WebViewActivity, passing a fixed URL under the extra key "relh5". The grid is filled
 * from Manager.getIncoGoods: a response with code 10000 has its "data" array parsed into
 * LifeShangping items, which are shown in two columns, while any other code shows the response's
 * "message" in a toast. Every tile click and grid click first checks the stored "tourist" value;
 * only an empty value opens the page, and any other value shows a DialogUtils dialog instead.
 */
package com.renrelia.smartcommunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.LifeShanglingAdapter;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.WebViewActivity;
import com.renrelia.smartcommunity.pojo.LifeShangping;
import com.renrelia.smartcommunity.utils.DialogUtils;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLife extends BaseFragment {

    private View contentView;
    private LinearLayout left_line_back;
    private TextView center_text_bar;
    private RelativeLayout lf_kdyw_rela, lf_hcpjp_rela, lf_jjsc_rela, lf_jzfw_rela;
    private RecyclerView life_recyclrview;
    /**
     * Created when the field is declared, so clear() in the callback never meets null; the adapter
     * is built on this same list, so a click position indexes straight into it.
     */
    private List<LifeShangping> lifeShangpings = new ArrayList<>();
    private LifeShanglingAdapter lifeShanglingAdapter;
    /**
     * Read once per view creation from the "tourist" preference, with "" as the default; every
     * click handler tests it for emptiness.
     */
    private String youke;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_life, container, false);
        initVeiw();
        return contentView;
    }

    private void initVeiw() {

        youke = SharedPrefsStrListUtil.getStringValue(getActivity(), "tourist", "");

        left_line_back = contentView.findViewById(R.id.left_line_back);
        center_text_bar = contentView.findViewById(R.id.center_text_bar);
        lf_kdyw_rela = contentView.findViewById(R.id.lf_kdyw_rela);//快递业务
        lf_hcpjp_rela = contentView.findViewById(R.id.lf_hcpjp_rela);//火车票
        lf_jjsc_rela = contentView.findViewById(R.id.lf_jjsc_rela);
        lf_jzfw_rela = contentView.findViewById(R.id.lf_jzfw_rela);
        life_recyclrview = contentView.findViewById(R.id.life_recyclrview);//商品列表
        // INVISIBLE rather than GONE keeps the back button's space, so the title bar layout does
        // not shift.
        left_line_back.setVisibility(View.INVISIBLE);
        center_text_bar.setText("生活");
        // The request runs before the click listeners are attached; the grid appears only once the
        // callback succeeds.
        getIncoGoods();

        lf_kdyw_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (youke.equals("")) {
                    // The URL is passed under "relh5", the same key the product grid uses for
                    // productUrl.
                    Intent it = new Intent(getActivity(), WebViewActivity.class);
                    it.putExtra("relh5", "http://www.sf-express.com/cn/sc/");
                    startActivity(it);
                } else {
                    new DialogUtils(getActivity()).areDialog(getActivity());
                }
            }
        });

        // Same gate and extra as the tile above, with a different fixed URL.
        lf_hcpjp_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (youke.equals("")) {
                    Intent it = new Intent(getActivity(), WebViewActivity.class);
                    it.putExtra("relh5", "https://www.12306.cn/index/");
                    startActivity(it);
                } else {
                    new DialogUtils(getActivity()).areDialog(getActivity());
                }
            }
        });

        lf_jjsc_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (youke.equals("")) {
                    Intent it = new Intent(getActivity(), WebViewActivity.class);
                    it.putExtra("relh5", "https://store.example");
                    startActivity(it);
                } else {
                    new DialogUtils(getActivity()).areDialog(getActivity());
                }

            }
        });

        lf_jzfw_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (youke.equals("")) {
                    Intent it = new Intent(getActivity(), WebViewActivity.class);
                    it.putExtra("relh5", "http://decor.example/");
                    startActivity(it);
                } else {
                    new DialogUtils(getActivity()).areDialog(getActivity());
                }

            }
        });
    }

    /**
     * 获取商品列表
     */
    private void getIncoGoods() {
        // The response body arrives as a raw string in onSuccess and is parsed by hand below.
        new Manager().getIncoGoods(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("获取商品列表", "s" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only code 10000 counts as success; for example
                    // {"code":10000,"data":[{...},{...}]} yields two grid items, while any other
                    // code falls through to the toast.
                    if (jsonObject.getInt("code") == 10000) {
                        JSONArray adsArray = jsonObject.getJSONArray("data");
                        lifeShangpings.clear();
                        // Each element must have string values for name, productUrl and
                        // productImg; a missing key throws JSONException, which ends the loop
                        // before the adapter is set, leaving the list partly filled and the grid
                        // unchanged.
                        for (int i = 0; i < adsArray.length(); i++) {
                            String name = adsArray.getJSONObject(i).getString("name");
                            String productUrl = adsArray.getJSONObject(i).getString("productUrl");
                            String productImg = adsArray.getJSONObject(i).getString("productImg");

                            // The list is cleared before parsing, so each successful response
                            // replaces what earlier responses added.
                            lifeShangpings.add(new LifeShangping(name, productUrl, productImg));

                        }

                        // The adapter and the layout manager are created anew on every successful
                        // response rather than being updated in place.
                        lifeShanglingAdapter = new LifeShanglingAdapter(R.layout.item_life_shangping, lifeShangpings);
                        life_recyclrview.setHasFixedSize(true);
                        // A span count of 2 puts items in rows of two: items 0 and 1 fill the
                        // first row, items 2 and 3 the second, and so on.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        life_recyclrview.setLayoutManager(gridLayoutManager);
                        life_recyclrview.setAdapter(lifeShanglingAdapter);

                        lifeShanglingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (youke.equals("")) {
                                    Intent it = new Intent(getActivity(), WebViewActivity.class);
                                    // The same list the adapter was built on, so position picks
                                    // the tapped product's URL.
                                    it.putExtra("relh5", lifeShangpings.get(position).getProductUrl());
                                    startActivity(it);
                                } else {
                                    new DialogUtils(getActivity()).areDialog(getActivity());
                                }

                            }
                        });

                    } else {
                        // Uses the server's "message" field; if that key is absent, getString
                        // throws and the catch below handles it.
                        TostUtil.showShortXm(getActivity(), jsonObject.getString("message"));
                    }


                } catch (JSONException e) {
                    // Parse failures are only printed, and no message is shown to the user.
                    e.printStackTrace();
                }

            }
        });
    }
}
