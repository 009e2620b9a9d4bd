package com.bytedance.sdk.openadsdk.core.component.reward;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.EndCardDialogController;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The reward popups' own logic, without the SDK front. */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {
    /** No template for the end-card popup: it falls back to the plain dialog, whose positive button reaches the callback. */
    @Test
    public void endCardDialogFallsBackToPlainDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] positive = {false};
        EndCardDialogController controller = new EndCardDialogController(activity, new AdInfo2());

        BaseRewardDialog.Result2 result = controller.showDialog(new RewardCallback() {
            @Override
            public void onPositive() {
                positive[0] = true;
            }
        });

        assertTrue(result.isSuccess());
        assertTrue(controller.isDialogShowing());
        firstButton(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick();
        assertTrue(positive[0]);
        assertFalse(controller.isDialogShowing());
    }

    private static Button firstButton(View view) {
        if (view instanceof Button) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = firstButton(((ViewGroup) view).getChildAt(i));
                if (button != null) return button;
            }
        }
        return null;
    }
}
