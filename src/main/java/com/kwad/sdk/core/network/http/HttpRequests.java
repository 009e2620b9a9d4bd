/*
 * Sends synchronous HTTP GET and POST requests and downloads through one shared OkHttp client, and
 * packs each outcome into an HttpResult. Each request method builds a Request and adds the common
 * headers from RequestHeaderInfo (the multipart POST skips them). It then adds the caller's
 * headers so those override, attaches a body, executes the call on getClient() and reads the body
 * as text with readBody. Methods that return an HttpResult never throw: handleException turns
 * their exceptions into error codes and messages. downloadUrlToStream instead lets exceptions
 * propagate and streams the body through downloadToStream.
 */
package com.kwad.sdk.core.network.http;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.OOo.OO.oooO.o;
import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.RequestHeaderInfo;
import com.kwad.sdk.crash.utils.CloseUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.CommonUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class HttpRequests {
   /**
    * Compiled with flag 2, which is Pattern.CASE_INSENSITIVE; handleException parses its first
    * capture group as an integer status code.
    */
   private static final Pattern errorCodePattern = Pattern.compile(oooOOOo0.oooOOOo0(new byte[]{}, 29), 2);
   /**
    * Public and mutable: readBody decodes every text body with whatever charset name this holds at
    * call time.
    */
   public static String charset = o.oooOOOo0(new byte[]{}, 211);
   /**
    * Used only when FrameworkConfig.DEBUG is set, and filled lazily by getClient.
    */
   private static OkHttpClient cachedClient = null;
   /**
    * Built during class initialization; the fields above are already set by then because static
    * initializers run in textual order.
    */
   public static OkHttpClient client = buildClient();

   /**
    * In debug mode returns a separate client derived from client via newBuilder, created on the
    * first call and reused afterwards; otherwise returns client itself.
    */
   public static OkHttpClient getClient() {
      if (FrameworkConfig.DEBUG) {
         if (cachedClient == null) {
            cachedClient = client.newBuilder().build();
         }

         return cachedClient;
      } else {
         return client;
      }
   }

   /**
    * Guarded by client == null so a later call returns the existing instance. At class
    * initialization client is still null, so the client is built here with a 3000 ms connect
    * timeout, a 6000 ms read timeout, and the modern TLS, compatible TLS and cleartext specs in
    * that order.
    */
   private static OkHttpClient buildClient() {
      if (client == null) {
         OkHttpClient.Builder builder = new OkHttpClient.Builder();
         TimeUnit unit = TimeUnit.MILLISECONDS;
         OkHttpClient.Builder configured = builder.connectTimeout(3000L, unit).readTimeout(6000L, unit).connectionSpecs(Arrays.asList(new ConnectionSpec[]{ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT}));

         // A failure while installing DnsResolver is only logged, and the client keeps OkHttp's
         // default DNS.
         try {
            configured.dns(new DnsResolver());
         } catch (Throwable e) {
            Logger.printStackTrace(e);
         }

         client = configured.build();
      }

      return client;
   }

   /**
    * On success, code and statusCode both hold the HTTP status. With readResponseBody false the
    * body is never read and is set to an empty string; with withCommonHeaders false only the
    * caller's headers are sent.
    */
   public static HttpResult executeGet(String url, @Nullable Map<String, String> headers, boolean readResponseBody, boolean withCommonHeaders) {
      HttpResult result = new HttpResult();

      try {
         Request.Builder builder = (new Request.Builder()).url(url);
         if (withCommonHeaders) {
            addCommonHeaders(builder);
         }

         addHeaders(builder, headers);
         Request request = builder.build();
         Response response = getClient().newCall(request).execute();
         result.code = response.code();
         result.statusCode = result.code;
         String body;
         if (readResponseBody) {
            body = readBody(response);
         } else {
            body = "";
         }

         result.body = body;
      } catch (Exception e) {
         handleException(result, e);
      }

      return result;
   }

   /**
    * Builds a URL-encoded form only for a non-empty map and posts it; with a null or empty map no
    * body is set and the request keeps OkHttp's default GET method.
    */
   private static void addFormBody(Request.Builder builder, Map<String, String> params) {
      FormBody body;
      if (params != null && !params.isEmpty()) {
         FormBody.Builder formBuilder = new FormBody.Builder();

         for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry != null) {
               try {
                  // addEncoded is used because encode has already percent-encoded the value, so
                  // OkHttp does not encode it twice; keys are passed as given. An entry that
                  // throws is dropped and the rest are kept.
                  formBuilder.addEncoded(entry.getKey(), encode(entry.getValue()));
               } catch (Exception ignored) {
               }
            }
         }

         body = formBuilder.build();
      } else {
         body = null;
      }

      if (builder != null && body != null) {
         builder.post(body);
      }

   }

   /**
    * Shorthand for executeGet with the body read and the common headers added.
    */
   public static HttpResult doGet(String url, @Nullable Map<String, String> headers) {
      return executeGet(url, headers, true, true);
   }

   /**
    * Sends the JSON object's toString as the body; a null json throws inside addJsonBody, and
    * handleException reports it as an unknown error.
    */
   public static HttpResult doPost(String url, Map<String, String> headers, JSONObject json) {
      HttpResult result = new HttpResult();

      try {
         Request.Builder builder = (new Request.Builder()).url(url);
         addCommonHeaders(builder);
         addHeaders(builder, headers);
         addJsonBody(builder, json);
         Request request = builder.build();
         Response response = getClient().newCall(request).execute();
         result.code = response.code();
         result.statusCode = result.code;
         result.body = readBody(response);
      } catch (Exception e) {
         handleException(result, e);
      }

      return result;
   }

   /**
    * Unlike the other request methods, this throws on failure: network exceptions come straight
    * from execute, and any status other than 200 raises FileNotFoundException carrying the URL. On
    * 200 the body goes through downloadToStream with the same readLimit and listener, and the
    * method returns true.
    */
   public static boolean downloadUrlToStream(String url, OutputStream output, long readLimit, boolean alternateHeaders, @Nullable AdHttpResponseListener listener) throws IOException {
      HttpResult result = new HttpResult();
      Request.Builder builder = (new Request.Builder()).url(url);
      HashMap<String, String> headers = new HashMap<>();
      headers.put(o.oooOOOo0(new byte[]{}, 224), oooOOOo0.oooOOOo0(new byte[]{}, 241));
      // The flag picks which of two header pairs is sent; the pairs before and after it are always
      // added.
      if (alternateHeaders) {
         headers.put(o.oooOOOo0(new byte[]{}, 151), o.oooOOOo0(new byte[]{}, 96));
      } else {
         headers.put(oooOOOo0.oooOOOo0(new byte[]{}, 54), oooOOOo0.oooOOOo0(new byte[]{}, 75));
      }

      headers.put(oooOOOo0.oooOOOo0(new byte[]{}, 123), oooOOOo0.oooOOOo0(new byte[]{}, 109));
      // addHeaders runs after addCommonHeaders, so a fixed header with the same name as a common
      // one replaces it.
      addCommonHeaders(builder);
      addHeaders(builder, headers);
      Request request = builder.build();
      Response response = getClient().newCall(request).execute();
      result.code = response.code();
      result.statusCode = result.code;
      if (response.code() != 200) {
         throw new FileNotFoundException(url);
      } else {
         downloadToStream(response, output, readLimit, listener);
         return true;
      }
   }

   /**
    * Returns an empty string for null or empty input, and also when the charset name is
    * unsupported, so the form field is still sent with an empty value.
    */
   private static String encode(String value) {
      if (TextUtils.isEmpty(value)) {
         return "";
      } else {
         try {
            return URLEncoder.encode(value, oooOOOo0.oooOOOo0(new byte[]{}, 197));
         } catch (UnsupportedEncodingException e) {
            Logger.printStackTrace(e);
            return "";
         }
      }
   }

   /**
    * A missing header gives null, which makes parseLong throw, and so does a non-numeric value;
    * both cases yield -1, which downloadToStream passes to the listener as the total length.
    */
   private static long parseContentLength(Response response) {
      String value = response.header(o.oooOOOo0(new byte[]{}, 99));

      try {
         return Long.parseLong(value);
      } catch (Throwable e) {
         return -1L;
      }
   }

   /**
    * The values are fetched from RequestHeaderInfo on every call, and addHeader appends rather
    * than replaces.
    */
   private static void addCommonHeaders(Request.Builder builder) {
      builder.addHeader(o.oooOOOo0(new byte[]{}, 216), RequestHeaderInfo.getUserAgent());
      builder.addHeader(oooOOOo0.oooOOOo0(new byte[]{}, 45), RequestHeaderInfo.getSecondHeaderValue());
      builder.addHeader(o.oooOOOo0(new byte[]{}, 95), RequestHeaderInfo.getThirdHeaderValue());
   }

   /**
    * Form variant: params become a URL-encoded body via addFormBody, and a null or empty params
    * sends the request without a body as a GET.
    */
   public static HttpResult doPost(String url, Map<String, String> headers, Map<String, String> params) {
      HttpResult result = new HttpResult();

      try {
         Request.Builder builder = (new Request.Builder()).url(url);
         addCommonHeaders(builder);
         addHeaders(builder, headers);
         addFormBody(builder, params);
         Request request = builder.build();
         Response response = getClient().newCall(request).execute();
         result.code = response.code();
         result.statusCode = result.code;
         result.body = readBody(response);
      } catch (Exception e) {
         handleException(result, e);
      }

      return result;
   }

   /**
    * Fills result for a failed call. The status is recovered from the message only while
    * statusCode is still -1, so a failure after a response arrived, such as inside readBody, keeps
    * the real status. code is always replaced by a NetworkError code.
    */
   private static void handleException(@NonNull HttpResult result, Exception exception) {
      result.exception = exception;
      // try to recover the HTTP status code from the exception message
      if (result.statusCode == -1 && exception instanceof IOException) {
         String message = exception.getMessage();
         if (message != null) {
            Matcher matcher = errorCodePattern.matcher(message);
            // Example: if group(1) captures 404, statusCode becomes 404; a group that does not
            // parse as an integer is ignored.
            if (matcher.find()) {
               try {
                  result.statusCode = Integer.parseInt(matcher.group(1));
               } catch (Exception ignored) {
               }
            }
         }
      }

      // Timeouts get the fixed TIMEOUT code and message. Every other exception gets UNKNOWN_ERROR,
      // with a separator and the full throwable text appended to the body.
      if (exception instanceof SocketTimeoutException) {
         NetworkError timeout = NetworkError.TIMEOUT;
         result.code = timeout.errorCode;
         result.body = timeout.msg;
      } else {
         result.code = NetworkError.UNKNOWN_ERROR.errorCode;
         StringBuilder message = new StringBuilder();
         message.append(NetworkError.UNKNOWN_ERROR.msg);
         message.append(oooOOOo0.oooOOOo0(new byte[]{}, 94));
         message.append(CommonUtils.throwableToString(exception));
         result.body = message.toString();
      }

      if (FrameworkConfig.DEBUG) {
         Logger.printStackTraceOnly(exception);
      }

   }

   /**
    * Multipart form variant: the caller's AdHttpBodyBuilder adds text and file parts through the
    * adapter below, and only the caller's headers are sent, not the common ones.
    * MultipartBody.Builder.build throws when no part was added, including when bodyBuilder is
    * null, and handleException then records the error.
    */
   public static HttpResult doPost(String url, Map<String, String> headers, AdHttpBodyBuilder bodyBuilder) {
      HttpResult result = new HttpResult();

      try {
         MultipartBody.Builder multipartBuilder = (new MultipartBody.Builder()).setType(MultipartBody.FORM);
         if (bodyBuilder != null) {
            bodyBuilder.buildFormData(new AdHttpFormDataBuilder() {
               @Override
               public final void addFormDataPart(String name, String value) {
                  multipartBuilder.addFormDataPart(name, value);
               }

               @Override
               public final void addFormDataPart(String name, String fileName, String contentType, byte[] data) {
                  // MediaType.parse returns null for a type string it cannot parse, and the part
                  // is then created without a content type.
                  RequestBody partBody = RequestBody.create(MediaType.parse(contentType), data);
                  multipartBuilder.addFormDataPart(name, fileName, partBody);
               }
            });
         }

         MultipartBody body = multipartBuilder.build();
         Request.Builder builder = (new Request.Builder()).url(url).post(body);
         addHeaders(builder, headers);
         Request request = builder.build();
         Response response = getClient().newCall(request).execute();
         result.code = response.code();
         result.statusCode = result.code;
         result.body = readBody(response);
      } catch (Exception e) {
         handleException(result, e);
      }

      return result;
   }

   /**
    * For each entry, any existing header of that name is removed first, so caller values replace
    * earlier ones such as the common headers instead of being sent alongside them. Null entries
    * are skipped, and entries the builder rejects are dropped silently.
    */
   private static void addHeaders(Request.Builder builder, @Nullable Map<String, String> headers) {
      if (builder != null) {
         if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
               if (entry != null) {
                  try {
                     builder.removeHeader(entry.getKey());
                     builder.addHeader(entry.getKey(), entry.getValue());
                  } catch (Exception ignored) {
                  }
               }
            }

         }
      }
   }

   private static void addJsonBody(Request.Builder builder, JSONObject json) {
      // Calling post switches the method to POST; the media type comes from a fixed string.
      builder.post(RequestBody.create(MediaType.parse(oooOOOo0.oooOOOo0(new byte[]{}, 252)), json.toString()));
   }

   /**
    * Reads the whole body as text using charset. If any value of the header read below equals the
    * fixed value, ignoring case, the stream is first unwrapped with GZIPInputStream.
    */
   private static String readBody(Response response) throws IOException {
      StringBuilder content = new StringBuilder();
      InputStream bodyStream = null;
      GZIPInputStream gzipStream = null;
      InputStreamReader streamReader = null;
      BufferedReader reader = null;

      try {
         bodyStream = response.body().byteStream();
         List<String> headerValues = response.headers(oooOOOo0.oooOOOo0(new byte[]{81, 83, 53, 67, 79, 49, 89, 71, 89, 79, 97, 68, 103, 100, 65, 109, 67, 105, 107, 108, 49, 81, 61, 61, 10}, 129));
         boolean gzipped = false;
         if (headerValues != null) {
            for (String value : headerValues) {
               if (oooOOOo0.oooOOOo0(new byte[]{}, 145).equalsIgnoreCase(value)) {
                  gzipped = true;
                  break;
               }
            }
         }

         InputStream source = bodyStream;
         if (gzipped) {
            gzipStream = new GZIPInputStream(bodyStream);
            source = gzipStream;
         }

         streamReader = new InputStreamReader(source, charset);
         reader = new BufferedReader(streamReader, 8);
         String line;
         while ((line = reader.readLine()) != null) {
            // readLine strips line terminators and none are added back, so a body of "a\nb" comes
            // back as "ab".
            content.append(line);
         }

         return content.toString();
      } finally {
         CloseUtils.closeQuietly(reader);
         CloseUtils.closeQuietly(streamReader);
         CloseUtils.closeQuietly(gzipStream);
         CloseUtils.closeQuietly(bodyStream);
      }
   }

   /**
    * Reads the body in 1024-byte chunks and reports each running total with the content length to
    * the listener. readLimit picks the mode: a positive value reads and discards, a negative value
    * copies into output, and zero reads nothing and returns after only the start notification.
    */
   private static boolean downloadToStream(Response response, OutputStream output, long readLimit, AdHttpResponseListener listener) throws IOException {
      InputStream bodyStream = null;
      GZIPInputStream gzipStream = null;
      BufferedInputStream input = null;
      BufferedOutputStream bufferedOutput = null;

      try {
         AdHttpResponseHelper.notifyResponseStart(listener);
         bodyStream = response.body().byteStream();
         List<String> headerValues = response.headers(o.oooOOOo0(new byte[]{}, 169));
         long contentLength = parseContentLength(response);
         boolean gzipped = false;
         if (headerValues != null) {
            for (String value : headerValues) {
               if (o.oooOOOo0(new byte[]{}, 113).equalsIgnoreCase(value)) {
                  gzipped = true;
                  break;
               }
            }
         }

         InputStream source = bodyStream;
         if (gzipped) {
            gzipStream = new GZIPInputStream(bodyStream);
            source = gzipStream;
         }

         input = new BufferedInputStream(source);
         byte[] buffer = new byte[1024];
         long total = 0L;
         if (readLimit > 0L) {
            // positive limit: read up to the limit and discard the data
            while (true) {
               int read = input.read(buffer);
               if (read == -1) {
                  break;
               }

               total += (long) read;
               AdHttpResponseHelper.notifyResponseProgress(listener, total, contentLength);
               // The check runs after a chunk is counted, so reading stops at the first total
               // beyond the limit: with readLimit 1500, totals of 1024 and then 2048 end the loop.
               if (total > readLimit) {
                  break;
               }
            }
         } else if (readLimit < 0L) {
            // negative limit: copy the whole body into the output stream
            if (output != null) {
               // With a null output the body is still drained and progress is reported, but
               // nothing is written.
               bufferedOutput = new BufferedOutputStream(output);
            }

            while (true) {
               int read = input.read(buffer);
               if (read == -1) {
                  break;
               }

               if (bufferedOutput != null) {
                  bufferedOutput.write(buffer, 0, read);
               }

               total += (long) read;
               // the listener returning true stops the transfer
               if (AdHttpResponseHelper.notifyResponseProgress(listener, total, contentLength)) {
                  break;
               }
            }

            if (bufferedOutput != null) {
               // Reached only when the loop ends normally; an exception from read or write skips
               // it and propagates to the caller.
               bufferedOutput.flush();
            }
         }

         // Returns true in every mode, even when the listener stopped the copy early.
         return true;
      } finally {
         CloseUtils.closeQuietly(input);
         CloseUtils.closeQuietly(bufferedOutput);
         CloseUtils.closeQuietly(gzipStream);
         CloseUtils.closeQuietly(bodyStream);
      }
   }

}
