/*
 * Single-method callback invoked for layout events, with no arguments passed.
 */
package fenmenix.listener;

public interface LayoutListener {

    void onLayout();

}
