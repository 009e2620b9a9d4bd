/*
 * Posts batches of ActionLog entries as one JSON request to the upload URL from ReportManager's
 * SdkEnv. upload builds the body from the env template plus the list and a timestamp. buildPayload
 * either sends that JSON as is or wraps it in a signed envelope. postRequest performs the HTTP
 * POST and calls the callback only when the server answers 200 with a JSON field equal to 1.
 * failureCount is static state shared across calls: each failed attempt raises it, a success
 * resets it, and upload stops sending once it exceeds 10.
 */
package com.kwad.sdk.report;

import strdecode.runtime.text.alt.codec.AltStringDecoder;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.strdecode.runtime.text.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActionUploader {
    /**
     * Only a success in postRequest resets this, and upload skips postRequest once it is above 10,
     * so after 11 failures in a row uploads stay off for the life of the class.
     */
    private static int failureCount;

    private static String buildPayload(Map<String, String> map, JSONObject jSONObject) {
        // isPlainBody selects the raw JSON text; otherwise the text is wrapped and signed.
        return ReportManager.getInstance().getEnv().isPlainBody() ? jSONObject.toString() : buildSignedBody(map, jSONObject.toString());
    }

    /**
     * Builds an envelope holding the SDK version, the app id and RequestSigner.encode of the JSON
     * text.
     */
    private static String buildSignedBody(Map<String, String> map, String str) {
        SdkEnv env = ReportManager.getInstance().getEnv();

        JSONObject jsonObject = new JSONObject();
        JsonUtils.putValue(jsonObject, AltStringDecoder.decode(new byte[]{}, 237), env.getSdkVersion());
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 181), env.getAppId());
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 137), RequestSigner.encode(str));
        // Signs the exact envelope string returned below, using the same header map that
        // postRequest later applies; editing jsonObject after this line would make the sent body
        // differ from the signed one.
        RequestSigner.signHeaders(env.getUploadUrl(), map, jsonObject.toString());

        return jsonObject.toString();
    }

    private static void postRequest(String url, Map<String, String> map, String str, UploadCallback uploadCallback) {
        OutputStream outputStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod(AltStringDecoder.decode(new byte[]{}, 94));
            httpURLConnection.setRequestProperty(AltStringDecoder.decode(new byte[]{}, 217), AltStringDecoder.decode(new byte[]{}, 234));
            // Waits up to 10 s to connect and 30 s for the response.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setUseCaches(false);

            // Headers must be set before connect, because HttpURLConnection rejects request
            // properties once connected.
            applyHeaders(httpURLConnection, map);
            httpURLConnection.connect();
            // An empty payload writes no body at all.
            if (!TextUtils.isEmpty(str)) {
                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(str.getBytes());
                outputStream.flush();
            }
            int responseCode = httpURLConnection.getResponseCode();
            // Only 200 counts; any other code, including other 2xx codes, is a failure.
            if (responseCode == 200) {
                String readResponse = readResponse(httpURLConnection.getInputStream());
                new StringBuilder(StringDecoder.decode(new byte[]{}, 129)).append(readResponse);
                ReportUtils.onDebug();

                if (!TextUtils.isEmpty(readResponse)) {
                    // optInt yields 0 when the field is missing, so that also counts as failure; a
                    // non-JSON body throws into the catch below.
                    int optInt = new JSONObject(readResponse).optInt(StringDecoder.decode(new byte[]{}, 242));
                    if (optInt == 1) {
                        failureCount = 0;
                        uploadCallback.onSuccess();
                    } else {
                        failureCount++;
                        new StringBuilder(AltStringDecoder.decode(new byte[]{}, 200)).append(optInt);
                        ReportUtils.onDebug();
                    }
                } else {
                    failureCount++;
                    ReportUtils.onDebug();
                }
            } else {
                failureCount++;
                new StringBuilder(StringDecoder.decode(new byte[]{}, 217)).append(responseCode);
                ReportUtils.onDebug();
            }
        } catch (Exception e) {
            failureCount++;
            ReportUtils.onError();
        } finally {
            // Runs on every path, including early failures where the connection or stream is still
            // null.
            ReportUtils.disconnectQuietly(httpURLConnection);
            ReportUtils.closeQuietly(outputStream);
        }
    }

    private static void applyHeaders(HttpURLConnection httpURLConnection, Map<String, String> map) {
        // A null map or connection is skipped, and the request goes out without extra headers.
        if (!(map == null || httpURLConnection == null)) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * On an IOException this returns null, which postRequest treats like an empty response, that
     * is, as a failure.
     */
    private static String readResponse(InputStream inputStream) {
        try {
            return readStream(inputStream);
        } catch (IOException e) {
            ReportUtils.onError();
            return null;
        } finally {
            ReportUtils.closeQuietly(inputStream);
        }
    }

    private static String readStream(InputStream inputStream) throws IOException {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader, 1024);
            return readText(bufferedReader);
        } finally {
            ReportUtils.closeQuietly(bufferedReader);
            ReportUtils.closeQuietly(inputStreamReader);
        }
    }

    /**
     * Copies the reader in 1024-char chunks until read returns -1, then returns the collected
     * text; the reader is closed either way.
     */
    private static String readText(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        try {
            char[] cArr = new char[1024];
            stringWriter = new StringWriter();
            while (true) {
                int read = reader.read(cArr);
                if (read == -1) {
                    return stringWriter.toString();
                }
                stringWriter.write(cArr, 0, read);
            }
        } finally {
            ReportUtils.closeQuietly(reader);
            ReportUtils.closeQuietly(stringWriter);

        }
    }

    @WorkerThread
    public static void upload(List<ActionLog> list, UploadCallback uploadCallback) {
        // Gives up once more than 10 uploads have failed since the last success
        boolean tooManyFailures = failureCount > 10;
        // Returns without calling the callback, so the cached actions remain for later.
        if (tooManyFailures) {
            ReportUtils.logTagged(StringDecoder.decode(new byte[]{}, 231), AltStringDecoder.decode(new byte[]{}, 236));
            return;
        }

        SdkEnv env = ReportManager.getInstance().getEnv();
        Map<String, String> requestHeader = env.getRequestHeader();
        JSONObject body = env.createBody();
        // The action list and the current epoch millis are added to the env's base body.
        JsonUtils.putValue(body, AltStringDecoder.decode(new byte[]{}, 213), list);
        JsonUtils.putValue(body, StringDecoder.decode(new byte[]{}, 97), System.currentTimeMillis());
        // Arguments are evaluated left to right, so buildPayload, including signing, finishes
        // before postRequest applies requestHeader.
        postRequest(env.getUploadUrl(), requestHeader, buildPayload(requestHeader, body), uploadCallback);
    }

    public interface UploadCallback {
        void onSuccess();
    }
}
