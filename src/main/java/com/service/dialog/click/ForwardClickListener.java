/*
 * Looks up the dialog's negative listener each time a click arrives and passes the view to it; the
 * click is dropped while that listener is null.
 */
package com.service.dialog.click;

import android.view.View;

import com.app.dialog.MessageDialog;

/**
 * 将当前点击事件转发给对话框的监听器
 */

public class ForwardClickListener implements View.OnClickListener {
    public final MessageDialog owner;

    public ForwardClickListener(MessageDialog owner) {this.owner = owner;}

    @Override
    public void onClick(View v) {
        if (MessageDialog.getNegativeListener(owner) != null) {
            MessageDialog.getNegativeListener(owner).onClick(v);
        }
    }
}
