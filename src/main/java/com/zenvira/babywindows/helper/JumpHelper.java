package com.zenvira.babywindows.helper;

import android.content.Context;

import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.ui.MainActivity;
import com.zenvira.babywindows.ui.encyclopedia.SpecialRecommActivity;
import com.zenvira.babywindows.ui.expert.FreeCourseArticleActivity;
import com.zenvira.babywindows.ui.expert.SuperValueSelectActivity;
import com.zenvira.babywindows.ui.home.BaomaLearnActivity;
import com.zenvira.babywindows.ui.home.CanDoActivity;
import com.zenvira.babywindows.ui.home.CanEatActivity;
import com.zenvira.babywindows.ui.home.ExpertHotListActivity;
import com.zenvira.babywindows.ui.home.OnlineMatchingActivity;
import com.zenvira.babywindows.ui.home.RecommForYouActivity;
import com.zenvira.babywindows.ui.my.VipCenterActivity;
import com.zenvira.babywindows.ui.my.WebViewActivity;

import app.common.EventBusHelper;
import app.ui.StringUtil;

/**
 * 跳转统一管理
 */
public class JumpHelper {

    /**
     * Route prefixes that the jump methods compare against. Each ends with a slash because the
     * parsed type keeps everything up to and including the last slash. A new route needs a
     * constant here plus a case in both jump methods.
     */
    public interface JumpType {

        /** 专家列表*/
        String TYPE_EXPERT_LIST = "app://expertList/";
        /** 超值精选*/
        String TYPE_COURSE_LIST = "app://courseList/";
        /** 宝妈学课堂*/
        String TYPE_COURSE_ARTICLE_LIST = "app://courseArticleList/";
        /** 推荐文章*/
        String TYPE_ARTICLE_LIST = "app://articleList/";
        /** VIP会员*/
        String TYPE_MEMBER = "app://member/";
        /** 在线配餐*/
        String TYPE_DISHES_LIST = "app://dishesList/";
        /**按场景的在线配餐*/
        String TYPE_SCENE = "app://scene/";
        /**孩子能吃什么*/
        String TYPE_CAN_YOU_EAT = "app://canYouEat/";
        /**孩子能做什么*/
        String TYPE_CAN_YOU_DO = "app://canYouDo/";
        /**菜谱分类*/
        String TYPE_DISHES_CATEGORY = "app://dishesCategory/";
        /**免费课程列表*/
        String TYPE_COURSE_ARTICLE_LIST_FREE = "app://courseArticleList_free/";
        /**免费文章列表*/
        String TYPE_ARTICLE_LIST_FREE = "app://articleList_free/";
        /**特别推荐（作者）列表*/
        String TYPE_COLUMNIST = "app://columnistList/";
    }

    public static void JumpToAct(Context mContext, String titleName, String jumpType) {
        if (!StringUtil.isEmpty(jumpType)) {
            if (jumpType.startsWith("http://") || jumpType.startsWith("https://")) {
                WebViewActivity.startWebViewActivity(mContext, jumpType);
            } else if (jumpType.startsWith("app://")) {
                String type = jumpType.substring(0, jumpType.lastIndexOf("/") + 1);
                String itemId = jumpType.substring(jumpType.lastIndexOf("/") + 1, jumpType.length());
                // There is no default branch, so an unrecognised route is ignored silently.
                switch (type) {
                    case JumpType.TYPE_EXPERT_LIST:
                        //专家列表
                        ExpertHotListActivity.startExpertHotListActivity(mContext, titleName);
                        break;
                    case JumpType.TYPE_COURSE_LIST:
                        //超值精选
                        SuperValueSelectActivity.startSuperValueSelectActivity(mContext, titleName);
                        break;
                    case JumpType.TYPE_COURSE_ARTICLE_LIST:
                        //宝妈学
                        BaomaLearnActivity.startBaomaLearnActivity(mContext, titleName, "");
                        break;
                    case JumpType.TYPE_ARTICLE_LIST:
                        //推荐文章
                        RecommForYouActivity.startRecommForYouActivity(mContext, titleName);
                        break;
                    case JumpType.TYPE_MEMBER:
                        //VIP会员
                        VipCenterActivity.startVipCenterActivity(mContext);
                        break;
                    // itemId is passed on only by the two online-matching routes. The last
                    // argument is 0 here and 1 for the scene route, and that value is all that
                    // tells them apart.
                    case JumpType.TYPE_DISHES_LIST:
                        //在线配餐
                        OnlineMatchingActivity.startOnlineMatchingActivity(mContext, titleName, itemId, 0);
                        break;
                    case JumpType.TYPE_SCENE:
                        //按场景的在线配餐
                        OnlineMatchingActivity.startOnlineMatchingActivity(mContext, titleName, itemId, 1);
                        break;
                    case JumpType.TYPE_CAN_YOU_EAT:
                        //孩子能吃什么
                        CanEatActivity.startCanEatActivity(mContext, titleName);
                        break;
                    case JumpType.TYPE_CAN_YOU_DO:
                        //孩子能做什么
                        CanDoActivity.srartCanDoActivity(mContext, titleName);
                        break;
                    case JumpType.TYPE_DISHES_CATEGORY:
                        //菜谱分类
                        if (mContext instanceof MainActivity) {
                            ((MainActivity)mContext).showFragment(1, false);
                            // Posted after the tab switch, with an empty string as content. Only a
                            // context that is already MainActivity takes this in-place path.
                            EventBusHelper.post(new BBCEvent(BBCEvent.EVENT_SHOW_CLASSIFY, ""));
                        } else {
                            // Another screen or a receiver: the main page opens on that tab.
                            MainActivity.startActivityForNotification(mContext, 1);
                        }
                        break;
                    case JumpType.TYPE_COURSE_ARTICLE_LIST_FREE:
                        //免费课程
                        FreeCourseArticleActivity.startFreeCourseArticleActivity(mContext, titleName);
                        break;
                    case JumpType.TYPE_ARTICLE_LIST_FREE:
                        //免费文章
                        RecommForYouActivity.startRecommForYouActivity(mContext, titleName, true);
                        break;
                    case JumpType.TYPE_COLUMNIST:
                        //特别推荐（作者）
                        SpecialRecommActivity.startSpecialRecommActivity(mContext, titleName);
                        break;
                }
            }
        }
    }

    /**
     * Same routing as JumpToAct for launches that start from a notification. Every screen,
     * including the web page for http and https values, is started through its
     * startActivityForNotification method. The dishes-category route behaves the same as in
     * JumpToAct.
     */
    public static void JumpToActForNotification(Context mContext, String titleName, String jumpType) {
        if (!StringUtil.isEmpty(jumpType)) {
            if (jumpType.startsWith("http://") || jumpType.startsWith("https://")) {
                WebViewActivity.startActivityForNotification(mContext, jumpType);
            } else if (jumpType.startsWith("app://")) {
                // Parsed exactly as in JumpToAct, so the same examples and no-match cases apply.
                String type = jumpType.substring(0, jumpType.lastIndexOf("/") + 1);
                String itemId = jumpType.substring(jumpType.lastIndexOf("/") + 1, jumpType.length());
                switch (type) {
                    case JumpType.TYPE_EXPERT_LIST:
                        //专家列表
                        ExpertHotListActivity.startActivityForNotification(mContext, titleName);
                        break;
                    case JumpType.TYPE_COURSE_LIST:
                        //超值精选
                        SuperValueSelectActivity.startActivityForNotification(mContext, titleName);
                        break;
                    case JumpType.TYPE_COURSE_ARTICLE_LIST:
                        //宝妈学
                        BaomaLearnActivity.startActivityForNotification(mContext, titleName, "");
                        break;
                    case JumpType.TYPE_ARTICLE_LIST:
                        //推荐文章
                        RecommForYouActivity.startActivityForNotification(mContext, titleName);
                        break;
                    case JumpType.TYPE_MEMBER:
                        //VIP会员
                        VipCenterActivity.startActivityForNotification(mContext);
                        break;
                    case JumpType.TYPE_DISHES_LIST:
                        //在线配餐
                        OnlineMatchingActivity.startActivityForNotification(mContext, titleName, itemId, 0);
                        break;
                    case JumpType.TYPE_SCENE:
                        //按场景的在线配餐
                        OnlineMatchingActivity.startActivityForNotification(mContext, titleName, itemId, 1);
                        break;
                    case JumpType.TYPE_CAN_YOU_EAT:
                        //孩子能吃什么
                        CanEatActivity.startActivityForNotification(mContext, titleName);
                        break;
                    case JumpType.TYPE_CAN_YOU_DO:
                        //孩子能做什么
                        CanDoActivity.startActivityForNotification(mContext, titleName);
                        break;
                    case JumpType.TYPE_DISHES_CATEGORY:
                        //菜谱分类
                        if (mContext instanceof MainActivity) {
                            ((MainActivity)mContext).showFragment(1, false);
                            EventBusHelper.post(new BBCEvent(BBCEvent.EVENT_SHOW_CLASSIFY, ""));
                        } else {
                            // Another screen or a receiver: the main page opens on that tab.
                            MainActivity.startActivityForNotification(mContext, 1);
                        }
                        break;
                    case JumpType.TYPE_COURSE_ARTICLE_LIST_FREE:
                        //免费课程
                        FreeCourseArticleActivity.startActivityForNotification(mContext, titleName);
                        break;
                    case JumpType.TYPE_ARTICLE_LIST_FREE:
                        //免费文章
                        RecommForYouActivity.startActivityForNotification(mContext, titleName, true);
                        break;
                    case JumpType.TYPE_COLUMNIST:
                        //特别推荐（作者）
                        SpecialRecommActivity.startActivityForNotification(mContext, titleName);
                        break;
                }
            }
        }
    }



}
