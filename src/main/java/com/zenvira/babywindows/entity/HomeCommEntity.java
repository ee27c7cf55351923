/*
 * Describes one home-page section: title, type, display count, sort key and an optional more-link.
 * It also acts as the envelope for a list of such sections. Each section owns a list of
 * HomeCommLabelEntity labels, and those labels own the data items. All values are strings returned
 * unchanged, except the more-link, which is normalized to an empty string.
 */
package com.zenvira.babywindows.entity;

import app.http.ApiResponse;
import app.ui.StringUtil;

import java.util.List;

public class HomeCommEntity extends ApiResponse<List<HomeCommEntity>> {

    public String titleName;
    public String titleType;
    public String titleId;
    /**
     * displayNum and sort are strings. This class never parses them or orders anything by them.
     */
    public String displayNum;
    public String sort;
    public String moreLinkUrl;
    public List<HomeCommLabelEntity> labelList;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getDisplayNum() {
        return displayNum;
    }

    public void setDisplayNum(String displayNum) {
        this.displayNum = displayNum;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Every value StringUtil.isEmpty accepts becomes the literal "", so callers see a single form
     * when there is no link.
     */
    public String getMoreLinkUrl() {
        if(StringUtil.isEmpty(moreLinkUrl)){
            return "";
        }
        return moreLinkUrl;
    }

    public void setMoreLinkUrl(String moreLinkUrl) {
        this.moreLinkUrl = moreLinkUrl;
    }

    public List<HomeCommLabelEntity> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<HomeCommLabelEntity> labelList) {
        this.labelList = labelList;
    }

    @Override
    public List<HomeCommEntity> getData() {
        return super.getData();
    }

    /**
     * Both data overrides only delegate, to fix the list type.
     */
    @Override
    public void setData(List<HomeCommEntity> data) {
        super.setData(data);
    }
}
