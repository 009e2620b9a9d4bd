package com.kwad.sdk.commercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.kwad.sdk.commercial.filter.CommercialEvent;
import com.kwad.sdk.commercial.filter.FilteredReporter;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommercialLogTest {

    @Test
    public void manualReportIsQueuedWithItsEventAndFullSampling() {
        CommercialReporter.QUEUE.clear();
        AdTemplate template = new AdTemplate();

        FilteredReporter.reportEventType3(template, 12, "sdk extra", "record", 7, "http://127.0.0.1/apk", 3);

        assertEquals(1, CommercialReporter.QUEUE.size());
        CommercialEventBuilder queued = CommercialReporter.QUEUE.get(0);
        assertEquals(1.0, queued.sampleRate, 0.0);
        CommercialEvent event = (CommercialEvent) queued.message;
        assertEquals("sdk extra", event.extra);
        assertEquals(3, event.status);
        assertSame(template, event.adTemplate);
    }
}
