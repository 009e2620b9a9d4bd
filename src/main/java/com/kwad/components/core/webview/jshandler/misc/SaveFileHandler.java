/*
 * Script handler that saves data sent from the web page as a local file and reports the outcome.
 * handle passes the work to a background task: the JSON argument is parsed into a SaveRequest,
 * whose payload is split into a file name and decoded bytes, and LocalFileWriter writes them along
 * with a date-stamped string. Results return through invokeSuccess or invokeError, which log and
 * then post the callback to the UI thread, with codes -1, -2 or -3 for the three failure paths.
 */
package com.kwad.components.core.webview.jshandler.misc;

import obfuscator.runtime.strings.decoding.core.StringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.codec.EncodingUtils;
import com.kwad.sdk.core.local.LocalFileWriter;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ThreadUtils;
import com.obfuscator.strings.cipher.StringCipher;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class SaveFileHandler implements ScriptHandler {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 152));
    /**
     * Held weakly so a pending save does not keep the context alive; handle does nothing if the
     * context has already been collected.
     */
    private final WeakReference<Context> contextRef;

    public SaveFileHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    private void invokeError(final ResponseCallback responseCallback, final String str, final int i) {
        Logger2.d(StringCipher.decode(new byte[]{}, 111),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 243)).append(str).toString());
        // Posting to the UI thread means the callback always runs there, whichever thread reported
        // the error.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (responseCallback != null) {
                    responseCallback.onError(i, str);
                }
            }
        });
    }

    private void invokeSuccess(final ResponseCallback responseCallback) {
        Logger2.d(StringCipher.decode(new byte[]{}, 190),
                new StringBuilder(StringCipher.decode(new byte[]{}, 142))
                        .append(responseCallback).toString());
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (responseCallback != null) {
                    responseCallback.onSuccess(null);
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handle(final String str, @NonNull final ResponseCallback responseCallback) {
        final Context context = (Context) this.contextRef.get();
        if (context != null) {
            // Parsing, decoding and writing happen on the executor, off the calling thread.
            TaskExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    LocalWriteResult localWriteResult;
                    try {
                        SaveRequest saveRequest = new SaveRequest();
                        saveRequest.parseJson(new JSONObject(str));
                        Logger2.d(StringCipher.decode(new byte[]{}, 65),
                                new StringBuilder(StringCipher.decode(new byte[]{}, 195))
                                        .append(saveRequest.getFileName()).toString());
                        // This local shadows the JSON argument. It holds the fixed prefix plus the
                        // current time formatted with the shared pattern, and it is passed as the
                        // writer's third argument.
                        String str = new StringBuilder(StringCipher.decode(new byte[]{}, 244))
                                .append(SaveFileHandler.getDateFormat().format(new Date())).toString();
                        localWriteResult = LocalFileWriter.write(context, saveRequest.getFileName(),
                                saveRequest.getDataBytes(), str);
                        // SUCCESS reports success and returns right away; FAIL maps to code -1 and
                        // any other result maps to -2.
                        if (LocalWriteResult.SUCCESS.equals(localWriteResult)) {
                            SaveFileHandler.succeed(SaveFileHandler.this, responseCallback);
                            return;
                        } else if (LocalWriteResult.FAIL.equals(localWriteResult)) {
                            SaveFileHandler.fail(SaveFileHandler.this, responseCallback, StringDecoder.decode(new byte[]{}, 84), -1);
                        } else {
                            SaveFileHandler.fail(SaveFileHandler.this, responseCallback, StringDecoder.decode(new byte[]{}, 198), -2);
                        }
                    } catch (Throwable th) {
                        // Anything thrown, including bad JSON, becomes code -3 with the exception
                        // message appended.
                        SaveFileHandler.fail(SaveFileHandler.this, responseCallback, new StringBuilder(StringDecoder.decode(new byte[]{}, 171)).append(th.getMessage()).toString(), -3);
                    }
                }
            });
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 32);
    }

    @KsJson
    public static class SaveRequest extends JsonParseable {
        public String payload;
        private byte[] dataBytes;
        private String fileName;

        // The payload holds a prefixed file name and the encoded data, separated by a delimiter.
        @Override
        public void afterParseJson(@Nullable JSONObject jSONObject) {
            super.afterParseJson(jSONObject);
            // A null payload throws here. Parts after the second are ignored, and with fewer than
            // two parts both fields stay null, so the writer receives a null name and null data.
            String[] split = this.payload.split(StringCipher.decode(new byte[]{}, 58));
            if (split.length >= 2) {
                String str = split[0];
                // Without the expected prefix the name stays null but the data is still decoded;
                // with the prefix, the first five characters are dropped before the base name is
                // taken.
                if (str.startsWith(StringDecoder.decode(new byte[]{}, 96))) {
                    this.fileName = baseName(str.substring(5));
                }
                this.dataBytes = EncodingUtils.getDecoder().decode(split[1]);
            }
        }

        /**
         * Keeps only the last path segment, so directory parts sent in the payload are dropped:
         * "a/b/report.txt" gives "report.txt", while an empty name, ".", or a path ending in ".."
         * gives null.
         */
        private static String baseName(String name) {
            String base = new File(name).getName();
            if (base.isEmpty() || ".".equals(base) || "..".equals(base)) {
                return null;
            }
            return base;
        }

        public final byte[] getDataBytes() {
            return this.dataBytes;
        }

        public final String getFileName() {
            return this.fileName;
        }
    }

    /**
     * Static relay that lets the background task reach this instance's success helper.
     */
    public static void succeed(SaveFileHandler saveFileHandler, ResponseCallback responseCallback) {
        saveFileHandler.invokeSuccess(responseCallback);
    }

    /**
     * One formatter, held in a static field, is shared by every instance.
     */
    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    /**
     * Passes the message and code through unchanged to invokeError.
     */
    public static void fail(SaveFileHandler saveFileHandler, ResponseCallback responseCallback, String str, int i) {
        saveFileHandler.invokeError(responseCallback, str, i);
    }
}
