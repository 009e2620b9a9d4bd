// Stand-in for the ad SDK's commercial log reporter (the first commit lacks it): it keeps each event it is handed in
// its queue, as the SDK does before an upload; the upload itself goes to the ad network and is not rebuilt.
package com.kwad.sdk.commercial;

import java.util.ArrayList;
import java.util.List;

public class CommercialReporter {
    public static final List<CommercialEventBuilder> QUEUE = new ArrayList<>();

    public static void report(CommercialEventBuilder event) {
        synchronized (QUEUE) {
            QUEUE.add(event);
        }
    }

    // a record on its own, at the full sample rate
    public static void report(com.kwad.sdk.core.response.base.JsonParseable record) {
        report(CommercialEventBuilder.create().setSampleRate(1.0).setMessage(record));
    }

    // a message of a category, at the full sample rate
    public static void report(String category, Object message) {
        report(CommercialEventBuilder.create().setCategory(category).setSampleRate(1.0).setMessage(message));
    }

    public static void reportAlt(String category, Object message) {
        report(category, message);
    }
}
