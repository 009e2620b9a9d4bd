// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.app;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners told of app install status changes. */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    public final List<AppStatusListener> listeners = new CopyOnWriteArrayList<>();

    public static AppStatusManager getInstance() { return INSTANCE; }

    public void addListener(AppStatusListener listener) { listeners.add(listener); }

    public void removeListener(AppStatusListener listener) { listeners.remove(listener); }
}
