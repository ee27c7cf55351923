/*
 * Shows one expert's profile, course list, column list, price and purchase button, chosen by an
 * expertId passed in the launching Intent. startExpertIntroActivity stores the id under the key
 * "expertId", and initData reads it back. initView wires both RecyclerViews to adapters that share
 * the activity's own lists. loadNetworkData posts the detail request, and its callback fills the
 * views and refills those lists in place. The buy button opens the pay screen and back finishes
 * the activity; onEvent re-runs loadNetworkData on a pay result or a login change, and on an order
 * refresh only when its content is the string "refund".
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
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.babywindows.entity.ExpertDetailEntity;
import com.zenvira.babywindows.entity.ExpertEntity;
import com.zenvira.babywindows.entity.OrderEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.ui.adapter.SpecialRecommActAdapter;
import com.zenvira.babywindows.ui.adapter.SuperValueSelectListAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.encyclopedia.SpecialRecommDetailActivity;
import com.zenvira.babywindows.ui.pay.SafePayActivity;
import com.zenvira.commonlib.widget.CircleImageView;
import com.zenvira.commonlib.widget.FullyLinearLayoutManager;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

import app.http.ApiResponse;
import app.common.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 入驻专家介绍页面
 */
public class ExpertIntroActivity extends BaseActivity {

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

    @Bind(R.id.tv_be_skilled_in)
    public TextView tv_be_skilled_in;

    @Bind(R.id.mRecyclerView_course)
    public RecyclerView mRecyclerView_course;

    @Bind(R.id.mRecyclerView_column)
    public RecyclerView mRecyclerView_column;

    @Bind(R.id.tv_price)
    public TextView tv_price;

    @Bind(R.id.tv_old_price)
    public TextView tv_old_price;

    @Bind(R.id.rlyt_course)
    public RelativeLayout rlyt_course;

    @Bind(R.id.rlyt_column)
    public RelativeLayout rlyt_column;

    @Bind(R.id.btn_shopping)
    public RoundTextView btn_shopping;

    /**
     * 课程
     */
    public SuperValueSelectListAdapter mAdapter_course;
    /**
     * Created in the constructor and handed to mAdapter_course, so the adapter and the click
     * handler read the same list. It must be cleared and refilled, not replaced, or the adapter
     * would keep showing the old list.
     */
    public List<CourseArticleEntity> mDataList_course;

    /**
     * 专栏
     */
    public SpecialRecommActAdapter mAdapter_column;
    /**
     * Follows the same sharing rule as mDataList_course, here with mAdapter_column.
     */
    public List<ColumnEntity> mDataList_column;


    /**
     * Stays empty when the Intent has no "expertId" extra, and is sent as it is to the detail
     * request and to the order built in onViewClicked.
     */
    public String expertId = "";

    public ExpertIntroActivity() {
        mDataList_course = new ArrayList<>();
        mDataList_column = new ArrayList<>();
    }

    /**
     * 启动界面
     *
     * @param context
     * @param expertId
     */
    public static void startExpertIntroActivity(Context context, String expertId) {
        Intent intent = new Intent(context, ExpertIntroActivity.class);
        Bundle bundle = new Bundle();
        // The key must match the one initData checks for, or the id is lost and expertId keeps its
        // default.
        bundle.putString("expertId", expertId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTilteBarType(0);
    }

    @Override
    public void initData() {
        super.initData();
        //添加event
        setEvent();
        //获取跳转到这个页面传递的数据
        Bundle bundle = getIntent().getExtras();
        // getString with a default also turns a key mapped to null into the empty default, so
        // expertId is never null here.
        if (bundle != null && bundle.containsKey("expertId")) {
            expertId = bundle.getString("expertId", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_intro;
    }

    @Override
    public void initView() {
        // Uses the bound RecyclerViews, so the view fields must be set before this runs.
        initAdapter();
    }

    @Override
    public void loadNetworkData() {
        getExpertDetail();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //设置课程的适配器
        mRecyclerView_course.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // The adapter is given mDataList_course itself, so notifyDataSetChanged in the request
        // callback is enough to show new data, and list positions match adapter positions in the
        // click listener.
        mAdapter_course = new SuperValueSelectListAdapter(mDataList_course);
        mRecyclerView_course.setAdapter(mAdapter_course);
        //item点击事件
        mAdapter_course.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //课程详情
                CourseDetailActivity.startCourseDetailActivity(mContext, mDataList_course.get(position).getCourseId());
            }
        });

        //设置专栏的适配器
        mRecyclerView_column.setLayoutManager(new LinearLayoutManager(mContext));
        // The column list works the same way with a plain LinearLayoutManager; a click opens the
        // column detail by the columnist id at the clicked position.
        mAdapter_column = new SpecialRecommActAdapter(mDataList_column);
        mRecyclerView_column.setAdapter(mAdapter_column);
        //item点击事件
        mAdapter_column.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //专栏详情
                SpecialRecommDetailActivity.startSpecialRecommDetailActivity(mContext, mDataList_column.get(position).getColumnistId());
            }
        });
    }

    /**
     * 获取专家详情
     */
    private void getExpertDetail() {
        // Posts the expert id and parses the reply into ExpertDetailEntity; the three callbacks
        // switch the page to the content, error or no-network view.
        ReqManager.getInstance().postData(mContext, ReqMethod.getExpertDetail, ReqParams.getExpertDetail(expertId), ExpertDetailEntity.class, new ReqListener<ExpertDetailEntity>() {
            @Override
            public void onComplete(ExpertDetailEntity response) {
                //显示内容布局
                showContentView();
                // If the reply has no data, the content view is still shown but no view is
                // updated, so the page keeps whatever it showed before.
                ExpertEntity expertEntity = response.getData();
                if (expertEntity != null) {
                    //封面
                    ImageLoader.getInstance(mContext).displayImageWithDefault(expertEntity.getCoverImgUrl(), iv_thumb, R.mipmap.ic_default);
                    //名称
                    tv_name_and_desc.setText(expertEntity.getExpertName());
                    //课程数
                    tv_course_num.setText(expertEntity.getCourseCount());
                    //学习人数
                    tv_people_num.setText(expertEntity.getStudyCount());
                    //头像
                    ImageLoader.getInstance(mContext).displayImageWithDefault(expertEntity.getImgUrl(), iv_expert_head, R.mipmap.ic_my_head);
                    //专家名称
                    tv_expert_name.setText(expertEntity.getExpertName());
                    //专家简介
                    tv_expert_intro.setText(expertEntity.getExpertDesc());
                    //擅长领域
                    tv_be_skilled_in.setText(expertEntity.getExpertise());
                    //课程
                    if (expertEntity.getCourseList() != null) {
                        // Clearing first matters because events can reload the page; without it a
                        // refresh would append a second copy of the courses. A non-null but empty
                        // list hides the section just like a null one: size 0 gives GONE, size 3
                        // gives VISIBLE.
                        mDataList_course.clear();
                        mDataList_course.addAll(expertEntity.getCourseList());
                        rlyt_course.setVisibility(mDataList_course.size() > 0 ? View.VISIBLE : View.GONE);
                        mAdapter_course.notifyDataSetChanged();
                    } else {
                        //为null，隐藏布局
                        rlyt_course.setVisibility(View.GONE);
                    }
                    //专栏
                    if (expertEntity.getColumnistList() != null) {
                        // The columns follow the same clear, refill and show rule, driving
                        // rlyt_column.
                        mDataList_column.clear();
                        mDataList_column.addAll(expertEntity.getColumnistList());
                        rlyt_column.setVisibility(mDataList_column.size() > 0 ? View.VISIBLE : View.GONE);
                        mAdapter_column.notifyDataSetChanged();
                    } else {
                        //为null，隐藏布局
                        rlyt_column.setVisibility(View.GONE);
                    }
                    //专家课程价格
                    tv_price.setText(String.format("¥ %s", expertEntity.getCurrentPrice()));
                    // Prices go through %s, so a current price of 99 shows as "¥ 99".
                    tv_old_price.setText(String.format("原价：¥ %s", expertEntity.getPrice()));
                    //操作
                    if ("1".equals(expertEntity.getBuyFlag())) {//1已购买
                        btn_shopping.setText("已购买");
                        btn_shopping.setBgColor(getResources().getColor(R.color.gray_color_img));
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
                showErrorView();
            }

            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }
        });
    }


    @OnClick({R.id.btn_back,
            R.id.btn_shopping
    })
    public void onViewClicked(View view) {
        // Ids other than the two bound to this handler fall through and do nothing.
        switch (view.getId()) {
            case R.id.btn_back: {
                finish();
                break;
            }
            // Builds an order for expertId with the other arguments fixed and opens the pay screen
            // with it. After a load that reports "1" the button is unclickable, so this runs for
            // an unpurchased expert or before the details have arrived.
            case R.id.btn_shopping: {
                //参数
                OrderEntity orderEntity = new OrderEntity("5", expertId, "", false);
                //跳转到支付页
                SafePayActivity.startSafePayActivity(mContext, orderEntity);
                break;
            }

        }
    }

    /**
     * EventBus接受数据，在主线程执行
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBCEvent event) {
        //刷新消息
        if (BBCEvent.EVENT_REFRESH_ORDER.equals(event.getEventType()) && event.getContent() instanceof String && "refund".equals(event.getContent().toString())
                || BBCEvent.EVENT_PAY_RESULT.equals(event.getEventType())//支付结果
                || BBCEvent.EVENT_LOGIN_IN.equals(event.getEventType())//登录状态的改变
                ) {
            //刷新界面数据
            loadNetworkData();
        }
    }

}
