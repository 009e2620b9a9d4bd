/*
 * Callback told when a request has finished. The nested Completion only signals that some work is
 * done.
 */
package app.activityresult;

import androidx.annotation.NonNull;

public interface RequestCallback {
	void onFinished(@NonNull LoadRequest request);

	interface Completion {
		void onDone();
	}
}
