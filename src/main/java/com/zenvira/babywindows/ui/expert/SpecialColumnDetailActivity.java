/*
 * Shows the detail page of one columnist: its cover, name, counts, expert profile, a list of the
 * columnist's columns, and a price with a buy button. The columnistId arrives as an Intent extra
 * from either static starter and is read in initView. getExpertDetail sends that id, and its
 * listener writes the response into the bound views and into the shared list behind the
 * RecyclerView. A click on the buy button opens the payment screen with an order for this id, a
 * click on a list row opens a recommendation detail, and selected EventBus events call
 * loadNetworkData.
 */
package com.zenvira.babywindows.ui.expert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.ColumnEntity;
import com.zenvira.babywindows.entity.ExpertDetailEntity;
import com.zenvira.babywindows.entity.ExpertEntity;
import com.zenvira.babywindows.entity.OrderEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.ui.adapter.SpecialRecommActAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.encyclopedia.SpecialRecommDetailActivity;
import com.zenvira.babywindows.ui.pay.SafePayActivity;
import com.zenvira.commonlib.widget.CircleImageView;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

import app.http.ApiResponse;
import app.common.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专栏详情页面
 */

public class SpecialColumnDetailActivity extends BaseActivity {

    /**
     * Uses no task flags, so the caller should pass an Activity context; the extra key must match
     * the one initView reads.
     */
    public static void startSpecialColumnDetailActivity(Context context, String columnistId) {
        Intent intent = new Intent(context, SpecialColumnDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("columnistId", columnistId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Notification entry. The context may not be an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required. CLEAR_TOP drops the screens above an existing instance in the task, which is itself
     * recreated.
     */
    public static void startActivityForNotification(Context context, String columnistId) {
        Intent intent = new Intent(context, SpecialColumnDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("columnistId", columnistId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Bind(R.id.iv_thumb)
    public ImageView iv_thumb;
    @Bind(R.id.tv_name_and_desc)
    public TextView tv_name_and_desc;
    @Bind(R.id.tv_course_num)
    public TextView tv_course_num;
    @Bind(R.id.tv_people_num)
    public TextView tv_people_num;
    @Bind(R.id.iv_expert_head)
    public CircleImageView iv_expert_head;
    @Bind(R.id.tv_expert_name)
    public TextView tv_expert_name;
    @Bind(R.id.tv_expert_intro)
    public TextView tv_expert_intro;

    @Bind(R.id.tv_column_intro)
    public TextView tv_column_intro;
    @Bind(R.id.tv_column_highlights)
    public TextView tv_column_highlights;
    @Bind(R.id.mRecyclerView_column)
    public RecyclerView mRecyclerView_column;

    @Bind(R.id.tv_price)
    public TextView tv_price;
    @Bind(R.id.tv_old_price)
    public TextView tv_old_price;
    @Bind(R.id.rlyt_column)
    public RelativeLayout rlyt_column;
    @Bind(R.id.btn_shopping)
    public RoundTextView btn_shopping;

    public SpecialRecommActAdapter mAdapter_column;
    /**
     * The adapter is built on this exact list instance, so updates must change its contents in
     * place instead of assigning a new list.
     */
    public List<ColumnEntity> mDataList_column = new ArrayList<>();

    /**
     * Starts empty, and because getString with a default returns that default for a missing or
     * null value, it stays non-null even when the screen is opened without the extra.
     */
    public String columnistId = "";

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTilteBarType(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_column_detail;
    }

    @Override
    public void initView() {
        // getExtras can be null when the Intent carried no extras, hence the check before reading
        // columnistId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            columnistId = bundle.getString("columnistId", "");
        }
        // initAdapter dereferences mRecyclerView_column, so the view binding must already have run
        // when initView is called.
        initAdapter();
    }

    @Override
    public void loadNetworkData() {
    }

    /**
     * 设置RecyclerView
     */
    private void initAdapter() {
        mRecyclerView_column.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter_column = new SpecialRecommActAdapter(mDataList_column);
        mRecyclerView_column.setAdapter(mAdapter_column);
        mAdapter_column.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDataList_column directly, which only holds while the
                // adapter shares that list.
                SpecialRecommDetailActivity.startSpecialRecommDetailActivity(mContext, mDataList_column.get(position).getColumnistId());
            }
        });
    }

    private void getExpertDetail() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getExpertDetail, ReqParams.getExpertDetail(columnistId), ExpertDetailEntity.class, new ReqListener<ExpertDetailEntity>() {
            @Override
            public void onComplete(ExpertDetailEntity response) {
                // The content view is shown before the null check, so a response with no data
                // leaves the page visible with the layout's default texts.
                showContentView();
                ExpertEntity mData = response.getData();
                if (mData != null) {
                    ImageLoader.getInstance(mContext)
                            .displayImageWithDefault(mData.getCoverImgUrl(), iv_thumb, R.mipmap.ic_default);
                    tv_name_and_desc.setText(mData.getExpertName());
                    tv_course_num.setText(mData.getCourseCount());
                    tv_people_num.setText(mData.getStudyCount());

                    ImageLoader.getInstance(mContext)
                            .displayImageWithDefault(mData.getImgUrl(), iv_expert_head, R.mipmap.ic_my_head);
                    tv_expert_name.setText(mData.getExpertName());
                    tv_expert_intro.setText(mData.getExpertDesc());
                    tv_column_highlights.setText(mData.getExpertise());

                    if (mData.getColumnistList() != null) {
                        // Clearing and refilling keeps the list the adapter holds. The section is
                        // shown only when entries remain, so an empty list from the server hides
                        // rlyt_column just as a null one does.
                        mDataList_column.clear();
                        mDataList_column.addAll(mData.getColumnistList());
                        rlyt_column.setVisibility(mDataList_column.size() > 0 ? View.VISIBLE : View.GONE);
                        mAdapter_column.notifyDataSetChanged();
                    } else {
                        rlyt_column.setVisibility(View.GONE);
                    }

                    // A current price of 99 renders as "¥ 99"; %s takes whatever the getter
                    // returns, so a null price shows as "null".
                    tv_price.setText(String.format("¥ %s", mData.getCurrentPrice()));
                    tv_old_price.setText(String.format("原价：¥ %s", mData.getPrice()));

                    // Comparing from the literal keeps a null buy flag from throwing; any value
                    // other than "1", null included, shows the active buy button.
                    if ("1".equals(mData.getBuyFlag())) {
                        btn_shopping.setText("已购买");
                        btn_shopping.setBgColor(getResources().getColor(R.color.gray_color_img));
                        // The listener attached by the binder made the button clickable. Switching
                        // that off here, after binding, stops taps on an already bought column
                        // from reaching onClick.
                        btn_shopping.setClickable(false);
                    } else {
                        btn_shopping.setText("立即购买");
                        btn_shopping.setBgColor(getResources().getColor(R.color.main_color));
                        btn_shopping.setClickable(true);
                    }
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                // Server failures and a missing network lead to different error views, chosen by
                // which listener callback fires.
                showErrorView();
            }

            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_shopping})
    public void onClick(View view) {
        // Both ids are wired to this method by the generated binder through debouncing listeners.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_shopping:
                // The order carries columnistId as set in initView; the other arguments are fixed.
                OrderEntity orderEntity = new OrderEntity("5", columnistId, "", false);
                SafePayActivity.startSafePayActivity(mContext, orderEntity);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBCEvent event) {
        // && binds tighter than ||, so this matches a refresh-order event whose content is the
        // String "refund", or any pay-result event, or any login event, whatever its content.
        if (BBCEvent.EVENT_REFRESH_ORDER.equals(event.getEventType())
                && event.getContent() instanceof String
                && "refund".equals(event.getContent().toString())
                || BBCEvent.EVENT_PAY_RESULT.equals(event.getEventType())
                || BBCEvent.EVENT_LOGIN_IN.equals(event.getEventType())) {
            loadNetworkData();
        }
    }
}
