/*
 * Holds one can-eat/can-do item and also serves as the envelope for a list of such items, because
 * it extends ApiResponse with a List of its own type. The stage texts come in pairs: a can-do
 * value and a reason field for each of pregnancy, confinement, lactation and baby. dataList nests
 * further items of this same class. isCheck is a mutable flag kept next to the content.
 */
package com.zenvira.babywindows.entity;

import app.http.ApiResponse;

import java.util.List;

/**
 * The type parameter is a List of this same class. So getData on one instance yields sibling
 * items, and each of them carries its own copy of these fields.
 */
public class CanEatDoEntity extends ApiResponse<List<CanEatDoEntity>> {
    public String doNotId;
    public String title;
    public String imgUrl;
    public String pregnantCanDo;
    public String babyCanDo;
    public String confinementCanDo;
    public String lactationCanDo;
    public String categoryId;
    public String categoryName;
    /**
     * Items of the same type nested below this one. The field has no initializer, so it stays null
     * until setDataList or the response fills it.
     */
    public List<CanEatDoEntity> dataList ;
    public String doNotType;
    public String alias;
    public String pregnantReason; //"怀孕能做的理由"
    public String confinementReason;// "月子能做的理由"
    public String lactationReason;// "哺乳能做的理由"
    public String babyReason; // "宝宝能做的理由"
    public String tips;
    /**
     * Read by isCheck() and written by setCheck(). With this bean-style naming the property is
     * called check, not isCheck.
     */
    public boolean isCheck; //编辑置灰

    public String getDoNotId() {
        return doNotId;
    }

    public void setDoNotId(String doNotId) {
        this.doNotId = doNotId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * None of the can-do or reason getters apply a default: a null or empty field comes back
     * exactly as stored.
     */
    public String getPregnantCanDo() {
        return pregnantCanDo;
    }

    public void setPregnantCanDo(String pregnantCanDo) {
        this.pregnantCanDo = pregnantCanDo;
    }

    public String getBabyCanDo() {
        return babyCanDo;
    }

    public void setBabyCanDo(String babyCanDo) {
        this.babyCanDo = babyCanDo;
    }

    public String getConfinementCanDo() {
        return confinementCanDo;
    }

    public void setConfinementCanDo(String confinementCanDo) {
        this.confinementCanDo = confinementCanDo;
    }

    public String getLactationCanDo() {
        return lactationCanDo;
    }

    public void setLactationCanDo(String lactationCanDo) {
        this.lactationCanDo = lactationCanDo;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<CanEatDoEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<CanEatDoEntity> dataList) {
        this.dataList = dataList;
    }

    public String getDoNotType() {
        return doNotType;
    }

    public void setDoNotType(String doNotType) {
        this.doNotType = doNotType;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPregnantReason() {
        return pregnantReason;
    }

    public void setPregnantReason(String pregnantReason) {
        this.pregnantReason = pregnantReason;
    }

    public String getConfinementReason() {
        return confinementReason;
    }

    public void setConfinementReason(String confinementReason) {
        this.confinementReason = confinementReason;
    }

    public String getLactationReason() {
        return lactationReason;
    }

    public void setLactationReason(String lactationReason) {
        this.lactationReason = lactationReason;
    }

    public String getBabyReason() {
        return babyReason;
    }

    public void setBabyReason(String babyReason) {
        this.babyReason = babyReason;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Getter for the isCheck flag. It starts false and changes only through setCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Overridden only to narrow the return type; the value is whatever ApiResponse holds. setData
     * is not overridden, so writes use the inherited method.
     */
    @Override
    public List<CanEatDoEntity> getData() {
        return super.getData();
    }
}
