/*
 * Click handler that finishes an order prompt. It first reports a tracking event for the held
 * PayConfig through OrderManager, then passes that config to the optional callback, and only then
 * dismisses the dialog. A null callback is skipped, but the tracking and the dismiss still run.
 */
package com.quararo.order.listener;

import android.view.View;

import com.app.dialog.MessageDialog;
import com.pay.model.config.PayConfig;
import com.order.pay.OrderManager;

public class DismissClickListener implements View.OnClickListener {
    public final PayConfig item;
    public final OrderManager.StateCallback callback;
    public final MessageDialog dialog;
    public final OrderManager presenter;

    public DismissClickListener(OrderManager orderManager, PayConfig payConfig, OrderManager.StateCallback stateCallback, MessageDialog messageDialog) {
        this.presenter = orderManager;
        this.item = payConfig;
        this.callback = stateCallback;
        this.dialog = messageDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        OrderManager.handleTrackEvent(this.presenter, this.item);
        // The callback is optional, while presenter, item and dialog are used without a null
        // check, so they must be non-null when clicked.
        if (this.callback != null) {
            this.callback.onResult(this.item);
        }
        this.dialog.dismiss();
    }
}
