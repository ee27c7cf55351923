/*
 * Shows one course: a video player area, title and current and old prices, the expert, a course
 * intro, a horizontal list of course entries, and lists of related articles and recipes. initData
 * reads the course id from the intent, initView sizes the player and creates the three adapters
 * over the list fields, and loadNetworkData posts the detail request whose reply fills the views
 * and refills those same lists. The reply handler calls the adapters, so initView must have run
 * before a reply arrives. The string fields isFree, buyFlag, mVideoId and courseId, set from the
 * intent, the reply and list taps, decide in play() whether the video starts, the login screen
 * opens, a toast appears or a purchase dialog is shown. Lifecycle callbacks pause, resume and
 * release the player, and refund, pay-result and login events re-send the detail request.
 */
package com.zenvira.babywindows.ui.expert;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.zenvira.babywindows.listener.DialogListener;
import com.zenvira.babywindows.ui.adapter.CoursePriceAdapter;
import com.zenvira.babywindows.ui.adapter.HomeOnlineMatchingAdapter;
import com.zenvira.babywindows.ui.adapter.HomeRecommForYouAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.breedrecipe.RecipeDetailActivity;
import com.zenvira.babywindows.ui.encyclopedia.ArticleDetailActivity;
import com.zenvira.babywindows.ui.login.RegisterLoginActivity;
import com.zenvira.babywindows.ui.pay.SafePayActivity;
import com.zenvira.babywindows.util.DialogUtil;
import com.zenvira.babywindows.util.SPUtil;
import com.zenvira.babywindows.view.MyPlayerView;
import com.zenvira.commonlib.widget.CircleImageView;
import com.zenvira.commonlib.widget.roundview.RoundTextView;
import com.umeng.socialize.UMShareAPI;

import app.http.ApiResponse;
import app.common.ImageLoader;
import app.ui.FormValidator;
import app.ui.ScreenUtil;
import app.ui.StringUtil;
import app.ui.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情页面
 * ClassName: CourseDetailActivity
 */
public class CourseDetailActivity extends BaseActivity {

    /**
     * Holds the course name; it is hidden in portrait and shown only in landscape, by initView and
     * onConfigurationChanged.
     */
    @Bind(R.id.tv_title)
    public TextView tv_title;
    @Bind(R.id.iv_thumb)
    public ImageView iv_thumb;
    @Bind(R.id.iv_vip_free_tip)
    public ImageView iv_vip_free_tip;
    @Bind(R.id.iv_play)
    public ImageView iv_play;
    @Bind(R.id.tv_course_title)
    public TextView tv_course_title;
    @Bind(R.id.tv_top_price)
    public TextView tv_top_price;
    @Bind(R.id.tv_top_old_price)
    public TextView tv_top_old_price;
    /**
     * Its selected state mirrors the reply's collection flag: selected only when that flag is "1".
     */
    @Bind(R.id.btn_collect)
    public LinearLayout btn_collect;
    @Bind(R.id.mRecyclerView_course_price)
    public RecyclerView mRecyclerView_course_price;
    public CoursePriceAdapter mAdapter_course_price;
    /**
     * The adapter wraps this very list, so the reply clears and refills it in place instead of
     * replacing it; the entry marked checked is the one whose video id sits in mVideoId.
     */
    public List<CourseArticleEntity> mDataList_course_price = new ArrayList<>();
    @Bind(R.id.iv_expert_head)
    public CircleImageView iv_expert_head;
    @Bind(R.id.tv_expert_name)
    public TextView tv_expert_name;
    @Bind(R.id.tv_expert_intro)
    public TextView tv_expert_intro;
    @Bind(R.id.tv_course_intro)
    public TextView tv_course_intro;
    @Bind(R.id.llyt_course_intro)
    public LinearLayout llyt_course_intro;
    @Bind(R.id.tv_disease_intro)
    public TextView tv_disease_intro;
    @Bind(R.id.mRecyclerView_science_knowledge)
    public RecyclerView mRecyclerView_science_knowledge;
    public HomeRecommForYouAdapter mAdapter_science_knowledge;
    /**
     * Same in-place rule as the course list: the adapter shares this instance.
     */
    public List<CourseArticleEntity> mDataList_science_knowledge = new ArrayList<>();
    @Bind(R.id.mRecyclerView_dietary_recommend)
    public RecyclerView mRecyclerView_dietary_recommend;
    public HomeOnlineMatchingAdapter mAdapter_dietary_recommend;
    /**
     * Shared with mAdapter_dietary_recommend; refilled in place from the reply's dishes list.
     */
    public List<RecipeEntity> mDataList_dietary_recommend = new ArrayList<>();
    @Bind(R.id.tv_price)
    public TextView tv_price;
    @Bind(R.id.tv_old_price)
    public TextView tv_old_price;
    /**
     * Its text, clickability and background color are set from isFree and buyFlag each time a
     * reply arrives.
     */
    @Bind(R.id.btn_shopping)
    public RoundTextView btn_shopping;
    @Bind(R.id.llyt_science)
    public LinearLayout llyt_science;
    @Bind(R.id.llyt_recipe)
    public LinearLayout llyt_recipe;
    /**
     * The frame around the player: 220dp high in portrait, full parent height in landscape, hidden
     * on a play error and shown again when play() starts a video.
     */
    @Bind(R.id.flyt_player)
    public FrameLayout mPlayLayout;
    @Bind(R.id.mPlayView)
    public MyPlayerView mPlayView;
    // Set when onPause paused a playing video, so that onResume plays it on.
    public boolean isPausedOnLeave;

    /**
     * Set from the reply and passed to the expert intro screen by btn_more_intro; it stays ""
     * until a reply with data arrives.
     */
    public String expertId = "";
    /**
     * Despite the name, "1" marks a paid course in play(); "0" marks a free one. Before a reply
     * arrives, the defaults "1" here and "0" in buyFlag make play() show the purchase dialog to a
     * logged-in user.
     */
    public String isFree = "1";
    public String buyFlag = "0";
    public String isCollect = "0";
    /**
     * The video of the checked course entry; the reply sets it to the first entry's id, and a tap
     * on another entry replaces it.
     */
    public String mVideoId = "";
    public String courseId = "";

    /**
     * Puts the id under the "courseId" key that initData reads; unlike
     * startActivityForNotification it adds no task flags.
     */
    public static void startCourseDetailActivity(Context mContext, String courseId) {
        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * NEW_TASK lets a context outside an activity start this screen. CLEAR_TOP removes activities
     * above an existing instance of this screen in that task.
     */
    public static void startActivityForNotification(Context mContext, String courseId) {
        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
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

        // If there are no extras or no "courseId" key, courseId stays "". The detail request is
        // then sent with an empty id, and play() never starts the player (its playing paths toast).
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("courseId")) {
            courseId = bundle.getString("courseId", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initView() {

        // Hidden at start because the layout begins in portrait; only the landscape branch of
        // onConfigurationChanged shows it.
        tv_title.setVisibility(View.GONE);

        // The 220dp height is repeated in the portrait branch of onConfigurationChanged; both must
        // change together or rotating back will resize the player.
        ViewGroup.LayoutParams mLayoutParams = mPlayLayout.getLayoutParams();
        mLayoutParams.height = ScreenUtil.getInstance().dpToPxInt(220);
        mPlayLayout.setLayoutParams(mLayoutParams);
        // On a play error the whole frame is hidden; a later successful path through play() makes
        // it visible again.
        mPlayView.setOnPlayErrorListener(new MyPlayerView.OnPlayErrorListener() {
            @Override
            public void onPlayError() {
                mPlayLayout.setVisibility(View.GONE);
            }
        });

        // The adapters must exist before getCourseDetail's reply calls notifyDataSetChanged on
        // them.
        initAdapter();
    }

    @Override
    public void loadNetworkData() {
        getCourseDetail();
    }

    private void initAdapter() {

        // 课程目录
        mRecyclerView_course_price.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter_course_price = new CoursePriceAdapter(mDataList_course_price);
        mRecyclerView_course_price.setAdapter(mAdapter_course_price);
        // Tapping an unchecked entry makes it the only checked one and takes its video id; tapping
        // the already checked entry keeps mVideoId. For example, with A checked, tapping B sets
        // mVideoId to B's id, unchecks A and redraws the list.
        mAdapter_course_price.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseArticleEntity mCourseArticleEntity = mDataList_course_price.get(position);
                if (!mCourseArticleEntity.isCheck()) {
                    mVideoId = mCourseArticleEntity.getVideoId();
                    mCourseArticleEntity.setCheck(true);
                    for (int i = 0; i < mDataList_course_price.size(); i++) {
                        if (i != position) {
                            mDataList_course_price.get(i).setCheck(false);
                        }
                    }
                    mAdapter_course_price.notifyDataSetChanged();
                }
                // The player is reset on every tap, even when play() then opens login, shows the
                // purchase dialog or toasts instead of playing.
                mPlayView.reset();
                play();
            }
        });

        // 科学知识
        mRecyclerView_science_knowledge.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter_science_knowledge = new HomeRecommForYouAdapter(mDataList_science_knowledge, true);
        mRecyclerView_science_knowledge.setAdapter(mAdapter_science_knowledge);
        mAdapter_science_knowledge.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped article by its article id; the position indexes
                // mDataList_science_knowledge, the list this adapter shows.
                ArticleDetailActivity.startArticleDetailActivity(mContext, mDataList_science_knowledge.get(position).getArticleId());
            }
        });

        // 膳食推荐
        mRecyclerView_dietary_recommend.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter_dietary_recommend = new HomeOnlineMatchingAdapter(mDataList_dietary_recommend, true);
        mRecyclerView_dietary_recommend.setAdapter(mAdapter_dietary_recommend);
        mAdapter_dietary_recommend.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped recipe by its dishes id from mDataList_dietary_recommend.
                RecipeDetailActivity.startRecipeDetailActivity(mContext, mDataList_dietary_recommend.get(position).getDishesId());
            }
        });
    }

    /**
     * Posts courseId, which may be "" when the intent lacked it; each of the three callbacks
     * switches the page helper to content, error or no-network view.
     */
    private void getCourseDetail() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getCourseDetail, ReqParams.getCourseDetail(courseId), CourseArticleEntity.class, new ReqListener<CourseArticleEntity>() {
            @Override
            public void onComplete(CourseArticleEntity result) {
                // The content view is shown even when getData() returns null, in which case no
                // view or field below is updated.
                showContentView();
                CourseArticleEntity mCourseArticleEntity = result.getData();
                if (mCourseArticleEntity != null) {

                    ImageLoader.getInstance(mContext).displayImageWithDefault(mCourseArticleEntity.getImgUrl(), iv_thumb, R.mipmap.ic_default);
                    tv_course_title.setText(mCourseArticleEntity.getCourseName());
                    tv_title.setText(mCourseArticleEntity.getCourseName());
                    // The top labels have no space after ¥ and the bottom bar labels do: a current
                    // price of 99 shows "¥99" above and "¥ 99" below.
                    tv_top_price.setText(String.format("¥%s", mCourseArticleEntity.getCurrentPrice()));
                    tv_price.setText(String.format("¥ %s", mCourseArticleEntity.getCurrentPrice()));
                    tv_top_old_price.setText(String.format("原价：¥%s", mCourseArticleEntity.getPrice()));
                    tv_old_price.setText(String.format("原价：¥ %s", mCourseArticleEntity.getPrice()));

                    ImageLoader.getInstance(mContext).displayImageWithDefault(mCourseArticleEntity.getExpertImage(), iv_expert_head, R.mipmap.ic_my_head);
                    tv_expert_name.setText(mCourseArticleEntity.getExpertName());
                    tv_expert_intro.setText(mCourseArticleEntity.getExpertDesc());

                    tv_course_intro.setText(mCourseArticleEntity.getCourseDesc());

                    // Kept for the btn_more_intro case in onClick.
                    expertId = mCourseArticleEntity.getExpertId();

                    buyFlag = mCourseArticleEntity.getBuyFlag();
                    isFree = mCourseArticleEntity.getIsFee();

                    // Button states: isFree "0" gives a free, unclickable, gray button; otherwise
                    // buyFlag "1" gives a bought, unclickable, gray button; otherwise the buy
                    // button is clickable in the main color. A null isFree fails "0".equals and
                    // falls to the paid branches. The click listener was set during binding, so
                    // this later setClickable(false) is what stops taps.
                    if ("0".equals(isFree)) {
                        btn_shopping.setText("免费");
                        btn_shopping.setClickable(false);
                        btn_shopping.setBgColor(getResources().getColor(R.color.gray_color_img));
                    } else {
                        if ("1".equals(buyFlag)) {
                            btn_shopping.setText("已购买");
                            btn_shopping.setClickable(false);
                            btn_shopping.setBgColor(getResources().getColor(R.color.gray_color_img));
                        } else {
                            btn_shopping.setText("立即购买");
                            btn_shopping.setClickable(true);
                            btn_shopping.setBgColor(getResources().getColor(R.color.main_color));
                        }
                    }

                    isCollect = mCourseArticleEntity.getIsCollection();
                    // Comparing with "1".equals means a null flag leaves the button unselected.
                    btn_collect.setSelected("1".equals(isCollect));

                    // On every reply with a list, the first entry becomes checked and its video
                    // becomes mVideoId, so after a pay or login refresh the selection returns to
                    // entry one. An empty list hides iv_play and leaves mVideoId as it was.
                    if (mCourseArticleEntity.getContentsList() != null) {
                        mDataList_course_price.clear();
                        mDataList_course_price.addAll(mCourseArticleEntity.getContentsList());
                        iv_play.setVisibility(mDataList_course_price.size() > 0 ? View.VISIBLE : View.GONE);
                        if (mDataList_course_price.size() > 0) {
                            CourseArticleEntity firstEntry = mDataList_course_price.get(0);
                            firstEntry.setCheck(true);
                            mVideoId = firstEntry.getVideoId();
                        }
                        // The flags reach the adapter before notifyDataSetChanged, so the redrawn
                        // rows use the new values.
                        mAdapter_course_price.setIsFree(isFree);
                        mAdapter_course_price.setBuyFlag(buyFlag);
                        mAdapter_course_price.notifyDataSetChanged();
                    } else {
                        iv_play.setVisibility(View.GONE);
                    }

                    // A null list hides the section but leaves the old items in the list; an empty
                    // list empties it and hides the section.
                    if (mCourseArticleEntity.getArticleList() != null) {
                        mDataList_science_knowledge.clear();
                        mDataList_science_knowledge.addAll(mCourseArticleEntity.getArticleList());
                        llyt_science.setVisibility(mDataList_science_knowledge.size() > 0 ? View.VISIBLE : View.GONE);
                        mAdapter_science_knowledge.notifyDataSetChanged();
                    } else {
                        llyt_science.setVisibility(View.GONE);
                    }

                    // Same rule as the article section: hidden when the dishes list is null or
                    // empty.
                    if (mCourseArticleEntity.getDishesList() != null) {
                        mDataList_dietary_recommend.clear();
                        mDataList_dietary_recommend.addAll(mCourseArticleEntity.getDishesList());
                        llyt_recipe.setVisibility(mDataList_dietary_recommend.size() > 0 ? View.VISIBLE : View.GONE);
                        mAdapter_dietary_recommend.notifyDataSetChanged();
                    } else {
                        llyt_recipe.setVisibility(View.GONE);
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

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The player's window mode is re-applied each time focus changes, as onResume also does.
        mPlayView.updatePlayerViewMode(getWindow());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams mLayoutParams = mPlayLayout.getLayoutParams();
            mLayoutParams.height = ScreenUtil.getInstance().dpToPxInt(220);
            mPlayLayout.setLayoutParams(mLayoutParams);
            tv_title.setVisibility(View.GONE);
            FormValidator.showStatusBar(getWindow());
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams mLayoutParams = mPlayLayout.getLayoutParams();
            mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayLayout.setLayoutParams(mLayoutParams);
            tv_title.setVisibility(View.VISIBLE);
            FormValidator.hideStatusBar(getWindow());
        }
    }

    /**
     * Pause only touches a playing player, and resume one that plays or that pause stopped. The
     * window mode is re-applied here and on focus change.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPlayView.updatePlayerViewMode(getWindow());
        // If a video was playing when the screen was left, onPause paused it and set
        // isPausedOnLeave, so it goes on here although isPlaying is now false. A video the user
        // paused stays paused, since the flag was false.
        if (mPlayView.isPlaying() || isPausedOnLeave) {
            mPlayView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is read before pause(), because after pausing isPlaying would report false.
        isPausedOnLeave = mPlayView.isPlaying();
        if (mPlayView.isPlaying()) {
            mPlayView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released whether it plays or was paused, e.g. by onPause.
        if (mPlayView != null) {
            mPlayView.onDestroy();
        }
    }

    /**
     * Not logged in: the login screen opens and nothing else happens. Paid course ("1") and
     * bought: plays if both ids are non-blank, otherwise toasts. Paid and not bought: shows the
     * purchase dialog. Any other isFree value plays under the same id check.
     */
    private void play() {
        if (!SPUtil.getIsLogin(mContext)) {
            RegisterLoginActivity.startRegisterLoginActivity(mContext);
            return;
        }

        if ("1".equals(isFree)) {
            if ("1".equals(buyFlag)) {
                // courseId is blank when the intent had no id, and mVideoId is blank when no entry
                // with a video id was chosen; either way the toast appears and the player stays as
                // it was.
                if (StringUtil.isBlank(mVideoId) || StringUtil.isBlank(courseId)) {
                    ToastUtil.showCenterToast(mContext, "播放参数不正确");
                } else {
                    // Made visible here because a play error may have hidden the frame.
                    mPlayLayout.setVisibility(View.VISIBLE);
                    mPlayView.enterPlay(courseId, mVideoId, "", 1);
                }
            } else {
                DialogUtil.showTipsDialog(mContext, "您尚未购买该课程", "购买课程即可解锁观看视频学习", "购买课程", new DialogListener() {
                    @Override
                    public void onConfirm() {
                        // Builds the same order as the btn_shopping case in onClick; the two must
                        // stay in step.
                        OrderEntity entity = new OrderEntity("2", courseId, "", false);
                        SafePayActivity.startSafePayActivity(mContext, entity);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        } else {
            if (StringUtil.isBlank(mVideoId) || StringUtil.isBlank(courseId)) {
                ToastUtil.showCenterToast(mContext, "播放参数不正确");
            } else {
                mPlayLayout.setVisibility(View.VISIBLE);
                mPlayView.enterPlay(courseId, mVideoId, "", 1);
            }
        }
    }

    /**
     * The switch picks the action by view id; an id listed here without a case does nothing when
     * tapped.
     */
    @OnClick({R.id.btn_back, R.id.btn_more_intro, R.id.btn_share, R.id.iv_play, R.id.btn_shopping, R.id.btn_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Makes the same player call the hardware back key makes in onKeyDown.
                mPlayView.onBackClick();
                break;
            case R.id.btn_more_intro:
                // 专家简介
                ExpertIntroActivity.startExpertIntroActivity(mContext, expertId);
                break;
            case R.id.btn_share:
                // 分享
                DialogUtil.showShareDialog(this);
                break;
            case R.id.iv_play:
                // 视频播放
                play();
                break;
            case R.id.btn_shopping:
                // 立即购买
                OrderEntity entity = new OrderEntity("2", courseId, "", false);
                SafePayActivity.startSafePayActivity(mContext, entity);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and handed to the player, so the activity's default back
        // handling never runs here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPlayView.onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBCEvent mEvent) {
        if (mEvent != null) {
            if (BBCEvent.EVENT_REFRESH_ORDER.equals(mEvent.getEventType()) && mEvent.getContent() instanceof String && "refund".equals(mEvent.getContent().toString())) {
                loadNetworkData();
            } else if (BBCEvent.EVENT_PAY_RESULT.equals(mEvent.getEventType())) {
                loadNetworkData();
            } else if (BBCEvent.EVENT_LOGIN_IN.equals(mEvent.getEventType())) {
                loadNetworkData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the Umeng share API, so results from screens
        // started by its share flow reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
