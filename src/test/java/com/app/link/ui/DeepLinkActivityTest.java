package com.app.link.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.encoding.text.util.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A page link with no configured action opens the page it names, if that page is open to other apps; else it closes.
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {
    private DeepLinkActivity open(String page) {
        Uri link = Uri.parse("app://" + StringDecoder.decode(new byte[]{}, 92) + "/" + (page == null ? "" : "?"
                + com.cipher.runtime.text.strings.StringDecoder.decode(new byte[]{}, 6) + "=" + page));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeepLinkActivity.class).setData(link);
        return Robolectric.buildActivity(DeepLinkActivity.class, intent).create().get();
    }

    @Test
    public void aLinkOpensTheExportedPageItNames() {
        DeepLinkActivity activity = open("com.daldavel.ui.SplashActivity");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.daldavel.ui.SplashActivity", started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLinkToAPageClosedToOtherAppsOpensNothing() {
        DeepLinkActivity activity = open("com.app.host.HostActivity");

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLinkNamingNoPageOrNoKnownPageOpensNothing() {
        for (String page : new String[]{null, "com.app.NoSuchActivity", "java.lang.String"}) {
            DeepLinkActivity activity = open(page);

            assertNull(shadowOf(activity).getNextStartedActivity());
            assertTrue(activity.isFinishing());
        }
    }
}
