/*
 * Data-free event; the private constructor makes INSTANCE its only instance.
 */
package app.dialog;

public final class CancelEvent extends UtilityBase {
    public static final CancelEvent INSTANCE = new CancelEvent();

    private CancelEvent() {
        super(null);
    }
}
