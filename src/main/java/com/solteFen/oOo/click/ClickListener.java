/*
 * Forwards a click to the negative listener that MessageDialog.getNegativeListener returns for the
 * wrapped dialog, and does nothing when that listener is null.
 */
package com.solteFen.oOo.click;

import android.view.View;

import com.app.dialog.MessageDialog;

public class ClickListener implements View.OnClickListener {
    public final MessageDialog messageDialog;

    public ClickListener(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        if (MessageDialog.getNegativeListener(messageDialog) != null) {
            MessageDialog.getNegativeListener(this.messageDialog).onClick(v);
        }
    }
}
