/*
 * Shows one column's detail for the columnistId carried in the launching intent: a header image
 * with name and title, counts, the expert's profile, prices, a buy button, a syllabus list and a
 * grid of related experts. loadNetworkData calls getColumnistDetail, whose success callback fills
 * the views and both lists from one response when it has data; failures switch to the error or
 * no-network views. Syllabus rows open the article together with this columnistId, expert cells
 * open that expert's intro, and the buy button opens the payment screen for this column. onEvent
 * reloads the page after a refund, a payment result or a login, so the button state follows the
 * account.
 */
package com.zenvira.babywindows.ui.encyclopedia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenvira.babywindows.entity.ExpertEntity;
import com.zenvira.babywindows.entity.OrderEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.ui.adapter.CourseSyllabusAdapter;
import com.zenvira.babywindows.ui.adapter.RecommExpertAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.expert.ExpertIntroActivity;
import com.zenvira.babywindows.ui.pay.SafePayActivity;
import com.zenvira.commonlib.widget.CircleImageView;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

import app.common.ImageLoader;
import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialRecommDetailActivity extends BaseActivity {

    @Bind(R.id.iv_thumb)
    public ImageView iv_thumb; // 专栏首图
    @Bind(R.id.tv_name_and_title)
    public TextView tv_name_and_title; // 名字·标题
    @Bind(R.id.tv_course_num)
    public TextView tv_course_num; // 共几讲
    @Bind(R.id.tv_people_num)
    public TextView tv_people_num; // 已有几人学习

    @Bind(R.id.iv_expert_head)
    public CircleImageView iv_expert_head; // 头像
    @Bind(R.id.tv_expert_name)
    public TextView tv_expert_name; // 名字
    @Bind(R.id.tv_expert_intro)
    public TextView tv_expert_intro; // 简介


    @Bind(R.id.tv_course_intro)
    public TextView tv_course_intro; // 课程详情 简介

    @Bind(R.id.mRecyclerView_course_syllabus)
    public RecyclerView mRecyclerView_course_syllabus; // recyclerView课程大纲
    @Bind(R.id.mRecyclerView_relevant_expert)
    public RecyclerView mRecyclerView_relevant_expert; // recyclerView相关专家

    @Bind(R.id.tv_price)
    public TextView tv_price; // 新价格


    @Bind(R.id.tv_old_price)
    public TextView tv_old_price; //原价格
    @Bind(R.id.btn_shopping)
    public RoundTextView btn_shopping;     // 购买按钮

    @Bind(R.id.llyt_article)
    public LinearLayout llyt_article;     // 课程大纲 llyt
    @Bind(R.id.llyt_expert)
    public LinearLayout llyt_expert;     //相关专家 llyt


    /**
     * Rows for the syllabus and expert lists; both are refilled in place from each detail
     * response.
     */
    public List<CourseArticleEntity> mDataList_course_syllabus = new ArrayList<>();
    public List<ExpertEntity> mDataList_relevant_expert = new ArrayList<>();
    public RecommExpertAdapter mAdapter_relevant_expert;  // 相关专家adapter
    public CourseSyllabusAdapter mAdapter_course_syllabus;  // 课程大纲adapter

    public float mLastValue;

    /**
     * Column id sent with the detail request, the article links and the order; set from the extras
     * in initData.
     */
    public String columnistId = "";


    public static void startSpecialRecommDetailActivity(Context context, String columnistId) {
        Intent intent = new Intent(context, SpecialRecommDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("columnistId", columnistId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //没有需要，不用setResult，onActivityResult
    public static void startActivityForNotification(Context context, String columnistId) {
        Intent intent = new Intent(context, SpecialRecommDetailActivity.class);
        // NEW_TASK allows starting from a notification or other non-Activity context. CLEAR_TOP
        // drops the activities above an existing instance, which is itself recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("columnistId", columnistId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_special_recomm_detail;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTilteBarType(0);
    }

    @Override
    public void initData() {
        super.initData();

        setEvent();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("columnistId")) {
                // The two-argument getString also falls back when the key is mapped to null, so
                // columnistId never becomes null here.
                this.columnistId = bundle.getString("columnistId", "");
            }
        }
    }

    @Override
    public void initView() {
        // initAdapter must run before any detail response arrives, since the callback calls
        // notifyDataSetChanged on both adapters.
        initAdapter();

    }

    @Override
    public void loadNetworkData() {
        // Each call refetches the whole detail; onEvent reuses it to refresh after a payment,
        // refund or login.
        getColumnistDetail();
    }

    private void initAdapter() {
        // 设置课程大纲 adapter
        mRecyclerView_course_syllabus.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter_course_syllabus = new CourseSyllabusAdapter(mDataList_course_syllabus);
        mRecyclerView_course_syllabus.setAdapter(mAdapter_course_syllabus);
        mAdapter_course_syllabus.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CourseArticleEntity item = mDataList_course_syllabus.get(position);
                // The article screen also receives columnistId, tying the article to this column.
                ArticleDetailActivity.startArticleDetailActivity(mContext, item.getArticleId(), columnistId);
            }
        });

        // 设置相关专家 adapter
        mRecyclerView_relevant_expert.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Experts are laid out in the 3-column grid set above; e.g. seven experts take two full
        // rows and one cell of a third.
        mAdapter_relevant_expert = new RecommExpertAdapter(mDataList_relevant_expert);
        mRecyclerView_relevant_expert.setAdapter(mAdapter_relevant_expert);
        mAdapter_relevant_expert.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override  // 进入 专家介绍
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpertEntity item = mDataList_relevant_expert.get(position);
                ExpertIntroActivity.startExpertIntroActivity(mContext, item.getExpertId());
            }
        });

    }

    /**
     * columnistId 专栏id
     */
    private void getColumnistDetail() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getColumnistDetail, ReqParams.getColumnistDetail(columnistId), ColumnEntity.class, new ReqListener<ColumnEntity>() {
            @Override
            public void onComplete(ColumnEntity result) {
                // The content view is shown even when data is null, in which case the views keep
                // their earlier contents.
                showContentView();

                ColumnEntity data = result.getData();
                if (data != null) {
                    ImageLoader.getInstance(mContext).displayImageWithDefault(data.getImgUrl(), iv_thumb, R.mipmap.ic_default);
                    // Name and title are joined by a middle dot, e.g. name A and title B show as
                    // A·B.
                    tv_name_and_title.setText(data.getExpertName() + "·" + data.getColumnTitle());
                    tv_course_num.setText(data.getEpisodes());
                    tv_people_num.setText(data.getStudyCount());
                    ImageLoader.getInstance(mContext).displayImageWithDefault(data.getExpertHeadImage(), iv_expert_head, R.mipmap.ic_my_head);
                    tv_expert_name.setText(data.getExpertName());
                    tv_expert_intro.setText(data.getExpertDesc());
                    tv_course_intro.setText(data.getColumnDesc());
                    // Prices go in through %s, so whatever text the response holds follows the
                    // currency sign, e.g. 9.9 shows as ¥ 9.9; the old price also gets a label
                    // prefix.
                    tv_price.setText(String.format("¥ %s", data.getCurrentPrice()));
                    tv_old_price.setText(String.format("原价：¥ %s", data.getPrice()));

                    // Both flags are compared with "1".equals, so a null flag counts as not set.
                    // Charged and paid: greyed and not clickable. Charged and not yet paid: main
                    // color and clickable. Any other isFee: free, greyed and not clickable. Only
                    // the clickable case lets taps reach the buy branch of onViewClicked.
                    if ("1".equals(data.getIsFee())) {
                        if ("1".equals(data.getHasPay())) {
                            btn_shopping.setText("已购买");
                            btn_shopping.setBgColor(getResources().getColor(R.color.gray_text_color_2));
                            btn_shopping.setClickable(false);
                        } else {
                            btn_shopping.setText("立即购买");
                            btn_shopping.setBgColor(getResources().getColor(R.color.main_color));
                            btn_shopping.setClickable(true);
                        }
                    } else {
                        btn_shopping.setText("免费");
                        btn_shopping.setBgColor(getResources().getColor(R.color.gray_text_color_2));
                        btn_shopping.setClickable(false);
                    }

                    // A null list hides the section but leaves the old rows in place; a non-null
                    // list replaces the rows, and the section is shown only if that list has at
                    // least one row.
                    if (data.getArticleList() != null) {
                        mDataList_course_syllabus.clear();
                        mDataList_course_syllabus.addAll(data.getArticleList());
                        llyt_article.setVisibility(mDataList_course_syllabus.size() > 0 ? View.VISIBLE : View.GONE);
                        mAdapter_course_syllabus.notifyDataSetChanged();
                    } else {
                        llyt_article.setVisibility(View.GONE);
                    }

                    // The syllabus rule applies here too: e.g. an empty expert list clears the
                    // grid and hides llyt_expert.
                    if (data.getReExpertList() != null) {
                        mDataList_relevant_expert.clear();
                        mDataList_relevant_expert.addAll(data.getReExpertList());
                        llyt_expert.setVisibility(mDataList_relevant_expert.size() > 0 ? View.VISIBLE : View.GONE);
                        mAdapter_relevant_expert.notifyDataSetChanged();
                    } else {
                        llyt_expert.setVisibility(View.GONE);
                    }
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

    @OnClick({R.id.btn_back, R.id.btn_shopping})
    public void onViewClicked(View v) {
        // Both bound buttons land here; the id decides between closing the screen and starting a
        // purchase.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_shopping:
                // The order is built from this columnistId alone; no price from the response goes
                // into it.
                OrderEntity order = new OrderEntity("4", columnistId, "", false);
                SafePayActivity.startSafePayActivity(mContext, order);
                break;
        }
    }

    /**
     * Delivered on the main thread, so it may touch views and reload directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBCEvent event) {
        if (event == null)
            return;
        // Because && binds tighter than ||, this reads: an order refresh whose content is the
        // String "refund", or any payment result, or any login. The instanceof check also
        // guarantees getContent() is non-null before toString is called.
        if (BBCEvent.EVENT_REFRESH_ORDER.equals(event.getEventType()) && event.getContent() instanceof String
                && "refund".equals(event.getContent().toString())
                || BBCEvent.EVENT_PAY_RESULT.equals(event.getEventType())
                || BBCEvent.EVENT_LOGIN_IN.equals(event.getEventType())) {
            // Reloading refetches the detail so that hasPay and the button state reflect the new
            // purchase or account.
            loadNetworkData();
        }
    }

}
