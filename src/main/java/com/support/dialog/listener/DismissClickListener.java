package com.support.dialog.listener;

import android.view.View;

import com.app.dialog.MessageDialog;

public class DismissClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public DismissClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
