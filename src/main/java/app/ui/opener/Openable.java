/*
 * Declares a single-method contract for things that can be opened.
 */
package app.ui.opener;

public interface Openable {

    void open();

}
