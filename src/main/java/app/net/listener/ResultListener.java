/*
 * Reports an outcome as a success flag plus a reason string.
 */
package app.net.listener;

public interface ResultListener {
	void onResult(boolean isSuccess, String reason);
}
