/*
 * Schedules a timeout task for a LoadRequest on one background handler thread, created lazily on
 * first use and shared by every later call.
 */
package app.activityresult;

import android.os.Handler;
import android.os.HandlerThread;

import com.codec.text.util.StringDecoder;

import app.codec.Decoder;
import app.internal.Logger2;

public class DelayedPoster {
	public static Handler handler;

	public static void postDelayed(LoadRequest request) {
		long timeout = request.timeoutMillis;
		// Zero or negative timeouts schedule nothing.
		if (timeout > 0) {
			if (handler == null)
				synchronized (DelayedPoster.class) {
					// Checked again inside the lock so only one thread and handler get created.
					if (handler == null) {
						HandlerThread thread = new HandlerThread(Decoder.decode(new byte[] {}, 78));
						thread.start();
						handler = new Handler(thread.getLooper());
					}
				}
			Logger2.DEFAULT.debug(StringDecoder.decode(new byte[] {}, 49), request.id, timeout);
			// After timeoutMillis, a ResultRequestRunnable for the request runs on the background
			// thread.
			handler.postDelayed(new ResultRequestRunnable(request), timeout);
		}
	}
}
