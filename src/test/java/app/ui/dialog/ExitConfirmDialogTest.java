package app.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.content.Context;
import com.dlsj.hojjdt.R;
import com.shared.text.decode.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExitConfirmDialogTest {
    @Test
    public void confirmingStoresTheChoiceAndClosesTheDialog() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        try {
            ExitConfirmDialog dialog = new ExitConfirmDialog(controller.get());
            dialog.show();
            dialog.findViewById(R.id.en3).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(StringDecoder.decode(new byte[]{}, 184), Context.MODE_PRIVATE)
                    .getBoolean(StringDecoder.decode(new byte[]{}, 81), false));
        } finally {
            controller.destroy();
        }
    }
}
