/*
 * Singleton empty case of Maybe2, passing null to its superclass.
 */
package app.util.optional;

public final class None extends Maybe2 {
    public static final None INSTANCE = new None();

    private None() {
        super(null);
    }
}
