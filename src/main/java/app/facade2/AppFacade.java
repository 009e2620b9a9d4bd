/*
 * Static entry points that hand out the application context held by AppHolder, wrap a Class in a
 * Dispatcher2, and turn a Uri string into a LoadRequest. getInstance builds on wrapClass but puts
 * off all work until its supplier is called.
 */
package app.facade2;

import app.activityresult.LoadRequest;
import dispatch.Dispatcher2;
import app.internal.AppHolder;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.function.Supplier;

/**
 * <pre>
 * 应用程序相关操作
 * </pre>
 */
public class AppFacade {
    /**
     * <pre>
     * 获取应用程序的全局唯一Context对象
     * </pre>
     */
    public static Application getContext() {
        return AppHolder.context;
    }

    /**
     * <h3>获取指定类Class反射操作封装对象</h3>
     *
     * @see Dispatcher2 Dispatcher2
     */
    public static <T> @NonNull Dispatcher2<T> wrapClass(final Class<T> clazz) {
        // A null class fails fast with a RuntimeException instead of reaching the Dispatcher2
        // constructor.
        if (clazz == null)
            throw new RuntimeException(O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0.oooOOOo0(new byte[]{}, 15));

        return new Dispatcher2<T>(clazz);
    }

    /**
     * <h3>获取指定类的首个服务实现(调用时才查找)</h3>
     */
    public static <T> @NonNull Supplier<T> getInstance(final Class<T> clazz) {
        // Nothing is resolved here; each get() creates a fresh Dispatcher2 and calls invokeFirst
        // again.
        return () -> wrapClass(clazz).invokeFirst();
    }

    /**
     * <h3>将Uri字串解析为Uri对象并生成Uri处理对象</h3>
     * <p>
     * 字串为null时使用{@link Uri#EMPTY}。<br>
     * 此方法可以保证返回结果对象非空。
     * <p>
     *
     * @see LoadRequest LoadRequest
     */
    public static @NonNull
    LoadRequest parseUri(final String uri) {
        return new LoadRequest(uri == null
                ? Uri.EMPTY
                : Uri.parse(uri));
    }

// ----------------------------------------------------------------------------------------------
}
