/*
 * Click handler that ends a dialog choice. It hands the owner and config to
 * OrderManager.handleTrackEvent, passes the config to the optional callback, and then dismisses
 * the dialog. All four fields are set once in the constructor, and the clicked view is ignored.
 */
package com.garvatro.dialog.listener;

import android.view.View;

import com.order.pay.OrderManager;
import com.app.dialog.MessageDialog;
import com.pay.model.config.PayConfig;

public class DialogDismissListener implements View.OnClickListener
{
    public final OrderManager owner;
    public final PayConfig item;
    public final OrderManager.StateCallback callback;
    public final MessageDialog dialog;

    public DialogDismissListener(OrderManager owner, PayConfig item, OrderManager.StateCallback callback, MessageDialog dialog)
    {
        this.owner = owner;
        this.item = item;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        OrderManager.handleTrackEvent(owner, item);
        
        // A null callback is allowed, so only the tracking call and the dismissal run then.
        if(callback != null)
            callback.onResult(item);

        dialog.dismiss();
    }
}
