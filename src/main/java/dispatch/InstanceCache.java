/*
 * Holds the registry entries for one service interface and creates or reuses their implementation
 * objects. The constructor keeps entries of type 6, sorted by descending priority. getOrCreate
 * looks an implementation class up in two static maps shared by every cache, builds the object by
 * factory or reflection, and stores it by scope. CallHandler adapts a call object to Invoker's
 * varargs method.
 */
package dispatch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.router.core.registry.ClassInfo;
import app.router.core.registry.ClassInfoRegistry;
import app.internal.Logger2;
import app.internal.ReflectUtils;
import core.text.codec.cipher.StringCodec;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceCache<T> {
    /**
     * Keyed by implementation class and shared by all caches; holds scope-1 objects, which are
     * recreated once collected.
     */
    public static final Map<Class<?>, WeakReference<Object>> weakCache = new ConcurrentHashMap<>();
    /**
     * Holds scope-2 objects and is checked before weakCache.
     */
    public static final Map<Class<?>, Object> strongCache = new ConcurrentHashMap<>();

    public final Class<T> serviceClass;
    public final List<ClassInfo> methods = new ArrayList<>();
    /**
     * Entries match only when their method name equals this value, empty unless a caller assigns
     * it.
     */
    @NonNull
    public String methodName = "";

    public InstanceCache(Class<T> clazz) {
        serviceClass = clazz;
        ClassInfoRegistry.load();
        Set<ClassInfo> set = ClassInfoRegistry.byService.get(clazz);
        // A service with no registrations yields an empty list, so lookups find nothing instead of
        // failing.
        for (ClassInfo info : set != null ? set : Collections.<ClassInfo>emptySet()) {
            String tag = ClassInfo.TAG;
            if (info.type == 6) {
                methods.add(info);
            }
        }
        Collections.sort(methods, new OrderComparator());
    }

    /**
     * The condition receives null, never any lookup argument.
     */
    public final boolean matches(String name, Condition2<Object> condition) {
        return this.methodName.equals(name) && (condition == null || condition.matches(null));
    }

    @Nullable
    public final Object getOrCreate(ClassInfo classInfo, Object... args) {
        Class<?> implClass = classInfo.implClass;
        if (implClass == null) return null;
        Object o = strongCache.get(implClass);
        // A collected weak reference yields null here and falls through to creation.
        if (o == null && weakCache.containsKey(implClass)) {
            o = weakCache.get(implClass).get();
        }
        if (o == null) {
            // Double-checked under a class-wide lock so concurrent callers store one instance per
            // class; both maps are re-read because another thread may have filled them meanwhile.
            synchronized (InstanceCache.class) {
                o = strongCache.get(implClass);
                if (o == null && weakCache.containsKey(implClass)) {
                    o = weakCache.get(implClass).get();
                }
                if (o == null) {
                    // The factory is tried only for an explicit empty argument array; otherwise,
                    // or if it returns null, reflection builds the object from args.
                    if (args != null && args.length == 0 && classInfo.factory != null) {
                        o = classInfo.factory.create(null);
                    }
                    if (o == null) {
                        o = ReflectUtils.newInstanceOf(implClass, args);
                    }
                    if (o != null) {
                        // Any other scope is not stored, so each call creates a fresh instance.
                        if (classInfo.scope == 2) {
                            strongCache.put(implClass, o);
                        } else if (classInfo.scope == 1) {
                            weakCache.put(implClass, new WeakReference(o));
                        }
                    }
                }
            }
        }
        return o;
    }

    /**
     * Proxy handler for Invoker, whose single method call(Object...) delivers its arguments as one
     * array in args[0].
     */
    public static class CallHandler implements InvocationHandler {

        public Object target; // 被代理的原始对象

        public CallHandler(Object target) {
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            Object[] pick = ((Object[]) args[0]);
            // A null varargs array counts as one null argument, e.g. a Call1 target receives
            // call(null).
            if (pick == null) {
                pick = new Object[]{ null };
            }
            // Fixed arities are tried first, so a target implementing both Call2 and VarargsCall
            // uses call(a, b) for two arguments.
            if (target instanceof Invoker.Call0 && pick.length == 0) {
                return ((Invoker.Call0) target).call();
            } else if (target instanceof Invoker.Call1 && pick.length == 1) {
                return ((Invoker.Call1) target).call(pick[0]);
            } else if (target instanceof Invoker.Call2 && pick.length == 2) {
                return ((Invoker.Call2) target).call(pick[0], pick[1]);
            } else if (target instanceof Invoker.Call3 && pick.length == 3) {
                return ((Invoker.Call3) target).call(pick[0], pick[1], pick[2]);
            } else if (target instanceof Invoker.Call4 && pick.length == 4) {
                return ((Invoker.Call4) target).call(pick[0], pick[1], pick[2], pick[3]);
            } else if (target instanceof Invoker.Call5 && pick.length == 5) {
                return ((Invoker.Call5) target).call(pick[0], pick[1], pick[2], pick[3], pick[4]);
            } else if (target instanceof Invoker.VarargsCall) {
                return ((Invoker.VarargsCall) target).call(pick);
            } else {
                // Reached when the argument count fits no implemented shape, e.g. a Call1 given
                // two arguments.
                Logger2.DEFAULT.error(StringCodec.decode(new byte[]{}, 14), target.getClass().getSimpleName(), pick.length);
                return null;
            }
        }
    }

    public static class OrderComparator implements Comparator<ClassInfo> {
        @Override
        public int compare(ClassInfo t1, ClassInfo t2) {
            // Descending priority: priorities 5 and 1 give 1 - 5 = -4, placing 5 first.
            return t2.priority - t1.priority;
        }
    }
}
