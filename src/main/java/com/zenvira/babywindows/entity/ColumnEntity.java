/*
 * Describes a column both as a list entry and as a detail page. It extends ApiResponse with its
 * own type, so a response's data is another ColumnEntity, whose list field may hold more columns.
 * The detail-only group follows the basic fields: sale point, expert info, episodes, pay state,
 * articles and recommended experts. Prices, counts and flags are all strings. Only getStudyCount
 * substitutes a value: it returns "0" when the stored count is empty.
 */
package com.zenvira.babywindows.entity;

import app.http.ApiResponse;
import app.ui.StringUtil;

import java.util.List;

/**
 * * @Description: 专栏
 */
public class ColumnEntity extends ApiResponse<ColumnEntity> {
    public String columnistId;
    public String columnTitle;
    public String columnDesc;
    /**
     * Kept as a raw String and returned unchanged by getIsFee; this class does no parsing or
     * mapping of its values.
     */
    public String isFee;//是否收费
    public String columnImage;
    public String imgUrl;
    public String columnistType;
    /**
     * price and currentPrice are both raw strings. This class never compares, formats or converts
     * them.
     */
    public String price;
    public String currentPrice;
    public String studyCount;
    /**
     * Nested columns of the same type. Null unless setList or the response fills it.
     */
    public List<ColumnEntity> list;
    /***专栏***/

    /**
     * 专栏详情使用
     **/
    public String salePoint; //专栏看点
    public String expertId;
    public String episodes;
    public String expertName;
    public String expertHeadImage;
    public String expertDesc;

    /**
     * Raw String returned as-is by getHasPay; this class gives no meaning to any particular value.
     */
    public String hasPay;
    /**
     * Articles for the column detail view. Null unless set, since there is no initializer.
     */
    public List<CourseArticleEntity> articleList;

    // 推荐讲师
    public List<ExpertEntity> reExpertList;


    public String getColumnistId() {
        return columnistId;
    }

    public void setColumnistId(String columnistId) {
        this.columnistId = columnistId;
    }

    public String getColumnTitle() {
        return columnTitle;
    }

    public void setColumnTitle(String columnTitle) {
        this.columnTitle = columnTitle;
    }

    public String getColumnDesc() {
        return columnDesc;
    }

    public void setColumnDesc(String columnDesc) {
        this.columnDesc = columnDesc;
    }

    public String getColumnImage() {
        return columnImage;
    }

    public void setColumnImage(String columnImage) {
        this.columnImage = columnImage;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getColumnistType() {
        return columnistType;
    }

    public void setColumnistType(String columnistType) {
        this.columnistType = columnistType;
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

    /**
     * Returns "0" whenever StringUtil.isEmpty is true for the stored value, so display code always
     * gets a number-like string. For example, stored "" yields "0" and stored "12" yields "12".
     * The setter does not normalize, so the field itself may still hold the empty value.
     */
    public String getStudyCount() {
        if (StringUtil.isEmpty(studyCount)) {
            return "0";
        }
        return studyCount;
    }

    public String getIsFee() {
        return isFee;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setStudyCount(String studyCount) {
        this.studyCount = studyCount;
    }

    public List<ColumnEntity> getList() {
        return list;
    }

    public void setList(List<ColumnEntity> list) {
        this.list = list;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getSalePoint() {
        return salePoint;
    }

    public void setSalePoint(String salePoint) {
        this.salePoint = salePoint;
    }

    public String getEpisodes() {
        return episodes;
    }

    public void setEpisodes(String episodes) {
        this.episodes = episodes;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertHeadImage() {
        return expertHeadImage;
    }

    public void setExpertHeadImage(String expertHeadImage) {
        this.expertHeadImage = expertHeadImage;
    }

    public String getExpertDesc() {
        return expertDesc;
    }

    public void setExpertDesc(String expertDesc) {
        this.expertDesc = expertDesc;
    }

    public String getHasPay() {
        return hasPay;
    }

    public void setHasPay(String hasPay) {
        this.hasPay = hasPay;
    }

    public List<CourseArticleEntity> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<CourseArticleEntity> articleList) {
        this.articleList = articleList;
    }

    public List<ExpertEntity> getReExpertList() {
        return reExpertList;
    }

    public void setReExpertList(List<ExpertEntity> reExpertList) {
        this.reExpertList = reExpertList;
    }

    /**
     * Narrows data to ColumnEntity. Both data overrides just delegate to ApiResponse.
     */
    @Override
    public ColumnEntity getData() {
        return super.getData();
    }

    @Override
    public void setData(ColumnEntity data) {
        super.setData(data);
    }
}
