package com.zenvira.babywindows.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters, one method per ReqMethod endpoint. Values are sent as a form body, so
 * numbers become text and a null value is sent as "". Paged requests add pageSize 10, the page
 * size every list screen assumes.
 */
public class ReqParams {

    /** Rows per page of every paged list. */
    public static final String PAGE_SIZE = "10";

    private static Map<String, String> params() {
        return new LinkedHashMap<>();
    }

    private static void put(Map<String, String> map, String key, String value) {
        map.put(key, value == null ? "" : value);
    }

    /** 首页模块 */
    public static Map<String, String> getHomeModule() {
        Map<String, String> map = params();
        return map;
    }

    /** 模块内容 */
    public static Map<String, String> getModuleData(String moduleId) {
        Map<String, String> map = params();
        put(map, "moduleId", moduleId);
        return map;
    }

    /** 搜索, type 1课程 2专家 3文章 4菜谱 */
    public static Map<String, String> searchAll(String searchKey, int type) {
        Map<String, String> map = params();
        put(map, "searchKey", searchKey);
        put(map, "type", String.valueOf(type));
        return map;
    }

    /** 发送验证码, type 1登录 2修改密码 */
    public static Map<String, String> sendSmsCode(String phone, String type) {
        Map<String, String> map = params();
        put(map, "phone", phone);
        put(map, "type", type);
        return map;
    }

    /** 验证码登录 */
    public static Map<String, String> codeLogin(String phone, String verifyCode) {
        Map<String, String> map = params();
        put(map, "phone", phone);
        put(map, "verifyCode", verifyCode);
        return map;
    }

    /** 密码登录 */
    public static Map<String, String> pwdLogin(String phone, String pwd) {
        Map<String, String> map = params();
        put(map, "phone", phone);
        put(map, "pwd", pwd);
        return map;
    }

    /** QQ/微信登录, type 1QQ 2微信 */
    public static Map<String, String> QQWechatLogin(String openId, String unionId, String type, String userName, String userImage, String sex) {
        Map<String, String> map = params();
        put(map, "openId", openId);
        put(map, "unionId", unionId);
        put(map, "type", type);
        put(map, "userName", userName);
        put(map, "userImage", userImage);
        put(map, "sex", sex);
        return map;
    }

    /** 忘记密码校验验证码 */
    public static Map<String, String> forgotPwdCheckCode(String phone, String verifyCode) {
        Map<String, String> map = params();
        put(map, "phone", phone);
        put(map, "verifyCode", verifyCode);
        return map;
    }

    /** 重置密码 */
    public static Map<String, String> resettingPwd(String phone, String pwd, String resettingCode) {
        Map<String, String> map = params();
        put(map, "phone", phone);
        put(map, "pwd", pwd);
        put(map, "resettingCode", resettingCode);
        return map;
    }

    /** 课程列表(分页) */
    public static Map<String, String> getCourseList(String categoryId, int pageNum) {
        Map<String, String> map = params();
        put(map, "categoryId", categoryId);
        put(map, "pageNum", String.valueOf(pageNum));
        put(map, "pageSize", PAGE_SIZE);
        return map;
    }

    /** 宝妈学堂课程/文章列表(分页), isFree 0免费 */
    public static Map<String, String> getCourseArticleList(String categoryId, int pageNum, String isFree) {
        Map<String, String> map = params();
        put(map, "categoryId", categoryId);
        put(map, "pageNum", String.valueOf(pageNum));
        put(map, "isFree", isFree);
        put(map, "pageSize", PAGE_SIZE);
        return map;
    }

    /** 文章列表(分页), isFree 0免费 */
    public static Map<String, String> getArticleList(String isFree, int pageNum) {
        Map<String, String> map = params();
        put(map, "isFree", isFree);
        put(map, "pageNum", String.valueOf(pageNum));
        put(map, "pageSize", PAGE_SIZE);
        return map;
    }

    /** 文章详情 */
    public static Map<String, String> getArticleDetail(String articleId) {
        Map<String, String> map = params();
        put(map, "articleId", articleId);
        return map;
    }

    /** 专栏文章详情 */
    public static Map<String, String> getColumnistArticleDetail(String articleId, String columnistId) {
        Map<String, String> map = params();
        put(map, "articleId", articleId);
        put(map, "columnistId", columnistId);
        return map;
    }

    /** 专栏列表(分页) */
    public static Map<String, String> getColumnistList(String columnistType, int pageNum) {
        Map<String, String> map = params();
        put(map, "columnistType", columnistType);
        put(map, "pageNum", String.valueOf(pageNum));
        put(map, "pageSize", PAGE_SIZE);
        return map;
    }

    /** 专栏详情 */
    public static Map<String, String> getColumnistDetail(String columnistId) {
        Map<String, String> map = params();
        put(map, "columnistId", columnistId);
        return map;
    }

    /** 课程详情 */
    public static Map<String, String> getCourseDetail(String courseId) {
        Map<String, String> map = params();
        put(map, "courseId", courseId);
        return map;
    }

    /** 我的课程 */
    public static Map<String, String> getUserCourseList(int type) {
        Map<String, String> map = params();
        put(map, "type", String.valueOf(type));
        return map;
    }

    /** 专家列表 */
    public static Map<String, String> getExpertList(String categoryId) {
        Map<String, String> map = params();
        put(map, "categoryId", categoryId);
        return map;
    }

    /** 专家详情 */
    public static Map<String, String> getExpertDetail(String expertId) {
        Map<String, String> map = params();
        put(map, "expertId", expertId);
        return map;
    }

    /** 菜谱分类 */
    public static Map<String, String> getDishesCategory() {
        Map<String, String> map = params();
        return map;
    }

    /** 菜谱列表(分页) */
    public static Map<String, String> getDishesList(String categoryId, int pageNum) {
        Map<String, String> map = params();
        put(map, "categoryId", categoryId);
        put(map, "pageNum", String.valueOf(pageNum));
        put(map, "pageSize", PAGE_SIZE);
        return map;
    }

    /** 场景菜谱(分页) */
    public static Map<String, String> getSceneDishes(String sceneId, int pageNum) {
        Map<String, String> map = params();
        put(map, "sceneId", sceneId);
        put(map, "pageNum", String.valueOf(pageNum));
        put(map, "pageSize", PAGE_SIZE);
        return map;
    }

    /** 菜谱详情 */
    public static Map<String, String> getDishesDetail(String dishesId) {
        Map<String, String> map = params();
        put(map, "dishesId", dishesId);
        return map;
    }

    /** 食材详情 */
    public static Map<String, String> getMaterialDetail(String materialId) {
        Map<String, String> map = params();
        put(map, "materialId", materialId);
        return map;
    }

    /** 能不能做分类 */
    public static Map<String, String> getCanYouDoCatData() {
        Map<String, String> map = params();
        return map;
    }

    /** 能不能吃分类 */
    public static Map<String, String> getCanYouEatCatData() {
        Map<String, String> map = params();
        return map;
    }

    /** 能不能吃/做详情 */
    public static Map<String, String> getDoNotDetail(String doNotId) {
        Map<String, String> map = params();
        put(map, "doNotId", doNotId);
        return map;
    }

    /** 会员中心 */
    public static Map<String, String> getMemberCenterInfo() {
        Map<String, String> map = params();
        return map;
    }

    /** 帮助中心 */
    public static Map<String, String> getHelperCenterInfo() {
        Map<String, String> map = params();
        return map;
    }

    /** 视频播放凭证, dataType 1课程 2菜谱/食材 */
    public static Map<String, String> getPlayVocherUrlAuth(String dataId, String videoId, int dataType) {
        Map<String, String> map = params();
        put(map, "dataId", dataId);
        put(map, "videoId", videoId);
        put(map, "dataType", String.valueOf(dataType));
        return map;
    }

    /** 订单列表(分页), orderStatus 0全部 */
    public static Map<String, String> getUserOrderList(String orderStatus, int pageNum) {
        Map<String, String> map = params();
        put(map, "orderStatus", orderStatus);
        put(map, "pageNum", String.valueOf(pageNum));
        put(map, "pageSize", PAGE_SIZE);
        return map;
    }

    /** 取消订单 */
    public static Map<String, String> cancelUserOrder(String orderNumber) {
        Map<String, String> map = params();
        put(map, "orderNumber", orderNumber);
        return map;
    }

    /** 删除订单 */
    public static Map<String, String> deleteUserOrder(String orderNumber) {
        Map<String, String> map = params();
        put(map, "orderNumber", orderNumber);
        return map;
    }

    /** 创建订单, dataType 1会员 2课程 3文章 4专栏 5专家 */
    public static Map<String, String> createUserOrder(String dataType, String dataId, String activityId) {
        Map<String, String> map = params();
        put(map, "dataType", dataType);
        put(map, "dataId", dataId);
        put(map, "activityId", activityId);
        return map;
    }

    /** 支付订单, payType 1支付宝 2微信 */
    public static Map<String, String> payUserOrder(String orderNumber, String payType) {
        Map<String, String> map = params();
        put(map, "orderNumber", orderNumber);
        put(map, "payType", payType);
        return map;
    }

    /** 申请退款 */
    public static Map<String, String> refundUserOrder(String orderNumber, String phone, String refundRemarks) {
        Map<String, String> map = params();
        put(map, "orderNumber", orderNumber);
        put(map, "phone", phone);
        put(map, "refundRemarks", refundRemarks);
        return map;
    }

    /** 修改用户信息, userImage为base64 */
    public static Map<String, String> modifyUserInfo(String userName, String userSex, String userImage, String imgType) {
        Map<String, String> map = params();
        put(map, "userName", userName);
        put(map, "userSex", userSex);
        put(map, "userImage", userImage);
        put(map, "imgType", imgType);
        return map;
    }

    /** 意见反馈, img为base64 */
    public static Map<String, String> addUserFeedBack(String title, String content, String phone, String img, String imgType) {
        Map<String, String> map = params();
        put(map, "title", title);
        put(map, "content", content);
        put(map, "phone", phone);
        put(map, "img", img);
        put(map, "imgType", imgType);
        return map;
    }

    /** 我的消息(分页) */
    public static Map<String, String> userMessageList(int pageNum) {
        Map<String, String> map = params();
        put(map, "pageNum", String.valueOf(pageNum));
        put(map, "pageSize", PAGE_SIZE);
        return map;
    }

    /** 注销账号 */
    public static Map<String, String> userDelete(String userId) {
        Map<String, String> map = params();
        put(map, "userId", userId);
        return map;
    }

}
