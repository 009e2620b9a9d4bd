package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.settings.fragment.SettingsFragment;
import app.wallpaper.resource.WallpaperResourceProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlatra.FragmentContainerActivity;
import com.fenlatra.WebActivity;
import com.util.strings.codec.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start hands ARouter the @Route table: a path gives its fragment, provider or started activity, a container
// started with a route shows its fragment, and an unknown path is refused.
@RunWith(RobolectricTestRunner.class)
public class ARouterTableTest {
    @Test
    public void theStartLoadsTheRoutes() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ARouter.getInstance().build("/open/fragment/setting").navigation() instanceof SettingsFragment);
        assertTrue(ARouter.getInstance().build("/wallpaper/provider/res").navigation() instanceof WallpaperResourceProvider);
        ARouter.getInstance().build("/pipe/page/web").navigation(app);
        assertEquals(WebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(ARouter.getInstance().build("/open/fragment/none").navigation());

        Intent intent = new Intent(app, FragmentContainerActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, 140), "/open/fragment/setting");
        FragmentContainerActivity container = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(container.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof SettingsFragment);
    }
}
