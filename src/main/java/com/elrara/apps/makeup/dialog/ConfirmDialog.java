/*
 * Builds a two-button confirm dialog from an inflated layout. The message fills the title text,
 * each button gets a listener holding this instance, and DialogUtils wraps the view in the Dialog
 * last. Button texts may be changed before show is called.
 */
package com.elrara.apps.makeup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.e.a.ui.helper.DialogUtils;
import com.elrara.apps.cosmetic.R;

/**
 * A message with a cancel and a confirm button (默认 "取消" / "确定"); either button dismisses the
 * dialog, then tells the callback.
 */
public class ConfirmDialog {

    /**
     * Package-private so that the two click listeners can dismiss the dialog and reach the
     * callback.
     */
    final Dialog dialog;
    final ConfirmCallback callback;
    final TextView cancelButton;
    final TextView confirmButton;

    public ConfirmDialog(Activity activity, String message, ConfirmCallback callback) {
        this.callback = callback;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_alert_layout, null);
        TextView messageText = (TextView) view.findViewById(R.id.dialog_alert_title_txt);
        messageText.setText(message);
        cancelButton = (TextView) view.findViewById(R.id.dialog_alert_cancel_button);
        confirmButton = (TextView) view.findViewById(R.id.dialog_alert_confirm_button);
        // The listeners keep this instance before dialog is assigned below; they read dialog only
        // on a click, which comes after show has run.
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        dialog = DialogUtils.createDialog(activity, view, R.style.standard_dialog,
                WindowManager.LayoutParams.WRAP_CONTENT, 0.5f, true);
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void show() {
        dialog.show();
    }
}
