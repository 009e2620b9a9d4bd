/*
 * Keeps one lazily built instance per subclass in a static map held by InstanceStore; getInstance
 * looks the class up and, on a miss, builds it through its no-argument constructor and stores it
 * for later calls.
 */
package app.base;

import java.util.HashMap;
import java.util.Map;

public abstract class SingletonRegistry {

    /**
     * 获取单例实例
     *
     * @param cls 类型
     * @return 实例
     */
    public synchronized static <E extends SingletonRegistry> SingletonRegistry getInstance(Class<E> cls) {
        if (InstanceStore.getInstances().containsKey(cls)) {
            return (SingletonRegistry) InstanceStore.getInstances().get(cls);
        } else {
            SingletonRegistry instance = null;
            try {
                // If this throws IllegalAccessException or InstantiationException, the trace is
                // printed, nothing is stored and null is returned, so the next call tries again.
                instance = cls.newInstance();
                InstanceStore.getInstances().put(cls, instance);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            return instance;
        }
    }

    public static final class InstanceStore {
        private static Map<Class<? extends SingletonRegistry>, SingletonRegistry> instances = new HashMap<>();

        /**
         * Returns the live map as a raw Map, so entries put through it are what getInstance later
         * returns.
         */
        public static Map getInstances() {
            return instances;
        }

        private InstanceStore() {

        }
    }
}
