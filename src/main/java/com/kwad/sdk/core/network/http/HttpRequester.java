/*
 * Sends HTTP GET and POST requests over HttpURLConnection and streams downloads into an output
 * stream while reporting progress to a listener. doGet and both doPost variants route through
 * sendRequest or sendPost, which open the connection, apply caller headers and return an
 * HttpResult. On any exception, handleError fills that result in place of throwing. POST bodies
 * come either from a form map joined into one string or from a JSONObject's string form.
 * downloadUrlToStream instead lets IOException propagate, and always closes its streams and
 * disconnects in its finally block.
 */
package com.kwad.sdk.core.network.http;

import runtime.strings.codec.core.Decoder;
import ad.text.format.TextHelper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.guard.text.decoding.StringDecoder;
import com.kwad.framework.app.AppFlags;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.HttpConnectionWrapper;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkInfo2;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.IoUtils2;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThreadUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class HttpRequester {
  /**
   * Both flags are true, so the body is always read and the common connection setup is always
   * applied; failures come back inside the result rather than being thrown.
   */
  public static HttpResult doGet(String str, Map<String, String> map) {
    return sendRequest(str, map, true, true);
  }

  /**
   * Each entry contributes its key, an appended piece and a separator, with values URL-encoded by
   * encode; an empty map yields an empty body, which sendPost treats like null and writes nothing.
   */
  public static HttpResult doPost(String str, Map<String, String> map, Map<String,
      String> params) {
    String body;
    if (params != null) {
      StringBuilder sb = new StringBuilder();
      for (Map.Entry<String, String> entry : params.entrySet()) {
        String encode = encode(entry.getValue());
        sb.append(entry.getKey());
        TextHelper.appendBytesString(new byte[]{-67}, 100, sb, encode);
        sb.append(Decoder.decode(new byte[]{}, 208));
      }
      // drop the trailing separator
      body = sb.length() > 0 ? sb.toString().substring(0, sb.length() - 1) : sb.toString();
    } else {
      body = null;
    }
    // false selects the form content-type branch in sendPost.
    return sendPost(str, map, body, false);
  }

  /**
   * The limit picks the mode: negative copies the whole body into outputStream, positive only
   * reads and counts bytes, and zero opens the input stream and returns without reading. Errors
   * propagate as IOException and skip notifyResponseEnd.
   */
  public static boolean downloadUrlToStream(String str, OutputStream outputStream, long limit,
      boolean primaryHeader, AdHttpResponseListener adHttpResponseListener) throws IOException {
    BufferedOutputStream bufferedOutputStream = null;
    HttpURLConnection httpURLConnection = null;
    BufferedInputStream bufferedInputStream = null;
    try {
      httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
      HttpConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
      AdHttpResponseHelper.notifyResponseStart(adHttpResponseListener);
      httpURLConnection.setRequestProperty(Decoder.decode(new byte[]{}, 93),
          StringDecoder.decode(new byte[]{}, 152));
      // Ten-second connect timeout but a two-minute read timeout, since a download body can be
      // large.
      httpURLConnection.setConnectTimeout(10000);
      httpURLConnection.setReadTimeout(120000);
      httpURLConnection.setUseCaches(false);
      httpURLConnection.setDoInput(true);
      if (primaryHeader) {
        httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 126),
            Decoder.decode(new byte[]{}, 190));
      } else {
        httpURLConnection.setRequestProperty(Decoder.decode(new byte[]{}, 189),
            StringDecoder.decode(new byte[]{}, 194));
      }
      httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 202),
          StringDecoder.decode(new byte[]{}, 229));
      NetworkInfo2.setupConnection(httpURLConnection);
      // Reading header fields makes the request go out; -1 is passed to the listener when no
      // usable length header exists.
      long contentLength = getContentLength(httpURLConnection);
      bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
      byte[] buffer = new byte[1024];
      long total = 0;
      // The listener's return value is ignored here; with 1024-byte reads and limit 2048, totals
      // go 1024, 2048, 3072 and the loop stops after the third read, so it can overshoot by up to
      // one buffer.
      if (limit > 0) {
        // a positive limit only reads past that many bytes, writing nothing
        do {
          int read = bufferedInputStream.read(buffer);
          if (read == -1) {
            break;
          }
          total += (long) read;
          AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, total, contentLength);
        } while (total <= limit);
      } else if (limit < 0) {
        // With a null stream the bytes are still read and counted, just not stored.
        if (outputStream != null) {
          bufferedOutputStream = new BufferedOutputStream(outputStream);
        } else {
          bufferedOutputStream = null;
        }
        // copy until the end of the stream or until the listener asks to stop
        do {
          int read = bufferedInputStream.read(buffer);
          if (read == -1) {
            break;
          }
          if (bufferedOutputStream != null) {
            bufferedOutputStream.write(buffer, 0, read);
          }
          total += (long) read;
        } while (!AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, total,
            contentLength));
        // Flushing here lets a write failure surface as IOException, whereas the close in finally
        // would swallow it.
        if (bufferedOutputStream != null) {
          bufferedOutputStream.flush();
        }
      }
      AdHttpResponseHelper.notifyResponseEnd(adHttpResponseListener);
      return true;
    } finally {
      // Closing the buffered wrapper also closes the caller's outputStream, but only in the
      // negative-limit mode where the wrapper was created.
      IoUtils.closeQuietly(bufferedOutputStream);
      IoUtils.closeQuietly(bufferedInputStream);
      if (httpURLConnection != null) {
        httpURLConnection.disconnect();
      }
    }
  }

  /**
   * Null or empty values become an empty string, as does an encoding failure, after it is logged.
   */
  private static String encode(String str) {
    if (TextUtils.isEmpty(str)) {
      return "";
    }
    try {
      return URLEncoder.encode(str, Decoder.decode(new byte[]{}, 186));
    } catch (UnsupportedEncodingException e) {
      Logger2.printStackTrace(e);
      return "";
    }
  }

  /**
   * A null JSONObject gives a null body, so only headers are sent.
   */
  public static HttpResult doPost(String str, Map<String, String> map, JSONObject jSONObject) {
    return sendPost(str, map, jSONObject != null ? jSONObject.toString() : null, true);
  }

  /**
   * Later calls for the same key replace earlier ones, so ordering matters. sendRequest applies
   * these before its fixed property, letting that fixed value win. sendPost applies them after the
   * content type, so the caller can override it.
   */
  private static void applyHeaders(HttpURLConnection httpURLConnection, Map<String, String> map) {
    if (map != null && httpURLConnection != null) {
      for (Map.Entry<String, String> entry : map.entrySet()) {
        httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
      }
    }
  }

  private static HttpResult sendRequest(String str, Map<String, String> map, boolean readBody,
      boolean applyCommonSetup) {
    HttpResult httpResult = new HttpResult();
    HttpURLConnection httpURLConnection = null;
    InputStream inputStream = null;
    try {
      httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
      HttpConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
      applyHeaders(httpURLConnection, map);
      httpURLConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, 180));
      httpURLConnection.setRequestProperty(Decoder.decode(new byte[]{}, 151),
          StringDecoder.decode(new byte[]{}, 76));
      if (applyCommonSetup) {
        NetworkInfo2.setupConnection(httpURLConnection);
      }
      // getResponseCode sends the request; both fields start as the status until handleError
      // possibly rewrites code.
      httpResult.httpCode = httpResult.code = httpURLConnection.getResponseCode();
      StringBuilder sb = new StringBuilder();
      if (readBody) {
        // HttpURLConnection throws here for error statuses. For example, a 404 reaches handleError
        // with code already 404, so httpCode stays 404 while code becomes the network-error code.
        inputStream = httpURLConnection.getInputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
          sb.append(new String(buffer, 0, read));
        }
      }
      httpResult.responseData = sb.toString();
    } catch (Exception e) {
      handleError(httpResult, e);
    } finally {
      IoUtils.disconnect(httpURLConnection);
      IoUtils.closeQuietly(inputStream);
    }
    return httpResult;
  }

  private static HttpResult sendPost(String str, Map<String, String> map, String body,
      boolean isJson) {
    HttpResult httpResult = new HttpResult();
    HttpURLConnection httpURLConnection = null;
    OutputStream outputStream = null;
    try {
      httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
      HttpConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
      httpURLConnection.setDoInput(true);
      httpURLConnection.setDoOutput(true);
      httpURLConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, 52));
      if (isJson) {
        httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 47),
            Decoder.decode(new byte[]{}, 125));
      } else {
        httpURLConnection.setRequestProperty(Decoder.decode(new byte[]{}, 167),
            StringDecoder.decode(new byte[]{}, 224));
      }
      // Unlike sendRequest, common setup always runs for POST.
      NetworkInfo2.setupConnection(httpURLConnection);
      applyHeaders(httpURLConnection, map);
      httpURLConnection.setConnectTimeout(5000);
      httpURLConnection.setReadTimeout(5000);
      httpURLConnection.setUseCaches(false);
      httpURLConnection.connect();
      if (!TextUtils.isEmpty(body)) {
        outputStream = httpURLConnection.getOutputStream();
        outputStream.write(body.getBytes());
        outputStream.flush();
      }
      int responseCode = httpURLConnection.getResponseCode();
      httpResult.code = responseCode;
      httpResult.httpCode = responseCode;
      // Only a 200 response reads the body; any other status leaves responseData untouched by this
      // method.
      if (responseCode == 200) {
        httpResult.responseData = readStream(httpURLConnection.getInputStream());
      }
    } catch (Exception e) {
      handleError(httpResult, e);
    } finally {
      IoUtils.disconnect(httpURLConnection);
      IoUtils.closeQuietly(outputStream);
    }
    return httpResult;
  }

  private static void handleError(@NonNull HttpResult httpResult, Exception exc) {
    // If no status was received, code is still 0 and httpCode becomes -1. For example, a refused
    // connection gives httpCode -1 and code NETWORK_ERROR.
    httpResult.httpCode = httpResult.code == 0 ? -1 : httpResult.code;
    httpResult.exception = exc;
    if (exc instanceof SocketTimeoutException) {
      httpResult.code = NetworkError.TIMEOUT.errorCode;
      httpResult.responseData = NetworkError.TIMEOUT.msg;
    } else {
      httpResult.code = NetworkError.NETWORK_ERROR.errorCode;
      // Non-timeout failures append the exception's text to the message so the cause is kept in
      // responseData.
      httpResult.responseData = NetworkError.NETWORK_ERROR.msg + Decoder.decode(new byte[]{}, 69)
          + ThreadUtils.throwableToString(exc);
    }
    if (AppFlags.DEBUG) {
      Logger2.printStackTraceOnly(exc);
    }
  }

  /**
   * Returns null on a read failure; the stream is closed in both cases.
   */
  private static String readStream(InputStream inputStream) {
    try {
      return IoUtils2.readString(inputStream);
    } catch (IOException e) {
      Logger2.printStackTraceOnly(e);
      return null;
    } finally {
      IoUtils.closeQuietly(inputStream);
    }
  }

  /**
   * Matches the header name by lowercasing each key, so case differences in the server's header do
   * not matter. Null keys are skipped, and the first value that parses as a long wins.
   */
  private static long getContentLength(HttpURLConnection httpURLConnection) {
    long result = -1;
    String headerName = Decoder.decode(new byte[]{}, 216);
    for (Map.Entry<String, List<String>> entry : httpURLConnection.getHeaderFields().entrySet()) {
      String key = entry.getKey();
      if (key != null && headerName.equals(key.toLowerCase())) {
        try {
          return Long.parseLong(entry.getValue().get(0));
        } catch (Throwable ignored) {
          // malformed value: keep looking at the other headers
        }
      }
    }
    return result;
  }
}
