package com.elrara.apps.makeup.dialog;

/**
 * The answer given in a ConfirmDialog; the dialog is already dismissed when either is called.
 */
public interface ConfirmCallback {

    /**
     * Called after the cancel button was clicked.
     */
    void onCancel();

    /**
     * Called after the confirm button was clicked.
     */
    void onConfirm();
}
