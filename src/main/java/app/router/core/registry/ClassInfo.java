package app.router.core.registry;

import android.content.Intent;
import android.os.Bundle;

/**
 * One entry of the route and service tables: the page, fragment, view or handler that a uri leads to
 * (type 1 to 4), or an implementation of a service interface (type 6).
 */
public class ClassInfo {
    public static final String TAG = ClassInfo.class.getSimpleName();

    /** Creates the instance of an entry. */
    public interface Factory {
        Object create(Object arg);
    }

    public int type;
    public String scheme;
    public String host;
    public String path;
    public Intent intent;
    public Class<?> componentClass;
    public Class<?>[] classes;
    public String[] names;
    public int priority;
    public int level;
    public boolean attached;

    public Class<?> implClass;
    public Factory factory;
    public int scope;
    public String methodName = "";
    public Object condition;

    public ClassInfo(int type) {
        this.type = type;
    }

    /** Whether the entry knows what it leads to. */
    public boolean isReady() {
        return intent != null || componentClass != null || implClass != null;
    }

    public String getName() {
        if (componentClass != null) return componentClass.getName();
        if (implClass != null) return implClass.getName();
        return intent != null ? String.valueOf(intent.getComponent()) : String.valueOf(type);
    }

    /** Whether one part of a uri (0 scheme, 1 host, 2 path) is the one this entry names; an empty part takes any. */
    public boolean matches(int part, String expected, String actual, Bundle bundle) {
        return expected == null || expected.isEmpty() || expected.equalsIgnoreCase(actual);
    }
}
