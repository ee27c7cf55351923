package com.zenvira.babywindows.entity;

import app.http.ApiResponse;

import java.util.List;

/**
 * * @Description: 分类. A category (tag of recipes and articles, recipe category with its
 * sub-categories and materials) and the getDishesCategory reply, whose data is the category array.
 */
public class CategoryEntity extends ApiResponse<List<CategoryEntity>> {

    public String categoryId;
    public String categoryName;
    public String imgUrl;
    /** 子分类 */
    public List<CategoryEntity> childrenList;
    /** 分类下的食材 */
    public List<MaterialEntity> materialList;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<CategoryEntity> getChildrenList() {
        return childrenList;
    }

    public List<MaterialEntity> getMaterialList() {
        return materialList;
    }

    @Override
    public List<CategoryEntity> getData() {
        return super.getData();
    }
}
