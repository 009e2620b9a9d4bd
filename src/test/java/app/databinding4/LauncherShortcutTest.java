package app.databinding4;

import static org.junit.Assert.assertEquals;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.daldavel.ui.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherShortcutTest {
    @Test
    public void theStartAddsTheDynamicShortcutToTheSplash() {
        List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getDynamicShortcuts(RuntimeEnvironment.getApplication());
        assertEquals(1, shortcuts.size());
        assertEquals(SplashActivity.class.getName(), shortcuts.get(0).getIntent().getComponent().getClassName());
    }
}
