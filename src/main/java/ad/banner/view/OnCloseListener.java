/*
 * Callback fired once when an ad view is fully closed.
 */
package ad.banner.view;

public interface OnCloseListener {
    void onClose();
}
