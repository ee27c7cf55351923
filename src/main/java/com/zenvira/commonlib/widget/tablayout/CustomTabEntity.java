/*
 * Describes one tab's data: its title and the icon resource ids for selected and unselected
 * states.
 */
package com.zenvira.commonlib.widget.tablayout;

/**
 * CommonTabLayout的标签数据
 */
public interface CustomTabEntity {

    String getTabTitle();

    /**
     * 选中时的图标资源id
     */
    int getTabSelectedIcon();

    /**
     * 未选中时的图标资源id
     */
    int getTabUnselectedIcon();
}
