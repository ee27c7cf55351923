/*
 * Holds one home-page label with its id, sort key, name and item list. It can also render that
 * list as JSON text through Gson.
 */
package com.zenvira.babywindows.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * * @Description: 首页标签
 */
public class HomeCommLabelEntity {
    public String labelId; //详情标签主键
    public String sort; //顺序
    public String labelName;
    public List<HomeCommDataEntity> dataList;

    /**
     * Returns "[]" when dataList is null; otherwise it serializes the list with a new Gson
     * instance on each call. An empty list also gives "[]". A list of two items gives a
     * two-element JSON array built from HomeCommDataEntity's fields.
     */
    public String getDataListJson() {
        if (dataList == null) {
            return "[]";
        }
        return new Gson().toJson(dataList);
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public List<HomeCommDataEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomeCommDataEntity> dataList) {
        this.dataList = dataList;
    }

}
