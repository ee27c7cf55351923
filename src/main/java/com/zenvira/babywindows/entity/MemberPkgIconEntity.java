/*
 * Plain data holder for one membership-package icon entry: an image reference, a short mark text
 * and a longer description. Each is a public String, also reachable through matching getters and
 * setters that do no checks.
 */
package com.zenvira.babywindows.entity;

/**
 * 会员包icon数据
 */
public class MemberPkgIconEntity {

    /**标识图片*/
    public String iconImg;
    /**描述*/
    public String markDesc;
    /**介绍描述*/
    public String description;

    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public String getMarkDesc() {
        return markDesc;
    }

    public void setMarkDesc(String markDesc) {
        this.markDesc = markDesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
