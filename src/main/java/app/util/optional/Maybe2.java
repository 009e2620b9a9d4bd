package app.util.optional;

/** An optional value: {@link Some} holds one, {@link None} holds none. */
public abstract class Maybe2<T> {
    protected Maybe2(Object unused) {
    }
}
