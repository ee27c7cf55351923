/*
 * Shows one article screen. It reads an article id and an optional column id from the intent, then
 * fills the title, audience tag, rich-text body, prices and three related-content lists from a
 * single network response. Its purchase and membership buttons lead to the VIP centre or to the
 * payment screen. An empty columnistId means a plain article with a membership upsell; a non-empty
 * one means a column article with a price bar. initView and loadNetworkData both branch on
 * columnistId, so initData must have set it before either of them runs. The activity reloads the
 * data when it receives payment, login or refund EventBus events.
 */
package com.zenvira.babywindows.ui.encyclopedia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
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
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.babywindows.entity.OrderEntity;
import com.zenvira.babywindows.entity.RecipeEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.ui.adapter.HomeOnlineMatchingAdapter;
import com.zenvira.babywindows.ui.adapter.HomeRecommForYouAdapter;
import com.zenvira.babywindows.ui.adapter.SuperValueSelectListAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.breedrecipe.RecipeDetailActivity;
import com.zenvira.babywindows.ui.expert.CourseDetailActivity;
import com.zenvira.babywindows.ui.my.VipCenterActivity;
import com.zenvira.babywindows.ui.pay.SafePayActivity;
import com.zenvira.babywindows.util.AppUtil;
import com.zenvira.commonlib.widget.MiddleLineTextView;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

import app.http.ApiResponse;
import app.ui.StringUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

//文章详情
public class ArticleDetailActivity extends BaseActivity {
    /**
     * The generated binder assigns these fields and its unbind sets them back to null, so they are
     * null before bind and after unbind.
     */
    @Bind(R.id.mWebView)
    public WebView mWebView;
    @Bind(R.id.tv_article_title)
    public TextView tv_article_title;
    @Bind(R.id.tv_fit_people)
    public RoundTextView tv_fit_people;
    @Bind(R.id.btn_buy)
    public RoundTextView btn_buy;
    @Bind(R.id.mRecyclerView_watch)
    public RecyclerView mRecyclerView_watch;
    @Bind(R.id.mRecyclerView_study)
    public RecyclerView mRecyclerView_study;
    @Bind(R.id.mRecyclerView_recipe)
    public RecyclerView mRecyclerView_recipe;
    @Bind(R.id.btn_open_vip)
    public ImageView btn_open_vip;
    @Bind(R.id.llyt_article)
    public LinearLayout llyt_article;
    @Bind(R.id.llyt_course)
    public LinearLayout llyt_course;
    @Bind(R.id.llyt_recipe)
    public LinearLayout llyt_recipe;
    @Bind(R.id.llyt_bottom_shopping)
    public LinearLayout llyt_bottom_shopping;
    @Bind(R.id.tv_price)
    public TextView tv_price;
    @Bind(R.id.tv_old_price)
    public MiddleLineTextView tv_old_price;
    @Bind(R.id.btn_shopping)
    public RoundTextView btn_shopping;

    /**
     * Each adapter is built around the list of the same name below. handlerData edits those lists
     * in place and then calls notifyDataSetChanged, so replacing a list object would leave its
     * adapter showing the old one.
     */
    public HomeRecommForYouAdapter mAdapter_watch;
    public SuperValueSelectListAdapter mAdapter_study;
    public HomeOnlineMatchingAdapter mAdapter_recipe;
    public List<CourseArticleEntity> mDataList_watch = new ArrayList<>();
    public List<CourseArticleEntity> mDataList_study = new ArrayList<>();
    public List<RecipeEntity> mDataList_recipe = new ArrayList<>();
    /**
     * Holds the fee flag from the last response. Only "1" selects the paid layout; the "0" default
     * applies until a response arrives.
     */
    public String isfree = "0";
    public String articleId = "";
    /**
     * An empty value marks a plain article. initView, loadNetworkData, handlerData and onClick all
     * branch on this value.
     */
    public String columnistId = "";//专栏id

    /**
     * Stores columnistId as an empty string, so this screen opens as a plain article.
     */
    public static void startArticleDetailActivity(Context context, String articleId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("articleId", articleId);
        bundle.putString("columnistId", "");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startArticleDetailActivity(Context context, String articleId, String columnistId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("articleId", articleId);
        bundle.putString("columnistId", columnistId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //通知跳转
    public static void startActivityForNotification(Context context, String articleId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a context that is not an
        // Activity. CLEAR_TOP reuses an existing instance in the task and removes the activities
        // above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("articleId", articleId);
        bundle.putString("columnistId", "");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTilteBarType(1);
    }

    @Override
    public void initData() {
        super.initData();
        setEvent();

        Bundle mBundle = getIntent().getExtras();
        // When the extras are missing or carry no articleId, both ids keep their "" defaults.
        // getString with a default also turns an explicitly null columnistId into "", so a null
        // passed to the three-argument starter still gives a plain article.
        if (mBundle != null && mBundle.containsKey("articleId")) {
            articleId = mBundle.getString("articleId", "");
            columnistId = mBundle.getString("columnistId", "");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initView() {
        // An empty columnistId gives the title "科普文章"; otherwise the title is "专栏文章".
        setTitleAndBack(StringUtil.isEmpty(columnistId) ? "科普文章" : "专栏文章", true);

        // These visibilities are only the initial state. handlerData sets them again once the fee
        // flag is known.
        if (StringUtil.isEmpty(columnistId)) {
            llyt_bottom_shopping.setVisibility(View.GONE);
            btn_open_vip.setVisibility(View.VISIBLE);
        } else {
            llyt_bottom_shopping.setVisibility(View.VISIBLE);
            btn_open_vip.setVisibility(View.GONE);
        }

        // The adapters have to exist before a response arrives, because handlerData calls
        // notifyDataSetChanged on all three.
        initAdapter();
    }

    @Override
    public void loadNetworkData() {
        // Plain articles are requested with the article id alone; column articles are requested
        // with both ids.
        if (StringUtil.isEmpty(columnistId)) {
            getArticleDetail();
        } else {
            getColumnistArticleDetail();
        }
    }

    private void initAdapter() {
        // Each list gets a vertical LinearLayoutManager, because a RecyclerView lays out nothing
        // without a layout manager.
        mRecyclerView_watch.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter_watch = new HomeRecommForYouAdapter(mDataList_watch, true);
        mRecyclerView_watch.setAdapter(mAdapter_watch);
        mAdapter_watch.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position can index mDataList_watch directly because the adapter displays
                // that same list. The related article opens in a new instance of this screen with
                // no column id, so it shows as a plain article.
                startArticleDetailActivity(mContext, mDataList_watch.get(position).getArticleId());
            }
        });

        mRecyclerView_study.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter_study = new SuperValueSelectListAdapter(mDataList_study);
        mRecyclerView_study.setAdapter(mAdapter_study);
        mAdapter_study.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the course page using the course id of the tapped related course.
                CourseDetailActivity.startCourseDetailActivity(mContext, mDataList_study.get(position).getCourseId());
            }
        });
        mAdapter_study.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });

        mRecyclerView_recipe.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter_recipe = new HomeOnlineMatchingAdapter(mDataList_recipe);
        mRecyclerView_recipe.setAdapter(mAdapter_recipe);
        mAdapter_recipe.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the recipe page using the dishes id of the tapped related recipe.
                RecipeDetailActivity.startRecipeDetailActivity(mContext, mDataList_recipe.get(position).getDishesId());
            }
        });
    }

    //获取文章详情
    private void getArticleDetail() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getArticleDetail, ReqParams.getArticleDetail(articleId), CourseArticleEntity.class,
                new ReqListener<CourseArticleEntity>() {
                    @Override
                    public void onComplete(CourseArticleEntity jsonEntity) {
                        // The content view is shown before handlerData fills it. A null payload
                        // therefore leaves the content view visible with the fields unchanged.
                        showContentView();
                        handlerData(jsonEntity.getData());
                    }

                    @Override
                    public void onFailure(ApiResponse resp_error) {
                        // A server or request failure gets the generic error view, while the
                        // no-network callback below gets a separate network error view.
                        showErrorView();
                    }

                    @Override
                    public void noNetwork() {
                        showNetworkErrorView();
                    }
                });
    }

    //获取专栏文章详情
    private void getColumnistArticleDetail() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getColumnistArticleDetail, ReqParams.getColumnistArticleDetail(articleId, columnistId), CourseArticleEntity.class,
                new ReqListener<CourseArticleEntity>() {
                    @Override
                    public void onComplete(CourseArticleEntity jsonEntity) {
                        showContentView();
                        handlerData(jsonEntity.getData());
                    }

                    @Override
                    public void onFailure(ApiResponse resp_error) {
                        showErrorView();
                    }

                    @Override
                    public void noNetwork() {
                        showNetworkErrorView();
                    }
                });
    }

    /**
     * Fills the whole screen from one response. A null entity changes nothing. Any exception is
     * printed and ends the method there, so the sections after the failing step keep their
     * previous state.
     */
    private void handlerData(CourseArticleEntity entity) {
        if (entity != null) {
            try {
                tv_article_title.setText(entity.getTitle());
                tv_fit_people.setText(entity.getFitPeople());
                if (!StringUtil.isEmpty(entity.getContent())) {
                    AppUtil.loadRichText(mWebView, entity.getContent());
                }

                // For example, a currentPrice of "9.9" shows as "¥ 9.9", and a price of "19.9"
                // shows as "原价：¥ 19.9".
                tv_price.setText(String.format("¥ %s", entity.getCurrentPrice()));
                tv_old_price.setText(String.format("原价：¥ %s", entity.getPrice()));

                // Only the exact string "1" counts as paid, so "0", any other value, or null takes
                // the free branch.
                isfree = entity.getIsFee();
                if ("1".equals(isfree)) {
                    if (StringUtil.isEmpty(columnistId)) {
                        btn_buy.setText("开通畅读会员，解锁更多精彩内容");
                        // When getIsReadVipUser is "1", both btn_buy and btn_open_vip are hidden,
                        // because a read-VIP user has nothing to unlock.
                        btn_buy.setVisibility("1".equals(entity.getIsReadVipUser()) ? View.GONE : View.VISIBLE);
                        btn_open_vip.setVisibility("1".equals(entity.getIsReadVipUser()) ? View.GONE : View.VISIBLE);
                        llyt_bottom_shopping.setVisibility(View.GONE);
                    } else {
                        btn_open_vip.setVisibility(View.GONE);
                        llyt_bottom_shopping.setVisibility(View.VISIBLE);
                        // For example, a currentPrice of "19.9" produces "限时¥19.9，解锁更多精彩内容".
                        btn_buy.setText(String.format("限时¥%s，解锁更多精彩内容", entity.getCurrentPrice()));
                        // A buyFlag of "1" marks the column as already bought. The buy button is
                        // then hidden and btn_shopping becomes a grey, non-clickable "已购买" label;
                        // otherwise it is a clickable "立即购买" in the main colour.
                        if ("1".equals(entity.getBuyFlag())) {
                            btn_buy.setVisibility(View.GONE);
                            btn_shopping.setClickable(false);
                            btn_shopping.setBgColor(getResources().getColor(R.color.gray_color_img));
                            btn_shopping.setText("已购买");
                        } else {
                            btn_buy.setVisibility(View.VISIBLE);
                            btn_shopping.setClickable(true);
                            btn_shopping.setBgColor(getResources().getColor(R.color.main_color));
                            btn_shopping.setText("立即购买");
                        }
                    }
                } else {
                    // Free plain article: every purchase control is hidden. Free column article:
                    // the bar stays and btn_shopping becomes a grey, non-clickable "免费" label.
                    if (StringUtil.isEmpty(columnistId)) {
                        btn_buy.setVisibility(View.GONE);
                        btn_shopping.setVisibility(View.GONE);
                        btn_open_vip.setVisibility(View.GONE);
                        llyt_bottom_shopping.setVisibility(View.GONE);
                    } else {
                        btn_buy.setVisibility(View.GONE);
                        btn_shopping.setVisibility(View.VISIBLE);
                        btn_shopping.setClickable(false);
                        btn_shopping.setBgColor(getResources().getColor(R.color.gray_text_color_2));
                        btn_shopping.setText("免费");
                    }
                }
                // Each related list is replaced only when the response includes it; a null list
                // keeps the previous items and visibility. An empty list hides its section,
                // because the visibility test is size() > 0.
                if (entity.getReArticleList() != null) {
                    // The list is cleared and refilled in place so that the adapter, which holds
                    // this same list, sees the new items.
                    mDataList_watch.clear();
                    mDataList_watch.addAll(entity.getReArticleList());
                    llyt_article.setVisibility(mDataList_watch.size() > 0 ? View.VISIBLE : View.GONE);
                    mAdapter_watch.notifyDataSetChanged();
                }

                if (entity.getReCourseList() != null) {
                    mDataList_study.clear();
                    mDataList_study.addAll(entity.getReCourseList());
                    llyt_course.setVisibility(mDataList_study.size() > 0 ? View.VISIBLE : View.GONE);
                    mAdapter_study.notifyDataSetChanged();
                }

                if (entity.getReDishesList() != null) {
                    mDataList_recipe.clear();
                    mDataList_recipe.addAll(entity.getReDishesList());
                    llyt_recipe.setVisibility(mDataList_recipe.size() > 0 ? View.VISIBLE : View.GONE);
                    mAdapter_recipe.notifyDataSetChanged();
                }

            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    @OnClick({R.id.btn_open_vip, R.id.btn_buy, R.id.btn_shopping})
    public void onClick(View view) {
        // All three bound buttons arrive here, so the action is chosen by view id.
        switch (view.getId()) {
            case R.id.btn_open_vip:
                //开通畅读会员
                VipCenterActivity.startVipCenterActivity(mContext);
                break;
            case R.id.btn_buy:
                // For a plain article btn_buy is the membership upsell and opens the VIP centre.
                // For a column article it leads to the "4" order with columnistId, the same order
                // btn_shopping builds.
                if (StringUtil.isEmpty(columnistId)) {
                    // 开通畅读会员
                    VipCenterActivity.startVipCenterActivity(mContext);
                } else {
                    if (StringUtil.isEmpty(columnistId)) {//文章
                        OrderEntity orderEntity_one = new OrderEntity("3", articleId, "", false);
                        SafePayActivity.startSafePayActivity(mContext, orderEntity_one);
                    } else {
                        OrderEntity orderEntity_zhuan = new OrderEntity("4", columnistId, "", false);
                        SafePayActivity.startSafePayActivity(mContext, orderEntity_zhuan);
                    }
                } break;
            case R.id.btn_shopping:  //立即购买
                // A plain article builds its order from "3" and articleId; a column article builds
                // it from "4" and columnistId. Both open SafePayActivity.
                if (StringUtil.isEmpty(columnistId)) {
                    OrderEntity orderEntity_one = new OrderEntity("3", articleId, "", false);
                    SafePayActivity.startSafePayActivity(mContext, orderEntity_one);
                } else {
                    OrderEntity orderEntity_zhuan = new OrderEntity("4", columnistId, "", false);
                    SafePayActivity.startSafePayActivity(mContext, orderEntity_zhuan);
                } break;
        }
    }


    /**
     * 消息事件响应
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBCEvent event) {
        // ThreadMode.MAIN delivers the event on the UI thread, so loadNetworkData and the view
        // updates it triggers can run here directly.
        if (event != null) {
            // Three cases trigger a reload: an order-refresh event whose content is the String
            // "refund", any payment result, and any login. For example, an order-refresh event
            // whose content is "cancel" is ignored.
            if ((BBCEvent.EVENT_REFRESH_ORDER.equals(event.getEventType()) && (event.getContent() instanceof String && "refund".equals(event.getContent().toString()))) || //退款订单之后刷新
                    BBCEvent.EVENT_PAY_RESULT.equals(event.getEventType()) || // 支付结果刷新
                    BBCEvent.EVENT_LOGIN_IN.equals(event.getEventType())) { // 登录之后刷新数据
                loadNetworkData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check keeps this from throwing if the field was never bound or has already been
        // cleared. After destroy the WebView must not be used again.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.destroy();
        }
    }

}
