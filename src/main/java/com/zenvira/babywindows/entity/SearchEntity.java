/*
 * Search result model that groups four lists returned together: experts, courses, articles and
 * dishes, on top of the ApiResponse base. Courses and articles share the CourseArticleEntity type
 * and differ only in which field holds them, while dishes reuse RecipeEntity. Beyond public fields
 * and plain accessors there is no logic, and each list stays null until it is set.
 */
package com.zenvira.babywindows.entity;

import app.http.ApiResponse;

import java.util.List;

/**
 * 搜索
 */
public class SearchEntity extends ApiResponse<SearchEntity>{

    public List<ExpertEntity> expertList;
    /**
     * Holds courses with the same element type as articleList, so the field name is the only
     * distinction.
     */
    public List<CourseArticleEntity> courseList;
    public List<CourseArticleEntity> articleList;
    /**
     * Dishes reuse the recipe model.
     */
    public List<RecipeEntity> dishesList;


    public List<ExpertEntity> getExpertList() {
        return expertList;
    }

    public void setExpertList(List<ExpertEntity> expertList) {
        this.expertList = expertList;
    }

    public List<CourseArticleEntity> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseArticleEntity> courseList) {
        this.courseList = courseList;
    }

    public List<CourseArticleEntity> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<CourseArticleEntity> articleList) {
        this.articleList = articleList;
    }

    public List<RecipeEntity> getDishesList() {
        return dishesList;
    }

    public void setDishesList(List<RecipeEntity> dishesList) {
        this.dishesList = dishesList;
    }

    /**
     * Only delegates to ApiResponse.
     */
    @Override
    public SearchEntity getData() {
        return super.getData();
    }

}
