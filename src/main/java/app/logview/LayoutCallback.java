/*
 * Single no-argument callback for layout; FenmeNixView answers it by making itself visible.
 */
package app.logview;

public interface LayoutCallback {

    void onLayout();

}
