/*
 * Shows the details of one food material. The launcher packs an id and a name into the intent
 * extras, and initData reads them back. initView puts the name in the title bar and sets up a
 * list, and loadNetworkData posts a detail request for that id. On success the image, title and
 * alias are filled in, and the list is rebuilt with one row per entry of a string array resource;
 * each row pairs a tag name with a type and a reason taken from the response. Failures switch to
 * error or no-network views.
 */
package com.zenvira.babywindows.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.CanEatDoDetailEntity;
import com.zenvira.babywindows.entity.CanEatDoEntity;
import com.zenvira.babywindows.entity.CanEatDoTagEntity;
import com.zenvira.babywindows.ui.adapter.CanEatMaterialDetailAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.commonlib.widget.FullyLinearLayoutManager;

import app.common.ImageLoader;
import app.http.ApiResponse;
import app.ui.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CanEatMaterialDetailActivity extends BaseActivity {
    @Bind(R.id.iv_material_img)
    public ImageView iv_material_img;
    @Bind(R.id.tv_alias_name)
    public TextView tv_alias_name;
    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public CanEatMaterialDetailAdapter mAdapter;

    /**
     * Never reassigned: each response clears and refills it in place, then notifies the adapter
     * built over it in initView.
     */
    public List<CanEatDoTagEntity> mDataList = new ArrayList<>();
    /**
     * Stays empty if the extras lack the id, and the request is then sent with an empty id.
     */
    public String doNotId = "";
    public String materialName = "";

    /**
     * The keys written here must match the keys initData checks and reads.
     */
    public static void startCanEatMaterialDetailActivity(Context context, String doNotId, String materialName) {
        Intent mIntent = new Intent(context, CanEatMaterialDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("doNotId", doNotId);
        mBundle.putString("materialName", materialName);
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTilteBarType(1);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Only the id key is tested, so a bundle with just a name leaves both fields empty; a
            // missing name beside a present id falls back to empty.
            if (mBundle.containsKey("doNotId")) {
                doNotId = mBundle.getString("doNotId", "");
                materialName = mBundle.getString("materialName", "");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_can_eat_material_detail;
    }

    @Override
    public void initView() {
        // This name is only a placeholder title: a successful response overwrites tv_title with
        // the server's title.
        setTitleAndBack(materialName, true);

        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // Nested scrolling is turned off so the list does not run its own scroll inside a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CanEatMaterialDetailAdapter(mDataList, true);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadNetworkData() {
        getDoNotDetail();
    }

    private void getDoNotDetail() {
        // The parsed CanEatDoDetailEntity goes to exactly one of three callbacks: success, server
        // failure or no network.
        ReqManager.getInstance().postData(mContext, ReqMethod.getDoNotDetail, ReqParams.getDoNotDetail(doNotId),
                CanEatDoDetailEntity.class, new ReqListener<CanEatDoDetailEntity>() {
                    @Override
                    public void onComplete(CanEatDoDetailEntity result) {
                        // Runs before the null check, so a response with no data still switches to
                        // the content view with nothing filled in.
                        showContentView();
                        CanEatDoEntity entity = result.getData();
                        if (entity != null) {
                            ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_material_img, R.mipmap.ic_default);
                            tv_title.setText(entity.getTitle());
                            // An empty or missing alias is shown as a fixed placeholder text
                            // rather than a blank line.
                            tv_alias_name.setText(StringUtil.isEmpty(entity.getAlias()) ? "无" : entity.getAlias());

                            // The array index decides which response fields a row gets: 0
                            // pregnancy, 1 confinement, 2 lactation, 3 baby. Any entry past index
                            // 3 gets only its name. A four-entry array yields four rows.
                            String[] mTagNameArray = getResources().getStringArray(R.array.can_eat_tag_name);
                            // Cleared first so that a repeated load replaces the rows instead of
                            // appending a second set.
                            mDataList.clear();
                            for (int i = 0; i < mTagNameArray.length; i++) {
                                CanEatDoTagEntity mCanEatDoTagEntity = new CanEatDoTagEntity();
                                mCanEatDoTagEntity.setTagName(mTagNameArray[i]);
                                if (i == 0) {
                                    mCanEatDoTagEntity.setTagType(entity.getPregnantCanDo());
                                    mCanEatDoTagEntity.setTagReason(entity.getPregnantReason());
                                } else if (i == 1) {
                                    mCanEatDoTagEntity.setTagType(entity.getConfinementCanDo());
                                    mCanEatDoTagEntity.setTagReason(entity.getConfinementReason());
                                } else if (i == 2) {
                                    mCanEatDoTagEntity.setTagType(entity.getLactationCanDo());
                                    mCanEatDoTagEntity.setTagReason(entity.getLactationReason());
                                } else if (i == 3) {
                                    mCanEatDoTagEntity.setTagType(entity.getBabyCanDo());
                                    mCanEatDoTagEntity.setTagReason(entity.getBabyReason());
                                }
                                mDataList.add(mCanEatDoTagEntity);
                            }
                            // The rows were changed in place, so the adapter must be told in order
                            // to redraw them.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse result) {
                        showErrorView();
                    }

                    @Override
                    public void noNetwork() {
                        showNetworkErrorView();
                    }
                });
    }
}
