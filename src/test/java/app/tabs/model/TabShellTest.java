package app.tabs.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.web.bridge.JsBridge;
import app.ui.binding.layout.SingleViewBinding;
import app.ui.binding.layout.SingleViewBindingImpl;

import com.dlsj.hojjdt.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabShellTest {
    @Test
    public void theTabShellShowsItsFiveTabsAndSwitchesToTheOneTheJsBridgeSelects() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The page fragment's layout, bound through the app's mappers.
        SingleViewBinding binding = SingleViewBinding.inflate(activity.getLayoutInflater(), null, false);
        assertEquals(SingleViewBindingImpl.class, binding.getClass());
        activity.setContentView(binding.getRoot());
        binding.tabPagerLayout.setListenerAndLoad(null);
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = binding.tabPagerLayout.findViewById(R.id.wib);
        assertEquals(5, tabs.getTabCount());
        assertEquals("导航", tabs.getTabAt(0).getText());

        // A web page selects a tab by its id through the JS bridge and the controller; the weather tab's is 20002.
        new JsBridge(new WebView(activity)).switchTab(20002);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getSelectedTabPosition());
    }
}
