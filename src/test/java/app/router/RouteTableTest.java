package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.binding.scroll.MainTabsFragment;
import app.databinding.feature.ContentFragment;
import app.databinding.feature.ServiceProvider2;
import app.page.fragment.PageFragment;
import app.state.FragmentUtil;

import com.dlsj.hojjdt.R;
import com.dordetra.orderpay.ContainerActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {
    @Test
    public void theWeatherTabOpensItsFragmentThroughTheRouteTable() {
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        PageFragment page = (PageFragment) home.getFragment();
        TabLayout tabs = page.requireView().findViewById(R.id.wib);
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        // The shell's pages live in the activity's fragment manager.
        for (Fragment child : home.getSupportFragmentManager().getFragments()) {
            if (child != page && child.isResumed()) shown = child;
        }
        assertTrue(shown instanceof MainTabsFragment);

        // A page service's path leads to its frame; a path that no route names gives no fragment.
        assertEquals(ContentFragment.class,
                FragmentUtil.INSTANCE.createFragment(home, new ServiceProvider2().getLabel()).getClass());
        assertEquals(null, FragmentUtil.INSTANCE.createFragment(home, "/no/such/page"));
    }
}
