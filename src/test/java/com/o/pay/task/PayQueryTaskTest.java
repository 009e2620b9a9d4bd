package com.o.pay.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.net.request.Request2;
import app.net.request.Settings2;

import com.order.pay.OrderManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayQueryTaskTest {
    @Test
    public void anOrderIsReportedUnpaidUntilTheServerHasItPaid() {
        List<Request2> answers = new ArrayList<>();
        List<Settings2> orders = new ArrayList<>();
        new PayQueryTask(OrderManager.getInstance(), "order-1", (answer, order) -> {
            answers.add(answer);
            orders.add(order);
        }).run();
        assertFalse(answers.get(0).isEnabled());
        assertEquals("order-1", orders.get(0).getName());

        OrderManager.getInstance().setPaid("order-1");
        new PayQueryTask(OrderManager.getInstance(), "order-1", (answer, order) -> answers.add(answer)).run();
        assertTrue(answers.get(1).isEnabled());
    }
}
