package app.net.core;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import app.sdk.plugin.callback.ActivityResultModule;
import app.sdk.plugin.callback.EventTrackingHook;
import app.sdk.plugin.callback.ForegroundModule;
import app.sdk.plugin.callback.SdkLifecycleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The registry of services that the modules hand in: each ObjectMapHolder maps a service type to
 * its implementations; get answers the first one, or null when no module gives that type.
 */
public final class AppComponent {
    /** The module registries that map the services of this build: the module's and the @ServiceImpl classes'. */
    private static final String[] MODULE_REGISTRIES = {"com.app.startup.ModuleRegistry", "com.app.startup.ServiceImplRegistry"};

    public static final AppComponent instance = new AppComponent();

    private final HashMap<Class, SparseArray<Object>> services = new HashMap<>();

    private AppComponent() {
        for (String registry : MODULE_REGISTRIES) {
            try {
                services.putAll(((ObjectMapHolder) Class.forName(registry).newInstance()).getMap());
            } catch (Throwable ignored) {
                // no such registry in this build: its services stay absent
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> all(Class<?> type) {
        List<T> found = new ArrayList<>();
        SparseArray<Object> entries = services.get(type);
        for (int i = 0; entries != null && i < entries.size(); i++) found.add((T) entries.valueAt(i));
        return found;
    }

    /** The services' hooks of the application's attachBaseContext. */
    public void attachServices(Application app, Context base) {
        for (SdkLifecycleAdapter service : lifecycles()) run(service, () -> service.initWithApplication(app, base));
        for (EventTrackingHook service : this.<EventTrackingHook>all(EventTrackingHook.class)) run(service, () -> service.initWithApplication(app, base));
        for (ActivityResultModule service : this.<ActivityResultModule>all(ActivityResultModule.class)) run(service, () -> {
            service.onApplicationAttachBaseContext(app, base);
            service.init(base);
        });
    }

    /** The services' hooks of the application's onCreate: each is told of the application, then initialised. */
    public void createServices(Application app) {
        for (SdkLifecycleAdapter service : lifecycles()) run(service, () -> {
            service.attachApplication(app);
            service.init(app);
        });
        for (EventTrackingHook service : this.<EventTrackingHook>all(EventTrackingHook.class)) run(service, () -> {
            service.attachApplication(app);
            service.init(app);
        });
        for (ActivityResultModule service : this.<ActivityResultModule>all(ActivityResultModule.class)) run(service, () -> service.onApplicationCreate(app));
    }

    private List<SdkLifecycleAdapter> lifecycles() {
        List<SdkLifecycleAdapter> found = all(SdkLifecycleAdapter.class);
        found.addAll(all(ForegroundModule.class));
        return found;
    }

    // The services that read their channel lists by the app's channel (a hidden meta-data value) stop at that step;
    // the others go on.
    private static void run(Object service, Runnable hook) {
        try {
            hook.run();
        } catch (RuntimeException e) {
            Log.w("AppComponent", service.getClass().getName() + " stopped: " + e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        SparseArray<Object> found = services.get(type);
        return found == null || found.size() == 0 ? null : (T) found.valueAt(0);
    }
}
