/*
 * Member-center response that is its own data type. It carries the member's info and a list of
 * MemberPkgEntity package entries. Both data overrides only delegate to ApiResponse.
 */
package com.zenvira.babywindows.entity;

import app.http.ApiResponse;

import java.util.List;

public class MemberCenterEntity extends ApiResponse<MemberCenterEntity>{
    /**
     * Null unless filled. Neither this field nor the package list has a default or a null guard in
     * its getter.
     */
    public MemberInfoEntity memberInfo;
    public List<MemberPkgEntity> memberActivityList;

    public MemberInfoEntity getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoEntity memberInfo) {
        this.memberInfo = memberInfo;
    }

    public List<MemberPkgEntity> getMemberActivityList() {
        return memberActivityList;
    }

    public void setMemberActivityList(List<MemberPkgEntity> memberActivityList) {
        this.memberActivityList = memberActivityList;
    }

    @Override
    public MemberCenterEntity getData() {
        return super.getData();
    }

    @Override
    public void setData(MemberCenterEntity data) {
        super.setData(data);
    }
}
