/*
 * Downloads a URL into a cache file, resuming an interrupted download from a temporary file when
 * the response headers allow it. initPaths must run first to set both files. fetch then works
 * asynchronously and reports through a ResponseCallback, while loadSync does the same work on the
 * calling thread and returns an HttpResponse. When the cache file already exists and is non-empty,
 * loadSync (and fetch, given a callback) returns it without a request. Otherwise the temp file's
 * length is sent as the resume offset, the body is streamed into the temp file at that offset
 * through a 16 KiB buffer, the final length is checked, and the temp file is renamed to the cache
 * file; deleteFiles drops both files when the partial data can't be reused.
 */
package com.bytedance.sdk.component.client.fetch;

import ad.text.format.TextHelper;
import shield.runtime.strings.codec.Decoder;

import android.text.TextUtils;

import com.guard.text.decode.StringDecoder;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.client.callback.ResponseCallback;
import com.bytedance.sdk.component.client.log.NetLogger;
import com.bytedance.sdk.component.network.http.Call;
import com.bytedance.sdk.component.network.http.Callback;
import com.bytedance.sdk.component.network.http.Headers;
import com.bytedance.sdk.component.network.http.HttpClient;
import com.bytedance.sdk.component.network.http.Request;
import com.bytedance.sdk.component.network.http.Response;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Keeps its two target files in public fields so that the paths set by initPaths are shared by
 * fetch, loadSync and the failure paths that delete them.
 */
public class ResumableFileLoader extends BaseLoader {

    /**
     * Holds the partial download; its length is the offset for the next request, so it must
     * survive failed attempts when the server supports resuming.
     */
    public File tempFile;
    /**
     * Final location; a non-empty file here counts as a finished download and short-circuits later
     * calls.
     */
    public File cacheFile;

    public ResumableFileLoader(HttpClient call) {
        super(call);
    }

    /**
     * Must be called before fetch or loadSync, which both refuse to run while either file is null.
     */
    public void initPaths(String cacheDir, String fileName) {
        File dir = new File(cacheDir);
        // A regular file sitting at the directory path would make mkdirs fail, so it is removed
        // first.
        if (dir.isFile()) {
            dir.delete();
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The cache file sits directly in cacheDir under fileName, and the temp file sits in the
        // same directory under a name TextHelper derives from fileName, so a later rename stays
        // within one directory.
        cacheFile = new File(cacheDir, fileName);
        StringBuilder namebu = TextHelper.newBuilder(fileName);
        tempFile = new File(cacheDir, TextHelper.appendBytesOnly(new byte[]{}, 13, namebu));
    }

    /**
     * Every outcome is reported through cb: onResponse for a cache hit, a non-2xx reply or a
     * completed download, and onFailure for setup, network, range, length or rename errors.
     */
    public void fetch(final ResponseCallback cb) {
        // Without initPaths there is nowhere to write, so the call fails immediately with an
        // IOException.
        if (cacheFile == null || tempFile == null) {
            if (cb != null) {
                cb.onFailure(this, new IOException(Decoder.decode(new byte[]{}, 227)));
            }

            return;
        }

        // A non-empty cache file is treated as complete and is answered with a synthetic success
        // response stamped with the current time for both send and receive, without any network
        // call.
        if (cacheFile.exists() && cacheFile.length() != 0 && cb != null) {
            //直接返回结果
            long now = System.currentTimeMillis();
            HttpResponse response = new HttpResponse(true, 200,
                    StringDecoder.decode(new byte[]{}, 92), null, null, now, now);
            response.setFile(cacheFile);
            cb.onResponse(this, response);

            return;
        }

        // File.length returns 0 for a missing file, so a fresh download starts at offset 0; the
        // clamp keeps the offset non-negative in every case.
        long currentLength = tempFile.length();
        if (currentLength < 0) {
            currentLength = 0;
        }

        Request.Builder call = new Request.Builder();
        call.tag(getTag());
        final long offset = currentLength;
        // The resume header value is built as decoded prefix + currentLength + decoded suffix, so
        // a temp file of 1000 bytes puts 1000 into it; it is added before applyHeaders receives
        // the builder.
        addHeader(Decoder.decode(new byte[]{}, 85),
                (new StringBuilder(
                        Decoder.decode(new byte[]{}, 145))).append(currentLength).append(
                        Decoder.decode(new byte[]{}, 209)).toString());
        // The URL comes from the base loader and is checked only here, after the header has been
        // registered.
        if (TextUtils.isEmpty(url)) {
            cb.onFailure(this, new IOException(Decoder.decode(new byte[]{}, 38)));
            return;
        }
        // Request.Builder.url rejects malformed URLs with IllegalArgumentException, which is
        // turned into an IOException for the callback.
        try {
            call.url(url);
        } catch (IllegalArgumentException e) {
            cb.onFailure(this, new IOException(Decoder.decode(new byte[]{}, 34)));
            return;
        }

        applyHeaders(call);

        // The request is enqueued, so everything below runs later on the client's callback thread;
        // offset is final so the anonymous class can capture it.
        UrlRequest.newCall(call.get().build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure also deletes both files, so the next attempt starts
                        // again from offset 0.
                        if (cb != null) {
                            cb.onFailure(ResumableFileLoader.this, e);
                        }
                        clearFiles(ResumableFileLoader.this);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (cb != null) {
                            // Response headers are flattened into a map keyed by header name; if a
                            // name repeats, the last value wins. The map feeds the length, resume
                            // and gzip checks below and is also stored on the HttpResponse.
                            Map<String, String> tempMap = new HashMap<>();
                            if (response != null) {
                                Headers headers = response.headers();
                                if (headers != null) {
                                    for (int i = 0; i < headers.size(); i++) {
                                        tempMap.put(headers.name(i), headers.value(i));
                                    }
                                }

                                boolean success = response.isSuccessful();
                                int code = response.code();
                                String message = response.message();
                                long sendTime = response.sendTime();
                                long receiveTime = response.receiveTime();
                                HttpResponse httpResponse = new HttpResponse(success, code, message,
                                        tempMap, null, sendTime, receiveTime);
                                // Non-successful replies skip all file handling and go straight to
                                // onResponse, leaving the temp file untouched.
                                if (response.isSuccessful()) {
                                    // The body's declared length comes first; when it is unknown
                                    // or zero, the header map is parsed through getContentLength,
                                    // which yields 0 if nothing usable is found.
                                    long contentLength = response.body().contentLength();
                                    if (contentLength <= 0) {
                                        contentLength = getContentLength(tempMap);
                                    }

                                    // Whether the reply is a partial continuation decides below
                                    // whether to seek to offset or truncate the temp file.
                                    boolean isRange = isResumable(tempMap);

                                    if (isRange) {
                                        // For a resumed reply the body length covers only the
                                        // remaining bytes, so adding offset gives the full file
                                        // size; with offset 1000 and a 500-byte body,
                                        // contentLength becomes 1500.
                                        contentLength += offset;
                                        String contentRange =
                                                tempMap.get(
                                                        StringDecoder.decode(new byte[]{}, 116));
                                        if (!TextUtils.isEmpty(contentRange)) {
                                            // The expected range text is decoded prefix + offset +
                                            // decoded separator + (contentLength - 1), for example
                                            // 1000 and 1499 with the numbers above, and it must
                                            // occur inside the server's header.
                                            String rangeValue =
                                                    (new StringBuilder(
                                                            StringDecoder.decode(new byte[]{}, 255))
                                                            ).append(
                                                            offset).append(
                                                            Decoder.decode(new byte[]{}, 198))
                                                            .append(contentLength - 1).toString();
                                            // A mismatch means the server is not continuing from
                                            // our offset, so both files are deleted and the call
                                            // fails, with the message combining the expected and
                                            // received ranges and the temp path.
                                            if (TextUtils.indexOf(contentRange, rangeValue) == -1) {
                                                clearFiles(ResumableFileLoader.this);
                                                StringBuilder builder = new StringBuilder(
                                                        StringDecoder.decode(new byte[]{}, 73));
                                                builder.append(rangeValue);
                                                TextHelper.appendBytesAndString(new byte[]{}, 186,
                                                        builder, contentRange);
                                                builder.append(StringDecoder.decode(new byte[]{}, 197))
                                                        .append(tempFile);
                                                cb.onFailure(ResumableFileLoader.this,
                                                        new IOException(TextHelper.appendBytesOnly(
                                                                new byte[]{}, 207, builder)));
                                                return;
                                            }
                                        }
                                    }

                                    // When the temp file already holds exactly contentLength
                                    // bytes, the body is not read and the else branch only renames
                                    // the file; any other state triggers a download.
                                    if (contentLength <= 0 || !tempFile.exists()
                                            || tempFile.length() != contentLength) {
                                        RandomAccessFile raf = null;
                                        long writePosition = 0;
                                        try {
                                            // Opening errors are swallowed and leave raf null; a
                                            // later use of raf then throws inside the next try
                                            // block and lands in its catch.
                                            raf = new RandomAccessFile(tempFile,
                                                    StringDecoder.decode(new byte[]{}, 108));
                                            // Resuming writes after the existing bytes; a full
                                            // download truncates the temp file to 0 so stale data
                                            // can't remain past the new end.
                                            if (isRange) {
                                                raf.seek(offset);
                                                writePosition = offset;
                                            } else {
                                                raf.setLength(writePosition);
                                            }
                                        } catch (Throwable e) {

                                        }

                                        InputStream is = null;
                                        try {
                                            is = response.body().byteStream();
                                            // The stream is decompressed when isGzip matches the
                                            // headers, unless the client already returned a
                                            // GZIPInputStream, so the data is never unzipped
                                            // twice.
                                            if (isGzip(tempMap)
                                                    && !(is instanceof GZIPInputStream)) {
                                                is = new GZIPInputStream(is);
                                            }

                                            // bufferSize tracks how much of the buffer is filled,
                                            // and each read asks only for the remaining room, so
                                            // one 16384-byte chunk can be assembled from several
                                            // short reads.
                                            byte[] buffer = new byte[16 * 1024];

                                            boolean doWrite;
                                            int len;
                                            int bufferSize = 0;
                                            long downloadSize = 0;
                                            while ((len = is.read(buffer, bufferSize,
                                                    buffer.length - bufferSize)) != -1) {
                                                bufferSize += len;
                                                downloadSize += len;
                                                // A flush happens when downloadSize reaches a
                                                // multiple of 16384, which is exactly when the
                                                // buffer is full, or when the expected remaining
                                                // byte count is reached. For 40000 bytes this writes
                                                // 16384, 16384 and then 7232 bytes. With an unknown
                                                // length, contentLength - offset is never positive,
                                                // so partial chunks wait for the tail write after
                                                // the loop.
                                                doWrite = (downloadSize % buffer.length == 0)
                                                        || downloadSize == contentLength - offset;
                                                if (doWrite) {
                                                    raf.seek(writePosition);
                                                    raf.write(buffer, 0, bufferSize);
                                                    writePosition += bufferSize;
                                                    bufferSize = 0;
                                                }
                                            }
                                            // 写入最后一段不足16k的数据
                                            if (bufferSize > 0) {
                                                raf.seek(writePosition);
                                                raf.write(buffer, 0, bufferSize);
                                            }

                                            // Without resuming there is no independent size to
                                            // compare against, so the size of the written file
                                            // becomes the expected length and only an empty file
                                            // fails the check below.
                                            if (!isRange) {
                                                contentLength = tempFile.length();
                                            }
                                            // For a resumed download the file must now equal
                                            // offset plus the body length; the failure message
                                            // ends with the result of that comparison.
                                            if (contentLength <= 0 || !tempFile.exists() || tempFile.length() != contentLength) {
                                                cb.onFailure(ResumableFileLoader.this,
                                                        new IOException(Decoder.decode(new byte[]{}, 189)
                                                                + (tempFile.length() == contentLength
                                                        )));
                                                return;
                                            }

                                            // The file is handed to the callback only after a
                                            // successful rename; if renameTo returns false, the
                                            // temp file stays in place.
                                            if (tempFile.renameTo(cacheFile)) {
                                                httpResponse.setFile(cacheFile);
                                                cb.onResponse(ResumableFileLoader.this, httpResponse);
                                            } else {
                                                cb.onFailure(ResumableFileLoader.this,
                                                        new IOException(StringDecoder.decode(new byte[]{}, 238)
                                                        ));
                                            }
                                        } catch (Throwable e) {
                                            // Any error during the stream or write is logged and
                                            // reported with its message.
                                            LogUtils.logThrowable(e);

                                            cb.onFailure(ResumableFileLoader.this,
                                                    new IOException(e.getMessage()));
                                            // A resumable partial file is kept so the next call
                                            // can continue from its length; a non-resumable one is
                                            // deleted, since it can't be extended.
                                            if (!isRange) {
                                                clearFiles(ResumableFileLoader.this);
                                            }
                                        } finally {
                                            // The stream and file are closed separately so a
                                            // failure closing one still lets the other close.
                                            try {
                                                if (is != null) {
                                                    is.close();
                                                }
                                            } catch (Throwable e) {

                                            }

                                            try {
                                                if (raf != null) {
                                                    raf.close();
                                                }
                                            } catch (Throwable e) {

                                            }
                                        }
                                    } else {
                                        // The temp file was already complete, for example after an
                                        // earlier rename failed, so the response body is never
                                        // read.
                                        if (tempFile.renameTo(cacheFile)) {
                                            httpResponse.setFile(cacheFile);
                                            cb.onResponse(ResumableFileLoader.this, httpResponse);
                                        } else {
                                            cb.onFailure(ResumableFileLoader.this, new IOException(
                                                    Decoder.decode(new byte[]{}, 120)));
                                        }
                                    }
                                } else {
                                    // The HTTP status and headers are passed through unchanged,
                                    // with no file attached.
                                    cb.onResponse(ResumableFileLoader.this, httpResponse);
                                }
                            }

                        }
                    }

                });
    }

    /**
     * Synchronous form of fetch. It returns null before initPaths or when no URL is set. Failures
     * are returned as unsuccessful HttpResponse objects whose code shows the step: -1 transport
     * IOException, -2 missing response, -3 error while writing, -4 length mismatch, -5 rename
     * after download, -6 rename of a complete temp file, -7 range mismatch, -8 malformed URL; a
     * non-2xx reply carries the server's code instead.
     */
    @Override
    public HttpResponse loadSync() {
        if (cacheFile == null || tempFile == null) {
            return null;
        }

        // Unlike fetch, this cache hit needs no callback, so a non-empty cache file is always
        // returned without a request.
        if (cacheFile.exists() && cacheFile.length() != 0) {
            //直接返回结果
            long now = System.currentTimeMillis();
            HttpResponse response = new HttpResponse(true, 200,
                    StringDecoder.decode(new byte[]{}, 205), null, null, now, now);
            response.setFile(cacheFile);
            return response;
        }

        long currentLength = tempFile.length();
        if (currentLength < 0) {
            currentLength = 0;
        }

        Request.Builder call = new Request.Builder();
        call.tag(getTag());
        final long offset = currentLength;
        addHeader(Decoder.decode(new byte[]{}, 161),
                (new StringBuilder(StringDecoder.decode(new byte[]{}, 35))).append(
                        currentLength).append(
                        StringDecoder.decode(new byte[]{}, 135)).toString());
        // An empty URL is only logged and gives null rather than an error response.
        if (TextUtils.isEmpty(url)) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, 130),
                    StringDecoder.decode(new byte[]{}, 187));
            return null;
        }
        try {
            call.url(url);
        } catch (IllegalArgumentException e) {
            String msg = StringDecoder.decode(new byte[]{}, 123);
            LogUtils.log(Decoder.decode(new byte[]{}, 54), msg);
            // -8 marks a URL rejected by the request builder.
            return new HttpResponse(false, -8, msg,
                    null, null, 0, 0);
        }

        applyHeaders(call);

        // Only an IOException escaping this block deletes both files and yields -1; errors during
        // the body copy are handled by the inner try.
        try {
            Response response = UrlRequest.newCall(call.get().build())
                    .execute();
            // A null response keeps code -2 with a decoded message, while a non-2xx reply uses the
            // server's own code and message; neither case touches the files.
            if (response == null || !response.isSuccessful()) {
                int code = -2;
                String message = StringDecoder.decode(new byte[]{}, 41);
                if (response != null) {
                    code = response.code();
                    message = response.message();
                }
                String msg =
                        message;
                return new HttpResponse(false, code, msg, null, null, 0, 0);
            }

            // The header map is built only after the status check, so failed replies return
            // without headers.
            Map<String, String> tempMap = new HashMap<>();
            Headers headers = response.headers();
            if (headers != null) {
                for (int i = 0; i < headers.size(); i++) {
                    tempMap.put(headers.name(i), headers.value(i));
                }
            }
            HttpResponse httpResponse = new HttpResponse(response.isSuccessful(), response.code(),
                    response.message(), tempMap, null, response.sendTime(), response.receiveTime());
            long contentLength = response.body().contentLength();
            if (contentLength <= 0) {
                contentLength = getContentLength(tempMap);
            }

            // The temp length is read again at response time and used for the expected range,
            // while the seek below still uses offset taken before the request.
            long lengthFromServer = tempFile.length();
            boolean isRange = isResumable(tempMap);
            // As in fetch, adding the existing temp length turns the partial body length into the
            // full file size that the range header is checked against.
            if (isRange) {
                contentLength += lengthFromServer;
                String contentRange = tempMap.get(Decoder.decode(new byte[]{}, 66));
                if (!TextUtils.isEmpty(contentRange)) {
                    String rangeValue = (new StringBuilder(StringDecoder.decode(new byte[]{}, 143))
                            ).append(lengthFromServer).append(
                            Decoder.decode(new byte[]{}, 143)).append(
                            contentLength - 1).toString();
                    if (TextUtils.indexOf(contentRange, rangeValue) == -1) {
                        NetLogger.log(StringDecoder.decode(new byte[]{}, 237),
                                (new StringBuilder(StringDecoder.decode(new byte[]{}, 252)))
                                        .append(rangeValue).append(
                                        StringDecoder.decode(new byte[]{}, 28)).append(
                                        contentRange).append(
                                        StringDecoder.decode(new byte[]{}, 148)).append(
                                        tempFile).append(
                                        Decoder.decode(new byte[]{}, 125)).toString());
                        // A server that ignores our offset makes the partial file useless, so both
                        // files are removed and -7 is returned.
                        deleteFiles();
                        return new HttpResponse(false, -7,
                                Decoder.decode(new byte[]{}, 22),
                                null, null, 0, 0);
                    }
                }
            }

            //temp文件已经存在
            if (contentLength > 0 && tempFile.exists() && tempFile.length() == contentLength) {
                if (tempFile.renameTo(cacheFile)) {
                    httpResponse.setFile(cacheFile);
                    return httpResponse;
                } else {
                    NetLogger.log(Decoder.decode(new byte[]{}, 49),
                            Decoder.decode(new byte[]{}, 215));
                    return new HttpResponse(false, -6,
                            StringDecoder.decode(new byte[]{}, 89),
                            null, null, 0, 0);
                }
            }

            // The write steps mirror fetch: seek to offset when resuming, otherwise truncate to 0;
            // an open failure leaves raf null and shows up as -3.
            RandomAccessFile raf = null;
            long writePosition = 0;
            try {
                raf = new RandomAccessFile(tempFile, StringDecoder.decode(new byte[]{}, 243));
                if (isRange) {
                    raf.seek(offset);
                    writePosition = offset;
                } else {
                    raf.setLength(writePosition);
                }
            } catch (Throwable e) {

            }

            InputStream is = null;
            try {
                is = response.body().byteStream();
                if (isGzip(tempMap) && !(is instanceof GZIPInputStream)) {
                    is = new GZIPInputStream(is);
                }

                // The buffer and flush rule match fetch: chunks go out whenever 16384 bytes
                // accumulate or the expected remaining length is reached.
                byte[] buffer = new byte[16 * 1024];
                boolean doWrite;
                int bufferSize = 0;
                long downloadSize = 0;
                int len;
                while ((len = is.read(buffer, bufferSize,
                        buffer.length - bufferSize)) != -1) {
                    bufferSize += len;
                    downloadSize += len;
                    doWrite = (downloadSize % buffer.length == 0)
                            || downloadSize == contentLength - offset;
                    if (doWrite) {
                        raf.seek(writePosition);
                        raf.write(buffer, 0, bufferSize);
                        writePosition += bufferSize;
                        bufferSize = 0;
                    }
                }

                // 处理最后一段不足16k的长度
                if (len == -1) {
                    raf.seek(writePosition);
                    raf.write(buffer, 0, bufferSize);
                }

                // When resuming from offset 0, the file itself holds the whole download, so its
                // length is taken as the expected size just as in the non-resumable case.
                if (!isRange || offset == 0) {
                    contentLength = tempFile.length();
                }
                // The message ends with the result of comparing the file length to contentLength,
                // and the call returns -4 without deleting anything.
                if (contentLength <= 0 || !tempFile.exists() || tempFile.length() != contentLength) {
                    String msg = (new StringBuilder(
                            StringDecoder.decode(new byte[]{}, 97))).append(
                            tempFile.length() == contentLength).toString();
                    NetLogger.log(StringDecoder.decode(new byte[]{}, 238), msg);
                    return new HttpResponse(false, -4, msg,
                            null, null, 0, 0);
                }

                // Only a successful rename attaches the cache file; otherwise -5 is returned and
                // the complete temp file stays for the next call.
                if (tempFile.renameTo(cacheFile)) {
                    httpResponse.setFile(cacheFile);
                    return httpResponse;
                } else {
                    return new HttpResponse(false, -5,
                            StringDecoder.decode(new byte[]{}, 250),
                            null, null, 0, 0);
                }
            } catch (Throwable e) {
                String msg = Decoder.decode(new byte[]{}, 50);
                LogUtils.logThrowable(e);
                // Keeping a resumable temp file lets a retry continue from its current length
                // instead of starting over.
                if (!isRange) {
                    deleteFiles();
                }
                return new HttpResponse(false, -3, msg, null,
                        null, 0, 0);
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (Throwable e) {

                }

                try {
                    if (raf != null) {
                        raf.close();
                    }
                } catch (Throwable e) {

                }
            }

        } catch (IOException e) {
            // Reached when execute fails or the body accessors throw an IOException; the loader
            // resets to an empty state.
            LogUtils.logThrowable(e);
            deleteFiles();
            return new HttpResponse(false, -1, e.getMessage(),
                    null, null, 0, 0);
        }
    }

    /**
     * Deletes both files. Each delete has its own try block so an error on the cache file still
     * lets the temp file be removed.
     */
    private void deleteFiles() {
        try {
            cacheFile.delete();
        } catch (Throwable e) {

        }

        try {
            tempFile.delete();
        } catch (Throwable e) {

        }
    }

    /**
     * Compares one decoded header's value with a decoded constant; a missing header gives null,
     * and TextUtils.equals then returns false.
     */
    private static boolean isGzip(Map<String, String> header) {
        return TextUtils.equals(header.get(StringDecoder.decode(new byte[]{}, 154)),
                StringDecoder.decode(new byte[]{}, 192));
    }

    /**
     * Any of three header checks is enough: an exact match on one header, an exact match on
     * another, or a range header, looked up under a second name when the first is empty, starting
     * with a decoded prefix.
     */
    private static boolean isResumable(Map<String, String> header) {
        if (TextUtils.equals(header.get(StringDecoder.decode(new byte[]{}, 140)),
                StringDecoder.decode(new byte[]{}, 197))) {
            return true;
        }
        if (TextUtils.equals(header.get(Decoder.decode(new byte[]{}, 155)),
                Decoder.decode(new byte[]{}, 12))) {
            return true;
        }
        String range = header.get(StringDecoder.decode(new byte[]{}, 141));
        if (TextUtils.isEmpty(range)) {
            range = header.get(Decoder.decode(new byte[]{}, 235));
        }
        if (range != null && range.startsWith(Decoder.decode(new byte[]{}, 56))) {
            return true;
        }
        return false;
    }

    /**
     * Fallback used when the body reports no length. It reads the length text from the header map,
     * with a second key as the alternative, and returns 0 when the text is missing, empty or not a
     * number.
     */
    private static long getContentLength(Map<String, String> header) {
        String contentLengthStr = null;
        if (header.containsKey(StringDecoder.decode(new byte[]{}, 225))) {
            contentLengthStr = header.get(StringDecoder.decode(new byte[]{}, 196));
        } else if (header.containsKey(Decoder.decode(new byte[]{}, 189))) {
            contentLengthStr = header.get(StringDecoder.decode(new byte[]{}, 178));
        }

        if (TextUtils.isEmpty(contentLengthStr)) {
            return 0;
        }

        long contentLength = 0;
        // Long.valueOf throws NumberFormatException on malformed text; it is swallowed so the
        // method reports 0, which callers treat as an unknown length.
        try {
            contentLength = Long.valueOf(contentLengthStr);
        } catch (Throwable e) {

        }

        return contentLength;
    }

    /**
     * Static wrapper used from the anonymous callback in fetch to clear both files of the given
     * loader.
     */
    private static void clearFiles(ResumableFileLoader loader) {
        loader.deleteFiles();
    }

}
