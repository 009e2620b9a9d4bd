package com.bytedance.sdk.openadsdk.core.download.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.ss.android.downloadlib.b;
import com.ss.android.vf.vf.cy.m;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The download component is set up with the app's handlers; its confirm dialog is shown by the app and the choice handed back. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {
    @Test
    public void downloadDialogIsShownAndTheClickHandedBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.setContext(activity.getApplication());
        DownloadHelper.initDownload(activity);
        b manager = DownloadHelper.getDownloadManager();
        assertTrue(manager.config.eventListener instanceof DownloadHelper.DownloadEventListener);

        final List<String> told = new ArrayList<>();
        m info = new m();
        info.vf_4 = activity;
        info.s = "Download";
        info.m_3 = "Start the download?";
        info.cy = "Yes";
        info.qv = "No";
        info.ei = new m.vf() {
            @Override public void m(DialogInterface d) { told.add("shown"); }
            @Override public void s(DialogInterface d) { told.add("clicked"); }
            @Override public void vf(DialogInterface d) { told.add("dismissed"); }
        };
        AlertDialog dialog = (AlertDialog) manager.config.dialogs.s(info);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("shown", told.get(0));
        assertEquals("clicked", told.get(1));
    }
}
