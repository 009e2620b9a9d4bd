package sdk.core.base.common.event;

/** Tells a listener, once the payments are set up, whether one of them is of a special pay type. */
public final class SpecialPayNotifier {
    public static Listener listener;

    private SpecialPayNotifier() {
    }

    public interface Listener {
        void onChecked(boolean hasSpecialPayType);
    }
}
