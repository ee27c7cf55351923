/*
 * Shows the membership center: a user header, a horizontal list of membership packages, a
 * horizontal icon list for the chosen package, and price, saving and buy controls. loadNetworkData
 * posts the member-center request, and a successful reply fills the header, replaces the package
 * list and preselects the first package. Tapping a package repeats the same text updates, moves
 * the check mark and swaps in that package's icons. memberActivityId carries the chosen package to
 * the buy click, which opens the payment screen. EventBus events for a refund, a pay result or a
 * login trigger a reload.
 */
package com.zenvira.babywindows.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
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
import com.zenvira.babywindows.entity.MemberCenterEntity;
import com.zenvira.babywindows.entity.MemberInfoEntity;
import com.zenvira.babywindows.entity.MemberPkgEntity;
import com.zenvira.babywindows.entity.MemberPkgIconEntity;
import com.zenvira.babywindows.entity.OrderEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.ui.adapter.VipCenterAdapter;
import com.zenvira.babywindows.ui.adapter.VipCenterChildAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.login.RegisterLoginActivity;
import com.zenvira.babywindows.ui.pay.SafePayActivity;
import com.zenvira.babywindows.util.DialogUtil;
import com.zenvira.babywindows.util.SPUtil;
import com.zenvira.commonlib.widget.CircleImageView;
import com.zenvira.commonlib.widget.MiddleLineTextView;
import com.zenvira.commonlib.widget.roundview.RoundTextView;
import com.umeng.socialize.UMShareAPI;

import app.http.ApiResponse;
import app.common.ImageLoader;
import app.core.lib.ui.StatusBarUtil;
import app.ui.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员中心
 */
public class VipCenterActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    public ImageView iv_back;
    @Bind(R.id.tv_title)
    public TextView tv_title;
    @Bind(R.id.llyt_title_bar)
    public LinearLayout llyt_title_bar;

    @Bind(R.id.iv_head)
    public CircleImageView iv_head;
    @Bind(R.id.tv_nickname)
    public TextView tv_nickname;
    @Bind(R.id.tv_vip_tag)
    public RoundTextView tv_vip_tag;
    @Bind(R.id.tv_vip_tip)
    public TextView tv_vip_tip;
    @Bind(R.id.tv_year_vip_pack_tip)
    public TextView tv_year_vip_pack_tip;
    @Bind(R.id.tv_price_bottom)
    public TextView tv_price_bottom;
    @Bind(R.id.tv_old_price_bottom)
    public MiddleLineTextView tv_old_price_bottom;

    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @Bind(R.id.mRecyclerView_vip_child)
    public RecyclerView mRecyclerView_vip_child;
    @Bind(R.id.tv_vip_pack_tip)
    public RoundTextView tv_vip_pack_tip;
    @Bind(R.id.btn_buy)
    public TextView btn_buy;
    @Bind(R.id.iv_ad_img)
    public ImageView iv_ad_img;

    /**
     * The lists are refilled in place (clear then addAll) and the adapters are then notified, so
     * the adapters stay current only while they hold these same list objects; assigning a new list
     * would leave its adapter stale.
     */
    public VipCenterAdapter mAdapter_vip;
    public VipCenterChildAdapter mAdapter_child;
    public List<MemberPkgEntity> mDataList_vip = new ArrayList<>();
    public List<MemberPkgIconEntity> mDataList_child = new ArrayList<>();
    /**
     * Empty until a package is loaded or tapped, so a buy click before that sends an empty id to
     * the order.
     */
    public String memberActivityId = "";

    public static void startVipCenterActivity(Context context) {
        Intent intent = new Intent(context, VipCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTilteBarType(1);
    }

    /**
     * push通知跳转
     */
    public static void startActivityForNotification(Context context) {
        // NEW_TASK lets a non-activity context such as a notification start the screen; CLEAR_TOP
        // reuses an existing instance in the task and finishes the activities above it.
        Intent intent = new Intent(context, VipCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_center;
    }

    @Override
    public void initData() {
        super.initData();
        setEvent();
    }

    @Override
    public void initView() {
        // The share icon is set up here, but btn_right is hidden at the end of initView, so
        // rightOnClick's share dialog runs only if the button is shown again.
        setTitleAndRightImageNoTitleLine("畅读会员", R.mipmap.ic_share_white, true);
        iv_back.setBackgroundResource(R.mipmap.ic_back_white);
        tv_title.setTextColor(mContext.getResources().getColor(R.color.brown_color_2));
        llyt_title_bar.setBackgroundColor(mContext.getResources().getColor(R.color.black_color_3));
        // The adapters must exist before data arrives, because onComplete and the item click call
        // mAdapter_child and mAdapter_vip directly.
        initAdapter();
        btn_right.setVisibility(View.GONE);
    }

    @Override
    public void loadNetworkData() {
        getMemberCenterInfo();
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Only devices newer than KITKAT get the dark status bar; KITKAT and older keep what
        // super.setStatusBar applied.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.black_color_3), 0);
        }
    }

    @Override
    public void rightOnClick(View view) {
        super.rightOnClick(view);
        DialogUtil.showShareDialog(this);
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter_vip = new VipCenterAdapter(mDataList_vip);
        mRecyclerView.setAdapter(mAdapter_vip);
        mAdapter_vip.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirrors the first-package setup in onComplete; keep both in step when changing
                // what a selection shows.
                MemberPkgEntity memberPkgEntity = mDataList_vip.get(position);
                String canBuy = memberPkgEntity.getCanBuy(); // 是否可购买，"0" 表示否
                // Only the exact string "0" blocks buying; null or any other value leaves the
                // button clickable and unselected.
                btn_buy.setClickable(!"0".equals(canBuy));
                btn_buy.setSelected("0".equals(canBuy));
                // The id and texts are refreshed before the isCheck early return, so tapping the
                // already chosen package still rewrites them.
                memberActivityId = memberPkgEntity.getMemberActivityId();
                tv_vip_pack_tip.setText(String.format("开通会员预计可省%s元", memberPkgEntity.getSavingMoney()));
                tv_year_vip_pack_tip.setText(String.format("开通年费VIP视频会员预计可省%s元", memberPkgEntity.getSavingMoney()));
                tv_price_bottom.setText(String.format("¥%s", memberPkgEntity.getCurrentPrice()));
                tv_old_price_bottom.setText(String.format("¥%s", memberPkgEntity.getOldPrice()));
                ImageLoader.getInstance(mContext).displayImageWithDefault(memberPkgEntity.getAdImg(), iv_ad_img, R.mipmap.ic_vip_special_offer);
                // An already checked package skips the check reset, the icon swap and the list
                // redraw.
                if (memberPkgEntity.isCheck()){
                    return;
                }
                memberPkgEntity.setCheck(true);
                // Keeps exactly one package checked: with three packages and position 2 tapped,
                // item 2 is set true and items 0 and 1 false.
                for (int i = 0; i < mDataList_vip.size(); i++) {
                    if (i != position){
                        mDataList_vip.get(i).setCheck(false);
                    }
                }
                // A null icon list leaves the previous package's icons on screen.
                if (memberPkgEntity.getIconList() != null) {
                    mDataList_child.clear();
                    mDataList_child.addAll(memberPkgEntity.getIconList());
                    mAdapter_child.notifyDataSetChanged();
                }
                mAdapter_vip.notifyDataSetChanged();
            }
        });

        mRecyclerView_vip_child.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter_child = new VipCenterChildAdapter(mDataList_child);
        mRecyclerView_vip_child.setAdapter(mAdapter_child);
    }

    /**
     * 获取会员信息及会员套餐
     */
    private void getMemberCenterInfo() {
        // Posts the request and reports back through one of three callbacks: success, server
        // failure or no network.
        ReqManager.getInstance().postData(mContext, ReqMethod.getMemberCenterInfo, ReqParams.getMemberCenterInfo(), MemberCenterEntity.class, new ReqListener<MemberCenterEntity>() {
            @Override
            public void onComplete(MemberCenterEntity result) {
                // The content view is shown before the null checks, so a reply without data still
                // hides the loading state and leaves the views as they were.
                showContentView();
                MemberCenterEntity entity = result.getData();
                if (entity != null) {
                    MemberInfoEntity memberInfo = entity.getMemberInfo();
                    if (memberInfo != null){
                        ImageLoader.getInstance(mContext).displayImageWithDefault(memberInfo.getUserImage(), iv_head, R.mipmap.ic_my_head);
                        // An empty name keeps whatever text the layout already shows.
                        if (!StringUtil.isEmpty(memberInfo.getUserName())) {
                            tv_nickname.setText(memberInfo.getUserName());
                        }
                        if (!StringUtil.isEmpty(memberInfo.getMemberName())) {
                            tv_vip_tag.setText(memberInfo.getMemberName());
                        }
                        // With an end date the tip shows the expiry; without one it shows the
                        // promotion text instead.
                        if (!StringUtil.isEmpty(memberInfo.getMemberEndTime())) {
                            tv_vip_tip.setText(String.format("有效期至：%s", memberInfo.getMemberEndTime()));
                        }else {
                            tv_vip_tip.setText("开通会员免费看海量科普文章，享至尊特权");
                        }
                    }
                    // A null list keeps the old packages; an empty list clears them but leaves the
                    // price texts, the buy state and memberActivityId from before.
                    if (entity.getMemberActivityList() != null) {
                        mDataList_vip.clear();
                        mDataList_vip.addAll(entity.getMemberActivityList());
                        if (mDataList_vip.size() > 0) {
                            // The first package is preselected so the price area and
                            // memberActivityId match an item without a tap.
                            mDataList_vip.get(0).setCheck(true);
                            ImageLoader.getInstance(mContext).displayImageWithDefault(mDataList_vip.get(0).getAdImg(), iv_ad_img, R.mipmap.ic_vip_special_offer);
                            String canBuy = mDataList_vip.get(0).getCanBuy(); // 是否可购买，"0" 表示否
                            btn_buy.setClickable(!"0".equals(canBuy));
                            btn_buy.setSelected("0".equals(canBuy));
                            memberActivityId = mDataList_vip.get(0).getMemberActivityId();
                            tv_vip_pack_tip.setText(String.format("开通会员预计可省%s元", mDataList_vip.get(0).getSavingMoney()));
                            tv_year_vip_pack_tip.setText(String.format("开通年费VIP视频会员预计可省%s元", mDataList_vip.get(0).getSavingMoney()));
                            tv_price_bottom.setText(String.format("¥%s", mDataList_vip.get(0).getCurrentPrice()));
                            tv_old_price_bottom.setText(String.format("¥%s", mDataList_vip.get(0).getOldPrice()));
                            // As in the click handler, a null icon list leaves the old icons
                            // showing.
                            if (mDataList_vip.get(0).getIconList() != null) {
                                mDataList_child.clear();
                                mDataList_child.addAll(mDataList_vip.get(0).getIconList());
                                mAdapter_child.notifyDataSetChanged();
                            }
                        }
                        // Redraws the package list whether or not it came back empty, so cleared
                        // items disappear.
                        mAdapter_vip.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(ApiResponse result) {
                // A server error swaps in the error view; the no-network case below uses its own
                // view.
                showErrorView();
            }

            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }

        });
    }

    /**
     * Both ids are also wired by the ViewBinder, which routes them here through debounced
     * listeners.
     */
    @OnClick({R.id.iv_head, R.id.btn_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // A logged-in user's avatar tap does nothing.
                if (!SPUtil.getIsLogin(mContext)) {
                    RegisterLoginActivity.startRegisterLoginActivity(mContext);
                }
                break;
            case R.id.btn_buy:
                // Uses whichever package was last loaded or tapped, through memberActivityId.
                OrderEntity orderEntity = new OrderEntity("1", memberActivityId, "", false);
                SafePayActivity.startSafePayActivity(mContext, orderEntity);
                break;
        }
    }

    /**
     * Runs on the main thread because the reload ends by updating views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBCEvent bbcEvent) {
        if (bbcEvent != null ) {
            // Reloads on a refresh-order event whose content is the String "refund", on any pay
            // result, and on login; all other events are ignored.
            if ((BBCEvent.EVENT_REFRESH_ORDER.equals(bbcEvent.getEventType()) && bbcEvent.getContent() instanceof String && "refund".equals(bbcEvent.getContent().toString()))
                    || BBCEvent.EVENT_PAY_RESULT.equals(bbcEvent.getEventType())
                    || BBCEvent.EVENT_LOGIN_IN.equals(bbcEvent.getEventType())) {
                loadNetworkData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share SDK so that share flows started from this screen
        // receive their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
