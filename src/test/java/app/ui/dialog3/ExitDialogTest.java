package app.ui.dialog3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    @Test
    public void confirmingTheExitDialogFinishesEveryActivityThatTheAppTracks() {
        // The application registers the activity tracker at its start.
        FragmentActivity first = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageDialogFragment.Companion.show(second.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        MessageDialogFragment dialog = (MessageDialogFragment) second.getSupportFragmentManager()
                .findFragmentByTag(MessageDialogFragment.class.getName());
        assertFalse(first.isFinishing());

        dialog.getBinding().textTitle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
