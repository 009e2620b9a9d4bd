/*
 * Runnable that passes the activity held by AdManager.getInstance4() to ProcessUtils.exitApp when
 * run.
 */
package com.zenmeno.task.exit;

import app.ads.manager.AdManager;
import app.util.ProcessUtils;

import com.pay.order.PayManager;

public class ExitAppTask implements Runnable {
    public ExitAppTask(PayManager payManager) {

    }

    @Override // java.lang.Runnable
    public void run() {
        ProcessUtils.exitApp(AdManager.getInstance4().getActivity());
    }
}
