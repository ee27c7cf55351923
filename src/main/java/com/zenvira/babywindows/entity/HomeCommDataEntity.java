package com.zenvira.babywindows.entity;

import java.util.List;

/**
 * * @Description: 首页栏目的数据项 (HomeCommLabelEntity.dataList).
 * Sections "2", "3", "7" and the expert banner read it directly. The other sections turn the list
 * back into JSON (HomeCommLabelEntity.getDataListJson) and parse it as RecipeEntity,
 * CourseArticleEntity, ExpertEntity, ColumnEntity or AdvertEntity, so every field those rows read
 * must be declared here too, or it is lost on the way.
 */
public class HomeCommDataEntity {

    /** 数据id and 数据类型 (2课程 4文章), for the click */
    public String dataId;
    public String dataType;
    public String title;
    public String imgUrl;
    /** 图片名称 / 跳转名称 and 跳转地址 (banner, icons) */
    public String imgName;
    public String linkUrl;
    public String viewCount;
    public String readCount;
    public String currentPrice;

    /** 专家 */
    public String expertId;
    public String expertName;
    public String expertImage;
    public String expertTitle;
    public String expertDesc;

    /** 菜谱 */
    public String dishesId;
    public String dishesName;
    public String dishesImage;
    public String dishesDesc;
    /** 标签 */
    public List<CategoryEntity> categoryList;

    /** 课程 */
    public String courseId;
    public String courseName;

    /** 文章 */
    public String articleId;
    public String articleTitle;
    public String articleImgUrl;
    public String articleDesc;

    /** 专栏 */
    public String columnistId;
    public String columnTitle;
    public String columnImage;

    public String getDataId() {
        return dataId;
    }

    public String getDataType() {
        return dataType;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgName() {
        return imgName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getExpertImage() {
        return expertImage;
    }

    public String getExpertDesc() {
        return expertDesc;
    }
}
