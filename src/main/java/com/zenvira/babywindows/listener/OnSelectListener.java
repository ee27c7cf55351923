/*
 * Generic callback that receives the selected value of type T, or a cancel.
 */
package com.zenvira.babywindows.listener;

public interface OnSelectListener<T> {
    void onSelected(T t);
    void onCancel();
}
