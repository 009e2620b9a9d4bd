package app.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The interceptor table, by class; no generated table came with the first commit, so it holds what is put in it. */
public final class ClassInfoRegistry {
    public static final Map<Object, ClassInfo> classInfos = new ConcurrentHashMap<>();

    private ClassInfoRegistry() {
    }

    public static void ensureLoaded() {
    }
}
