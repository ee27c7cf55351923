package com.zenvira.babywindows.entity;

/**
 * * @Description: 首页轮播广告, parsed from the banner section's data list.
 */
public class AdvertEntity {

    /** 图片名称, also the jump target name for JumpHelper */
    public String imgName;
    public String imgUrl;
    /** 跳转地址 */
    public String linkUrl;

    public String getImgName() {
        return imgName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
