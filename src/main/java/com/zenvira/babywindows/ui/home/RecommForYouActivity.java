/*
 * Shows a paged list of articles. Four static launchers put a title and a free-only flag into the
 * intent extras, and two of them add flags for starting from outside an activity. initData reads
 * the extras. loadNetworkData restarts at page 1, and a scroll listener asks for the following
 * pages. pageNum and isHasMoreData carry the paging state between requests. Tapping a row opens
 * the detail screen for that article.
 */
package com.zenvira.babywindows.ui.home;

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
import com.zenvira.babywindows.ui.adapter.HomeRecommForYouAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.encyclopedia.ArticleDetailActivity;
import com.zenvira.babywindows.view.EmptyView;
import com.zenvira.commonlib.widget.ScrollPageLoad;

import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class RecommForYouActivity extends BaseActivity {
    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public HomeRecommForYouAdapter mAdapter;

    public List<CourseArticleEntity> mDataList = new ArrayList<>();
    /**
     * The next page to request. loadNetworkData resets it to 1, and it goes up by one after each
     * successful page that carries a list.
     */
    public int pageNum = 1;
    /**
     * The scroll listener checks this flag. It is true only after the last page returned at least
     * 10 items.
     */
    public boolean isHasMoreData = false;
    /**
     * Used as the title when the extras carry none.
     */
    public String title = "为你推荐";
    /**
     * Picks the request filter: "0" when true and an empty string when false.
     */
    public boolean isFree = false;

    /**
     * This launcher always sends isFree as false.
     */
    public static void startRecommForYouActivity(Context context, String title) {
        Intent mIntent = new Intent(context, RecommForYouActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("title", title);
        mBundle.putBoolean("isFree", false);
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }

    public static void startActivityForNotification(Context context, String title) {
        Intent mIntent = new Intent(context, RecommForYouActivity.class);
        // NEW_TASK lets this start from a context that is not an activity; CLEAR_TOP finishes any
        // activities above an existing instance of this screen in its task.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle mBundle = new Bundle();
        mBundle.putString("title", title);
        mBundle.putBoolean("isFree", false);
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }

    //带isFree参数跳转
    public static void startRecommForYouActivity(Context context, String title, boolean isFree) {
        Intent mIntent = new Intent(context, RecommForYouActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("title", title);
        mBundle.putBoolean("isFree", isFree);
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }

    public static void startActivityForNotification(Context context, String title, boolean isFree) {
        Intent mIntent = new Intent(context, RecommForYouActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle mBundle = new Bundle();
        mBundle.putString("title", title);
        mBundle.putBoolean("isFree", isFree);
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
            // isFree is read only when a title is present; every launcher here puts both keys.
            if (mBundle.containsKey("title")) {
                title = mBundle.getString("title", "为你推荐");
                isFree = mBundle.getBoolean("isFree", false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recomm_for_you;
    }

    @Override
    public void initView() {
        setTitleAndBack(title, true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeRecommForYouAdapter(mDataList, true);
        // The adapter shows this view while mDataList has no rows.
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes mDataList directly to get the article id to open.
                ArticleDetailActivity.startArticleDetailActivity(mContext, mDataList.get(position).getArticleId());
            }
        });

        mRecyclerView.addOnScrollListener(new ScrollPageLoad(new ScrollPageLoad.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                if (isHasMoreData) {
                    // Cleared until this page arrives, so scrolling on meanwhile does not ask for it again.
                    isHasMoreData = false;
                    getArticleList();
                }
            }
        }));
    }

    @Override
    public void loadNetworkData() {
        // Restarting at page 1 makes the response clear the old rows instead of appending to them.
        pageNum = 1;
        getArticleList();
    }

    private void getArticleList() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getArticleList, ReqParams.getArticleList(isFree ? "0" : "", pageNum),
                CourseArticleEntity.class, new ReqListener<CourseArticleEntity>() {
                    @Override
                    public void onComplete(CourseArticleEntity result) {
                        showContentView();
                        CourseArticleEntity mCourseArticleEntity = result.getData();
                        // A response with no body or no list leaves the rows, the page number and
                        // the flag as they were.
                        if (mCourseArticleEntity != null && mCourseArticleEntity.getList() != null) {
                            // Only the first page replaces the list; later pages append to it.
                            if (pageNum == 1) {
                                mDataList.clear();
                            }
                            mDataList.addAll(mCourseArticleEntity.getList());
                            // Ten items count as a full page. For example, if page 1 returns 10
                            // items the flag becomes true and pageNum becomes 2. If page 2 then
                            // returns 4 items, the flag becomes false and no more pages are
                            // requested.
                            isHasMoreData = mCourseArticleEntity.getList().size() < 10 ? false : true;
                            pageNum++;
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse result) {
                        // Server failure: show the error view and leave the rows already loaded as
                        // they are.
                        showErrorView();
                    }

                    @Override
                    public void noNetwork() {
                        // No connection: show the network error view instead of the list.
                        showNetworkErrorView();
                    }
                });
    }
}
