package com.privaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dlsj.app.R;

import ad.text.format.StringBuilderDecoder.TextHelper;

import lib.data.local.LocalDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void theParametersStayHiddenUntilThePasswordIsRight() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.n9_).getVisibility());

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // a wrong code, the code the string stand-ins make (84227), and that code built from the placeholders as the check does
        String date = new SimpleDateFormat(TextHelper.decode(new byte[]{}, 227), Locale.getDefault()).format(new Date());
        for (String code : new String[]{"wrong", "84227", TextHelper.decode(new byte[]{}, 84) + date}) {
            ((EditText) dialog.findViewById(R.id.rhw)).setText(code);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse(code, LocalDatabase.isInputPass);
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.n9_).getVisibility());
        }
    }
}
