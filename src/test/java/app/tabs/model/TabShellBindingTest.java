package app.tabs.model;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;


import app.ui.binding.layout2.MainBinding;
import app.ui.binding.layout2.MainBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabShellBindingTest {
    @Test
    public void theTabShellLayoutInflatesToItsBindingThroughTheAppsMappers() {
        // The application's theme, as the manifest gives it.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        MainBinding binding = MainBinding.inflate(inflater, null, false);
        assertTrue(binding instanceof MainBindingImpl);
        assertNotNull(binding.pager);
        assertNotNull(binding.tabLayout);
    }
}
