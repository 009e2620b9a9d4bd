/*
 * Single no-argument callback, invoked with no data on a click.
 */
package app.dialog;

public interface ActionClickHandler {
    void onClick();
}
