package app.router.core.registry;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The route and service tables. The build step that lists the app's routes and services made no table in the
 * first commit, so they hold only what is put in them.
 */
public final class ClassInfoRegistry {
    public static final Map<String, ClassInfo> byName = new ConcurrentHashMap<>();
    public static final Map<Class<?>, Set<ClassInfo>> byService = new ConcurrentHashMap<>();

    private ClassInfoRegistry() {
    }

    public static void load() {
    }

    public static void ensureLoaded() {
        load();
    }

    /** The entries whose scheme, host and path take the uri's. */
    public static List<ClassInfo> findMatches(Uri uri) {
        List<ClassInfo> found = new ArrayList<>();
        for (ClassInfo info : byName.values()) {
            if (info.matches(0, info.scheme, uri.getScheme(), null) && info.matches(1, info.host, uri.getHost(), null)
                    && info.matches(2, info.path, uri.getPath(), null)) {
                found.add(info);
            }
        }
        return found;
    }
}
