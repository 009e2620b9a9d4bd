/*
 * Click handler that holds one MessageDialog and dismisses it whenever the view it is attached to
 * is clicked.
 */
package com.o.Ooo.dialog;

import android.view.View;

import com.app.dialog.MessageDialog;

public class DismissClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }
}
