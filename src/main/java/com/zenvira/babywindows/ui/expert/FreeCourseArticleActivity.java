/*
 * Lists free courses and articles page by page, under a title taken from the launching Intent.
 * initView sets the title and wires the RecyclerView to an adapter that shares mDataList.
 * loadNetworkData restarts at page 1, and a scroll-to-bottom listener asks for the next page while
 * isHasMoreData is set. Each reply replaces the list on page 1 and appends to it on later pages,
 * then advances pageNum, so pageNum always names the page to request next. Tapping a row opens a
 * course or an article depending on its type.
 */
package com.zenvira.babywindows.ui.expert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.babywindows.ui.adapter.BaomaLearnAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.encyclopedia.ArticleDetailActivity;
import com.zenvira.babywindows.view.EmptyView;
import com.zenvira.commonlib.widget.ScrollPageLoad;

import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程+文章列表页面
 */
public class FreeCourseArticleActivity extends BaseActivity {
    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public BaomaLearnAdapter mAdapter;
    /**
     * Passed to the adapter in initAdapter, so it is cleared and appended in place rather than
     * replaced.
     */
    public List<CourseArticleEntity> mDataList;

    /**
     * The next page to request; loadNetworkData resets it to 1, and it advances only after a reply
     * that carries a list.
     */
    public int pageNum = 1;
    public boolean isHasMoreData = false;
    /**
     * Sent unchanged with every list request; nothing in this class sets it.
     */
    public String isFree = "0";
    public String titleName = "免费试看";

    public FreeCourseArticleActivity() {
        mDataList = new ArrayList<>();
    }

    /**
     * 启动界面
     *
     * @param context
     * @param titleName
     */
    public static void startFreeCourseArticleActivity(Context context, String titleName) {
        Intent intent = new Intent(context, FreeCourseArticleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 打开通知栏信息跳转到界面
     *
     * @param context
     * @param titleName
     */
    public static void startActivityForNotification(Context context, String titleName) {
        Intent intent = new Intent(context, FreeCourseArticleActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as
        // one handling a notification. FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an
        // existing instance in the task instead of stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        //获取跳转到这个页面传递的数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("titleName")) {
                // The default covers a key mapped to null; an absent key never reaches here and
                // keeps the field's initial title.
                titleName = bundle.getString("titleName", "免费试看");
            }
        }
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTilteBarType(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_course_article;
    }

    @Override
    public void initView() {
        //标题栏
        setTitleAndBack(titleName, true);
        //初始化适配器
        initAdapter();
    }

    @Override
    public void loadNetworkData() {
        pageNum = 1;
        getCourseArticleList();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaomaLearnAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);
        //item点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseArticleEntity item = mDataList.get(position);
                // Type "1" opens the course detail and "2" the article detail, both keyed by
                // getCourseId; any other type is ignored.
                if ("1".equals(item.getType())) {//课程
                    //课程详情
                    CourseDetailActivity.startCourseDetailActivity(mContext, item.getCourseId());
                } else if ("2".equals(item.getType())) {//文章
                    //文章详情
                    ArticleDetailActivity.startArticleDetailActivity(mContext, item.getCourseId());
                }
            }
        });
        //监听滑动到底部，加载下一页数据
        mRecyclerView.addOnScrollListener(new ScrollPageLoad(new ScrollPageLoad.OnLoadNextPageListener() {

            @Override
            public void loadNextPageData() {
                // After a short page or a failed request this stays false, so scrolling requests
                // nothing more until loadNetworkData runs again.
                if (isHasMoreData) {
                    // Cleared until this page arrives, so scrolling on meanwhile does not ask for it again.
                    isHasMoreData = false;
                    getCourseArticleList();
                }
            }

        }));
    }

    /**
     * 课程+文章
     */
    private void getCourseArticleList() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getCourseArticleList, ReqParams.getCourseArticleList("", pageNum, isFree), CourseArticleEntity.class, new ReqListener<CourseArticleEntity>() {
            @Override
            public void onComplete(CourseArticleEntity courseArticleEntity) {
                //显示内容布局
                showContentView();
                CourseArticleEntity entity = courseArticleEntity.getData();
                // A reply without data or without a list leaves the list, pageNum and
                // isHasMoreData untouched.
                if (entity != null && entity.getList() != null) {
                    //首页数据,清空数据
                    if (pageNum == 1) {
                        mDataList.clear();
                    }
                    mDataList.addAll(entity.getList());
                    //每页10条，不足10条表示没有更多数据
                    isHasMoreData = entity.getList().size() >= 10;
                    pageNum++;
                    //更新数据
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                // This also replaces the page with the error view when a later page fails, not
                // just the first.
                showErrorView();
            }

            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }
        });
    }

}
