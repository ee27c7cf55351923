/*
 * Describes one member package offer, with its values held as strings: prices, an ad image with
 * its size, descriptive texts, an icon list and a savings amount. canBuy is the only value with a
 * default. isCheck is a mutable selection flag kept next to the content. Nothing here derives
 * savings from the two prices; each value is returned as stored.
 */
package com.zenvira.babywindows.entity;

import app.ui.StringUtil;

import java.util.List;

public class MemberPkgEntity {

    public String memberActivityId;
    public String packName;
    /**
     * oldPrice and currentPrice are strings. savingMoney is stored separately, not computed from
     * them.
     */
    public String oldPrice;
    public String currentPrice;
    public String adImg;
    public String adDesc;
    /**
     * Width and height are strings that this class never parses. A caller that needs numbers must
     * handle non-numeric values itself.
     */
    public String adImgWidth;
    public String adImgHeight;
    public String markDesc;
    public String canBuy;
    public String savingMoney;
    public List<MemberPkgIconEntity> iconList;
    /**
     * Defaults to false and changes only through setCheck, independently of canBuy.
     */
    public boolean isCheck;

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getMemberActivityId() {
        return memberActivityId;
    }

    public void setMemberActivityId(String memberActivityId) {
        this.memberActivityId = memberActivityId;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getAdImgWidth() {
        return adImgWidth;
    }

    public void setAdImgWidth(String adImgWidth) {
        this.adImgWidth = adImgWidth;
    }

    public String getAdImgHeight() {
        return adImgHeight;
    }

    public void setAdImgHeight(String adImgHeight) {
        this.adImgHeight = adImgHeight;
    }

    public String getMarkDesc() {
        return markDesc;
    }

    public void setMarkDesc(String markDesc) {
        this.markDesc = markDesc;
    }

    public String getSavingMoney() {
        return savingMoney;
    }

    public void setSavingMoney(String savingMoney) {
        this.savingMoney = savingMoney;
    }

    /**
     * Returns "1" whenever StringUtil.isEmpty is true for the stored value, so an absent canBuy
     * reads the same as an explicit "1". Any other stored text, for example "0", passes through
     * unchanged.
     */
    public String getCanBuy() {
        if (StringUtil.isEmpty(canBuy)) {
            return "1";
        }
        return canBuy;
    }

    public void setCanBuy(String canBuy) {
        this.canBuy = canBuy;
    }

    public List<MemberPkgIconEntity> getIconList() {
        return iconList;
    }

    public void setIconList(List<MemberPkgIconEntity> iconList) {
        this.iconList = iconList;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
