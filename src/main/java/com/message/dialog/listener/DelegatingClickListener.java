/*
 * Forwards a click, with the same view, to whatever positive listener
 * MessageDialog.getPositiveListener returns for the target dialog.
 */
package com.message.dialog.listener;

import android.view.View;

import com.app.dialog.MessageDialog;

public class DelegatingClickListener implements View.OnClickListener
{
    public final MessageDialog target;

    public DelegatingClickListener(MessageDialog target)
    {
        this.target = target;
    }

    @Override
    public void onClick(View view)
    {
        // Nothing happens when no positive listener is set; the getter is called again after the
        // null check.
        if(MessageDialog.getPositiveListener(target) != null)
            MessageDialog.getPositiveListener(target).onClick(view);
    }
}
