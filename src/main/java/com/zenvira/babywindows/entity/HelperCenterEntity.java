/*
 * Holds help-center contact details and is its own response type, so getData yields another
 * HelperCenterEntity. Five getters substitute a fixed built-in value when StringUtil.isEmpty is
 * true for their field, so callers always receive some text: wechatAccount, officialWebsite,
 * weiboWebsite, servicePhone and workingTime. id, productId and aboutUs are returned unchanged.
 */
package com.zenvira.babywindows.entity;

import app.http.ApiResponse;
import app.ui.StringUtil;

/**
 * * @Description:帮助中心
 */
public class HelperCenterEntity extends ApiResponse<HelperCenterEntity> {
    public String id;
    public String productId;
    public String aboutUs;
    public String wechatAccount; //微信公众号
    public String officialWebsite;//官网网站
    public String weiboWebsite; // 微博官网网站
    public String servicePhone; //客服电话
    public String workingTime; //工作时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    /**
     * An empty stored account gives a fixed built-in name. The field itself keeps its empty value;
     * only the returned value differs.
     */
    public String getWechatAccount() {
        if (StringUtil.isEmpty(wechatAccount)) {
            return "demo_official";
        }
        return wechatAccount;
    }

    public void setWechatAccount(String wechatAccount) {
        this.wechatAccount = wechatAccount;
    }

    /**
     * Same pattern: an empty stored site gives a built-in address, and a non-empty one is returned
     * exactly as stored.
     */
    public String getOfficialWebsite() {
        if (StringUtil.isEmpty(officialWebsite)) {
           return "http://www.babyapp.example/";
        }
        return officialWebsite;
    }

    public void setOfficialWebsite(String officialWebsite) {
        this.officialWebsite = officialWebsite;
    }

    public String getWeiboWebsite() {
        if (StringUtil.isEmpty(weiboWebsite)) {
            return "https://m.weibo.cn/u/1000000000";
        }
        return weiboWebsite;
    }

    public void setWeiboWebsite(String weiboWebsite) {
        this.weiboWebsite = weiboWebsite;
    }

    /**
     * Any value StringUtil.isEmpty accepts yields the built-in number string. Otherwise the stored
     * string is returned verbatim, with no formatting or validation.
     */
    public String getServicePhone() {
        if (StringUtil.isEmpty(servicePhone)) {
            return "13800000000";
        }
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    /**
     * Returns a fixed working-hours text when the stored value is empty.
     */
    public String getWorkingTime() {
        if (StringUtil.isEmpty(workingTime)) {
            return "工作日 09:00-18:00";
        }
        return workingTime;
    }

    public void setWorkingTime(String workingTime) {
        this.workingTime = workingTime;
    }

    /**
     * Narrows data to this type. setData is inherited untouched.
     */
    @Override
    public HelperCenterEntity getData() {
        return super.getData();
    }
}
