/*
 * Lists the user's orders for one status, fetched page by page from the server, with row buttons
 * to request a refund, cancel, delete or pay. getUserOrderList posts a request for orderStatus and
 * pageNum. Its callback replaces the list on page 1 or appends later pages, decides whether more
 * pages exist and advances pageNum. A scroll listener asks for the next page only while
 * isHanMoreData is set. Cancel and delete post a BBCEvent on success, and onEvent reloads from
 * page 1 on that event or on a pay result.
 */
package com.zenvira.babywindows.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.OrderEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.listener.DialogListener;
import com.zenvira.babywindows.ui.adapter.MyOrderAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.babywindows.ui.my.ApplyRefundActivity;
import com.zenvira.babywindows.ui.pay.SafePayActivity;
import com.zenvira.babywindows.util.DialogUtil;
import com.zenvira.babywindows.view.EmptyView;
import com.zenvira.commonlib.widget.ScrollPageLoad;

import app.http.ApiResponse;
import app.common.EventBusHelper;
import app.ui.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：订单Fragment
 */
public class OrderFragment extends BaseFragment {

    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public MyOrderAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is only cleared and refilled, never reassigned.
     */
    public List<OrderEntity> mDataList = new ArrayList<>();
    //订单状态
    public String orderStatus = "0";
    //页码
    public int pageNum = 1;
    //是否还有更多数据
    public boolean isHanMoreData = false;

    /**
     * The status given here is sent unchanged in every list request this fragment makes.
     */
    public static OrderFragment getInstance(String orderStatus) {
        OrderFragment fragment = new OrderFragment();
        fragment.orderStatus = orderStatus;
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData() {
        super.initData();
        //设置分页
        setHasPageHelper(true);
        //注册事件
        setEvent();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
        initAdapter();
    }

    @Override
    public void loadNetworkData() {
        // Going back to 1 makes the callback clear mDataList before adding, so a reload replaces
        // the rows rather than appending them.
        pageNum = 1;
        getUserOrderList();
    }

    private void initAdapter() {
        //设置数据展示方式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyOrderAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_apply_refund:
                        // Each case reads the entity at position in mDataList, the list the
                        // adapter shows.
                        final OrderEntity orderEntity = mDataList.get(position);
                        ApplyRefundActivity.startApplyRefundActivity(mContext,orderEntity.getOrderNumber());
                        break;

                    case R.id.btn_cancel_order:
                        // Held in a final local so the confirm callback, which runs later, can
                        // still reach the tapped order.
                        final OrderEntity orderToCancel = mDataList.get(position);
                        DialogUtil.showconfirmDialog(mContext, "确定要取消该订单吗？", new DialogListener() {
                            @Override
                            public void onConfirm() {
                                cancelOrder(orderToCancel.getOrderNumber());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        break;

                    case R.id.btn_delete_order:
                        final OrderEntity orderToDelete = mDataList.get(position);
                        DialogUtil.showconfirmDialog(mContext, "确定要删除该订单吗？", new DialogListener() {
                            @Override
                            public void onConfirm() {
                                deleteOrder(orderToDelete.getOrderNumber());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        break;

                    case R.id.btn_pay:
                        final OrderEntity orderToPay = mDataList.get(position);
                        // The flag is set on the very entity mDataList holds, so it stays set on
                        // that row after the pay screen opens.
                        orderToPay.setOrderListEnterPay(true);
                        SafePayActivity.startSafePayActivity(mContext, orderToPay);
                        break;
                }
            }
        });


        // A next page is requested only if the previous response was a full page; that response
        // has already advanced pageNum.
        ScrollPageLoad scrollPageLoad = new ScrollPageLoad(new ScrollPageLoad.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                if (isHanMoreData) {
                    // Cleared until this page arrives, so scrolling on meanwhile does not ask for it again.
                    isHanMoreData = false;
                    //加载下一页数据
                    getUserOrderList();
                }
            }
        });
        mRecyclerView.addOnScrollListener(scrollPageLoad);
    }

    /**
     * 获取用户的所有订单
     */
    private void getUserOrderList() {
        // Posts the request for this status and page and parses the reply as an OrderEntity;
        // exactly one of the three callbacks below then updates the view.
        ReqManager.getInstance().postData(mContext,
                ReqMethod.getUserOrderList,
                ReqParams.getUserOrderList(orderStatus, pageNum),
                OrderEntity.class,
                new ReqListener<OrderEntity>() {
                    @Override
                    public void onComplete(OrderEntity result) {
                        // Any completed response switches to the content view, even one that
                        // carries no data.
                        showContentView();
                        OrderEntity entity = result.getData();
                        // Missing data or a missing list leaves mDataList, pageNum and
                        // isHanMoreData unchanged. Because isHanMoreData was cleared before a
                        // next-page request, no further page is then asked for.
                        if (entity != null && entity.getList() != null) {
                            // Old rows are dropped only once the first page has arrived, so the
                            // list is not blank while the request is pending.
                            if (pageNum == 1) {
                                mDataList.clear();
                            }
                            mDataList.addAll(entity.getList());

                            // A page of 10 or more entries counts as full, so another may follow.
                            // For example, 10 rows on page 1 sets the flag and pageNum becomes 2,
                            // while 7 rows clears it and scrolling stops asking.
                            isHanMoreData = (entity.getList().size() >= 10);
                            pageNum++;
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse result) {
                        // pageNum is not advanced here, and a failed next-page request leaves
                        // isHanMoreData false, so scrolling does not retry it.
                        showErrorView();
                    }

                    @Override
                    public void noNetwork() {
                        showNetworkErrorView();
                    }
                });
    }

    /**
     * 取消订单
     *
     * @param orderNumber 订单号
     */
    private void cancelOrder(String orderNumber) {
        ReqManager.getInstance().postData(mContext,
                ReqMethod.cancelUserOrder,
                ReqParams.cancelUserOrder(orderNumber),
                ApiResponse.class,
                new ReqListener<ApiResponse>() {
                    @Override
                    public void onComplete(ApiResponse result) {
                        ToastUtil.showCenterToast(mContext, result.getMessage());
                        // The list is refreshed through the event bus rather than by a direct
                        // call; onEvent of this fragment reloads on receiving it, as does any
                        // other receiver of the event.
                        EventBusHelper.post(new BBCEvent(BBCEvent.EVENT_REFRESH_ORDER, "cancelOrder"));

                    }

                    @Override
                    public void onFailure(ApiResponse result) {
                        // Shows the server's message for the failure; the list is left as it was.
                        ToastUtil.showCenterToast(mContext, result.getMessage());
                    }

                    @Override
                    public void noNetwork() {
                    }
                });
    }

    /**
     * 删除订单
     *
     * @param orderNumber 订单号
     */
    private void deleteOrder(String orderNumber) {
        ReqManager.getInstance().postData(mContext,
                ReqMethod.deleteUserOrder,
                ReqParams.deleteUserOrder(orderNumber),
                ApiResponse.class,
                new ReqListener<ApiResponse>() {
                    @Override
                    public void onComplete(ApiResponse result) {
                        ToastUtil.showCenterToast(mContext, result.getMessage());
                        // Same refresh path as cancelOrder, with a different label in the event.
                        EventBusHelper.post(new BBCEvent(BBCEvent.EVENT_REFRESH_ORDER, "delOrder"));
                    }

                    @Override
                    public void onFailure(ApiResponse result) {
                        ToastUtil.showCenterToast(mContext, result.getMessage());
                    }

                    @Override
                    public void noNetwork() {
                    }
                });
    }

    /**
     * Runs on the main thread because the reload it starts ends up touching views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBCEvent event) {
        if (event != null) {
            // A refresh request or a pay result reloads from page 1; every other event type is
            // ignored.
            if (BBCEvent.EVENT_REFRESH_ORDER.equals(event.getEventType()) || BBCEvent.EVENT_PAY_RESULT.equals(event.getEventType())) {
                loadNetworkData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view reference bound in initView.
        ButterKnife.unbind(this);
    }
}
