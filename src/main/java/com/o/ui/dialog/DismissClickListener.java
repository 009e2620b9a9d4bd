/*
 * Click listener that dismisses the dialog passed at construction each time its view is clicked.
 */
package com.o.ui.dialog;

import android.view.View;

import com.app.dialog.MessageDialog;

public class DismissClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public DismissClickListener(MessageDialog dialog) {
        this.dialog= dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
