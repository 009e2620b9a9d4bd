/*
 * Main-thread runnable delivering a disk-loaded bitmap to the task's callback under its key,
 * printing any exception the callback throws.
 */
package imagecache.loader;

import android.graphics.Bitmap;

class SuccessNotifier implements Runnable {
	private final DiskLoadTask task;
	private final Bitmap bitmap;

	public SuccessNotifier(DiskLoadTask task, Bitmap bitmap) {
		this.task = task;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		try {
			task.callback.onLoadSuccess(task.key, bitmap);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
