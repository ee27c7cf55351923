/*
 * Response model for a payment request that adds a pay type string and a WeiXinPayEntity to the
 * ApiResponse base; it carries no logic of its own.
 */
package com.zenvira.babywindows.entity;

import app.http.ApiResponse;

public class PayEntity extends ApiResponse<PayEntity> {

    /** 支付类型*/
    public String payType;
    /** 微信支付信息*/
    public WeiXinPayEntity wxResponseData;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public WeiXinPayEntity getWxResponseData() {
        return wxResponseData;
    }

    public void setWxResponseData(WeiXinPayEntity wxResponseData) {
        this.wxResponseData = wxResponseData;
    }

    /**
     * Only hands back the ApiResponse value; the override adds no behaviour.
     */
    @Override
    public PayEntity getData() {
        return super.getData();
    }
}
