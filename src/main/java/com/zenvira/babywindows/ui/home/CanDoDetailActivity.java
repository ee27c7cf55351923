/*
 * Shows one entry's detail: its image, its title and one row per tag name, each row holding a
 * can-do type and a reason. The launcher passes doNotId and a title, and initData reads both.
 * initView shows the title and sets up the list, and loadNetworkData fetches the detail for
 * doNotId. The callback loads the image, replaces the title with the one from the server, and
 * rebuilds mDataList from the can_do_tag_name string array by pairing each name with matching
 * fields of the response.
 */
package com.zenvira.babywindows.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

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

import app.http.ApiResponse;
import app.common.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 能不能做的详情
 */
public class CanDoDetailActivity extends BaseActivity {
    @Bind(R.id.iv_material_img)
    public ImageView iv_material_img;
    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public CanEatMaterialDetailAdapter mAdapter;
    /**
     * Rows built locally from single fields of the response, not a list returned by the server.
     */
    public List<CanEatDoTagEntity> mDataList = new ArrayList<>();

    /**
     * Stays empty when the intent lacks the doNotId extra, and is then sent as the request id.
     */
    public String doNotId = "";
    public String titleName = "";

    public static void startCanDoDetailActivity(Context mContext, String doNotId, String titleName) {
        Intent intent = new Intent(mContext, CanDoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("doNotId", doNotId);
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTilteBarType(1);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // titleName is read only when doNotId is present; otherwise both keep their empty
            // defaults.
            if (bundle.containsKey("doNotId")) {
                doNotId = bundle.getString("doNotId", "");
                titleName = bundle.getString("titleName", "");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_can_do_detail;
    }

    @Override
    public void initView() {
        // Uses the titleName read in initData; without the extra it is empty until the response
        // sets the title.
        setTitleAndBack(titleName, true);

        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CanEatMaterialDetailAdapter(mDataList, false);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void loadNetworkData() {
        getDoNotDetail();
    }

    private void getDoNotDetail(){
        ReqManager.getInstance().postData(mContext, ReqMethod.getDoNotDetail, ReqParams.getDoNotDetail(doNotId), CanEatDoDetailEntity.class, new ReqListener<CanEatDoDetailEntity>() {
            @Override
            public void onComplete(CanEatDoDetailEntity result) {
                showContentView();
                // A null payload leaves the image, title and rows unchanged, although the content
                // view is still shown.
                CanEatDoEntity entity = result.getData();
                if (entity != null) {
                    //图片
                    ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_material_img, R.mipmap.ic_default);

                    // Replaces the title shown from the intent with the one in the response.
                    tv_title.setText(entity.getTitle());

                    String[] tagNames = getResources().getStringArray(R.array.can_do_tag_name);
                    // Cleared first so that a repeated load does not duplicate the rows.
                    mDataList.clear();
                    // One row is built per array entry, so the array's length sets the row count.
                    for (int i = 0; i < tagNames.length; i++) {
                        CanEatDoTagEntity tagEntity = new CanEatDoTagEntity();
                        tagEntity.setTagName(tagNames[i]);
                        // Indexes 0, 1 and 2 take the pregnant, confinement and lactation fields;
                        // for example, row 1 gets getConfinementCanDo as its type and
                        // getConfinementReason as its reason. A row past index 2 keeps only its
                        // name.
                        if (0 == i) {
                            tagEntity.setTagType(entity.getPregnantCanDo());
                            tagEntity.setTagReason(entity.getPregnantReason());
                        } else if (1 == i) {
                            tagEntity.setTagType(entity.getConfinementCanDo());
                            tagEntity.setTagReason(entity.getConfinementReason());
                        } else if (2 == i) {
                            tagEntity.setTagType(entity.getLactationCanDo());
                            tagEntity.setTagReason(entity.getLactationReason());
                        }

                        mDataList.add(tagEntity);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ApiResponse result) {
                // Failures only switch the page state and leave the rows as they were.
                showErrorView();
            }

            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }
        });
    }
}
