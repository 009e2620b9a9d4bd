/*
 * Performs a blocking HTTP fetch of the request URL with HttpURLConnection, reads the whole body
 * into memory, and wraps the code, bytes, error text and optional headers in a FetchResponse.
 * Failures are not thrown. Malformed URLs and I/O errors are logged and become a response with
 * code 0 and null data.
 */
package com.bytedance.sdk.component.x.http;

import protect.strings.runtime.decode.impl.StringDecoder;

import com.guard.text.cipher.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.image.FetchRequest;
import com.bytedance.sdk.component.image.Fetcher;
import com.bytedance.sdk.component.image.core.util.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpFetchCall implements Fetcher<FetchResponse> {
    /**
     * Keeps only the first value of each header name, so repeated headers collapse to a single
     * entry.
     */
    private Map<String, String> extractHeaders(HttpURLConnection conn) {
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, List<String>> headerFields = conn.getHeaderFields();
        for (String key : headerFields.keySet()) {
            List<String> values = headerFields.get(key);
            if (values != null && values.size() > 0) {
                headers.put(key, values.get(0));
            }
        }
        return headers;
    }

    @Override
    public FetchResponse<byte[]> call(FetchRequest stageParam) {
        byte[] data = null;
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        int httpCode = 0;
        // A successful response keeps this default text; on failure it is replaced by the
        // exception message.
        String errorMsg = TextDecoder.decode(new byte[]{}, 31);
        Map<String, String> headers = null;

        try {
            URL url = new URL(stageParam.getUrl());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(StringDecoder.decode(new byte[]{}, 51));
            // Both timeouts are in milliseconds, so connecting and each read may wait up to five
            // seconds.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.connect();
            is = conn.getInputStream();
            int readLen;
            byte[] buffer = new byte[1024];
            bos = new ByteArrayOutputStream();
            // read returns -1 at end of stream, and each pass copies only readLen bytes because
            // the last chunk can be shorter than the 1024-byte buffer.
            while ((readLen = is.read(buffer)) != -1) {
                bos.write(buffer, 0, readLen);
            }
            data = bos.toByteArray();
            // The code is set to 200 only after the whole body is read and is not taken from the
            // connection. A status of 400 or above makes getInputStream throw, so such replies end
            // with code 0.
            httpCode = 200;
            if (stageParam.shouldReturnHeaders()) {
                headers = extractHeaders(conn);
            }
        } catch (MalformedURLException e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 230) + e.getMessage());
            errorMsg = e.getMessage();
        } catch (IOException e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 86), TextDecoder.decode(new byte[]{}, 40) + e.getMessage());
            errorMsg = e.getMessage();
        } finally {
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(bos);
        }

        return new FetchResponse<byte[]>(httpCode, data, errorMsg, headers);
    }
}
