package com.app.core.callback;

import ad.util.dialog.DialogHolder;
import ad.util.dialog.approve.ApproveDialog;

import com.order.pay.OrderManager;

/**
 * Run on the main thread with the server's answer of a fee check (FeeCheckTask): once the order is paid, the app's
 * approval dialog (DialogHolder) is dismissed; an unpaid order leaves it up.
 */
public class DialogDismissTask implements Runnable {
    public final OrderManager.BooleanCallback callback;
    public final boolean paid;

    public DialogDismissTask(OrderManager.BooleanCallback callback, boolean paid) {
        this.callback = callback;
        this.paid = paid;
    }

    @Override
    public void run() {
        ApproveDialog dialog = DialogHolder.approveDialog;
        if (paid && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
