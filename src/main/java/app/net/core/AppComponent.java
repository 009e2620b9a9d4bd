package app.net.core;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * The registry of services that the modules hand in: each ObjectMapHolder maps a service type to
 * its implementations; get answers the first one, or null when no module gives that type.
 */
public final class AppComponent {
    /** The module registry that maps the services of this build. */
    private static final String MODULE_REGISTRY = "com.app.startup.ModuleRegistry";

    public static final AppComponent instance = new AppComponent();

    private final HashMap<Class, SparseArray<Object>> services = new HashMap<>();

    private AppComponent() {
        try {
            services.putAll(((ObjectMapHolder) Class.forName(MODULE_REGISTRY).newInstance()).getMap());
        } catch (Throwable ignored) {
            // no module registry in this build: every service stays absent
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        SparseArray<Object> found = services.get(type);
        return found == null || found.size() == 0 ? null : (T) found.valueAt(0);
    }
}
