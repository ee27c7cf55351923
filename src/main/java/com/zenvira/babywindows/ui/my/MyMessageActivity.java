/*
 * Shows a paged list of messages fetched from the server. loadNetworkData resets to page one and
 * calls userMessageList, and the scroll listener calls it again for later pages while
 * isHasMoreData is set. Each response that carries a list refills or extends mDataList, moves
 * pageNum forward and decides from the page size whether another page may exist. Tapping a row
 * opens that message's URL under its title, and a login event reloads from the first page.
 */
package com.zenvira.babywindows.ui.my;

import android.content.Context;
import android.content.Intent;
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
import com.zenvira.babywindows.entity.MessageEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.helper.JumpHelper;
import com.zenvira.babywindows.ui.adapter.MyMessageAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.view.EmptyView;
import com.zenvira.commonlib.widget.ScrollPageLoad;

import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMessageActivity extends BaseActivity {

    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Given mDataList at construction; later loads change that list and then call
     * notifyDataSetChanged.
     */
    public MyMessageAdapter mAdapter;

    /**
     * Next page to request, starting at 1; reset to 1 by loadNetworkData and raised by one after
     * each response that carries a list.
     */
    public int pageNum = 1;
    public List<MessageEntity> mDataList = new ArrayList<>();

    /**
     * Starts false, so the scroll listener requests nothing until a first page of at least 10
     * items has arrived.
     */
    public boolean isHasMoreData = false;

    public static void startMyMessageActivity(Context context) {
        Intent mIntent = new Intent(context, MyMessageActivity.class);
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
        setEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initView() {
        setTitleAndBack("消息", true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyMessageAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is looked up in mDataList, the same list the adapter was
                // built on.
                MessageEntity messageEntity = mDataList.get(position);
                JumpHelper.JumpToAct(mContext, messageEntity.getMessageTitle(), messageEntity.getMessageUrl());
            }
        });

        mRecyclerView.addOnScrollListener(new ScrollPageLoad(new ScrollPageLoad.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                if (isHasMoreData) {
                    // Cleared until this page arrives, so scrolling on meanwhile does not ask for it again.
                    isHasMoreData = false;
                    userMessageList();
                }
            }
        }));
    }

    @Override
    public void loadNetworkData() {
        // Starting over from page 1 makes the next successful response clear mDataList instead of
        // appending, so a reload after login replaces the old rows.
        pageNum = 1;
        userMessageList();
    }

    private void userMessageList() {
        ReqManager.getInstance().postData(mContext, ReqMethod.userMessageList, ReqParams.userMessageList(pageNum), MessageEntity.class, new ReqListener<MessageEntity>() {
            @Override
            public void onComplete(MessageEntity result) {
                showContentView();
                // The list sits inside the response's nested data object; if that object or its
                // list is null, mDataList, pageNum and isHasMoreData all stay as they were.
                MessageEntity mEntity = result.getData();
                if (mEntity != null && mEntity.getList() != null) {
                    // pageNum still holds the page just requested here, so 1 means a fresh load
                    // whose rows replace the old ones.
                    if (pageNum == 1) {
                        mDataList.clear();
                    }
                    mDataList.addAll(mEntity.getList());
                    // a full page of 10 means more pages may follow
                    isHasMoreData = mEntity.getList().size() < 10 ? false : true;
                    // Example: page 1 returns 10 items, so pageNum becomes 2 and isHasMoreData is
                    // true, and the next scroll to the end asks for page 2; had it returned 7
                    // items, isHasMoreData would stay false and paging would stop.
                    pageNum += 1;

                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ApiResponse result) {
                // isHasMoreData was already cleared by the scroll listener, so after a failure no
                // further page is requested until loadNetworkData runs again.
                showErrorView();
            }

            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }
        });
    }

    /**
     * Runs on the main thread because it rebuilds the list and views; only the login event type
     * triggers a reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBCEvent event) {
        if (event == null) return;
        if (BBCEvent.EVENT_LOGIN_IN.equals(event.getEventType())) {
            loadNetworkData();
        }
    }
}
