package com.zenmeno.task.exit;

import app.core.runtime.context.component.AppComponent;
import app.util.ProcessUtils;

import com.pay.order.PayManager;

public class ExitAppTask implements Runnable {
    public ExitAppTask(PayManager payManager) {

    }

    @Override // java.lang.Runnable
    public void run() {
        ProcessUtils.exitApp(AppComponent.getInstance4().getActivity());
    }
}
