/*
 * Uploads one file and optional string fields over an HttpsURLConnection as a body split by a
 * random UUID boundary, then reads the whole response and reports it through UploadCallback.
 * uploadFile drives every step. It configures the connection and installs a socket factory built
 * from the platform's default X509 trust manager. It then writes the file part, each field via
 * writeFormField and a closing boundary, and finally calls readResponse. Any throwable along the
 * way is logged and becomes onFailure(-1, message), and the finally block disconnects the
 * connection.
 */
package com.bytedance.sdk.openadsdk.upload;

import ad.text.codec.core.impl.BytesDecoder;

import ad.text.format.TextHelper;

import com.codec.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.media.FileUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MultipartUploader {

    /**
     * Builds an SSLContext that trusts through the given manager. The null key managers and null
     * SecureRandom let the context pick its own defaults. Any failure, such as an unsupported
     * protocol name, is rethrown as a RuntimeException with the cause attached.
     */
    private static SSLSocketFactory createSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, 145));
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (Throwable e) {
            throw new RuntimeException(BytesDecoder.decode(new byte[]{}, 89), e);
        }
    }

    private static X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm()
            );
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one manager, of X509 type, is accepted. Any other result throws, and that
            // exception is then logged and turned into a null return.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 144) + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 70), e);
            return null;
        }
    }


    /**
     * A blocking network call that reports results only through callback, which may be null.
     * Caller headers are set before the boundary-carrying header, so a caller header with the same
     * name is replaced by it.
     */
    public void uploadFile(String requestURL, File file, Map<String, String> formArgs,
                           UploadCallback callback, Map<String, String> headers) {
        HttpsURLConnection httpsURLConnection = null;
        DataOutputStream request = null;
        String boundary;

        try {
            URL url = new URL(requestURL);
            httpsURLConnection = (HttpsURLConnection) url.openConnection();
            httpsURLConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, 154));
            // The timeouts are in milliseconds: a 20-second read timeout and a 10-second connect
            // timeout.
            httpsURLConnection.setReadTimeout(20000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setDoOutput(true);
            httpsURLConnection.setDoInput(true);
            httpsURLConnection.setUseCaches(false);

            //使用一个随机的字符串来作为boundary
            boundary = UUID.randomUUID().toString();

            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    httpsURLConnection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            httpsURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 104) + boundary);
            // The factory has to be installed before connect(), since it is used when the socket
            // is opened.
            httpsURLConnection.setSSLSocketFactory(createSslSocketFactory(getDefaultTrustManager()));

            httpsURLConnection.connect();
            // Writing is allowed because setDoOutput(true) was called. The stream is closed
            // normally on success and closed quietly again in finally.
            request = new DataOutputStream(httpsURLConnection.getOutputStream());

            //发送文件信息
            request.writeBytes(BytesDecoder.decode(new byte[]{}, 204) + boundary + StringDecoder.decode(new byte[]{}, 112) +
                    file.getName() + BytesDecoder.decode(new byte[]{}, 92) + file.length() + BytesDecoder.decode(new byte[]{}, 155));
            // Flushes the part header, which holds the file name and file.length().
            // FileUtils.copyFileToStream then writes the raw file bytes, and the next write ends
            // the part.
            request.flush();
            FileUtils.copyFileToStream(request, file);
            request.writeBytes(StringDecoder.decode(new byte[]{}, 57));

            //发送文本信息
            if (formArgs != null) {
                for (Map.Entry<String, String> args : formArgs.entrySet()) {
                    String key = args.getKey();
                    String value = args.getValue();
                    // Entries with a null key or value are skipped rather than sent as empty
                    // fields.
                    if ((value != null) && (key != null)) {
                        writeFormField(request, key, value, boundary);
                    }
                }
            }
            // The terminating boundary is written and the stream closed before readResponse asks
            // for the status.
            request.writeBytes(StringDecoder.decode(new byte[]{}, 82) + boundary + BytesDecoder.decode(new byte[]{}, 83));
            request.flush();
            request.close();

            readResponse(httpsURLConnection, callback);
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 12), e);
            // -1 marks a local failure, such as a bad URL, an I/O error or an SSL setup error.
            // This keeps it apart from the HTTP statuses passed on by readResponse.
            if (callback != null) callback.onFailure(-1, e.getMessage());
        } finally {
            // disconnect releases the connection whether the upload succeeded or threw.
            // closeQuietly covers an exception that left the stream open.
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            FileUtils.closeQuietly(request);
        }
    }

    /**
     * 写入文本String参数到输出流中
     */
    private void writeFormField(DataOutputStream writer, String name, String value, String boundary) throws IOException {
        // Builds one text part in order: boundary, field name, value.length(), then the value.
        // writeBytes keeps only the low eight bits of each char, so the written length equals the
        // byte count only for single-byte characters.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 237));
        builder.append(boundary);
        TextHelper.appendBytesStringAlt(new byte[]{}, 203, builder, name);
        builder.append(BytesDecoder.decode(new byte[]{}, 59));
        builder.append(value.length());
        TextHelper.appendBytesString(new byte[]{}, 254, builder, value);
        builder.append(BytesDecoder.decode(new byte[]{}, 110));
        writer.writeBytes(builder.toString());
    }

    /**
     * 读取响应结果
     */
    private void readResponse(HttpURLConnection conn, UploadCallback callback) throws IOException {
        int responseCode = conn.getResponseCode();
        // For statuses of 400 and above, getInputStream throws an IOException. That exception
        // reaches uploadFile's catch and is reported as onFailure(-1, message), so the branch
        // below sees only lower statuses.
        InputStream serverResponseInputStream = conn.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(serverResponseInputStream));
        String line;
        StringBuilder buffer = new StringBuilder();
        // readLine drops line terminators, so a multi-line body reaches the callback joined
        // without newlines.
        while ((line = reader.readLine()) != null) {
            buffer.append(line);
        }
        // Only exactly 200 counts as success. For example, 201 or 302 goes to onFailure together
        // with the body.
        if (responseCode == 200) {
            if (callback != null) callback.onSuccess(buffer.toString());
        } else {
            if (callback != null) callback.onFailure(responseCode, buffer.toString());
        }
    }


    /**
     * 上传回调
     */
    public interface UploadCallback {
        /**
         * Receives the full response body when the status is 200.
         */
        void onSuccess(String response);

        /**
         * statusCode is the HTTP status, or -1 for a local failure, in which case response holds
         * the exception message.
         */
        void onFailure(int statusCode, String response);
    }
}
