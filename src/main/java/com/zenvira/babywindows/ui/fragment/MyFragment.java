/*
 * Builds the personal page. The header shows the stored user's avatar and name, or a login prompt,
 * read from SPUtil rather than fetched. Each entry button opens its screen, and the profile, order
 * and course entries first require a login. loadNetworkData fetches help-center info and only
 * saves it through SPUtil for other screens, ignoring failures. Login, logout and profile-change
 * events delivered through EventBus redraw the header.
 */
package com.zenvira.babywindows.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.HelperCenterEntity;
import com.zenvira.babywindows.entity.UserEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.babywindows.ui.login.RegisterLoginActivity;
import com.zenvira.babywindows.ui.my.AboutActivity;
import com.zenvira.babywindows.ui.my.BabyWinWeChatActivity;
import com.zenvira.babywindows.ui.my.CommonProblemActivity;
import com.zenvira.babywindows.ui.my.FeedbackActivity;
import com.zenvira.babywindows.ui.my.FragmentContainerActivity;
import com.zenvira.babywindows.ui.my.MyMessageActivity;
import com.zenvira.babywindows.ui.my.SettingActivity;
import com.zenvira.babywindows.ui.my.UserInfoChangeActivity;
import com.zenvira.babywindows.ui.my.VipCenterActivity;
import com.zenvira.babywindows.util.SPUtil;

import app.common.ImageLoader;
import app.http.ApiResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    public ImageView iv_head;
    public TextView tv_user_name;
    public String moduleId = "";

    public static MyFragment getInstance(String moduleId) {
        MyFragment fragment = new MyFragment();
        fragment.moduleId = moduleId;
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        setEvent();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        View contentView = getContentView();
        iv_head = contentView.findViewById(R.id.iv_head);
        tv_user_name = contentView.findViewById(R.id.tv_user_name);
        // Every id here must exist in fragment_my, because each findViewById result is used
        // without a null check. All these clicks land in onClick.
        int[] ids = {R.id.llyt_user, R.id.btn_vip_center, R.id.btn_my_order, R.id.btn_my_course, R.id.btn_my_collect,
                R.id.btn_my_message, R.id.btn_feedback, R.id.btn_common_problem, R.id.btn_wechat, R.id.btn_about, R.id.btn_setting};
        for (int id : ids) {
            contentView.findViewById(id).setOnClickListener(this);
        }
        // Draws the header once the views are found; later changes arrive through onEvent.
        showUserInfo();
    }

    @Override
    public void loadNetworkData() {
        getHelperCenterInfo();
    }

    /**
     * 显示用户头像和昵称，未登录时显示登录入口
     */
    private void showUserInfo() {
        // Returns early when an event arrives before initView has found the views.
        if (tv_user_name == null) {
            return;
        }
        UserEntity userEntity = SPUtil.getUserInfo(mContext);
        // Both the login flag and a stored UserEntity are required; a set flag with no stored user
        // still shows the login prompt.
        if (SPUtil.getIsLogin(mContext) && userEntity != null) {
            // The default head image shows while the avatar loads or if it cannot be loaded.
            ImageLoader.getInstance(mContext).displayImageWithDefault(userEntity.getUserImage(), iv_head, R.mipmap.ic_my_head);
            tv_user_name.setText(userEntity.getUserName());
        } else {
            iv_head.setImageResource(R.mipmap.ic_my_head);
            tv_user_name.setText("登录/注册");
        }
    }

    /**
     * Opens the login screen and answers false when no user is logged in.
     */
    private boolean checkLogin() {
        if (!SPUtil.getIsLogin(mContext)) {
            RegisterLoginActivity.startRegisterLoginActivity(mContext);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llyt_user:
                // Profile, orders and courses go through checkLogin. When no user is logged in,
                // only the login screen opens.
                if (checkLogin()) {
                    UserInfoChangeActivity.startUserInfoChangeActivity(mContext);
                }
                break;
            case R.id.btn_vip_center:
                VipCenterActivity.startVipCenterActivity(mContext);
                break;
            case R.id.btn_my_order:
                if (checkLogin()) {
                    FragmentContainerActivity.startFragmentContainerActivity(mContext, FragmentContainerActivity.TYPE_ORDER, "我的订单");
                }
                break;
            case R.id.btn_my_course:
                if (checkLogin()) {
                    FragmentContainerActivity.startFragmentContainerActivity(mContext, FragmentContainerActivity.TYPE_COURSE, "我的课程");
                }
                break;
            case R.id.btn_my_collect:
                // Collections open without a login check, unlike orders and courses.
                FragmentContainerActivity.startFragmentContainerActivity(mContext, FragmentContainerActivity.TYPE_COLLECT, "我的收藏");
                break;
            case R.id.btn_my_message:
                MyMessageActivity.startMyMessageActivity(mContext);
                break;
            case R.id.btn_feedback:
                FeedbackActivity.startFeedbackActivity(mContext);
                break;
            case R.id.btn_common_problem:
                CommonProblemActivity.startCommonProblemActivity(mContext);
                break;
            case R.id.btn_wechat:
                BabyWinWeChatActivity.startBabyWinWeChatActivity(mContext);
                break;
            case R.id.btn_about:
                AboutActivity.startAboutActivity(mContext);
                break;
            case R.id.btn_setting:
                SettingActivity.startSettingActivity(mContext);
                break;
        }
    }

    /**
     * 获取帮助中心信息（关于我们、公众号等），保存后由AboutActivity和BabyWinWeChatActivity读取
     */
    private void getHelperCenterInfo() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getHelperCenterInfo, ReqParams.getHelperCenterInfo(),
                HelperCenterEntity.class, new ReqListener<HelperCenterEntity>() {
                    @Override
                    public void onComplete(HelperCenterEntity result) {
                        // Only a non-null payload is stored, so info saved earlier survives a
                        // reply with no data.
                        if (result.getData() != null) {
                            SPUtil.putHelperCenterInfo(mContext, result.getData());
                        }
                    }

                    // Failures and no network are silent. No page helper is enabled on this page,
                    // so the page stays as drawn.
                    @Override
                    public void onFailure(ApiResponse result) {
                    }

                    @Override
                    public void noNetwork() {
                    }
                });
    }

    /**
     * 登录、退出、修改资料后刷新头像和昵称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBCEvent event) {
        // Null events and other event types are ignored. Main-thread delivery lets showUserInfo
        // update the views directly.
        if (event == null) return;
        if (BBCEvent.EVENT_LOGIN_IN.equals(event.getEventType())
                || BBCEvent.EVENT_LOGIN_OUT.equals(event.getEventType())
                || BBCEvent.EVENT_CHANGE_USER_INFO.equals(event.getEventType())) {
            showUserInfo();
        }
    }
}
