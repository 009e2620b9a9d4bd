/*
 * Present case of Maybe2 holding one value, which may be null.
 */
package app.util.optional;

public final class Some<T> extends Maybe2<T> {
    private final T value;

    public Some(T t) {
        super(null);
        this.value = t;
    }

    public final T getValue() {
        return this.value;
    }
}
