package com.zenvira.babywindows.entity;

/**
 * * @Description: 会员中心的用户信息 (MemberCenterEntity.memberInfo). An empty memberEndTime means
 * the user is not a member.
 */
public class MemberInfoEntity {

    public String userImage;
    public String userName;
    public String memberName; // 会员名称
    public String memberEndTime; // 会员到期时间

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberEndTime() {
        return memberEndTime;
    }
}
