/*
 * Functional shapes taking zero to five arguments or a varargs array, plus the Invoker varargs
 * method that proxies route to them.
 */
package dispatch;

import androidx.annotation.NonNull;

public interface Invoker {

    interface Call0<Result> {
        Result call();
    }

    interface Call1<A, Result> {
        Result call(A a);
    }

    interface Call2<A, B, Result> {
        Result call(A a, B b);
    }

    interface Call3<A, B, C, Result> {
        Result call(A a, B b, C c);
    }

    interface Call4<A, B, C, D, Result> {
        Result call(A a, B b, C c, D d);
    }

    interface Call5<A, B, C, D, E, Result> {
        Result call(A a, B b, C c, D d, E e);
    }

    /**
     * Accepts any argument count; the proxy passes the whole array.
     */
    interface VarargsCall<Result> {
        Result call(@NonNull Object... args);
    }

    <T> T call(Object... args);
}
