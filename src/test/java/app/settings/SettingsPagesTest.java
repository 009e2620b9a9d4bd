package app.settings;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.SwitchPreferenceCompat;

import app.settings.fragment.more.MoreCardFragment;
import app.settings2.SettingsStore;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    @Test
    public void aMorePageSwitchKeepsTheChoiceInTheSettingsStore() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();

        MoreCardFragment page = MoreCardFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        SwitchPreferenceCompat toggle = page.findPreference("143");
        toggle.performClick();
        assertTrue(SettingsStore.Companion.getInstance().getFlagG());

        MoreCardFragment shownAgain = MoreCardFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, shownAgain).commitNow();
        assertTrue(((SwitchPreferenceCompat) shownAgain.findPreference("143")).isChecked());
    }
}
