package com.zenvira.babywindows.entity;

import app.http.ApiResponse;

import java.util.List;

/**
 * * @Description: 首页模块 (bottom tabs). getHomeModule answers an array of these.
 */
public class AppModuleEntitiy extends ApiResponse<List<AppModuleEntitiy>> {

    public String moduleId;
    /** 1首页 2育儿食谱 3专家 4百科 5我的 */
    public String moduleType;
    public String moduleName;

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getModuleName() {
        return moduleName;
    }

    @Override
    public List<AppModuleEntitiy> getData() {
        return super.getData();
    }
}
