/*
 * On click, makes the dialog's message text clickable and focusable in touch mode, then requests
 * focus, which a touch-mode view cannot take without that flag.
 */
package com.ui.dialog.listener;

import android.view.View;

import com.app.dialog.MessageDialog;

public class FocusClickListener implements View.OnClickListener {
    public final MessageDialog view;

    public FocusClickListener(MessageDialog dialog) {

        this.view = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        MessageDialog.getMessageText(this.view).setClickable(true);
        MessageDialog.getMessageText(this.view).setFocusableInTouchMode(true);
        MessageDialog.getMessageText(this.view).requestFocus();
    }
}
