/*
 * Callback for a selected page index and for a drawer opening or closing.
 */
package app.ui.listener;

public interface ItemSelectListener {
    void onPageSelected(int index);
    void onDrawerToggled(boolean isOpen);
}
