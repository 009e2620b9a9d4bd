package com.garlatix.oo.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pay.model.config.PayConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentManagerTest {
    @Test
    public void anOrderWithNoPayChannelToTakeItFailsUnpaidAndIsCounted() {
        PaymentManager manager = PaymentManager.getInstance();
        int counted = manager.getStatsCounter();
        PayConfig order = new PayConfig();
        order.setChannelId(3);
        order.setPayType(10);

        manager.submitOrder(order);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, order.getResultCode());
        assertEquals(10, manager.getSavedPayType());
        assertEquals(counted + 1, manager.getStatsCounter());
    }
}
