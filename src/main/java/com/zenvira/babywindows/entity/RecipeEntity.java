/*
 * Recipe model used for several kinds of response through one type: a single dish with its media,
 * difficulty, steps, nutrition text and ingredient lists, or a page of dishes in list with
 * totalCount. It extends ApiResponse for the network layer and implements Parcelable so it can be
 * passed between Android components. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, because a Parcel is read back strictly by position. categoryList and
 * articleList are outside that sequence.
 */
package com.zenvira.babywindows.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.http.ApiResponse;

import java.util.List;

/**
 * 菜谱数据
 */
public class RecipeEntity extends ApiResponse<RecipeEntity> implements Parcelable{

    /**菜谱名称*/
    public String dishesName;
    /**菜谱id*/
    public String dishesId;
    /**菜谱图片*/
    public String dishesImage;
    /**菜谱简介*/
    public String dishesDesc;
    /**食材视频*/
    public String materialVideo;
    /**制作过程视频*/
    public String processVideo;
    /**是否已收藏*/
    public String isCollection;
    /**菜谱难度*/
    public String hardLevel;
    /**烹饪时间*/
    public String cookingTime;
    /**口味描述*/
    public String taste;
    /**分类数据*/
    public List<CategoryEntity> categoryList;

    /**菜谱列表*/
    public List<RecipeEntity> list;
    /**菜谱总数量*/
    public String totalCount;

    /**菜谱步骤*/
    public String dishesStep;
    /**营养分析*/
    public String nutritionAnalysis;
    /**主食材id*/
    public String mainMaterialId;
    /**主食材名称*/
    public String mainMaterialName;
    /**主食材图片*/
    public String mainMaterialImgUrl;
    /**食材列表*/
    public List<MaterialEntity> materialList;
    /**适合的食材列表*/
    public List<MaterialEntity> suitableList;
    /**不适合的食材列表*/
    public List<MaterialEntity> notSuitableList;
    /**文章列表*/
    public List<CourseArticleEntity> articleList;

    /**
     * No-argument constructor for building an instance field by field; every field starts out
     * null.
     */
    public RecipeEntity() {
    }

    /**
     * Rebuilds a recipe by reading values in exactly the order writeToParcel wrote them. Adding,
     * removing or reordering a read here without the matching write shifts every later field onto
     * the wrong value. categoryList and articleList are not read, so they stay null after
     * unparcelling.
     */
    public RecipeEntity(Parcel in) {
        dishesName = in.readString();
        dishesId = in.readString();
        dishesImage = in.readString();
        dishesDesc = in.readString();
        materialVideo = in.readString();
        processVideo = in.readString();
        isCollection = in.readString();
        hardLevel = in.readString();
        cookingTime = in.readString();
        taste = in.readString();
        // Nested recipes are rebuilt recursively through this class's own CREATOR. A list that
        // writeTypedList wrote as null comes back as null, not as an empty list.
        list = in.createTypedArrayList(RecipeEntity.CREATOR);
        totalCount = in.readString();
        dishesStep = in.readString();
        nutritionAnalysis = in.readString();
        mainMaterialId = in.readString();
        mainMaterialName = in.readString();
        mainMaterialImgUrl = in.readString();
        // The three ingredient lists depend on MaterialEntity.CREATOR and are read in the order
        // materialList, suitableList, notSuitableList, matching the writes.
        materialList = in.createTypedArrayList(MaterialEntity.CREATOR);
        suitableList = in.createTypedArrayList(MaterialEntity.CREATOR);
        notSuitableList = in.createTypedArrayList(MaterialEntity.CREATOR);
    }

    /**
     * Android looks up this static CREATOR to unparcel the class. createFromParcel hands off to
     * the Parcel constructor, and newArray allocates an array of the requested size with every
     * slot null.
     */
    public static final Creator<RecipeEntity> CREATOR = new Creator<RecipeEntity>() {
        @Override
        public RecipeEntity createFromParcel(Parcel in) {
            return new RecipeEntity(in);
        }

        @Override
        public RecipeEntity[] newArray(int size) {
            return new RecipeEntity[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same twenty values the Parcel constructor reads, in the same order: ten strings,
     * the nested recipe list, six more strings, then the three ingredient lists. The flags
     * argument is not used here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dishesName);
        dest.writeString(dishesId);
        dest.writeString(dishesImage);
        dest.writeString(dishesDesc);
        dest.writeString(materialVideo);
        dest.writeString(processVideo);
        dest.writeString(isCollection);
        dest.writeString(hardLevel);
        dest.writeString(cookingTime);
        dest.writeString(taste);
        // Each nested RecipeEntity is written by this same method, so the parcel grows with every
        // level of nesting.
        dest.writeTypedList(list);
        dest.writeString(totalCount);
        dest.writeString(dishesStep);
        dest.writeString(nutritionAnalysis);
        dest.writeString(mainMaterialId);
        dest.writeString(mainMaterialName);
        dest.writeString(mainMaterialImgUrl);
        dest.writeTypedList(materialList);
        dest.writeTypedList(suitableList);
        dest.writeTypedList(notSuitableList);
    }

    public String getDishesName() {
        return dishesName;
    }

    public void setDishesName(String dishesName) {
        this.dishesName = dishesName;
    }

    public String getDishesId() {
        return dishesId;
    }

    public void setDishesId(String dishesId) {
        this.dishesId = dishesId;
    }

    public String getDishesImage() {
        return dishesImage;
    }

    public void setDishesImage(String dishesImage) {
        this.dishesImage = dishesImage;
    }

    public String getDishesDesc() {
        return dishesDesc;
    }

    public void setDishesDesc(String dishesDesc) {
        this.dishesDesc = dishesDesc;
    }

    public String getMaterialVideo() {
        return materialVideo;
    }

    public void setMaterialVideo(String materialVideo) {
        this.materialVideo = materialVideo;
    }

    public String getProcessVideo() {
        return processVideo;
    }

    public void setProcessVideo(String processVideo) {
        this.processVideo = processVideo;
    }

    /**
     * isCollection is kept as a raw String; this class does not interpret it.
     */
    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getHardLevel() {
        return hardLevel;
    }

    public void setHardLevel(String hardLevel) {
        this.hardLevel = hardLevel;
    }

    public String getCookingTime() {
        return cookingTime;
    }

    public void setCookingTime(String cookingTime) {
        this.cookingTime = cookingTime;
    }

    public String getTaste() {
        return taste;
    }

    public void setTaste(String taste) {
        this.taste = taste;
    }

    /**
     * categoryList is filled only by direct assignment or this setter pair. It does not survive a
     * trip through a Parcel.
     */
    public List<CategoryEntity> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryEntity> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * list holds the recipes of a paged result. totalCount gives the overall count as a string,
     * not as a number.
     */
    public List<RecipeEntity> getList() {
        return list;
    }

    public void setList(List<RecipeEntity> list) {
        this.list = list;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getDishesStep() {
        return dishesStep;
    }

    public void setDishesStep(String dishesStep) {
        this.dishesStep = dishesStep;
    }

    public String getNutritionAnalysis() {
        return nutritionAnalysis;
    }

    public void setNutritionAnalysis(String nutritionAnalysis) {
        this.nutritionAnalysis = nutritionAnalysis;
    }

    public String getMainMaterialId() {
        return mainMaterialId;
    }

    public void setMainMaterialId(String mainMaterialId) {
        this.mainMaterialId = mainMaterialId;
    }

    public String getMainMaterialName() {
        return mainMaterialName;
    }

    public void setMainMaterialName(String mainMaterialName) {
        this.mainMaterialName = mainMaterialName;
    }

    public String getMainMaterialImgUrl() {
        return mainMaterialImgUrl;
    }

    public void setMainMaterialImgUrl(String mainMaterialImgUrl) {
        this.mainMaterialImgUrl = mainMaterialImgUrl;
    }

    public List<MaterialEntity> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialEntity> materialList) {
        this.materialList = materialList;
    }

    public List<MaterialEntity> getSuitableList() {
        return suitableList;
    }

    public void setSuitableList(List<MaterialEntity> suitableList) {
        this.suitableList = suitableList;
    }

    public List<MaterialEntity> getNotSuitableList() {
        return notSuitableList;
    }

    public void setNotSuitableList(List<MaterialEntity> notSuitableList) {
        this.notSuitableList = notSuitableList;
    }

    /**
     * Like categoryList, articleList is lost when the object is parcelled.
     */
    public List<CourseArticleEntity> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<CourseArticleEntity> articleList) {
        this.articleList = articleList;
    }

    /**
     * getData and setData only delegate to ApiResponse, typed to RecipeEntity.
     */
    @Override
    public RecipeEntity getData() {
        return super.getData();
    }

    @Override
    public void setData(RecipeEntity data) {
        super.setData(data);
    }
}
