/*
 * Data-free event whose private constructor keeps INSTANCE the sole instance.
 */
package app.dialog;

public final class EmptyEvent extends UtilityBase {
    public static final EmptyEvent INSTANCE = new EmptyEvent();
    private EmptyEvent() {
        super(null);
    }
}
