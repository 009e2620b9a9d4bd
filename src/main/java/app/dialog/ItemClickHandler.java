/*
 * One no-argument click callback, a type distinct from ActionClickHandler.
 */
package app.dialog;

public interface ItemClickHandler {
    void onClick();
}
