package com.bytedance.sdk.openadsdk.core.fc.loader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.download.click.callback.ReportCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A download click asks first: the dialog loader shows its confirm dialog, and only a yes lets the download go on. */
@RunWith(RobolectricTestRunner.class)
public class AdDialogLoaderTest {
    @Test
    public void downloadGoesOnOnlyAfterTheUserConfirms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.setContext(activity);
        AdInfo2 ad = new AdInfo2();
        ad.setSource("Game");
        AdDialogLoader loader = new AdDialogLoader(activity, ad);
        final boolean[] confirmed = {false};
        loader.load("feed", new ReportCallback() {
            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }
        });

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(confirmed[0]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
        assertTrue(LoadState.dialogConfirmed);
    }
}
