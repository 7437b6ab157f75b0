/*
 * Click handler for ConfirmDialog's cancel button: it dismisses the dialog first, then reports
 * onCancel to the dialog's callback.
 */
package com.elrara.apps.makeup.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ConfirmDialog confirmDialog;

    CancelClickListener(ConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        confirmDialog.dialog.dismiss();
        confirmDialog.callback.onCancel();
    }
}
