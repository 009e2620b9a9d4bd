// Stand-in for the dependency-injection runtime's double-check provider (under its shrunk name):
// wraps a provider so that it is asked once and its value is kept.
package o0000O00.oooOOOo0;

public final class oooOOOo0<T> implements o00o00.oooOOOo0.oooOOOo0<T> {
    private final o00o00.oooOOOo0.oooOOOo0<T> delegate;
    private volatile T value;
    private volatile boolean done;

    private oooOOOo0(o00o00.oooOOOo0.oooOOOo0<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> o00o00.oooOOOo0.oooOOOo0<T> oooOOOo0(o00o00.oooOOOo0.oooOOOo0 delegate) {
        return delegate instanceof oooOOOo0 ? delegate : new oooOOOo0<T>(delegate);
    }

    @Override
    public T get() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = delegate.get();
                    done = true;
                }
            }
        }
        return value;
    }
}
