package app.analytics;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.AdSdk;
import app.report.store.EventStore;

import com.codec.strings.util.StringDecoder;
import com.dlsj.hojjdt.MainApplication;
import com.dlsj.hojjdt.R;
import com.dordetra.orderpay.ContainerActivity;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalApiServer;

// The batched uploader: the SDK's start (as the consent runs it) starts it; the events of the screens' event log wait
// in its store, and each flush (ReportScheduler's) posts them in one batch to event/up on the app's (local) server.
@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {
    private LocalApiServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void twoEventsOfTheHomeArePostedInOneBatch() throws Exception {
        server = LocalApiServer.start(8088);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AdSdk.start(app, ((MainApplication.Startup) app.getComponent()).getCallback(), "");

        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.wib);
        tabs.getTabAt(tabs.getSelectedTabPosition()).select(); // the home's tab pressed again, twice: an event each
        tabs.getTabAt(tabs.getSelectedTabPosition()).select();
        shadowOf(Looper.getMainLooper()).idle();
        EventStore.getInstance().flushEvents();

        String reselect = "\"event\":\"" + StringDecoder.decode(new byte[]{}, 201) + "\"";
        boolean both = false;
        for (int i = 0; i < 100 && !both; i++) {
            Thread.sleep(100);
            for (String batch : server.events()) {
                both |= new JSONArray(batch).length() > 1 && batch.indexOf(reselect) != batch.lastIndexOf(reselect);
            }
        }
        assertTrue("no batch with both events at event/up: " + server.events(), both);
    }
}
