package app.debug.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ui.binding2.DetailBaseBinding;
import app.ui.binding2.DetailBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugPanelBindingTest {
    @Test
    public void aDebugPanelRowBindsThroughTheAppsMappersAndShowsItsTitleAndSubtitle() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        DetailBaseBinding binding = DetailBaseBinding.inflate(inflater, null, false);
        assertTrue(binding instanceof DetailBinding);

        BaseSettingsFragment.DetailModel row = new BaseSettingsFragment.DetailModel("name-value") { };
        row.updateText("name");
        row.setSubtitle("value");
        binding.setDetail(row);
        binding.executePendingBindings();

        assertEquals("name", binding.titleText.getText().toString());
        assertEquals("value", binding.subtitleText.getText().toString());
    }

    /** Each of the panel's pages (settings, assets, device) opens from its list and shows its views. */
    @Test
    public void eachPageOfThePanelOpensAndShowsItsViews() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        for (int page = 0; page < 3; page++) {
            AsyncResult panel = new AsyncResult();
            panel.showForResult(activity.getSupportFragmentManager(), "panel");
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) panel.getDialog()).getListView().performItemClick(null, page, page);
            shadowOf(Looper.getMainLooper()).idle();

            List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
            BaseSettingsFragment opened = (BaseSettingsFragment) shown.get(shown.size() - 1);
            assertTrue(opened.getDialog().isShowing());
            assertTrue(opened.getRecyclerView().isAttachedToWindow());
        }
    }
}
