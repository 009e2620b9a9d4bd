/*
 * Loads images by URL. A URL whose path-cache entry still decodes is served from disk through
 * DiskLoadTask; otherwise it is downloaded asynchronously, possibly downsampled and recompressed,
 * written to a private app directory and delivered. pendingCallbacks merges concurrent requests:
 * the first caller for a URL registers a set and starts the download, later callers join that set,
 * and notifySuccess or failAllCallbacks drains it on the main thread and removes the entry.
 * pathCache maps each URL to its cache file and is filled only by writeDiskCache after a
 * successful write. The shared instance comes from getShared through the singleton registry.
 */
package imagecache.loader;

import app.base.SingletonRegistry;
import net.jalvovia.client.request.BackgroundExecutor.ExecutorHolder;
import ad.util.log.AppLog;
import ad.util.log.HashUtils;
import ad.util.log.ThreadUtils;
import com.bumptech.glide.Glide;
import app.text.codec.core.cipher.TextCipher;
import app.text.concat.core.TextJoiner;

import com.guard.strings.codec.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片加载：网络下载后压缩并缓存到磁盘，同一地址的并发请求合并回调。
 */
public class ImageLoader2 extends SingletonRegistry {

	/**
	 * Shared HTTP client used for every download; enqueue runs the callbacks below on the client's
	 * own threads, not the caller's.
	 */
	public OkHttpClient httpClient = new OkHttpClient();
	/**
	 * Heap ceiling in megabytes, computed lazily by computeMemoryCacheSize; 0 means not yet
	 * measured.
	 */
	private float maxMemoryMb = 0F;
	/**
	 * Target size for recompressed output (81920 bytes); also the divisor that turns a download's
	 * byte count into the quality estimate in onResponse.
	 */
	private static final int compressedByteLimit = 80 * 1024;
	/**
	 * Pixel budget (65536) passed as maxNumOfPixels to computeSampleSize when shrinking an
	 * oversized PNG in compressAndCache.
	 */
	private static final int decodeByteLimit = 64 * 1024;
	/**
	 * Pixel budget (262144, for example 512x512) that sets the sample size for each download.
	 */
	private static final int sampleThresholdBytes = 256 * 1024;
	private static final String keyPrefix = TextCipher.decode(new byte[]{}, 76);

	/**
	 * Megabyte tiers for computeMemoryCacheSize; the heap ceiling is matched against them in
	 * ascending order.
	 */
	private int tinySize = 128;
	private int smallSize = 256;
	private int mediumSize = 512;
	private int largeSize = 1024;
	private int hugeSize = 2048;

	/**
	 * URL to absolute cache-file path, capped at 500 entries since LruCache counts each entry as
	 * 1; an evicted URL is treated as not cached even if its file remains.
	 */
	private LruCache<String, String> pathCache = new LruCache<String, String>(500);

	/**
	 * URL to the callbacks waiting on an in-flight download; an entry is added when a download
	 * starts and removed by the posted delivery.
	 */
	private ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>> pendingCallbacks = new ConcurrentHashMap<>();

	private LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(500);


	//缓存大小和手机运行内存内存大小有关
	private int computeMemoryCacheSize() {
		// Picks the smallest tier at least as large as the heap ceiling, falling back to hugeSize:
		// a 384 MB ceiling gives 512, a 4096 MB ceiling gives 2048.
		int cacheSize = hugeSize;
		if (maxMemoryMb == 0F) {
			// Measured once; later calls reuse the stored value.
			maxMemoryMb = (float) ((Runtime.getRuntime().maxMemory() * 1.0) / (1024 * 1024));
		}
		if (maxMemoryMb <= tinySize) {
			cacheSize = tinySize;
		} else if (maxMemoryMb <= smallSize) {
			cacheSize = smallSize;
		} else if (maxMemoryMb <= mediumSize) {
			cacheSize = mediumSize;
		} else if (maxMemoryMb <= largeSize) {
			cacheSize = largeSize;
		}
		return cacheSize;
	}


	/**
	 * Marked deprecated; getShared returns the registry-held instance instead.
	 */
	@Deprecated
	public ImageLoader2() {

	}

	public static ImageLoader2 getShared() {
		return (ImageLoader2) SingletonRegistry.getInstance(ImageLoader2.class);
	}

	LruCache<String, String> getPathCache() {
		return pathCache;
	}

	/**
	 * microImageStatus is ignored; every size request goes through the same loadImage path.
	 */
	public void loadImageSized(Context context, String url, int microImageStatus, LoadCallback callback) {
		loadImage(context, url, callback);
	}

	public void loadImage(Context context, final String url, final LoadCallback callback) {
		// A hit requires both a path-cache entry and a file that still decodes, so the whole file
		// is decoded once here and again in DiskLoadTask.
		if (isCachedOnDisk(url)) {
			AppLog.debug(StringDecoder.decode(new byte[]{}, 164),
					TextJoiner.decodeAppend(new byte[]{}, 216, new StringBuilder(), url));
			getFromCacheAsync(url, callback);//回调
		} else {
			// Joining adds the callback to the existing set without a second request; it is
			// notified when the first download finishes.
			if (pendingCallbacks.containsKey(url)) {
				// 同一地址已有请求在进行，合并回调
				AppLog.debug(StringDecoder.decode(new byte[]{}, 48),
						TextJoiner.decodeAppend(new byte[]{}, 218, new StringBuilder(), url));
				CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(url);
				if (callbacks == null) {
					callbacks = new CopyOnWriteArraySet<>();
				}
				callbacks.add(callback);
			} else {
				try {
					String handlerUrl = url;
					// lastIndexOf returns -1 when the separator is absent, so pos becomes 0 and
					// the URL is used unchanged; otherwise only the last segment is URL-encoded
					// when isUrl matches it, and re-attached to the unchanged prefix.
					int pos = url.lastIndexOf(TextCipher.decode(new byte[]{}, 210)) + 1;
					if (pos > 0) {
						String fileName = url.substring(pos);
						if (isUrl(fileName)) {
							fileName = URLEncoder.encode(fileName, StringDecoder.decode(new byte[]{}, 83));
						}
						handlerUrl = url.substring(0, pos) + fileName;

					}
					final Request request = new Request.Builder().get().url(handlerUrl).build();
					AppLog.debug(TextCipher.decode(new byte[]{}, 219), TextCipher.decode(new byte[]{}, 89) + url);
					AppLog.debug(TextCipher.decode(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 134) + handlerUrl);


					// The set is registered under the original url, not handlerUrl, before
					// enqueueing, so callers arriving during the download join it and the delivery
					// methods find it by the same key.
					CopyOnWriteArraySet<LoadCallback> callbacks = new CopyOnWriteArraySet<>();
					callbacks.add(callback);
					pendingCallbacks.put(url, callbacks);

					httpClient.newCall(request).enqueue(new Callback() {

						@Override
						public void onFailure(Call call, IOException e) {
							failAllCallbacks(url, TextCipher.decode(new byte[]{}, 251) +
									e.getMessage());
						}

						@Override
						public void onResponse(Call call, Response response) {
							try {

								// The whole body is read into memory once and every later decode
								// in this method reads from this array.
								byte[] bytes = response.body().bytes();

								// 压缩画质

								final BitmapFactory.Options options = new BitmapFactory.Options();

								// Bounds-only pass fills outWidth and outHeight without allocating
								// pixels, which computeSampleSize needs.
								options.inJustDecodeBounds = true;
								InputStream inputStream = new ByteArrayInputStream(bytes);
								BitmapFactory.decodeStream(inputStream, null, options);
								inputStream.close();
								int compressedByteSize = bytes.length;
								// Quality is the download size over 81920, minus one: 200000 bytes
								// gives 200000/81920 - 1 = 1; with sample size 2 it becomes
								// 200000/4/81920 - 1 = -1, since sampling by n cuts pixels by n
								// squared.
								int quality = compressedByteSize / compressedByteLimit - 1;
								// Worked sample: a 2000x1500 image against 262144 pixels gives
								// ceil(sqrt(3000000/262144)) = ceil(3.38) = 4, already a power of
								// two, so inSampleSize is 4.
								int sampleSize = computeSampleSize(options, -1, sampleThresholdBytes);
								options.inSampleSize = sampleSize;
								if (options.inSampleSize > 1) {
									quality = compressedByteSize / (options.inSampleSize * options.inSampleSize) / compressedByteLimit - 1;
								}
								AppLog.debug(StringDecoder.decode(new byte[]{}, 136), TextCipher.decode(new byte[]{}, 133) + formatBytes(compressedByteSize));
								if (quality > 1) {
									AppLog.debug(TextCipher.decode(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 196) + options.inSampleSize);
								}

								options.inJustDecodeBounds = false;
								// Decoding and recompression run when sampling is needed or the
								// unsampled download is at least 81920 bytes; smaller unsampled
								// images keep their original bytes on disk.
								if (sampleSize >= 2 || quality >= 0) {
									inputStream = new ByteArrayInputStream(bytes);
									Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
									inputStream.close();
									if (bitmap != null) {
										AppLog.debug(TextCipher.decode(new byte[]{}, 228), StringDecoder.decode(
												new byte[]{}, 113));
										// Recompression starts from the constant 90, not the
										// estimate above, and the decoded bitmap rather than the
										// recompressed one is delivered; returning skips the
										// failure report at the end.
										compressAndCache(context, 90, url, bitmap);
										notifySuccess(url, bitmap);
										return;
									}
								} else {
									AppLog.debug(StringDecoder.decode(new byte[]{}, 70), TextCipher.decode(
											new byte[]{}, 212));
									// Raw bytes are stored unchanged under the URL's hash, and the
									// written file is then test-decoded.
									writeDiskCache(context, url, bytes);
									AppLog.debug(StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(
											new byte[]{}, 15) + pathCache.get
													(url));
									File file = new File(pathCache.get(url));
									AppLog.debug(StringDecoder.decode(new byte[]{}, 26), file.exists()
											+ TextCipher.decode(new byte[]{}, 242) + pathCache.get
											(url)
											+ TextCipher.decode(new byte[]{}, 231) + file.getTotalSpace());
									if (BitmapFactory.decodeFile(pathCache.get(url)) == null) {
										AppLog.debug(TextCipher.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 126));
										decodeBytes(bytes);
									}
									inputStream = new ByteArrayInputStream(bytes);
									// The in-memory bytes are decoded for delivery; if that yields
									// null, Glide loads the same URL again, and future.get blocks
									// this HTTP callback thread until it finishes.
									Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
									inputStream.close();
									if (bitmap != null) {
										notifySuccess(url, bitmap);
										return;
									}
									Future<Bitmap> future = Glide.with(context).asBitmap().load(url).submit();
									bitmap = null;
									try {
										bitmap = future.get();
									} catch (Throwable t) {
										t.printStackTrace();
									}
									if (bitmap != null) {
										notifySuccess(url, bitmap);
										return;
									}
								}

								// Reached when no branch produced a bitmap, including a null
								// decode in the recompression branch.
								failAllCallbacks(url, StringDecoder.decode(
										new byte[]{}, 119));

							} catch (Throwable e) {
								e.printStackTrace();
								failAllCallbacks(url, TextCipher.decode(
										new byte[]{}, 88) + e.getMessage());
							}
						}
					});
				} catch (Throwable e) {
					failAllCallbacks(url, TextCipher.decode(new byte[]{}, 35) + e.getMessage());
				}
			}
		}
	}

	private void failAllCallbacks(String url, String cause) {
		final String fUrl = url;
		final String fCause = cause;
		// Only URLs with a pending set are reported; the set is read, drained and removed on the
		// main thread, so callbacks that join before the posted runnable runs are failed too.
		if (pendingCallbacks.containsKey(fUrl)) {
			ThreadUtils.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(fUrl);
					if (callbacks != null && callbacks.size() > 0) {
						for (LoadCallback cb : callbacks) {
							cb.onLoadFail(fUrl, fCause);
						}
						callbacks.clear();
					}
					removePending(fUrl);
				}
			});
		}
	}

	private void removePending(String url) {
		pendingCallbacks.remove(url);
	}

	private void notifySuccess(String url, Bitmap bitmap) {
		final String fUrl = url;
		final Bitmap fBitmap = bitmap;
		if (pendingCallbacks.containsKey(fUrl)) {
			ThreadUtils.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(fUrl);
					if (callbacks != null && callbacks.size() > 0) {
						for (LoadCallback cb : callbacks) {
							try {
								// Each callback gets its own mutable RGB_565 copy, so recycling
								// the shared source after the loop leaves delivered bitmaps valid;
								// a null copy or a thrown exception fails just that callback.
								Bitmap temp = fBitmap.copy(Bitmap.Config.RGB_565, true);
								if (temp != null) {
									cb.onLoadSuccess(fUrl, temp);
								} else {
									cb.onLoadFail(fUrl, TextCipher.decode(new byte[]{}, 20));
								}
							} catch (Exception e) {
								cb.onLoadFail(fUrl, TextCipher.decode(new byte[]{}, 106));
							}
						}
						callbacks.clear();
						// The source is recycled only when at least one callback was waiting.
						if (fBitmap != null && !fBitmap.isRecycled()) {
							fBitmap.recycle();
						}
					}
					removePending(fUrl);
				}
			});
		}
	}

	public static String formatBytes(long byteSize) {
		DecimalFormat df = new DecimalFormat(TextCipher.decode(new byte[]{}, 27));
		String fileSizeString = "";
		// Units step by powers of 1024: 1536 bytes falls in the second branch, so 1536/1024 = 1.5
		// is formatted and given that branch's suffix; zero has its own fixed text.
		if (byteSize == 0) {
			fileSizeString = StringDecoder.decode(new byte[]{}, 160);
		} else if (byteSize < 1024) {
			fileSizeString = df.format((double) byteSize) + TextCipher.decode(
					new byte[]{}, 142);
		} else if (byteSize < 1048576) {
			fileSizeString = df.format((double) byteSize / 1024) + TextCipher.decode(
					new byte[]{}, 131);
		} else if (byteSize < 1073741824) {
			fileSizeString = df.format((double) byteSize / 1048576) + StringDecoder.decode(
					new byte[]{}, 243);
		} else {
			fileSizeString = df.format((double) byteSize / 1073741824) + StringDecoder.decode(
					new byte[]{}, 220);
		}
		return fileSizeString;
	}

	public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		int initialSize = calculateRatio(options, minSideLength, maxNumOfPixels);
		int roundedSize;
		// Ratios up to 8 round up to the next power of two (3 becomes 4, 5 becomes 8); larger ones
		// round up to a multiple of 8 (9 becomes 16, 17 becomes 24).
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}

	private static int calculateRatio(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		// -1 disables a limit: lowerBound is the smallest ratio that brings width times height
		// within maxNumOfPixels, upperBound the largest that keeps both sides at least
		// minSideLength, defaulting to 128.
		int lowerBound = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		int upperBound = minSideLength == -1 ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
		// When the limits conflict the pixel bound wins; both calls in this class pass
		// minSideLength -1, so they always get lowerBound.
		if (upperBound < lowerBound) {
			return lowerBound;
		}
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	public static Bitmap decodeBytes(byte[] bytes) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		InputStream is = new ByteArrayInputStream(bytes);
		// Decodes at full size; the SoftReference is read back at once, so the caller receives a
		// plain reference, or null if decoding failed.
		SoftReference<Bitmap> ref = new SoftReference<Bitmap>(BitmapFactory.decodeStream(is, null, options));
		Bitmap bitmap = ref.get();
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public void loadImageDefault(Context context, String url, LoadCallback callback) {
		// Fixed status 2, which loadImageSized ignores.
		loadImageSized(context, url, 2, callback);
	}

	private void getFromCacheAsync(String url, LoadCallback callback) {
		// Rechecks the entry, since the LRU may have evicted it after isCachedOnDisk; a miss fails
		// the callback synchronously on the caller's thread.
		if (pathCache == null || pathCache.get(url) == null) {
			callback.onLoadFail(url, TextCipher.decode(new byte[]{}, 79));
		} else {
			ExecutorHolder.getInstance().submit(new DiskLoadTask(this, url, callback));
		}
	}

	public boolean isUrl(String fileUrl) {
		// Compiles the decoded pattern on every call and reports whether it occurs anywhere in the
		// string, since find does not require a full match.
		Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, 169));
		Matcher m = p.matcher(fileUrl);
		if (m.find()) {
			return true;
		} else {
			return false;
		}

	}


	private void ensureCacheDir(File pictureDir) {
		if (!pictureDir.exists()) {
			pictureDir.mkdirs();
		} else {
			// An existing directory is emptied while the path cache is still empty, as on the
			// first write in a process, so files no URL maps to are dropped.
			if (pathCache.size() == 0) {
				File[] listFiles = pictureDir.listFiles();
				if (listFiles != null && listFiles.length > 0) {
					for (File file : listFiles)
						file.delete();
				}
			}
		}
	}

	private void writeDiskCache(Context context, String url, byte[] bytes) {
		File dir = context.getDir(StringDecoder.decode(new byte[]{}, 91), Context.MODE_PRIVATE);
		ensureCacheDir(dir);
		try {
			// The file name is the hex digest of the URL, so rewriting the same URL overwrites its
			// file; the path is cached only after the stream closes without an IOException.
			String fileName = HashUtils.digestHex(url);
			File cacheFile = new File(dir.getAbsolutePath(), fileName);
			AppLog.debug(TextCipher.decode(new byte[]{}, 136), StringDecoder.decode(
					new byte[]{}, 97) + cacheFile.getAbsolutePath());
			FileOutputStream fos = new FileOutputStream(cacheFile);
			fos.write(bytes);
			AppLog.debug(StringDecoder.decode(new byte[]{}, 134), TextCipher.decode(new byte[]{}, 119) + formatBytes(cacheFile.length()));
			fos.flush();
			fos.close();
			pathCache.put(url, cacheFile.getAbsolutePath());
		} catch (IOException e) {
			AppLog.debug(TextCipher.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 39)
					+ e.getMessage());
		}
	}


	private Bitmap compressAndCache(Context context, int quality, String url, Bitmap srcBmp) {
		Bitmap destBmp = srcBmp;
		Bitmap.CompressFormat compressFormat;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			// Opaque bitmaps become JPEG, dropping quality by 5 until output fits 81920 bytes or
			// quality reaches 5; the quality == 90 term forces the first pass on the empty stream.
			// A bitmap fitting at 80 is compressed at 90, 85 and 80.
			if (!srcBmp.hasAlpha()) {
				AppLog.debug(TextCipher.decode(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 199));
				compressFormat = Bitmap.CompressFormat.JPEG;
				while (baos.toByteArray().length > compressedByteLimit && quality > 5 || quality == 90) {
					baos.reset();
					srcBmp.compress(compressFormat, quality, baos);
					quality -= 5;
				}
			} else {
				AppLog.debug(StringDecoder.decode(new byte[]{},
						100), StringDecoder.decode(new byte[]{}, 243));
				// Alpha bitmaps use PNG, which Android compresses without regard to quality; if
				// still too big, the PNG is re-decoded as RGB_565 with a sample size from the
				// 65536-pixel budget and compressed once more.
				compressFormat = Bitmap.CompressFormat.PNG;
				srcBmp.compress(compressFormat, quality, baos);
				if (baos.toByteArray().length > compressedByteLimit) {
					AppLog.debug(TextCipher.decode(new byte[]{}, 202),
							TextCipher.decode(new byte[]{}, 132) +
									formatBytes(baos.toByteArray().length));
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, options);
					options.inSampleSize = computeSampleSize(options, -1, decodeByteLimit);
					options.inJustDecodeBounds = false;
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					destBmp = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, options);
					baos.reset();
					destBmp.compress(compressFormat, quality, baos);
				}
			}
			// Whatever was produced is written, even if it is still above the limit.
			writeDiskCache(context, url, baos.toByteArray());
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return destBmp;
	}

	private boolean isCachedOnDisk(String url) {
		// Decodes the full file just to test it; a path whose file was deleted or no longer
		// decodes counts as a miss and leads to a new download.
		return pathCache.get(url) != null && BitmapFactory.decodeFile(pathCache.get(url)) != null;
	}

	/**
	 * Results from notifySuccess and SuccessNotifier arrive on the main thread; some failures are
	 * reported directly on the calling or worker thread.
	 */
	public static interface LoadCallback {
		void onLoadSuccess(String url, Bitmap bitmap);

		void onLoadFail(String path, String cause);
	}
}
