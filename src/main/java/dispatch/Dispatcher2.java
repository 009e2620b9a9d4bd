/*
 * Finds implementations registered for a service interface through an InstanceCache built once in
 * the constructor. Both lookups walk its entries in descending priority and skip those failing the
 * name and condition check. They get instances through the cache's shared static maps. invokeFirst
 * returns the first non-null instance, while invokeAll collects every non-null one.
 */
package dispatch;

import androidx.annotation.NonNull;

import com.shared.strings.codec.StringDecoder;

import app.router.core.registry.ClassInfo;
import app.internal.Logger2;
import core.text.codec.cipher.StringCodec;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * 按服务接口查找已注册的实现，返回第一个或全部实例
 */
public class Dispatcher2<T> {

    public final InstanceCache<T> cache;

    public Dispatcher2(Class<T> clazz) {
        cache = new InstanceCache<>(clazz);
    }

    public T invokeFirst(Object... args) {
        for (ClassInfo item : cache.methods) {
            // An entry is used only when its method name equals the cache's methodName and its
            // condition is absent or accepts null.
            if (!cache.matches(item.methodName, (Condition2) item.condition)) {
                continue;
            }
            Object o = cache.getOrCreate(item, args);
            if (o == null) continue;
            // When the service is Invoker and the object implements a fixed-arity or varargs
            // shape, it is wrapped in a proxy that routes call(...) to it by argument count. A new
            // proxy is built on every call; only the wrapped object is cached.
            if (cache.serviceClass == Invoker.class && (o instanceof Invoker.Call0 ||
                    o instanceof Invoker.Call1 || o instanceof Invoker.Call2 ||
                    o instanceof Invoker.Call3 || o instanceof Invoker.Call4 ||
                    o instanceof Invoker.Call5 || o instanceof Invoker.VarargsCall)) {
                Logger2.DEFAULT.debug(StringCodec.decode(new byte[]{}, 149), cache.serviceClass.getSimpleName(), o.getClass().getSimpleName());
                o = Proxy.newProxyInstance(InstanceCache.class.getClassLoader(),
                        new Class<?>[]{cache.serviceClass},
                        new InstanceCache.CallHandler(o));
            } else {
                Logger2.DEFAULT.debug(StringCodec.decode(new byte[]{}, 163), cache.serviceClass.getSimpleName(), o.getClass().getSimpleName());
            }
            return (T) o;
        }
        // Reached when no entry matches or every creation returned null.
        Logger2.DEFAULT.warn(StringDecoder.decode(new byte[]{}, 74), cache.serviceClass.getSimpleName(), null);
        return null;
    }

    @NonNull
    public List<T> invokeAll(Object... args) {
        List<T> list = new ArrayList<>();
        // Unlike invokeFirst, objects are added as created, without the Invoker proxy wrapping.
        if (cache.serviceClass != null) {
            for (ClassInfo item : cache.methods) {
                if (!cache.matches(item.methodName, (Condition2) item.condition)) {
                    continue;
                }
                Object o = cache.getOrCreate(item, args);
                if (o != null) {
                    list.add((T) o);
                }
            }
        }
        return list;
    }
}
