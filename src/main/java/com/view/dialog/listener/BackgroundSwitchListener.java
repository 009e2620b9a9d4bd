/*
 * Click handler for a two-option choice in a dialog. It marks the host dialog's left option as
 * selected, then gives the first and second layouts the background resources fixed at
 * construction. Every click applies the same state, so repeated clicks change nothing further.
 */
package com.view.dialog.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.app.dialog.MessageDialog;

public class BackgroundSwitchListener implements View.OnClickListener {
    public final MessageDialog host;
    public final int firstBackground;
    public final LinearLayout firstView;
    public final LinearLayout secondView;
    public final int secondBackground;

    public BackgroundSwitchListener(MessageDialog dialog, LinearLayout layout1, int res1, LinearLayout layout2, int res2) {
        this.host = dialog;
        this.firstView = layout1;
        this.firstBackground = res1;
        this.secondView = layout2;
        this.secondBackground = res2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The selection flag is set before the backgrounds change, so the dialog state already
        // shows the left option when the views redraw.
        MessageDialog.setLeftSelected(this.host, true);
        this.firstView.setBackgroundResource(this.firstBackground);
        this.secondView.setBackgroundResource(this.secondBackground);
    }
}
