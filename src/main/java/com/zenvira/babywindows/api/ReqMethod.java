package com.zenvira.babywindows.api;

/**
 * Endpoint names. Each value equals its constant's name and is appended to the base URL
 * (ReqManager), e.g. http://localhost:8866/getHomeModule.
 */
public class ReqMethod {

    /** 首页模块(底部tab) */
    public static final String getHomeModule = "getHomeModule";
    /** 模块内容(首页各栏目) */
    public static final String getModuleData = "getModuleData";
    /** 搜索 */
    public static final String searchAll = "searchAll";

    /** 发送短信验证码 */
    public static final String sendSmsCode = "sendSmsCode";
    /** 验证码登录 */
    public static final String codeLogin = "codeLogin";
    /** 密码登录 */
    public static final String pwdLogin = "pwdLogin";
    /** QQ/微信登录 */
    public static final String QQWechatLogin = "QQWechatLogin";
    /** 忘记密码校验验证码 */
    public static final String forgotPwdCheckCode = "forgotPwdCheckCode";
    /** 重置密码 */
    public static final String resettingPwd = "resettingPwd";

    /** 课程列表 */
    public static final String getCourseList = "getCourseList";
    /** 宝妈学堂课程/文章列表 */
    public static final String getCourseArticleList = "getCourseArticleList";
    /** 文章列表 */
    public static final String getArticleList = "getArticleList";
    /** 文章详情 */
    public static final String getArticleDetail = "getArticleDetail";
    /** 专栏文章详情 */
    public static final String getColumnistArticleDetail = "getColumnistArticleDetail";
    /** 专栏列表 */
    public static final String getColumnistList = "getColumnistList";
    /** 专栏详情 */
    public static final String getColumnistDetail = "getColumnistDetail";
    /** 课程详情 */
    public static final String getCourseDetail = "getCourseDetail";
    /** 我的课程 */
    public static final String getUserCourseList = "getUserCourseList";

    /** 专家列表 */
    public static final String getExpertList = "getExpertList";
    /** 专家详情 */
    public static final String getExpertDetail = "getExpertDetail";

    /** 菜谱分类 */
    public static final String getDishesCategory = "getDishesCategory";
    /** 菜谱列表 */
    public static final String getDishesList = "getDishesList";
    /** 场景菜谱(线上匹配) */
    public static final String getSceneDishes = "getSceneDishes";
    /** 菜谱详情 */
    public static final String getDishesDetail = "getDishesDetail";
    /** 食材详情 */
    public static final String getMaterialDetail = "getMaterialDetail";

    /** 能不能做分类 */
    public static final String getCanYouDoCatData = "getCanYouDoCatData";
    /** 能不能吃分类 */
    public static final String getCanYouEatCatData = "getCanYouEatCatData";
    /** 能不能吃/做详情 */
    public static final String getDoNotDetail = "getDoNotDetail";

    /** 会员中心 */
    public static final String getMemberCenterInfo = "getMemberCenterInfo";
    /** 帮助中心 */
    public static final String getHelperCenterInfo = "getHelperCenterInfo";
    /** 视频播放凭证 */
    public static final String getPlayVocherUrlAuth = "getPlayVocherUrlAuth";

    /** 订单列表 */
    public static final String getUserOrderList = "getUserOrderList";
    /** 取消订单 */
    public static final String cancelUserOrder = "cancelUserOrder";
    /** 删除订单 */
    public static final String deleteUserOrder = "deleteUserOrder";
    /** 创建订单 */
    public static final String createUserOrder = "createUserOrder";
    /** 支付订单 */
    public static final String payUserOrder = "payUserOrder";
    /** 申请退款 */
    public static final String refundUserOrder = "refundUserOrder";

    /** 修改用户信息 */
    public static final String modifyUserInfo = "modifyUserInfo";
    /** 意见反馈 */
    public static final String addUserFeedBack = "addUserFeedBack";
    /** 我的消息 */
    public static final String userMessageList = "userMessageList";
    /** 注销账号 */
    public static final String userDelete = "userDelete";
}
