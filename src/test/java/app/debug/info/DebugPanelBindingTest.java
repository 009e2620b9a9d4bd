package app.debug.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.ui.binding2.DetailBaseBinding;
import app.ui.binding2.DetailBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
