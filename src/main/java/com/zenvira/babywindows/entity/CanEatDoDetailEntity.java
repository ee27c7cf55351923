/*
 * Response envelope whose data is one CanEatDoEntity. Both overrides only call the ApiResponse
 * methods and fix the data type.
 */
package com.zenvira.babywindows.entity;

import app.http.ApiResponse;

/**
 * * @Description:能吃能做详情
 */
public class CanEatDoDetailEntity extends ApiResponse<CanEatDoEntity> {

    @Override
    public CanEatDoEntity getData() {
        return super.getData();
    }

    @Override
    public void setData(CanEatDoEntity data) {
        super.setData(data);
    }
}
