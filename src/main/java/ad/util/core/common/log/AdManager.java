/*
 * Loads bitmaps from HTTP, app resources and local files, saves an HTTP download to a path, scales
 * images, encodes them as PNG, and shrinks an image until its PNG encoding fits in 32768 bytes.
 * Each download method runs its request on a new single-thread executor and blocks the caller on a
 * one-count latch until the worker finishes, whether it succeeds or throws. downloadBitmap gets
 * its result back through the static decodedBitmap field, which the worker sets via
 * rememberBitmap. It returns whatever that field holds once the latch opens.
 */
package ad.util.core.common.log;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import ad.text.codec.core.common.TextDecoder;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;

import com.shared.codec.text.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdManager {

    /**
     * HTTP请求超时为10s
     */
    private static final int TIMEOUT_MILLIS = 10000;

    /**
     * 图片缩放步长
     */
    private static final float SCALE_STEP = 0.1F;

    /**
     * 图片最大32K
     */
    private static final int MAX_SIZE_BYTES = 32768;

    /**
     * 压缩图片品质
     */
    private static final int COMPRESS_QUALITY = 100;

    /**
     * 缓存下载到的图片
     */
    private static Bitmap decodedBitmap = null;

    /**
     * Every member is static, so the private constructor keeps the class from being instantiated.
     */
    private AdManager() {
    }

    /**
     * <p>Title: scaleBitmap</p>
     * <p>Description: 图片缩放到指定大小</p>
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // Each axis gets its own factor, target over old, so aspect ratio is not kept: 200x100
        // scaled to 100x100 gives 0.5 and 1.0. The float cast avoids integer division, where
        // 100/200 would give 0.
        matrix.postScale(newWidth / (float) oldWidth, newHeight / (float) oldHeight);
        // Passing true for filter smooths the scaled pixels. The source bitmap is left as it is,
        // and the scaled image is returned as a separate result.
        Bitmap bitmapTemp = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);

        bitmapTemp.getWidth();
        bitmapTemp.getHeight();
        return bitmapTemp;
    }

    /**
     * <p>Title: downloadBitmap</p>
     * <p>Description: 通过HTTP下载图片</p>
     */
    public static Bitmap downloadBitmap(final String url) {
        // The latch is counted down on both the success path and the exception path, so await
        // below returns even when the request fails.
        final CountDownLatch latch = new CountDownLatch(1);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                HttpURLConnection conn = null;
                try {
                    URL fetchUrl = new URL(url);
                    conn = (HttpURLConnection) fetchUrl.openConnection();
                    conn.setReadTimeout(TIMEOUT_MILLIS);
                    conn.setConnectTimeout(TIMEOUT_MILLIS);
                    conn.setRequestMethod(TextDecoder.decode(new byte[]{},
                        211));
                    // Only a 200 response stores a bitmap. Any other code leaves decodedBitmap
                    // unchanged, so the caller gets the previously remembered value.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = conn.getInputStream();
                        // decodeStream gives null for data it cannot decode, and that null is then
                        // remembered and returned.
                        rememberBitmap(BitmapFactory.decodeStream(inputStream));
                    }
                    latch.countDown();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    latch.countDown();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        try {
            // Blocks the calling thread until the worker counts down; the connect and read
            // timeouts of 10 s bound the worker's network waits.
            latch.await();
        } catch (InterruptedException e) {
            // If interrupted, the method returns at once and may return decodedBitmap before the
            // worker has stored anything.
            e.printStackTrace();
        }
        return decodedBitmap;
    }

    /**
     * <p>Title: downloadFile</p>
     * <p>Description: 通过HTTP下载文件到本地</p>
     */
    public static String downloadFile(final String url, final String keyname) {
        final CountDownLatch latch = new CountDownLatch(1);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // The keyname is used directly as a path; a relative path resolves against the process
        // working directory.
        final File file = new File(keyname);
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    // Opening the stream creates or truncates the file before any request is sent.
                    outputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                HttpURLConnection conn = null;
                try {
                    URL fetchUrl = new URL(url);
                    conn = (HttpURLConnection) fetchUrl.openConnection();
                    conn.setReadTimeout(TIMEOUT_MILLIS);
                    conn.setConnectTimeout(TIMEOUT_MILLIS);
                    conn.setRequestMethod(TextDecoder.decode(new byte[]{}, 165));
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = conn.getInputStream();
                        byte[] buffer = new byte[1024];
                        int count = -1;
                        // The copy stops when read returns -1 at end of stream. Because the test
                        // is > 0, a read of 0 also ends it.
                        while ((count = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, count);
                        }
                    }
                    latch.countDown();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    latch.countDown();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The path is returned whatever the outcome. After a non-200 response, the file exists but
        // holds no bytes.
        return file.getAbsolutePath();
    }

    /**
     * <p>Title: decodeResource</p>
     * <p>Description: 通过resId引用图片资源</p>
     */
    public static Bitmap decodeResource(Resources res, int resId) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            // Receives the resource's metadata from openRawResource; nothing reads it afterwards.
            TypedValue typedValue = new TypedValue();
            is = res.openRawResource(resId, typedValue);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception ex) {
            // Any failure while opening or decoding the resource is reported to the caller as a
            // null bitmap.
            bitmap = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                }
            }
        }
        return bitmap;
    }

    /**
     * <p>Title: toPngBytes</p>
     * <p>Description: Bitmap转PNG</p>
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean autoRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value here.
        bitmap.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY, baos);
        // Recycling has to wait until compress has finished, because the encoder needs the pixels.
        if (autoRecycle) {
            bitmap.recycle();
        }
        byte[] pngBytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return pngBytes;
    }


    /**
     * <p>Title: compressBelowLimit</p>
     * <p>Description: 压缩图片保证小于32K</p>
     */
    public static Bitmap compressBelowLimit(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        AppLog.debug(TextDecoder.decode(new byte[]{}, 112),
            StringDecoder.decode(new byte[]{}, 99));
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        bos.reset();
        bitmap.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY, bos);
        // Scaling both sides by r multiplies the pixel count by r squared, hence the square root.
        // For example, a 131072-byte PNG gives sqrt(32768/131072) = 0.5. If the first encoding
        // already fits, the loop never runs.
        float scalingRatio = (float) Math.sqrt((double) MAX_SIZE_BYTES / bos.toByteArray().length);
        Bitmap temp = bitmap;
        // Each pass scales the original bitmap rather than the previous result, so scaling steps
        // do not compound.
        while (bos.toByteArray().length > MAX_SIZE_BYTES) {
            // Stops the loop if the ratio is no longer positive.
            if (scalingRatio <= 0) {
                break;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scalingRatio, scalingRatio);
            temp = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(StringDecoder.decode(new byte[]{}, 251)).append(
                scalingRatio);
            TextHelper.appendDecodedInt(new byte[]{}, 0, strBuilder, oldWidth);
            TextHelper.appendDecodedNumber(new byte[]{}, 57, strBuilder, oldHeight);
            String message = strBuilder.append(TextDecoder.decode(new byte[]{}, 189))
                .append(bos.toByteArray().length).toString();
            AppLog.debug(TextDecoder.decode(new byte[]{}, 154), message);
            bos.reset();
            temp.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY, bos);
            // Above 0.1 the ratio drops by 0.1 each pass, e.g. 0.5 → 0.4 → 0.3. At or below 0.1 it
            // halves instead, e.g. 0.08 → 0.04 → 0.02, which keeps it above zero.
            if (scalingRatio > SCALE_STEP) {
                scalingRatio = scalingRatio - SCALE_STEP;
            } else {
                scalingRatio = scalingRatio * 0.5f;
            }
        }
        AppLog.debug(StringDecoder.decode(new byte[]{}, 115), TextDecoder.decode(new byte[]{}, 47));
        // Returns the original bitmap when its PNG already fits, otherwise the last scaled copy.
        return temp;
    }

    /**
     * <p>Title: rememberBitmap</p>
     * <p>Description: 记忆图片</p>
     */
    public static Bitmap rememberBitmap(Bitmap bitmap) {
        // Called on the download worker thread. The latch's countDown before await guarantees that
        // downloadBitmap then sees this write.
        decodedBitmap = bitmap;
        return bitmap;
    }


    /**
     * <p>Title: decodeFile</p>
     * <p>Description: 读取本地文件</p>
     */
    public static Bitmap decodeFile(String pathName) {
        // A null path returns null at once. A missing file prints the stack trace and also returns
        // null, as does data that cannot be decoded.
        if (pathName == null) {
            return null;
        }
        Bitmap mBitmap = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(pathName);
            mBitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return mBitmap;
    }

}
