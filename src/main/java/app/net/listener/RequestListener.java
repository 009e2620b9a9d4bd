/*
 * Receives a Request2 together with its Settings2 through one onRequest method.
 */
package app.net.listener;

import app.net.request.Request2;
import app.net.request.Settings2;

public interface RequestListener {
	void onRequest(Request2 obj, Settings2 getSettings);
}
