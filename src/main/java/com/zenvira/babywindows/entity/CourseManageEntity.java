/*
 * Response envelope whose data is a list of CourseArticleEntity. getData only delegates, to narrow
 * the type.
 */
package com.zenvira.babywindows.entity;

import app.http.ApiResponse;

import java.util.List;

/**
 * * @Description:管理课程列表
 */
public class CourseManageEntity extends ApiResponse<List<CourseArticleEntity>> {


    @Override
    public List<CourseArticleEntity> getData() {
        return super.getData();
    }
}
