/*
 * Supplies IZBannerVH instances through createViewHolder, typed to the concrete holder class.
 */
package com.zenvira.babywindows.ui.banner.holder;

/**
 * 用于创建ViewHolder的工厂方法接口
 */
public interface IZBannerVHCreator<VH extends IZBannerVH> {
    VH createViewHolder();
}
