package ad.util.log;

import android.content.Context;

import java.util.HashMap;

public class EventReporter {

    public static void report(Context context, String id, HashMap<String, String> kv) {
        // Passes the context, event id and key-value map on to AdPlugin.sendEvent unchanged.
        AdPlugin.sendEvent(context, id, kv);

    }
}
