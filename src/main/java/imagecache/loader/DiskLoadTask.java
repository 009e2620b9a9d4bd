/*
 * Background task that decodes the cached image file whose path the owning loader's path cache
 * holds for the key, then hands the bitmap to the callback on the main thread through
 * SuccessNotifier; a missing file or any thrown error goes to onLoadFail instead.
 */
package imagecache.loader;

import app.ad.sdk.core.task.BaseTask;
import ad.util.log.AppLog;
import ad.util.log.ThreadUtils;
import app.text.codec.core.cipher.TextCipher;

import com.guard.strings.codec.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

class DiskLoadTask extends BaseTask {
	private final ImageLoader2 owner;
	final String key;
	final ImageLoader2.LoadCallback callback;

	public DiskLoadTask(ImageLoader2 owner, String key, ImageLoader2.LoadCallback callback) {
		this.owner = owner;
		this.key = key;
		this.callback = callback;
	}

	@Override
	public void runTask() {
		// The path is looked up again on each use rather than stored; getFromCacheAsync submits
		// this task only after seeing a non-null entry for the key.
		if (new File(owner.getPathCache().get(key)).exists()) {
			Bitmap bitmap = null;
			try {
				AppLog.debug(TextCipher.decode(new byte[]{}, 232), TextCipher.decode(new byte[]{}, 253) + owner.getPathCache().get(key));
				bitmap = BitmapFactory.decodeFile(owner.getPathCache().get(key));
				AppLog.debug(StringDecoder.decode(new byte[]{}, 83), TextCipher.decode(new byte[]{}, 159) + (bitmap == null));
				AppLog.debug(StringDecoder.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 126) + bitmap.getByteCount() + StringDecoder.decode(new byte[]{}, 206) +
						ImageLoader2.formatBytes(bitmap.getByteCount()));
				final Bitmap todoBitmap = bitmap;
				// Success is posted to the main handler, while both failure branches call
				// onLoadFail directly on the worker thread that runs this task.
				ThreadUtils.getMainHandler().post(new SuccessNotifier(this, todoBitmap));
			} catch (Throwable e) {
				callback.onLoadFail(key, StringDecoder.decode(new byte[]{}, 20));
				e.printStackTrace();
			}
		} else {
			callback.onLoadFail(key, TextCipher.decode(new byte[]{}, 153));
		}


	}
}
