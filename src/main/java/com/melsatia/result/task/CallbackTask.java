package com.melsatia.result.task;

import app.net.listener.ResultListener;

import com.order.pay.OrderManager;

public class CallbackTask implements Runnable {
    public final String message;
    public final ResultListener action;
    public final boolean flag;

    public CallbackTask(OrderManager orderManager, ResultListener action, boolean flag, String message) {
        this.action = action;
        this.flag = flag;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.action != null) {
            ResultListener rl = this.action;
            rl.onResult(this.flag, this.message);
        }

    }
}
