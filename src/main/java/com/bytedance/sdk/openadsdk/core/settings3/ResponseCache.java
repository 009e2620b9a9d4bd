/*
 * Converts settings payloads between plain JSON and encrypted forms using ArmorCrypto, gzip and
 * Base64, and wraps the outcome for sending. Outgoing paths check a settings flag and whether
 * crypto is available, then try encryption; if that fails they fall back to parsePlain. Each
 * outgoing result is a Pair tagged 4 when encrypted and 3 when plain. Incoming bodies go one of
 * two ways: a JSON envelope whose content field may be decoded or decrypted, or a binary body that
 * is decrypted and then gunzipped. Most failures are swallowed and reported to AdEventReporter as
 * small status codes.
 */
package com.bytedance.sdk.openadsdk.core.settings3;

import com.strings.protect.runtime.StringDecoder;
import obfuscation.strings.runtime.decoding.secondary.SecondaryStringDecoder;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.network.util.HeaderChecker;
import com.bytedance.sdk.component.panglearmor.ArmorCrypto;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.GzipUtils;
import com.bytedance.sdk.openadsdk.core.model.ResponseData;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCache {

    /**
     * volatile makes a thread that skips the lock see a fully constructed instance under
     * double-checked locking.
     */
    private static volatile ResponseCache instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ResponseCache getInstance() {
        if (instance == null) {
            synchronized (ResponseCache.class) {
                if (instance == null) {
                    instance = new ResponseCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the inner JSON decoded from the envelope's content, or the envelope unchanged when
     * there is no content or it does not parse. parseNetworkResponse passes true as the second
     * argument and its own switch as the third.
     */
    public static JSONObject decodeJsonObject(JSONObject jsonObject, boolean isEncodeSwitchOn, boolean isSuccess) {
        if (jsonObject == null) {
            return null;
        }
        String content;
        String traceId;
        try {
            content = extractContent(jsonObject, isEncodeSwitchOn);
            // A missing trace field yields "", so the later put never stores null.
            traceId = jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 143), "");
            // Empty content means the envelope carries nothing to unwrap, so the caller gets the
            // original object back.
            if (TextUtils.isEmpty(content)) {
                return jsonObject;
            }
        } catch (Exception e) {
            return jsonObject;
        }
        JSONObject result;
        try {
            result = new JSONObject(content);
        } catch (Throwable e) {
            return jsonObject;
        }
        if (isSuccess) {
            try {
                // The envelope's trace id is copied into the decoded object. A failed put is
                // ignored and the result is still returned.
                result.put(StringDecoder.decode(new byte[]{}, 75), traceId);
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    /**
     * The Boolean is TRUE when the body was handled as a JSON envelope and FALSE when it was
     * decrypted as binary. The marker header forces the binary path whatever the body text is.
     */
    public static Pair<Boolean, JSONObject> parseNetworkResponse(HttpResponse response, String logId, boolean isEncodeSwitchOn) {
        if (HeaderChecker.headerContainsMarker(response.getHeaders())) {
            byte[] bodyBytes = response.getBodyBytes();
            return new Pair<Boolean, JSONObject>(Boolean.FALSE, decodeToJson(bodyBytes, logId));
        }
        String body = response.getBody();
        // Bodies that don't look like a JSON envelope are handled as encrypted binary payloads.
        if (body == null || body.startsWith(SecondaryStringDecoder.decode(new byte[]{}, 112)) || body.endsWith(SecondaryStringDecoder.decode(new byte[]{}, 91)) || body.contains(StringDecoder.decode(new byte[]{}, 22)) ||
                body.contains(StringDecoder.decode(new byte[]{}, 51))) {
            // A null body leaves jsonObject null, and decodeJsonObject then returns null, giving
            // (TRUE, null).
            JSONObject jsonObject = null;
            try {
                if (body != null) {
                    jsonObject = new JSONObject(body);
                }
            } catch (JSONException je) {
                // A parse failure is only logged, so the result is the same as for a null body.
                LogUtils.logException(je);
            }
            return new Pair<>(Boolean.TRUE, decodeJsonObject(jsonObject, true, isEncodeSwitchOn));
        } else {
            byte[] bodyBytes = response.getBodyBytes();
            return new Pair<Boolean, JSONObject>(Boolean.FALSE, decodeToJson(bodyBytes, logId));
        }
    }

    /**
     * Returns null when decryption yields an empty string or when the decrypted text is not JSON.
     */
    public static JSONObject decodeToJson(byte[] src, String logId) {
        try {
            String parsed = decryptToString(src, logId);
            if (!TextUtils.isEmpty(parsed)) {
                return new JSONObject(parsed);
            }
        } catch (Exception ex) {
            LogUtils.logException(ex);
        }
        return null;
    }

    /**
     * Reads an encryption type (default -1) and a content string. Type 3 is decoded by EncodeUtils
     * and type 4 is decrypted by ArmorCrypto; any other type returns the content as is, so type -1
     * with "abc" returns "abc".
     */
    public static String extractContent(JSONObject obj, boolean isEncodeSwitchOn) {
        if (obj == null) {
            return null;
        }
        try {
            int encryptType = obj.optInt(StringDecoder.decode(new byte[]{}, 16), -1);
            String content = obj.optString(SecondaryStringDecoder.decode(new byte[]{}, 20));
            if (encryptType == 3) {
                content = EncodeUtils.decodeString(content);
            } else if (encryptType == 4) {
                content = ArmorCrypto.getInstance().decryptString(content);
                // With the switch on, an empty decryption result is reported with status 1.
                if (TextUtils.isEmpty(content) && isEncodeSwitchOn) {
                    AdEventReporter.getInstance().reportLoadResult(1, -1L, null);
                }
            }
            return content;
        } catch (Exception ignored) {
        }
        // Any exception yields null, which decodeJsonObject treats as having no content.
        return null;
    }

    /**
     * Encrypts the UTF-8 bytes, Base64-encodes them with DEFAULT flags, and stores the text plus
     * type 4 in a new envelope. Returns null on empty input, when crypto is unavailable, on a null
     * cipher result or on any exception.
     */
    public JSONObject encryptToJson(String raw) {
        if (TextUtils.isEmpty(raw) || !ArmorCrypto.isAvailable()) return null;
        try {
            byte[] src = raw.getBytes(StandardCharsets.UTF_8);
            byte[] encoded = ArmorCrypto.getInstance().encrypt(src);
            if (encoded == null) return null;
            String data = Base64.encodeToString(encoded, Base64.DEFAULT);
            if (TextUtils.isEmpty(data)) return null;
            JSONObject resultJson = new JSONObject();
            resultJson.put(StringDecoder.decode(new byte[]{}, 17), data);
            resultJson.put(SecondaryStringDecoder.decode(new byte[]{}, 233), 4);
            return resultJson;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Returns (4, envelope) only when encryption produced a non-empty string under the checked
     * key. Otherwise, if crypto is available and the switch is on, it reports status 3, then falls
     * back to the plain (3, JSON) result.
     */
    private Pair<Integer, JSONObject> parseOrFallback(String raw, boolean isEncodeSwitchOn) {
        JSONObject encoded = (!TextUtils.isEmpty(raw) && ArmorCrypto.isAvailable())
                ? encryptToJson(raw) : null;
        if (encoded != null && !TextUtils.isEmpty(encoded.optString(StringDecoder.decode(new byte[]{}, 14)))) {
            return new Pair<Integer, JSONObject>(4, encoded);
        }
        if (ArmorCrypto.isAvailable() && isEncodeSwitchOn) {
            AdEventReporter.getInstance().reportLoadResult(3, -1L, null);
        }
        return parseLocal(raw);
    }

    /**
     * Gzips and then encrypts the UTF-8 bytes without Base64, returning (4, byte[]). Empty input
     * goes straight to the plain result.
     */
    public Pair<Integer, ?> encryptPayload(String raw, String logId) {
        if (TextUtils.isEmpty(raw)) {
            return parseLocal(raw);
        }
        byte[] encryptedPayload = null;
        if (ArmorCrypto.isAvailable()) {
            byte[] gzip = GzipUtils.gzip(raw.getBytes(StandardCharsets.UTF_8));
            encryptedPayload = ArmorCrypto.getInstance().encrypt(gzip);
        }
        if (encryptedPayload != null && encryptedPayload.length != 0) {
            return new Pair<Integer, byte[]>(4, encryptedPayload);
        }
        if (ArmorCrypto.isAvailable()) {
            // Any fallback while crypto is available is reported with status 3 and the given
            // logId.
            AdEventReporter.getInstance().reportLoadResult(3, -1L, logId);
        }
        return parseLocal(raw);
    }

    /**
     * The settings flag gates encryption. A failure while reading settings is logged and the plain
     * result is returned.
     */
    public Pair<Integer, JSONObject> parseResponse(String raw, boolean isEncodeSwitchOn) {
        try {
            if (AppContextHolder.getSettings().isEncryptEnabled()) {
                return parseOrFallback(raw, isEncodeSwitchOn);
            }
        } catch (Throwable e) {
            LogUtils.e(e.getMessage());
        }
        return parseLocal(raw);
    }

    public Pair<Integer, ?> parseWithDecrypt(String raw) {
        try {
            if (!TextUtils.isEmpty(raw) && AppContextHolder.getSettings().isEncryptEnabled()) {
                return encryptPayload(raw, SecondaryStringDecoder.decode(new byte[]{}, 8));
            }
        } catch (Throwable e) {
            LogUtils.e(e.getMessage());
        }
        return parseLocal(raw);
    }

    /**
     * Delegates so that every fallback path shares the type 3 tagging in parsePlain.
     */
    private Pair<Integer, JSONObject> parseLocal(String raw) {
        return parsePlain(raw);
    }

    public Pair<Integer, JSONObject> parsePlain(String raw) {
        JSONObject jsonObject = EncodeUtils.parseJsonObject(raw);
        return new Pair<>(3, jsonObject);
    }

    /**
     * Decrypts and then gunzips the bytes. An empty result reports status 1 when decryption
     * produced no bytes and status 2 when bytes existed but gunzip gave nothing.
     */
    private static String decryptToString(byte[] src, String logId) {
        try {
            if (src == null || src.length == 0) return null;
            byte[] decrypted = ArmorCrypto.getInstance().decrypt(src);
            String unzipped = GzipUtils.gunzip(decrypted);
            if (TextUtils.isEmpty(unzipped)) {
                int status = (decrypted == null || decrypted.length == 0) ? 1 : 2;
                AdEventReporter.getInstance().reportLoadResult(status, -1L, logId);
                return null;
            }
            return unzipped;
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        }
    }

    /**
     * Content length is the body's character count. A null body throws at that point; the catch
     * leaves an empty JSON body and no headers.
     */
    public ResponseData buildResultFromJson(String body) {
        JSONObject body0 = new JSONObject();
        ResponseData resultData = new ResponseData();
        HashMap<String, String> headers = new HashMap<>();
        try {
            resultData.setContentLength(body.length());

            // Passing false as the switch means a failed encryption here is never reported.
            Pair<Integer, JSONObject> encryptResult = getInstance().parseResponse(body, false);
            // 3 means the payload stays plain JSON
            int encryptType = 3;
            if (encryptResult != null) {
                JSONObject body1 = encryptResult.second;
                body0 = body1;
                if (encryptResult.first != null) {
                    encryptType = (int) encryptResult.first;
                }
            }
            // If parseResponse returned a null object, this put throws and the catch leaves a null
            // JSON body.
            body0.put(StringDecoder.decode(new byte[]{}, 53), SdkConstants.SDK_VERSION);
            body0.put(SecondaryStringDecoder.decode(new byte[]{}, 178), SecondaryStringDecoder.decode(new byte[]{}, 159));
            // Extra headers are added only for encrypted results, so a plain result is sent with
            // an empty header map.
            if (encryptType != 3) {
                headers.put(SecondaryStringDecoder.decode(new byte[]{}, 5), SdkConstants.SDK_VERSION);
                headers.put(SecondaryStringDecoder.decode(new byte[]{}, 59), SecondaryStringDecoder.decode(new byte[]{}, 235));
                headers.put(StringDecoder.decode(new byte[]{}, 222), String.valueOf(encryptType));
            }
        } catch (Throwable e) {
        }
        resultData.setHeaders(headers);
        resultData.setJsonBody(body0);
        return resultData;
    }

    /**
     * Type 4 produces a byte body with four headers. Any other type adds version fields to the
     * JSON body and leaves the headers empty. A thrown exception, such as from a null body, leaves
     * both the body and the headers unset.
     */
    public ResponseData buildResultEncoded(String body) {
        Object body0 = null;
        ResponseData resultData = new ResponseData();
        HashMap<String, String> headers = new HashMap<>();
        try {
            resultData.setContentLength(body.length());

            Pair<Integer, ?> encryptResult = getInstance().parseWithDecrypt(body);
            int encryptType = 3;
            if (encryptResult != null) {
                body0 = encryptResult.second;
                if (encryptResult.first != null) {
                    encryptType = (int) encryptResult.first;
                }
            }
            // 4 means the payload is an encrypted byte array, otherwise it is plain JSON
            if (encryptType == 4) {
                headers.put(StringDecoder.decode(new byte[]{}, 158), SdkConstants.SDK_VERSION);
                headers.put(StringDecoder.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 150));
                headers.put(SecondaryStringDecoder.decode(new byte[]{}, 219), String.valueOf(encryptType));
                headers.put(SecondaryStringDecoder.decode(new byte[]{}, 147), SecondaryStringDecoder.decode(new byte[]{}, 69));
                // The cast relies on encryptPayload pairing type 4 only with a byte array.
                byte[] specByte = (byte[]) body0;
                resultData.setBytesBody(specByte);
                resultData.setHeaders(headers);
            } else {
                // A null plain object makes the put throw, so the catch returns the result without
                // a body or headers.
                JSONObject specJson = (JSONObject) body0;
                specJson.put(StringDecoder.decode(new byte[]{}, 199), SdkConstants.SDK_VERSION);
                specJson.put(SecondaryStringDecoder.decode(new byte[]{}, 78), SecondaryStringDecoder.decode(new byte[]{}, 183));
                resultData.setJsonBody(specJson);
                resultData.setHeaders(headers);
            }
        } catch (Throwable e) {
        }
        return resultData;
    }
}
