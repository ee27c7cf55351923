/*
 * Describes an expert and also acts as the envelope for a list of experts, through
 * ApiResponse<List<ExpertEntity>>. The first block holds list-level data such as name, image,
 * title, prices and course count. The detail block adds the study count plus the expert's courses
 * and columns. It refers to ColumnEntity, which in turn lists ExpertEntity in reExpertList, so
 * each type can nest inside the other. Every getter returns its field unchanged, with no default.
 */
package com.zenvira.babywindows.entity;

import app.http.ApiResponse;

import java.util.List;

/**
 * * @Description: 专家
 */
public class ExpertEntity extends ApiResponse<List<ExpertEntity>> {
    public String expertId;
    public String expertName;
    public String expertImage;
    public String expertDesc;
    public String expertTitle;
    public String recommendCourse;
    public String imgUrl;
    public String expertise;
    public String coverImgUrl;//封面图片地址
    public String price;
    public String currentPrice;
    /**
     * courseCount and buyFlag are raw strings returned as stored. No empty-value fallback is
     * applied to them.
     */
    public String courseCount;
    public String buyFlag;//是否已购买

    /**
     * 专家详情
     **/
    public String studyCount; // 学习人数情况
    /**
     * The expert's courses for the detail view. Null unless set.
     */
    public List<CourseArticleEntity> courseList;
    /**
     * The expert's columns. Each ColumnEntity can itself hold ExpertEntity entries, so objects of
     * the two types may nest several levels deep.
     */
    public List<ColumnEntity> columnistList;


    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertImage() {
        return expertImage;
    }

    public void setExpertImage(String expertImage) {
        this.expertImage = expertImage;
    }

    public String getExpertDesc() {
        return expertDesc;
    }

    public void setExpertDesc(String expertDesc) {
        this.expertDesc = expertDesc;
    }

    public String getExpertTitle() {
        return expertTitle;
    }

    public void setExpertTitle(String expertTitle) {
        this.expertTitle = expertTitle;
    }

    public String getRecommendCourse() {
        return recommendCourse;
    }

    public void setRecommendCourse(String recommendCourse) {
        this.recommendCourse = recommendCourse;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getExpertise() {
        return expertise;
    }

    public void setExpertise(String expertise) {
        this.expertise = expertise;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount;
    }

    public String getBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(String buyFlag) {
        this.buyFlag = buyFlag;
    }

    /**
     * Returns the raw value: an empty count stays empty here. ColumnEntity.getStudyCount, by
     * contrast, turns an empty count into "0".
     */
    public String getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(String studyCount) {
        this.studyCount = studyCount;
    }


    public List<CourseArticleEntity> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseArticleEntity> courseList) {
        this.courseList = courseList;
    }

    public List<ColumnEntity> getColumnistList() {
        return columnistList;
    }

    public void setColumnistList(List<ColumnEntity> columnistList) {
        this.columnistList = columnistList;
    }

    /**
     * Narrows data to the list type. There is no setData override, so the inherited setter is
     * used.
     */
    @Override
    public List<ExpertEntity> getData() {
        return super.getData();
    }
}
