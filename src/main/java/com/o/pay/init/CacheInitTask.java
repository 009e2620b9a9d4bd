/*
 * Asks the host to download the file named by key into the application's internal files directory
 * on whatever thread runs this task.
 */
package com.o.pay.init;

import com.garlatix.oo.payment.PaymentManager;

public class CacheInitTask implements Runnable {
    public final PaymentManager host;
    public final String key;

    public CacheInitTask(PaymentManager paymentManager, String param) {
        this.host = paymentManager;
        this.key = param;
    }

    @Override
    public void run() {
        PaymentManager minkManager = this.host;
        minkManager.downloadFile(minkManager.getApplication().getFilesDir().getAbsolutePath(), key);
    }
}
