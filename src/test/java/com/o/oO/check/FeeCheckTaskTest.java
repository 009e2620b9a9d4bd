package com.o.oO.check;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import ad.util.dialog.DialogHolder;
import ad.util.dialog.approve.ApproveDialog;

import com.milelia.ads.click.AdClickListener;
import com.order.pay.OrderManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeeCheckTaskTest {
    @After
    public void clear() {
        DialogHolder.approveDialog = null;
    }

    @Test
    public void anUnpaidOrderKeepsTheApprovalDialogUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHolder.approveDialog = new ApproveDialog(activity);
        DialogHolder.approveDialog.show();

        new FeeCheckTask(OrderManager.getInstance()).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(DialogHolder.approveDialog.isShowing());
    }

    @Test
    public void anAdClickShowsTheApprovalDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHolder.approveDialog = new ApproveDialog(activity);

        new AdClickListener().onClick(null);

        assertTrue(DialogHolder.approveDialog.isShowing());
    }
}
