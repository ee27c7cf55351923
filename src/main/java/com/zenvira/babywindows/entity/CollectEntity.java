/*
 * Holds two independent boolean flags, an edit state and a checked state. Both are false until
 * set, and nothing here links one to the other.
 */
package com.zenvira.babywindows.entity;

public class CollectEntity {
    public boolean isEditState;
    public boolean isCheck;

    public boolean isEditState() {
        return isEditState;
    }

    public void setEditState(boolean editState) {
        isEditState = editState;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
