/*
 * Carries one selection flag, false by default, exposed as the bean property select.
 */
package com.zenvira.babywindows.entity;

public class CommonProblemEntity {

    public boolean  isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
