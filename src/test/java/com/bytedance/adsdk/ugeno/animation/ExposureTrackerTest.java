package com.bytedance.adsdk.ugeno.animation;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PaddingFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

// Once enough of the template's nodes are shown, the tracker hands its message to the report callback.
@RunWith(RobolectricTestRunner.class)
public class ExposureTrackerTest {
    @Test
    public void aShownNodeIsReportedToTheCallback() {
        final List<ViewMessage> reported = new ArrayList<>();
        ExposureTracker tracker = new ExposureTracker();
        tracker.setReportCallback(new NodeCallback() {
            @Override
            public void dispatch(ViewMessage message) {
                reported.add(message);
            }
        });

        tracker.onNodeShow(new PaddingFrameLayout(RuntimeEnvironment.getApplication()), "");

        assertEquals(1, reported.size());
    }
}
