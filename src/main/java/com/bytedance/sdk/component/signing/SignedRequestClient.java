/*
 * Uploads cached events over HTTP and turns each reply into a ResponseInfo with a success flag, a
 * code, a message and a retry flag. request() checks the policy, scans events for a matching
 * detail, and rewraps each event through wrapRequests. It then has the config build and encrypt a
 * bundle and hands the bytes to doPost, which posts them synchronously to the batch URL and then
 * fires postAsync to the backup URL. send() posts one bundle to the single URL and reads its own
 * error codes. Both paths share the RequestContext that getSettings() caches lazily.
 */
package com.bytedance.sdk.component.signing;

import shield.runtime.strings.codec.Decoder;
import ad.text.format.TextHelper;

import android.text.TextUtils;
import android.util.Base64;

import com.protect.lib.crypt.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.AdRequestConfig;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.config.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.stats.api.http.EventUploader;
import com.bytedance.sdk.component.stats.api.http.HttpRequest;
import com.bytedance.sdk.component.stats.api.http.NetworkResult;
import com.bytedance.sdk.component.stats.api.http.RequestBuilder;
import com.bytedance.sdk.component.stats.api.http.RequestCallback;
import com.bytedance.sdk.component.ei.session.SessionRegistry;
import com.bytedance.sdk.component.model.CacheItem;
import com.bytedance.sdk.component.dispatch.handler.ResponseInfo;
import com.bytedance.sdk.component.ei.report.EventReporter;
import com.bytedance.sdk.component.ei.report.Logger2;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class SignedRequestClient implements EventUploader<CacheEvent> {
    /**
     * Null until getSettings() first fetches it from SessionRegistry; every method reads it
     * through getSettings() or after such a call.
     */
    private RequestContext settings;
    /**
     * One formatter is shared by all instances; wrapRequests uses it to render each event
     * timestamp in the US locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            Decoder.decode(new byte[]{}, 231), Locale.US);
    private final String tag = StringDecoder.decode(new byte[]{}, 5);
    /**
     * Evaluated once, when the instance is created, and passed to buildBundle on every batch; it
     * does not notice files created later.
     */
    private final boolean markerFilesExist = checkMarkerFiles();

    /*
        Returns 512 when the signed value is missing or invalid,
        513 when the signed time is more than five minutes off, else 0
     */
    private int verifyTimestamp(JSONObject response) {
        // A null body counts as valid here, so doPost keeps the HTTP-derived result.
        if (response == null) {
            return 0;
        }

        try {
            String timestamp = response.optString(StringDecoder.decode(new byte[]{}, 111));
            if (timestamp == null) {
                return 512;
            }

            // A missing separator gives -1, and a separator before index 5 is also rejected, so
            // the time part must be at least five characters.
            int separatorIdx = timestamp.indexOf(StringDecoder.decode(new byte[]{}, 172));
            if (separatorIdx < 5) {
                return 512;
            }

            // With the separator at index 10, timeStr is characters 0 to 9 and sigStr is
            // everything after index 10.
            String timeStr = timestamp.substring(0, separatorIdx);
            String sigStr = timestamp.substring(separatorIdx + 1);

            JSONObject config = getSettings().getPolicy().getConfig().getExtraConfig();
            // With no extra config the key part is empty, so only the constant and the time are
            // signed.
            String signKey = config != null ? config.optString(Decoder.decode(new byte[]{}, 4)) : "";

            // The signed text is key, then a fixed joiner, then the time, and it must match the
            // server's construction byte for byte.
            String signPayload = signKey + Decoder.decode(new byte[]{}, 190) + timeStr;
            if (!verifySignature(signPayload, sigStr)) {
                return 512;
            }

            // The time is read as whole seconds. A non-numeric value throws NumberFormatException,
            // which the catch turns into 512.
            long serverTime = Long.valueOf(timeStr);
            long localTime = System.currentTimeMillis() / 1000L;
            // The allowed drift is 300 seconds in either direction: server 1000 against local 1301
            // gives 301 and returns 513.
            if (Math.abs(localTime - serverTime) > 300L) {
                return 513;
            }
        } catch (Throwable ignored) {
            // Any failure in key loading, signature checking or parsing lands here as the
            // invalid-signature code.
            return 512;
        }
        return 0;
    }

    /**
     * Builds headers for the unencrypted batch body. The second header is added only when the
     * plain bundle has at least one key.
     */
    private Map<String, String> buildHeaders(JSONObject bundle) {
        Map<String, String> headers = new HashMap();
        headers.put(StringDecoder.decode(new byte[]{}, 33), Decoder.decode(new byte[]{}, 225));
        if (hasContent(bundle)) {
            headers.put(StringDecoder.decode(new byte[]{}, 100), Decoder.decode(new byte[]{}, 185));
        }
        return headers;
    }

    /**
     * A null object becomes an empty array rather than the text "null".
     */
    public static byte[] toUtf8Bytes(JSONObject obj) {
        if (obj == null) {
            return new byte[0];
        } else {
            return obj.toString().getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * Static accessor used by the anonymous callback in postAsync to reach the owning instance's
     * settings.
     */
    public static RequestContext settingsOf(SignedRequestClient client) {
        return client.getSettings();
    }

    private boolean hasContent(JSONObject obj) {
        return obj != null && obj.length() > 0;
    }

    /**
     * optString yields an empty string for a missing key, so a missing status compares unequal and
     * gives false.
     */
    public boolean isSuccess(JSONObject response) {
        try {
            return response != null && response.optString(Decoder.decode(new byte[]{}, 151)).equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 147));
        } catch (Throwable ignored) {
            return false;
        }
    }

    /*
        Load embedded public key
     */
    private static PublicKey loadPublicKey() throws Exception {
        String pubKeyBase64 = StringDecoder.decode(new byte[]{}, 153);
        KeyFactory keyFactory = KeyFactory.getInstance(Decoder.decode(new byte[]{}, 129));
        // The key text is Base64 without line wrapping and is parsed as an X.509
        // SubjectPublicKeyInfo.
        byte[] decoded = Base64.decode(pubKeyBase64.getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, 76))), Base64.NO_WRAP);
        X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(decoded);
        return keyFactory.generatePublic(pubKeySpec);
    }

    /*
        Checks whether either marker file exists
     */
    private static boolean checkMarkerFiles() {
        try {
            // Either path existing is enough; a SecurityException or other error is treated as
            // absent.
            return new File(Decoder.decode(new byte[]{}, 193)).exists()
                    || new File(Decoder.decode(new byte[]{}, 17)).exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Caches the context only once it is non-null, so a null result is fetched again on the next
     * call.
     */
    private RequestContext getSettings() {
        if (this.settings == null) {
            this.settings = SessionRegistry.getSessionManager(StringDecoder.decode(new byte[]{}, 167)).getRequestContext();
        }
        return this.settings;
    }

    /**
     * Builds one new CacheItem per event, keeping id, extra and state and replacing the data with
     * a wrapper. An event whose conversion throws is logged and dropped, so the result can be
     * shorter than the input.
     */
    public List<CacheEvent> wrapRequests(List<CacheEvent> requests) {
        List<CacheEvent> wrapped = new ArrayList();

        for (CacheEvent req : requests) {
            try {
                JSONObject wrapper = new JSONObject();
                JSONObject payload = req.getData();
                // The event type falls back to a second key when the first is missing or empty.
                String eventType = payload.optString(Decoder.decode(new byte[]{}, 234));
                if (TextUtils.isEmpty(eventType)) {
                    eventType = payload.optString(Decoder.decode(new byte[]{}, 184));
                }

                wrapper.putOpt(StringDecoder.decode(new byte[]{}, 190), eventType);
                // Events without a stored timestamp get the current time, so the wrapper always
                // has both a numeric and a formatted time.
                long ts = payload.optLong(Decoder.decode(new byte[]{}, 200), System.currentTimeMillis());
                wrapper.putOpt(Decoder.decode(new byte[]{}, 103), ts);
                wrapper.putOpt(Decoder.decode(new byte[]{}, 126),
                        dateFormat.format(new Date(ts)));

                JSONObject vars = new JSONObject();
                // When both keys are present, a nested object is taken as-is. If it is absent,
                // optJSONObject gives null and putOpt then stores nothing for the vars key.
                if (payload.has(StringDecoder.decode(new byte[]{}, 42))
                        && payload.has(StringDecoder.decode(new byte[]{}, 238))) {
                    vars = payload.optJSONObject(Decoder.decode(new byte[]{}, 108));
                } else {
                    // Otherwise every top-level key except one excluded key is copied into vars.
                    Iterator<String> it = payload.keys();
                    while (it.hasNext()) {
                        String k = it.next();
                        if (!TextUtils.equals(k, StringDecoder.decode(new byte[]{}, 93))) {
                            vars.putOpt(k, payload.opt(k));
                        }
                    }
                }

                wrapper.putOpt(StringDecoder.decode(new byte[]{}, 18), vars);
                CacheEvent wrappedReq = new CacheItem(req.getEventId(), wrapper);
                wrappedReq.setExtra(req.getExtra());
                wrappedReq.setState(req.getState());
                wrapped.add(wrappedReq);
            } catch (Exception e) {
                Logger2.logWarn(e.getMessage(), this.getSettings());
            }
        }

        return wrapped;
    }

    /**
     * Sends a batch and returns null when policy, enabled flag, config or events are missing or
     * empty. A thrown error becomes code 509. When any event matched, the outcome is also recorded
     * with URLs taken from the matched events.
     */
    @Override
    public ResponseInfo request(List<CacheEvent> events) {
        String headUrl = StringDecoder.decode(new byte[]{}, 117);
        String tailUrl = StringDecoder.decode(new byte[]{}, 125);

        // This call fills the settings field, so the direct uses of settings inside the loop below
        // see the same context.
        CachePolicy policy = this.getSettings().getPolicy();
        if (policy == null) {
            return null;
        }

        boolean matched = false;
        String matchedMessage;
        byte[] reqData;
        ResponseInfo resp;
        try {
            if (!policy.isEnabled()) {
                return null;
            }

            AdRequestConfig config = policy.getConfig();
            if (config == null) {
                return null;
            }

            if (events == null) {
                return null;
            } else if (events.isEmpty()) {
                return null;
            }

            List<CacheEvent> filtered = new ArrayList<>();
            matchedMessage = "";

            // Every event goes into filtered whether or not it matches; matching only sets the
            // URLs and the message.
            for (CacheEvent event : events) {
                String detail = EventReporter.extractDetail(event, getSettings());
                if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 102), detail)) {
                    matchedMessage = EventReporter.extractInnerMessage(event.getData(), settings);
                    // The first match sets headUrl. Each later match sets both URLs to its own
                    // URL, so with two or more matches they end up equal to the last match's URL.
                    if (!matched) {
                        headUrl = EventReporter.extractUrl(event, settings);
                    } else {
                        tailUrl = EventReporter.extractUrl(event, settings);
                        headUrl = tailUrl;
                    }
                    matched = true;
                }
                filtered.add(event);
            }

            // The mode decides the encryption passed to encryptBatch and, in the encrypted branch,
            // the headers and body field.
            int proto = config.getEncryptionMode();
            if (filtered.isEmpty()) {
                return null;
            }

            // The marker result travels inside the bundle, which is built before the body is
            // encrypted.
            JSONObject bundle = config.buildBundle(this.wrapRequests(filtered), this.markerFilesExist);
            reqData = config.encryptBatch(bundle, proto);
            if (reqData == null) {
                // No encrypted form available: send the plain body
                JSONObject plainBundle = config.buildPlainBody(bundle);
                reqData = toUtf8Bytes(plainBundle);
                Map<String, String> headers = buildHeaders(plainBundle);
                resp = this.doPost(reqData, headers, StringDecoder.decode(new byte[]{-61, -77, -63, -96, -63, -100, -17, 48, 121, 122, 38, -112, -78, -117, -122, 127, -60, 124, -67, -80, 25, 125, -4, 90, 14, -73, -112, -107, 123, -12, 14}, 241));
            } else {
                // Encrypted bodies carry mode-dependent headers and are sent under the label that
                // statusLabel picks for the same mode.
                Map<String, String> reqHeaders = this.buildHeadersForCode(proto);
                resp = this.doPost(reqData, reqHeaders, this.statusLabel(proto));
            }

            // Without a match the response goes back without a snapshot.
            if (!matched) {
                return resp;
            }
        } catch (Throwable e) {
            Logger2.logWarnTagged(StringDecoder.decode(new byte[]{}, 14),
                    Decoder.decode(new byte[]{}, 156) + e.getMessage(), this.getSettings());
            // A 509 result is not flagged for retry.
            return new ResponseInfo(false, 509, e.getMessage(), false, Decoder.decode(new byte[]{}, 254));
        }

        // The snapshot reports the size of whichever body was sent, encrypted or plain.
        int reqBytes = reqData != null ? reqData.length : 0;
        if (resp != null) {
            StringBuilder sb = TextHelper.newBuilderFrom(headUrl);
            // The recorded URL is built from headUrl, a fixed separator and tailUrl.
            String url = TextHelper.appendBytesStringReturn(new byte[]{2}, 63, sb, tailUrl);
            EventReporter.recordSnapshot(resp.success, resp.code, resp.message, url, reqBytes, matchedMessage);
        }
        return resp;
    }

    /**
     * Sends a copy of a batch body to the backup URL without waiting. It does nothing for a null
     * or empty payload, a missing context, policy or config, or when backup is disabled. The
     * callback's outcome never reaches doPost's result.
     */
    private void postAsync(byte[] payload, Map<String, String> headers, String field) {
        if (payload != null) {
            if (payload.length != 0) {
                RequestContext ctx = this.getSettings();
                if (ctx == null) {
                    return;
                }

                CachePolicy policy = ctx.getPolicy();
                if (policy == null) {
                    return;
                }

                AdRequestConfig config = policy.getConfig();
                if (config == null) {
                    return;
                }

                if (!config.isBackupEnabled()) {
                    return;
                }

                RequestBuilder builder = config.newRequestBuilder();
                builder.url(config.getBackupUrl());
                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        builder.header(entry.getKey(), entry.getValue());
                    }
                }

                // Headers and body field match the primary request, plus the policy identifier
                // header.
                builder.body(field, payload);
                builder.header(StringDecoder.decode(new byte[]{}, 88), policy.getIdentifier());
                builder.enqueue(new RequestCallback() {
                    @Override
                    public void onResponse(HttpRequest request, NetworkResult response) {
                        if (response != null && response.isSuccessful()) {
                            response.getBody();
                            SignedRequestClient.settingsOf(SignedRequestClient.this);
                        } else {
                            SignedRequestClient.settingsOf(SignedRequestClient.this);
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest request, IOException e) {
                        e.getMessage();
                        SignedRequestClient.settingsOf(SignedRequestClient.this);
                    }
                });
            }
        }
    }

    /**
     * For modes 4 and above, two extra headers are added, the second holding the mode as text;
     * mode 3 gives one header and mode 5 gives three.
     */
    private Map<String, String> buildHeadersForCode(int code) {
        Map<String, String> headers = new HashMap();
        if (code >= 4) {
            headers.put(Decoder.decode(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 117));
            headers.put(Decoder.decode(new byte[]{}, 61), String.valueOf(code));
        }

        headers.put(StringDecoder.decode(new byte[]{}, 45), this.statusLabel(code));
        return headers;
    }

    /**
     * Runs the primary batch POST synchronously. A null result gives 510 and a thrown error gives
     * 511, neither flagged for retry. The backup copy is fired only after a non-null result has
     * been parsed.
     */
    private ResponseInfo doPost(byte[] body, Map<String, String> headers, String field) {
        String headerValue = StringDecoder.decode(new byte[]{}, 2);

        try {
            CachePolicy policy = this.getSettings().getPolicy();
            AdRequestConfig cfg = policy.getConfig();
            RequestBuilder builder = cfg.newRequestBuilder();
            builder.url(cfg.getBatchUrl());
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    builder.header(h.getKey(), h.getValue());
                }
            }

            builder.body(field, body);
            builder.header(StringDecoder.decode(new byte[]{-43, -90, -63, -66, -101, -28, -111, 95, 17, 9}, 132), policy.getIdentifier());
            NetworkResult netResp = builder.execute();
            int retCode;
            // The 510 path returns before postAsync, so no backup copy is sent.
            if (netResp == null) {
                retCode = 510;
                String respInfo1 = Decoder.decode(new byte[]{85, 103, 70, 84, 102, 106, 57, 83, 89, 73, 88, 119, 48, 75, 52, 61, 10}, 0);
                String errKey1 = StringDecoder.decode(new byte[]{}, 83);
                return new ResponseInfo(false, retCode, respInfo1, false, errKey1);
            } else {
                boolean success = false;
                retCode = 0;
                // The JSON body is read only for a successful HTTP status with a non-empty body;
                // otherwise success stays false and the timestamp check is skipped.
                if (netResp.isSuccessful() && !TextUtils.isEmpty(netResp.getBody())) {
                    JSONObject respJson = new JSONObject(netResp.getBody());
                    success = this.isSuccess(respJson);
                    retCode = this.verifyTimestamp(respJson);
                }

                int httpCode = netResp.getCode();
                if (netResp.getHeaders() != null) {
                    headerValue = netResp.getHeaders().get(Decoder.decode(new byte[]{115, 112, 47, 112, 107, 76, 88, 110, 109, 108, 89, 102, 70, 119, 61, 61, 10}, 125));
                }

                // Retry is requested when HTTP returned 200 but the body did not report success.
                boolean shouldRetry = !success && httpCode == 200;
                boolean success1;
                int httpCode1;
                boolean retryFlag1;
                String finalErrKey;
                String msg = netResp.getMessage();
                if (TextUtils.isEmpty(msg)) {
                    msg = Decoder.decode(new byte[]{98, 105, 116, 118, 73, 51, 52, 77, 83, 115, 71, 117, 105, 81, 61, 61, 10}, 141);
                }

                success1 = success;
                httpCode1 = httpCode;
                retryFlag1 = shouldRetry;
                finalErrKey = headerValue;
                String respMsg = msg;
                // A failed signature or time check overrides the HTTP result: not successful,
                // retry set, and code 512 or 513 in place of the HTTP code.
                if (retCode != 0) {
                    success1 = false;
                    retryFlag1 = true;
                    respMsg = StringDecoder.decode(new byte[]{}, 124);
                    httpCode1 = retCode;
                }

                // The backup POST goes out whether or not the primary call succeeded.
                this.postAsync(body, headers, field);
                return new ResponseInfo(success1, httpCode1, respMsg, retryFlag1, finalErrKey);
            }
        } catch (Throwable e) {
            // Errors here include malformed JSON in the response body, which skips the backup
            // POST.
            String tag = StringDecoder.decode(new byte[]{}, 97);
            String pfx = Decoder.decode(new byte[]{}, 123);
            Logger2.logWarnTagged(tag, pfx + e.getMessage(), this.getSettings());
            int retCode = 511;
            String respMsg = e.getMessage();
            String retryKey = headerValue;
            return new ResponseInfo(false, retCode, respMsg, false, retryKey);
        }
    }

    /**
     * Mode 4 is the threshold: modes 4 and above get one label, lower modes the other. It is used
     * for both the body field and a header.
     */
    private String statusLabel(int code) {
        return code >= 4 ? Decoder.decode(new byte[]{}, 56) : StringDecoder.decode(new byte[]{}, 48);
    }

    /**
     * Verifies sig, a Base64 text, against data using the embedded public key; a malformed key or
     * signature throws to the caller.
     */
    private boolean verifySignature(String data, String sig) throws Exception {
        PublicKey pubKey = loadPublicKey();
        byte[] encodedPub = pubKey.getEncoded();
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encodedPub);
        // The loaded key is re-encoded and rebuilt through a second KeyFactory before use.
        PublicKey x509Key = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, 195)).generatePublic(keySpec);
        Signature sig2 = Signature.getInstance(StringDecoder.decode(new byte[]{}, 175));
        sig2.initVerify(x509Key);
        // getBytes() here uses the platform default charset, unlike the explicit charset used for
        // the signature text.
        sig2.update(data.getBytes());
        byte[] sigBuf = Base64.decode(sig.getBytes(Charset.forName(Decoder.decode(new byte[]{}, 31))), Base64.NO_WRAP);
        return sig2.verify(sigBuf);
    }

    /**
     * Sends one bundle to the single-event URL and returns null for a missing or disabled policy,
     * a missing config, or an empty or null bundle.
     */
    @Override
    public ResponseInfo send(JSONObject bundle) {
        CachePolicy policy = this.getSettings().getPolicy();
        if (policy == null) {
            return null;
        } else if (!policy.isEnabled()) {
            return null;
        } else if (bundle != null && bundle.length() > 0) {
            AdRequestConfig reqCfg = policy.getConfig();
            if (reqCfg == null) {
                return null;
            } else {
                RequestBuilder reqBuilder = reqCfg.newRequestBuilder();
                reqBuilder.url(reqCfg.getSingleUrl());
                int status = reqCfg.getEncryptionMode();
                // A null result from encryptSingle means the bundle is sent as a plain JSON string
                // with no mode header.
                byte[] body = reqCfg.encryptSingle(bundle, status);
                if (body == null) {
                    reqBuilder.stringBody(reqCfg.buildPlainBody(bundle).toString());
                } else {
                    String lbl = this.statusLabel(status);
                    reqBuilder.body(lbl, body);
                    reqBuilder.header(StringDecoder.decode(new byte[]{}, 104), String.valueOf(status));
                }

                reqBuilder.header(StringDecoder.decode(new byte[]{}, 170), policy.getIdentifier());
                boolean success = false;
                boolean retryFlag = false;
                String respMsg = Decoder.decode(new byte[]{}, 25);
                int retCode = 0;

                try {
                    NetworkResult netResp = reqBuilder.execute();
                    if (netResp == null) {
                        String fbKey = Decoder.decode(new byte[]{}, 62);
                        return new ResponseInfo(false, 0, respMsg, false, fbKey);
                    }

                    if (netResp.isSuccessful() && !TextUtils.isEmpty(netResp.getBody())) {
                        JSONObject respJson = new JSONObject(netResp.getBody());
                        // A missing error code reads as -1, which matches neither the success nor
                        // the retry code.
                        int errCode = respJson.optInt(StringDecoder.decode(new byte[]{}, 105), -1);
                        respMsg = respJson.optString(StringDecoder.decode(new byte[]{}, 36), "");
                        // 20000 marks success and 60005 asks for a retry; any other code leaves
                        // both false.
                        if (errCode == 20000) {
                            success = true;
                        }

                        if (errCode == 60005) {
                            retryFlag = true;
                        }
                    }

                    retCode = netResp.getCode();
                    // For a failed HTTP status, the network message replaces the default message.
                    if (!netResp.isSuccessful()) {
                        respMsg = netResp.getMessage();
                    }
                } catch (Throwable ignored) {
                }

                // Errors during the call are swallowed, so the result carries whatever was set
                // before the failure, at worst false with code 0.
                String subKey = StringDecoder.decode(new byte[]{}, 168);
                return new ResponseInfo(success, retCode, respMsg, retryFlag, subKey);
            }
        } else {
            return null;
        }
    }
}
