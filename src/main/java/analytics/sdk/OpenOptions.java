package analytics.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The event monitor behind AdManager: counts each monitored event and keeps the time it last came,
 * and hands each monitored event to the appointed listener.
 */
public class OpenOptions {
    private static final OpenOptions INSTANCE = new OpenOptions();

    private final Set<String> monitored = new HashSet<>();
    private final HashMap<String, Integer> counts = new HashMap<>();
    private final HashMap<String, Long> times = new HashMap<>();
    private CacheKey appointEventListener;

    /** Told of each monitored event as it is recorded. */
    public interface CacheKey {
        void onEvent(String eventName, HashMap<String, String> parameters);
    }

    public static OpenOptions getInstance() {
        return INSTANCE;
    }

    public synchronized void registerMonitorEvent(ArrayList<String> nameList) {
        if (nameList != null) monitored.addAll(nameList);
    }

    public void setAppointEventListener(CacheKey listener) {
        appointEventListener = listener;
    }

    public void recordEvent(String eventName, HashMap<String, String> parameters) {
        CacheKey listener;
        synchronized (this) {
            if (!monitored.contains(eventName)) return;
            Integer count = counts.get(eventName);
            counts.put(eventName, count == null ? 1 : count + 1);
            times.put(eventName, System.currentTimeMillis());
            listener = appointEventListener;
        }
        if (listener != null) listener.onEvent(eventName, parameters);
    }

    public synchronized boolean isQueryEventTrigger(String eventName) {
        return counts.containsKey(eventName);
    }

    public synchronized int queryAdTypeDisPlayCount(String eventName) {
        Integer count = counts.get(eventName);
        return count == null ? 0 : count;
    }

    public int queryAdTypeDisPlayIgnoreAdOutsideCount(String eventName) {
        return queryAdTypeDisPlayCount(eventName);
    }

    public synchronized long queryEventTriggerNewTime(String eventName) {
        Long time = times.get(eventName);
        return time == null ? 0L : time;
    }
}
