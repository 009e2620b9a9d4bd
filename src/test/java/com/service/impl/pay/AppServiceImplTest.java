package com.service.impl.pay;

import static org.junit.Assert.assertTrue;

import com.garlatix.oo.payment.PaymentManager;
import com.zenmeno.task.exit.ExitAppTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppServiceImplTest {
    @Test
    public void theModuleStartsThePayManagerWithItsExitTask() {
        new AppServiceImpl().init(RuntimeEnvironment.getApplication());

        assertTrue(PaymentManager.getPrivilegeFallbackCallback(PaymentManager.getInstance()) instanceof ExitAppTask);
    }
}
