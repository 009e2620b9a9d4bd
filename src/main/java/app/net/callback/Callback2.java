/*
 * Defines a callback with no arguments and no result, run through call().
 */
package app.net.callback;

public interface Callback2 {
	void call();
}
