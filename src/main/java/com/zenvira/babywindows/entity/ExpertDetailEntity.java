/*
 * Response envelope whose data is one ExpertEntity. Both overrides delegate unchanged to
 * ApiResponse.
 */
package com.zenvira.babywindows.entity;

import app.http.ApiResponse;

public class ExpertDetailEntity  extends ApiResponse<ExpertEntity> {

    @Override
    public ExpertEntity getData() {
        return super.getData();
    }

    @Override
    public void setData(ExpertEntity data) {
        super.setData(data);
    }

}
