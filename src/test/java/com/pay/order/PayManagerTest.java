package com.pay.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.app.support.order.ServiceCallTask;
import com.order.pay.OrderManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
    @Test
    public void onlyAnOrderTheServerReportsPaidReachesThePayResultHandler() {
        PayManager manager = PayManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());

        new ServiceCallTask(null, "order-7").run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.getPayParams());

        OrderManager.getInstance().setPaid("order-7");
        new ServiceCallTask(null, "order-7").run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("order-7", manager.getPayParams().getOrderId());
        assertEquals(0, manager.getPayParams().getResultCode());
    }
}
