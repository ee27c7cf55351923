/*
 * Each public method builds a new ordered map of the form fields for one request by handing
 * alternating keys and values to the private of helper. Int arguments are turned into text with
 * String.valueOf. Paged lists also add pageNum and PAGE_SIZE. Methods that take no arguments still
 * return a new empty map, so a caller can add fields without touching any other request.
 */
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

    /** A form of key/value pairs in order; a null value is sent as "". */
    private static Map<String, String> of(String... keyValues) {
        // LinkedHashMap keeps the fields in the order the arguments were given, so each form body
        // lists its fields in that order.
        Map<String, String> map = new LinkedHashMap<>();
        // Keys sit at even indexes and values at odd ones, so the argument count must be even; an
        // odd count throws ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) {
            // If a key repeats, the later value replaces the earlier one but keeps the first key's
            // place in the order.
            map.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return map;
    }

    /** 首页模块 */
    public static Map<String, String> getHomeModule() {
        // An empty map means the request sends no form fields.
        return of();
    }

    /** 模块内容 */
    public static Map<String, String> getModuleData(String moduleId) {
        // A null moduleId goes out as an empty moduleId field rather than being left out.
        return of("moduleId", moduleId);
    }

    /** 搜索, type 1课程 2专家 3文章 4菜谱 */
    public static Map<String, String> searchAll(String searchKey, int type) {
        // The int type becomes text, so searching articles with type 3 sends type "3".
        return of("searchKey", searchKey, "type", String.valueOf(type));
    }

    /** 发送验证码, type 1登录 2修改密码 */
    public static Map<String, String> sendSmsCode(String phone, String type) {
        // Unlike searchAll, type already arrives as text and is passed through unchanged.
        return of("phone", phone, "type", type);
    }

    /** 验证码登录 */
    public static Map<String, String> codeLogin(String phone, String verifyCode) {
        return of("phone", phone, "verifyCode", verifyCode);
    }

    /** 密码登录 */
    public static Map<String, String> pwdLogin(String phone, String pwd) {
        return of("phone", phone, "pwd", pwd);
    }

    /** QQ/微信登录, type 1QQ 2微信 */
    public static Map<String, String> QQWechatLogin(String openId, String unionId, String type, String userName, String userImage, String sex) {
        // There are six pairs and twelve arguments, and any missing profile value from the QQ or
        // WeChat side is sent as "".
        return of("openId", openId, "unionId", unionId, "type", type, "userName", userName, "userImage", userImage, "sex", sex);
    }

    /** 忘记密码校验验证码 */
    public static Map<String, String> forgotPwdCheckCode(String phone, String verifyCode) {
        return of("phone", phone, "verifyCode", verifyCode);
    }

    /** 重置密码 */
    public static Map<String, String> resettingPwd(String phone, String pwd, String resettingCode) {
        // resettingCode is the value the forgotPwdCheckCode reply carries in
        // UserEntity.resettingCode, so that check has to succeed before this request is sent.
        return of("phone", phone, "pwd", pwd, "resettingCode", resettingCode);
    }

    /** 课程列表(分页) */
    public static Map<String, String> getCourseList(String categoryId, int pageNum) {
        // For pageNum 2 this sends categoryId, pageNum "2" and pageSize "10", in that order.
        return of("categoryId", categoryId, "pageNum", String.valueOf(pageNum), "pageSize", PAGE_SIZE);
    }

    /** 宝妈学堂课程/文章列表(分页), isFree 0免费 */
    public static Map<String, String> getCourseArticleList(String categoryId, int pageNum, String isFree) {
        // isFree goes between pageNum and pageSize, and a null isFree is sent as "".
        return of("categoryId", categoryId, "pageNum", String.valueOf(pageNum), "isFree", isFree, "pageSize", PAGE_SIZE);
    }

    /** 文章列表(分页), isFree 0免费 */
    public static Map<String, String> getArticleList(String isFree, int pageNum) {
        return of("isFree", isFree, "pageNum", String.valueOf(pageNum), "pageSize", PAGE_SIZE);
    }

    /** 文章详情 */
    public static Map<String, String> getArticleDetail(String articleId) {
        return of("articleId", articleId);
    }

    /** 专栏文章详情 */
    public static Map<String, String> getColumnistArticleDetail(String articleId, String columnistId) {
        return of("articleId", articleId, "columnistId", columnistId);
    }

    /** 专栏列表(分页) */
    public static Map<String, String> getColumnistList(String columnistType, int pageNum) {
        return of("columnistType", columnistType, "pageNum", String.valueOf(pageNum), "pageSize", PAGE_SIZE);
    }

    /** 专栏详情 */
    public static Map<String, String> getColumnistDetail(String columnistId) {
        return of("columnistId", columnistId);
    }

    /** 课程详情 */
    public static Map<String, String> getCourseDetail(String courseId) {
        return of("courseId", courseId);
    }

    /** 我的课程 */
    public static Map<String, String> getUserCourseList(int type) {
        // type is an int here, so 1 is sent as "1".
        return of("type", String.valueOf(type));
    }

    /** 专家列表 */
    public static Map<String, String> getExpertList(String categoryId) {
        return of("categoryId", categoryId);
    }

    /** 专家详情 */
    public static Map<String, String> getExpertDetail(String expertId) {
        return of("expertId", expertId);
    }

    /** 菜谱分类 */
    public static Map<String, String> getDishesCategory() {
        return of();
    }

    /** 菜谱列表(分页) */
    public static Map<String, String> getDishesList(String categoryId, int pageNum) {
        return of("categoryId", categoryId, "pageNum", String.valueOf(pageNum), "pageSize", PAGE_SIZE);
    }

    /** 场景菜谱(分页) */
    public static Map<String, String> getSceneDishes(String sceneId, int pageNum) {
        return of("sceneId", sceneId, "pageNum", String.valueOf(pageNum), "pageSize", PAGE_SIZE);
    }

    /** 菜谱详情 */
    public static Map<String, String> getDishesDetail(String dishesId) {
        return of("dishesId", dishesId);
    }

    /** 食材详情 */
    public static Map<String, String> getMaterialDetail(String materialId) {
        return of("materialId", materialId);
    }

    /** 能不能做分类 */
    public static Map<String, String> getCanYouDoCatData() {
        return of();
    }

    /** 能不能吃分类 */
    public static Map<String, String> getCanYouEatCatData() {
        return of();
    }

    /** 能不能吃/做详情 */
    public static Map<String, String> getDoNotDetail(String doNotId) {
        return of("doNotId", doNotId);
    }

    /** 会员中心 */
    public static Map<String, String> getMemberCenterInfo() {
        return of();
    }

    /** 帮助中心 */
    public static Map<String, String> getHelperCenterInfo() {
        return of();
    }

    /** 视频播放凭证, dataType 1课程 2菜谱/食材 */
    public static Map<String, String> getPlayVocherUrlAuth(String dataId, String videoId, int dataType) {
        // dataType is converted to text, so a recipe video with dataType 2 sends "2".
        return of("dataId", dataId, "videoId", videoId, "dataType", String.valueOf(dataType));
    }

    /** 订单列表(分页), orderStatus 0全部 */
    public static Map<String, String> getUserOrderList(String orderStatus, int pageNum) {
        // orderStatus is text, so the all-orders filter is passed as "0" by the caller.
        return of("orderStatus", orderStatus, "pageNum", String.valueOf(pageNum), "pageSize", PAGE_SIZE);
    }

    /** 取消订单 */
    public static Map<String, String> cancelUserOrder(String orderNumber) {
        return of("orderNumber", orderNumber);
    }

    /** 删除订单 */
    public static Map<String, String> deleteUserOrder(String orderNumber) {
        return of("orderNumber", orderNumber);
    }

    /** 创建订单, dataType 1会员 2课程 3文章 4专栏 5专家 */
    public static Map<String, String> createUserOrder(String dataType, String dataId, String activityId) {
        // activityId may be null for a purchase without an activity and is then sent as "".
        return of("dataType", dataType, "dataId", dataId, "activityId", activityId);
    }

    /** 支付订单, payType 1支付宝 2微信 */
    public static Map<String, String> payUserOrder(String orderNumber, String payType) {
        return of("orderNumber", orderNumber, "payType", payType);
    }

    /** 申请退款 */
    public static Map<String, String> refundUserOrder(String orderNumber, String phone, String refundRemarks) {
        return of("orderNumber", orderNumber, "phone", phone, "refundRemarks", refundRemarks);
    }

    /** 修改用户信息, userImage为base64 */
    public static Map<String, String> modifyUserInfo(String userName, String userSex, String userImage, String imgType) {
        // userImage is carried as one text value, so a full base64 image goes into a single form
        // field next to its imgType.
        return of("userName", userName, "userSex", userSex, "userImage", userImage, "imgType", imgType);
    }

    /** 意见反馈, img为base64 */
    public static Map<String, String> addUserFeedBack(String title, String content, String phone, String img, String imgType) {
        return of("title", title, "content", content, "phone", phone, "img", img, "imgType", imgType);
    }

    /** 我的消息(分页) */
    public static Map<String, String> userMessageList(int pageNum) {
        // Only the paging fields are sent, and the user is not named in the body.
        return of("pageNum", String.valueOf(pageNum), "pageSize", PAGE_SIZE);
    }

    /** 注销账号 */
    public static Map<String, String> userDelete(String userId) {
        // userId is the only field, and null is sent as "".
        return of("userId", userId);
    }

}
