package app.client.feature.update.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.SwitchPreferenceCompat;

import app.settings2.AppPrefs;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UpdateSettingsFragmentTest {
    @Test
    public void theUpdateSwitchesShowAndKeepTheStoredChoices() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();

        SettingsFragment page = SettingsFragment.createHelper();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        SwitchPreferenceCompat autoUpdate = page.findPreference("57");
        SwitchPreferenceCompat wifiOnly = page.findPreference("246");
        assertFalse(autoUpdate.isChecked());
        assertTrue(wifiOnly.isChecked());

        autoUpdate.performClick();
        wifiOnly.performClick();
        assertTrue(AppPrefs.getInstance().isAutoUpdateEnabled());
        assertFalse(AppPrefs.getInstance().isWifiOnlyEnabled());

        SettingsFragment shownAgain = SettingsFragment.createHelper();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, shownAgain).commitNow();
        assertTrue(((SwitchPreferenceCompat) shownAgain.findPreference("57")).isChecked());
        assertFalse(((SwitchPreferenceCompat) shownAgain.findPreference("246")).isChecked());
    }
}
