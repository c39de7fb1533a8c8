/*
 * Shows the device types passed under "shebeileixings" in a three-column vertical grid, using
 * RoomDeviseAdapter with the item_selectsblx cell layout. Tapping a cell starts
 * AddAdviceStepActivity with that RoomDevice under "shebeileixinginfo".
 */
package com.renrelia.smartcommunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrelia.smartcommunity.adapter.RoomDeviseAdapter;
import com.renrelia.smartcommunity.base.BaseFragment;
import com.renrelia.smartcommunity.mobile.AddAdviceStepActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.pojo.RoomDevice;

import java.util.ArrayList;

public class ShebeiLeiXingFragment extends BaseFragment {
    private View contentView;
    private ArrayList<RoomDevice> sblxList;
    private RecyclerView shebeileixing_recyler;
    private RoomDeviseAdapter roomDeviseAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        contentView=inflater.inflate(R.layout.shebeileixing,container,false);
        initView();
        return contentView;
    }

    private void initView() {
        // Precondition: the fragment must be created with arguments that hold a parcelable
        // ArrayList under "shebeileixings". Without arguments, getArguments() returns null and
        // this line throws.
        sblxList=getArguments().getParcelableArrayList("shebeileixings");
        shebeileixing_recyler= (RecyclerView) contentView.findViewById(R.id.shebeileixing_recyler);
        roomDeviseAdapter=new RoomDeviseAdapter(R.layout.item_selectsblx,sblxList);
        shebeileixing_recyler.setHasFixedSize(true);
        // Three columns per row, so seven types fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        shebeileixing_recyler.setLayoutManager(gridLayoutManager);
        shebeileixing_recyler.setAdapter(roomDeviseAdapter);

        roomDeviseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent it=new Intent(getActivity(),AddAdviceStepActivity.class);
                // The RoomDevice is parcelable, as reading it from the arguments shows, so it can
                // be passed to the next screen directly.
                it.putExtra("shebeileixinginfo",sblxList.get(position));
                getActivity().startActivity(it);
            }
        });
    }
}
