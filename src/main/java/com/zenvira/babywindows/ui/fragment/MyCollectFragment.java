/*
 * Lists the user's collected items, with an edit mode in which rows can be checked and deleted
 * together. loadNetworkData appends placeholder entries to mDataList, which the adapter displays.
 * setEditState switches edit mode on every entry and shows or hides the bottom delete bar. Row
 * check buttons and the check-all button flip the entries' check flags and refresh the count in
 * the delete button's label, and the delete button asks for confirmation. Row taps open a course
 * detail screen only outside edit mode.
 */
package com.zenvira.babywindows.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CollectEntity;
import com.zenvira.babywindows.listener.DialogListener;
import com.zenvira.babywindows.ui.adapter.MyCollectAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.babywindows.ui.expert.CourseDetailActivity;
import com.zenvira.babywindows.util.DialogUtil;
import com.zenvira.babywindows.view.EmptyView;

import app.ui.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：我的收藏Fragment
 */

public class MyCollectFragment extends BaseFragment {

    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public MyCollectAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is only added to, never reassigned.
     */
    public List<CollectEntity> mDataList = new ArrayList<>();
    public int tag = 0;
    @Bind(R.id.rlyt_bottom_del)
    public RelativeLayout rlyt_bottom_del;
    @Bind(R.id.btn_check_all)
    public LinearLayout btn_check_all;
    @Bind(R.id.btn_delete)
    public TextView btn_delete;

    public static MyCollectFragment getInstance(int tag) {
        MyCollectFragment fragment = new MyCollectFragment();
        fragment.tag = tag;
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_my_collect;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
        initAdapter();
    }

    @Override
    public void loadNetworkData() {
        // Adds ten blank entries on each call without clearing, so two calls give twenty rows.
        for (int i = 0; i < 10; i++) {
            CollectEntity entity = new CollectEntity();
            entity.setEditState(false);
            mDataList.add(entity);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        //设置数据展示方式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyCollectAdapter(mDataList);
        // Shown by the adapter while mDataList has no entries.
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDataList because the adapter was built over that same list.
                CollectEntity entity = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.btn_check:
                        // Flips the check flag of this one entry only; isCheckAll is left as it
                        // is.
                        if (entity.isCheck()) {
                            entity.setCheck(false);
                        } else {
                            entity.setCheck(true);
                        }
                        // The count is taken afresh from all entries, e.g. checking a third row
                        // after two others sets the label to 删除( 3 ).
                        btn_delete.setText(String.format("删除( %d )", getSelectedList().size()));
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While editing, a row tap does nothing, so only the check button acts on the row.
                if (isEditState) {
                    return;
                }

                CourseDetailActivity.startCourseDetailActivity(mContext, "123");
            }
        });
    }

    /**
     * Decides what the next check-all press does: false checks every entry, true unchecks them.
     * setEditState clears the entries' checks but leaves this flag as it is.
     */
    public boolean isCheckAll = false;
    //是否在编辑状态
    public boolean isEditState = false;

    /**
     * 设置状态
     *
     * @param isEditState 编辑状态
     */
    public void setEditState(boolean isEditState) {
        this.isEditState = isEditState;

        // Entering or leaving edit mode clears every check, so a selection never carries over.
        for (CollectEntity entity : mDataList) {
            entity.setCheck(false);
            entity.setEditState(isEditState);
        }

        // The bar is null until initView has bound it, so setEditState can be called earlier
        // without failing.
        if (rlyt_bottom_del != null) {
            rlyt_bottom_del.setVisibility(isEditState ? View.VISIBLE : View.GONE);
        }
        // The adapter too exists only once initView has run.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private List<CollectEntity> getSelectedList() {
        // Builds a new list on each call, in mDataList order; it is empty when nothing is checked.
        List<CollectEntity> selectList = new ArrayList<>();
        for (CollectEntity entity : mDataList) {
            if (entity.isCheck()) {
                selectList.add(entity);
            }
        }
        return selectList;
    }

    @OnClick({R.id.btn_check_all, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check_all:
                // Every entry gets the opposite of isCheckAll, then the flag flips, so presses
                // alternate between check all and uncheck all whatever rows were checked by hand.
                for (CollectEntity entity : mDataList) {
                    entity.setCheck(!isCheckAll);
                }
                isCheckAll = !isCheckAll;
                btn_delete.setText(String.format("删除( %d )", getSelectedList().size()));
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_delete:
                // With nothing checked, the press ends here with a prompt and no dialog is shown.
                if (getSelectedList().size() == 0) {
                    ToastUtil.showCenterToast(mContext, "请选择您需要删除的收藏记录");
                    return;
                }
                DialogUtil.showconfirmDialog(mContext, "清除已选中的收藏记录吗？", new DialogListener() {
                    @Override
                    public void onConfirm() {
                        ToastUtil.showCenterToast(mContext, "编辑成功");
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the four view references bound in initView.
        ButterKnife.unbind(this);
    }
}
