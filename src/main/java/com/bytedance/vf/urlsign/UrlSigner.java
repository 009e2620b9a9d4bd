/*
 * Rewrites a URL so that a fixed set of query parameters is packed into one transformed, Base64
 * value. signUrl parses the query into a name-to-values map and moves five chosen names into a
 * separate list. It joins them without encoding, transforms the bytes and Base64-encodes the
 * result. It then rebuilds the query with that value first, followed by the remaining original
 * parameters, and reassembles the URL with buildUri. The static config decides whether the value
 * goes into the URL and into the caller's out_param list, and whether the moved parameters also
 * stay in plain form; any exception or a null transform result returns the input URL unchanged.
 */
package com.bytedance.vf.urlsign;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.embedapplog.util.TTEncryptUtils;
import com.bytedance.sdk.component.utils.n;
import com.obfuscator.strings.codec.StringDecoder;

import stringcrypt.runtime.appender.impl.internal.DecodedAppender;
import stringcrypt.runtime.decoder.impl.internal.Decoder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 将部分 url 参数按规则进行加密，并放入新的 url 参数中
 */
public class UrlSigner {
    /**
     * When true, signUrl returns every URL unchanged before parsing.
     */
    private static boolean disabled = false;
    private static SignConfig config = null;

    public static String signUrl(String url, List<Pair<String, String>> out_param) {
        // Empty URL, no config or the disabled flag each return the input as is, without parsing.
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (config == null) {
            return url;
        }

        if (disabled) {
            return url;
        }

        // LinkedHashMap keeps names in first-seen order, so the remaining parameters are written
        // back in their original order.
        Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();
        try {
            Uri uri = Uri.parse(url);
            parseQuery(uri, params);

            List<Pair<String, List<String>>> byte_params = new LinkedList<Pair<String, List<String>>>();
            // Names are moved in this fixed order, which is the order they take in the joined
            // string; names absent from the query are skipped.
            moveParamToList(params, byte_params, StringDecoder.decode(new byte[]{}, 136));
            moveParamToList(params, byte_params, StringDecoder.decode(new byte[]{}, 252));
            moveParamToList(params, byte_params, StringDecoder.decode(new byte[]{}, 72));
            moveParamToList(params, byte_params, Decoder.decode(new byte[]{}, 206));
            moveParamToList(params, byte_params, StringDecoder.decode(new byte[]{}, 223));

            // Encoding is off here, so the joined text holds the decoded values as parsed; it is
            // empty only when none of the five names was present, and then the URL is left alone.
            String encodedParam = buildQuery(byte_params, false, Decoder.decode(new byte[]{}, 28));
            if (TextUtils.isEmpty(encodedParam)) {
                return url;
            }

            // getBytes without a charset uses the platform default encoding.
            byte[] testArray = encodedParam.getBytes();
            // The helper takes the bytes and their length; a null result counts as failure and
            // leaves the URL unchanged.
            byte[] key = TTEncryptUtils.a(testArray, testArray.length);
            if (key == null) {
                return url;
            }
            // NO_WRAP keeps the Base64 text on one line so it fits in a single parameter value.
            String b_param = Base64.encodeToString(key, Base64.NO_WRAP);

            // The value is added first, so it comes before all remaining original parameters in
            // the rebuilt query.
            LinkedList<Pair<String, List<String>>> newparams = new LinkedList<Pair<String, List<String>>>();
            // 1. 根据配置将加密结果放入新参数列表
            if (config.isSignEnabled()) {
                List<String> byte_params_list = new LinkedList<String>();
                byte_params_list.add(b_param);
                newparams.add(new Pair<String, List<String>>(StringDecoder.decode(new byte[]{}, 141), byte_params_list));
            }

            // 2. 根据配置将加密结果加入到外部传入的参数列表
            if (config.isAppendSignature() && (out_param != null)) {
                // This copy is URL-encoded here, while the in-URL copy is encoded later by
                // buildQuery.
                out_param.add(new Pair<String, String>(StringDecoder.decode(new byte[]{}, 58),
                        encodeComponent(b_param, Decoder.decode(new byte[]{}, 114))));
            }

            // With keep-params on, the moved names are still in params, so they appear both inside
            // the value and in plain form.
            if (!params.isEmpty()) {
                // 3. 最后将剩余的原始参数放入新参数列表
                for (Map.Entry<String, List<String>> pair : params.entrySet()) {
                    if (pair != null)
                        newparams.add(new Pair<String, List<String>>(pair.getKey(), pair.getValue()));
                }
            }
            // Encoding is on this time, so every name and value in the new query is
            // percent-encoded.
            String encoded = buildQuery(newparams, true, Decoder.decode(new byte[]{}, 61));
            Uri signedUri = buildUri(uri.getScheme(), uri.getHost(), uri.getPort(), uri.getPath(), encoded, uri.getFragment());
            return signedUri.toString();
        } catch (Throwable e) {
            n.vf(e);
            return url;
        }
    }

    /**
     * 将需要加密的参数从 src 移到 dst 中
     */
    private static boolean moveParamToList(Map<String, List<String>> src, List<Pair<String, List<String>>> dst, String key) throws UnsupportedEncodingException {
        // Returns true only when the key existed; the same values list object goes into dst, and
        // keep-params decides whether src keeps it too.
        if (TextUtils.isEmpty(key)) return false;
        if (dst == null) return false;
        if (src.containsKey(key)) {
            dst.add(new Pair<String, List<String>>(key, src.get(key)));
            if (!config.isKeepParams()) {
                // 未配置保留时，从原始参数中移除
                src.remove(key);
            }
            return true;
        }
        return false;
    }

    /**
     * A null uri throws, while a null map just returns without parsing.
     */
    public static void parseQuery(Uri uri, Map<String, List<String>> params) throws IOException {
        if (uri == null)
            throw new IOException(Decoder.decode(new byte[]{}, 51));
        if (params == null)
            return;
        try {
            String query = uri.getQuery();
            if (query != null) {
                // The raw, still-encoded query is split into pairs first, so names and values are
                // decoded one by one after splitting.
                String[] queryPairs = query.split(Decoder.decode(new byte[]{}, 72));
                for (String pair : queryPairs) {
                    // Only the first delimiter splits a pair, so any later delimiter stays inside
                    // the value.
                    int pos = pair.indexOf(StringDecoder.decode(new byte[]{}, 29));
                    if (pos >= 0) {
                        String label = URLDecoder.decode(pair.substring(0, pos), Decoder.decode(new byte[]{}, 230));
                        // Repeated names collect all their values in query order under one key.
                        List<String> list = params.get(label);
                        if (list == null) list = new LinkedList<String>();
                        list.add(URLDecoder.decode(pair.substring(pos + 1), Decoder.decode(new byte[]{}, 153)));
                        params.put(label, list);
                    } else {
                        String label = URLDecoder.decode(pair, StringDecoder.decode(new byte[]{}, 126));
                        List<String> list = params.get(label);
                        if (list == null) list = new LinkedList<String>();
                        list.add("");
                        params.put(label, list);
                    }
                }
            }
        } catch (Throwable e) {
            n.vf(e);
            throw new IOException(Decoder.decode(new byte[]{}, 39));
        }
    }

    /**
     * Scheme and port are written only when there is a host; Uri.getPort gives -1 when no port is
     * present, so the port > 0 check leaves it out.
     */
    private static Uri buildUri(String scheme, String host, int port, String path, String query, String fragment) {
        StringBuilder builder = new StringBuilder();
        if (host != null) {
            if (scheme != null) {
                builder.append(scheme).append(Decoder.decode(new byte[]{}, 124));
            }
            builder.append(host);
            if (port > 0) {
                builder.append(':').append(port);
            }
        }
        // A slash is added when the path is null or lacks the expected leading prefix, so the host
        // and path never run together.
        if (path == null || !path.startsWith(Decoder.decode(new byte[]{}, 114)))
            builder.append('/');
        if (path != null) builder.append(path);
        if (query != null) builder.append('?').append(query);
        if (fragment != null) builder.append('#').append(fragment);
        return Uri.parse(builder.toString());
    }

    /**
     * Each value becomes its own name-value entry, so a name with two values appears twice; a name
     * whose list is null or empty is dropped.
     */
    private static String buildQuery(List<Pair<String, List<String>>> params, boolean encodeFlag, String charset) {
        StringBuilder builder = new StringBuilder();
        for (Pair<String, List<String>> pair : params) {
            String key = encodeFlag ? encodeComponent(pair.first, charset) : pair.first;
            List<String> values = pair.second;
            if (values != null && values.size() > 0) {
                for (String value : values) {
                    // With encoding on, a null value becomes an empty string; with it off, the
                    // value is passed through as is.
                    if (encodeFlag) value = (value != null ? encodeComponent(value, charset) : "");
                    // The separator goes between entries only, never before the first.
                    if (builder.length() > 0)
                        builder.append(StringDecoder.decode(new byte[]{}, 119));
                    builder.append(key);
                    DecodedAppender.appendDecoded(new byte[]{19}, 199, builder, value);
                }
            }
        }
        return builder.toString();
    }

    /**
     * A null charset falls back to a default name, and an unsupported charset is rethrown
     * unchecked, which signUrl's catch turns into the unchanged URL.
     */
    private static String encodeComponent(String component, String charset) {
        try {
            return URLEncoder.encode(component, (charset != null ? charset : Decoder.decode(new byte[]{}, 85)));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * signUrl reads these answers on each call, and moveParamToList asks isKeepParams once for
     * each moved name, so the answers can change between calls.
     */
    public interface SignConfig {
        // 是否将加密结果作为 url 参数
        boolean isSignEnabled();

        // 是否将加密结果加入到外部传入的参数列表
        boolean isAppendSignature();

        // 是否在 url 中保留被加密的原始参数
        boolean isKeepParams();
    }

}
