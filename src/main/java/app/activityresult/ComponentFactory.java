/*
 * Resolves RequestCallback instances by class, using ClassInfoRegistry metadata to decide how each
 * one is built and cached. getInstance checks the strong cache and then the weak cache. It repeats
 * both checks under a class lock before creating an instance through the registered provider or by
 * reflection. The static block collects the classes whose entries are flagged preload.
 * PriorityComparator sorts callbacks by their registered order, highest first.
 */
package app.activityresult;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import app.internal.ReflectUtils;
import app.registry.ClassInfo;
import app.registry.ClassInfoRegistry;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

// 全局回调器实例工厂类
public class ComponentFactory {
	/**
	 * Strong cache, filled only for classes whose ClassInfo kind is 2; these instances live as
	 * long as the class.
	 */
	public static final Map<Class<? extends RequestCallback>, RequestCallback> instances = new ArrayMap<>();
	/**
	 * Weak cache for kind 1; an entry stays after its referent is collected, and getInstance then
	 * builds a new instance and overwrites it.
	 */
	public static final Map<Class<? extends RequestCallback>, WeakReference<RequestCallback>> weakInstances = new ArrayMap<>();

	public static final Set<Class<? extends RequestCallback>> knownClasses = new ArraySet<>();

	public static class PriorityComparator implements Comparator<RequestCallback> {

		@Override
		public int compare(RequestCallback o1, RequestCallback o2) {
			ClassInfoRegistry.ensureLoaded();
			Map<Object, ClassInfo> infos = ClassInfoRegistry.classInfos;
			// A callback whose class has no registry entry throws NullPointerException here.
			// Example: orders 3 and 7 give 7 - 3 = 4, so the order-7 callback sorts first.
			int p1 = infos.get(o1.getClass()).order;
			ClassInfoRegistry.ensureLoaded();
			int p2 = infos.get(o2.getClass()).order;
			return p2 - p1;
		}
	}

	static {
		ClassInfoRegistry.ensureLoaded();
		for (Map.Entry<Object, ClassInfo> entry : ClassInfoRegistry.classInfos.entrySet()) {
			ClassInfo info = entry.getValue();
			if (info.preload) {
				Object key = entry.getKey();
				// String keys are looked up again to get their type; a name with no entry adds
				// null to the set.
				if (key instanceof String) {
					ClassInfoRegistry.ensureLoaded();
					ClassInfo info2 = ClassInfoRegistry.classInfos.get((String) key);
					@SuppressWarnings("unchecked")
					Class<? extends RequestCallback> tmp = (Class<? extends RequestCallback>) (info2 != null ? info2.type : null);
					knownClasses.add(tmp);
				} else {
					@SuppressWarnings("unchecked")
					Class<? extends RequestCallback> tmp = (Class<? extends RequestCallback>) key;
					knownClasses.add(tmp);
				}
			}
		}
	}

	public static RequestCallback getInstance(Class<? extends RequestCallback> targetClass) {
		RequestCallback callback = instances.get(targetClass);

		if (callback == null && weakInstances.containsKey(targetClass)) {
			callback = weakInstances.get(targetClass).get();
		}

		if (callback == null) {
			synchronized (ComponentFactory.class) {
				// The re-check under the lock makes a thread that waited reuse an instance another
				// thread has just cached.
				callback = instances.get(targetClass);
				if (callback == null && weakInstances.containsKey(targetClass)) {
					callback = weakInstances.get(targetClass).get();
				}

				if (callback == null) {
					ClassInfoRegistry.ensureLoaded();
					Map<Object, ClassInfo> infos = ClassInfoRegistry.classInfos;
					ClassInfo info = infos.get(targetClass);
					callback = null;
					// An unregistered class gets a default entry with kind 0, so it is built again
					// on every call and never cached.
					if (info == null) {
						// 未注册的类, 使用默认信息登记
						info = new ClassInfo(5);
						info.type = targetClass;
						info.provider = null;
						info.order = 0;
						info.preload = false;
						info.kind = 0;
						ClassInfoRegistry.ensureLoaded();
						infos.put(targetClass, info);
					}
					// A non-null provider result wins; reflection is the fallback when there is no
					// provider or it returns null.
					RequestCallback providerCallback = info.provider != null ? (RequestCallback) info.provider.create(null) : null;
					if (providerCallback != null) {
						callback = providerCallback;
					}

					if (callback == null) {
						callback = (RequestCallback) ReflectUtils.newInstanceOf(targetClass);
					}

					// 2: 强引用缓存, 1: 弱引用缓存
					if (info.kind == 2) {
						instances.put(targetClass, callback);
					} else if (info.kind == 1) {
						weakInstances.put(targetClass, new WeakReference<>(callback));
					}

				}
			}
		}
		return callback;
	}
}
