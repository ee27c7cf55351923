package com.zenvira.babywindows.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.http.ApiResponse;

import java.util.List;

/**
 * * @Description: 课程/文章. One class is a course or article record, a paged list reply
 * (data.list) and a detail reply (data is the record itself).
 */
public class CourseArticleEntity extends ApiResponse<CourseArticleEntity> implements MultiItemEntity {

    public String type; // 类型 1课程(视频) 2文章, the item type of the 宝妈学堂 list
    public String dataId; // 首页栏目数据id
    public String dataType; // 首页栏目数据类型 2课程 4文章
    public String courseId; // 课程id (宝妈学堂 articles carry the article id here)
    public String courseName;
    public String courseDesc;
    public String articleId;
    public String articleTitle;
    public String articleDesc;
    public String articleImgUrl;
    public String title;
    public String imgUrl;
    public String content; // 文章内容(HTML)
    public String fitPeople; // 适合人群
    public String expertId;
    public String expertName;
    public String expertTitle;
    public String expertImage;
    public String expertDesc;
    public String price; // 原价
    public String currentPrice; // 现价
    public String isFee; // 0免费 1付费
    public String isBuy; // 0未购买 1已购买
    public String buyFlag; // 是否已购买 1已购买
    public String isCollection; // 1已收藏
    public String isReadVipUser; // 1阅读会员
    public String readCount; // 阅读量
    public String viewCount; // 参与人数
    public String studyCount; // 学习人数
    public String episode; // 第几集, an integer as text
    public String episodes; // 总集数
    public String contentsName; // 课程目录名称
    public String videoId; // 课程目录视频id
    public List<CategoryEntity> categoryList; // 标签
    public List<CourseArticleEntity> list; // 分页列表
    public List<CourseArticleEntity> contentsList; // 课程目录
    public List<CourseArticleEntity> articleList; // 相关文章
    public List<RecipeEntity> dishesList; // 相关菜谱
    public List<CourseArticleEntity> reArticleList; // 推荐文章
    public List<CourseArticleEntity> reCourseList; // 推荐课程
    public List<RecipeEntity> reDishesList; // 推荐菜谱
    /** Local: the selected row of the course price list */
    public boolean isCheck;

    public String getType() {
        return type;
    }

    public String getDataId() {
        return dataId;
    }

    public String getDataType() {
        return dataType;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleDesc() {
        return articleDesc;
    }

    public String getArticleImgUrl() {
        return articleImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getFitPeople() {
        return fitPeople;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getExpertTitle() {
        return expertTitle;
    }

    public String getExpertImage() {
        return expertImage;
    }

    public String getExpertDesc() {
        return expertDesc;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getBuyFlag() {
        return buyFlag;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getIsReadVipUser() {
        return isReadVipUser;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getStudyCount() {
        return studyCount;
    }

    public String getEpisode() {
        return episode;
    }

    public String getEpisodes() {
        return episodes;
    }

    public String getContentsName() {
        return contentsName;
    }

    public String getVideoId() {
        return videoId;
    }

    public List<CategoryEntity> getCategoryList() {
        return categoryList;
    }

    public List<CourseArticleEntity> getList() {
        return list;
    }

    public List<CourseArticleEntity> getContentsList() {
        return contentsList;
    }

    public List<CourseArticleEntity> getArticleList() {
        return articleList;
    }

    public List<RecipeEntity> getDishesList() {
        return dishesList;
    }

    public List<CourseArticleEntity> getReArticleList() {
        return reArticleList;
    }

    public List<CourseArticleEntity> getReCourseList() {
        return reCourseList;
    }

    public List<RecipeEntity> getReDishesList() {
        return reDishesList;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * The view type in BaomaLearnAdapter: the int value of type (1 video, 2 article); 0 when type
     * is not a number.
     */
    @Override
    public int getItemType() {
        try {
            return Integer.parseInt(type == null ? "" : type.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public CourseArticleEntity getData() {
        return super.getData();
    }
}
