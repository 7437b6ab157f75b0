/*
 * Click handler for ConfirmDialog's confirm button: it dismisses the dialog first, then reports
 * onConfirm to the dialog's callback.
 */
package com.elrara.apps.makeup.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final ConfirmDialog confirmDialog;

    ConfirmClickListener(ConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        confirmDialog.dialog.dismiss();
        confirmDialog.callback.onConfirm();
    }
}
