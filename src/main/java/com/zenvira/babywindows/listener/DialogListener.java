/*
 * Callback pair for a dialog: one method when confirmed, one when cancelled.
 */
package com.zenvira.babywindows.listener;

public interface DialogListener {
    void onConfirm();

    void onCancel();
}
