package lib.common.base.widget.tab;

/**
 * 底部标签点击监听
 */
public interface OnTabSelectListener {

    /**
     * 切换到另一个标签
     *
     * @param position 新选中的位置
     */
    void onTabSelect(int position);

    /**
     * 再次点击当前已选中的标签
     *
     * @param position 当前位置
     */
    void onTabReselect(int position);
}
