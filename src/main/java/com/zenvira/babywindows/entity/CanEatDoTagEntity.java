package com.zenvira.babywindows.entity;

/**
 * * @Description: 能不能吃/做的人群标签, built locally from a CanEatDoEntity (never parsed from JSON):
 * the group's name, its verdict 1能 2少 3不能 4慎 and the reason.
 */
public class CanEatDoTagEntity {

    public String tagName;
    public String tagType;
    public String tagReason;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getTagReason() {
        return tagReason;
    }

    public void setTagReason(String tagReason) {
        this.tagReason = tagReason;
    }
}
