package app.page.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;


import com.codec.strings.util.StringDecoder;
import com.dlsj.hojjdt.R;
import com.dordetra.orderpay.ContainerActivity;
import com.fenmelin.view.TabPagerLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeContainerTest {
    @Test
    public void theContainerShowsTheTabShellThatItsMetaDataNames() {
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(home.getFragment() instanceof PageFragment);
        assertSame(home.getFragment(), home.getSupportFragmentManager().findFragmentByTag(PageFragment.class.getName()));
        TabPagerLayout shell = home.getFragment().requireView().findViewById(R.id.bto);
        TabLayout tabs = shell.findViewById(R.id.wib);
        assertEquals(5, tabs.getTabCount());
    }

    // Switching tabs logs the tab event of the newly selected tab, as reselecting it does.
    @Test
    public void switchingTabsLogsTheNewTabsEvent() {
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = home.getFragment().requireView().findViewById(R.id.bto).findViewById(R.id.wib);

        tabs.selectTab(tabs.getTabAt(1));
        String event = StringDecoder.decode(new byte[]{}, 201) + " {" + StringDecoder.decode(new byte[]{}, 43) + "="
                + tabs.getTabAt(1).getText() + "}";
        assertTrue(ShadowLog.getLogsForTag("EventLogger").stream().anyMatch(l -> l.msg.equals(event)));
        TabPagerLayout pager = home.getFragment().requireView().findViewById(R.id.bto);
        assertEquals(tabs.getTabAt(1).getText(), pager.getCurrentTab().getKey());
    }

    @Test
    public void theTabPageFillsTheShellAboveItsTabBar() {
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TabPagerLayout shell = home.getFragment().requireView().findViewById(R.id.bto);
        View pager = shell.findViewById(R.id.yyn);
        View tabs = shell.findViewById(R.id.wib);
        assertTrue(tabs.getHeight() > 0 && pager.getHeight() > tabs.getHeight());
        assertEquals(pager.getBottom(), tabs.getTop());
        assertEquals(shell.getHeight(), tabs.getBottom());
    }
}
