/*
 * Lists a RecipeEntity's suitable and unsuitable materials under the entity's main material image.
 * initView binds the views and, only when an entity was given, loads the image and builds a
 * SuitableRestraintAdapter over mDataList and the entity. loadNetworkData refills mDataList from
 * the entity without any request.
 */
package com.zenvira.babywindows.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.MaterialEntity;
import com.zenvira.babywindows.entity.RecipeEntity;
import com.zenvira.babywindows.ui.adapter.SuitableRestraintAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SuitableRestraintFragment extends BaseFragment {

    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @Bind(R.id.iv_material_img_top)
    public RoundImageView iv_material_img_top;

    public List<MaterialEntity> mDataList = new ArrayList<>();
    public SuitableRestraintAdapter mAdapter;
    public RecipeEntity entity;

    public static SuitableRestraintFragment getInstance(RecipeEntity entity) {
        SuitableRestraintFragment sf = new SuitableRestraintFragment();
        sf.entity=entity;
        return sf;
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_suitable_restraint;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
        if(entity!=null) {
            ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getMainMaterialImgUrl(),
                    iv_material_img_top, R.mipmap.ic_default);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                    false));


            // The adapter also receives the entity. mDataList is edited in place afterwards and
            // never reassigned.
            mAdapter = new SuitableRestraintAdapter(mDataList, entity);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void loadNetworkData() {
        // Clearing before adding stops repeated loads from duplicating rows.
        mDataList.clear();
        if (entity!=null) {
            // Suitable items come first: with 2 suitable and 3 unsuitable materials, rows 0 to 1
            // are suitable and rows 2 to 4 are not.
            mDataList.addAll(entity.getSuitableList());
            mDataList.addAll(entity.getNotSuitableList());
        }
        // Without an entity initView made no adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
