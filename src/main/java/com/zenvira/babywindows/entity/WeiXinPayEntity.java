package com.zenvira.babywindows.entity;

import com.google.gson.annotations.SerializedName;

/**
 * * @Description: 微信支付参数 (PayEntity.wxResponseData), the fields of a WeChat pay request.
 * Nothing reads them here: no WeChat SDK is in the app, and PayUtil acts on the pay reply's code.
 */
public class WeiXinPayEntity {

    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
