/*
 * Rebuilds a URL by splitting it into a base and a query map with parseUrl, then rejoining it with
 * appendParams. rebuildUrl copies entries into a LinkedHashMap so that one chosen key is written
 * first and the rest follow. All separators come from decoded strings. Because the parsed map is a
 * HashMap, the original parameter order is not kept, and a repeated key keeps only its last value.
 */
package com.bytedance.sdk.openadsdk.media;

import text.runtime.decoding.xor.keyed.KeyedStringDecoder;

import com.text.runtime.decoding.StringDecoder;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlUtils {

    /**
     * 解析url，调整参数后重新拼接
     */
    public static String rebuildUrl(String url) {
        // parseUrl never returns null, but for null or blank input baseUrl stays null, and
        // appendParams then returns an empty string.
        ParsedUrl urlObject = parseUrl(url);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (urlObject.params != null) {
            // LinkedHashMap keeps insertion order, so an entry put here leads the output; a key
            // put again in the loop keeps this first position but takes the later value.
            if (urlObject.params.containsKey(KeyedStringDecoder.decode(new byte[]{}, 165))) {
                params.put(KeyedStringDecoder.decode(new byte[]{}, 118), urlObject.params.get(StringDecoder.decode(new byte[]{-88}, 79)));
                urlObject.params.remove(KeyedStringDecoder.decode(new byte[]{}, 90));
            }

            // The remaining entries follow in HashMap iteration order, not in the order they had
            // in the URL.
            for (Map.Entry<String, String> stringStringEntry : urlObject.params.entrySet()) {
                params.put(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        }

        // 添加参数
        url = appendParams(urlObject.baseUrl, params);

        return url;
    }


    public static ParsedUrl parseUrl(String url) {
        ParsedUrl urlObject = new ParsedUrl();
        if (url == null) {
            return urlObject;
        }
        url = url.trim();
        if (url.equals("")) {
            return urlObject;
        }

        // The separator is a regex pattern; only the first two pieces are used, so any text after
        // a second separator is dropped.
        String[] settleUrl = url.split(StringDecoder.decode(new byte[]{6, 57}, 149));

        // 将Base URL保存到对象中，对Base URL不做任何处理
        String baseUrl = settleUrl[0];
        urlObject.baseUrl = baseUrl;

        // With no separator, params stays null and rebuildUrl adds no parameters.
        if (settleUrl.length == 1) {
            return urlObject;
        }

        // 从第二部分解析URL参数
        String[] params = settleUrl[1].split(KeyedStringDecoder.decode(new byte[]{}, 154));
        urlObject.params = new HashMap<>();

        for (String param : params) {
            String[] keyValuePair = param.split(StringDecoder.decode(new byte[]{3}, 95));
            // A piece that splits into fewer than two parts, such as a key with no value (split
            // drops trailing empty strings), is skipped; parts after the second are lost.
            if (keyValuePair.length >= 2) {
                urlObject.params.put(keyValuePair[0], keyValuePair[1]);
            }
        }

        return urlObject;
    }


    /**
     * Returns an empty string for a null base. condition records whether the base already holds
     * either marker; if so, every parameter is joined with one separator, otherwise the first uses
     * the other separator and the rest use the joining one. Keys and values are appended as is,
     * without encoding.
     */
    private static String appendParams(String url, LinkedHashMap<String, String> urlParams) {
        // 将参数重组
        StringBuilder resultUrl = new StringBuilder();

        if (url == null) {
            return resultUrl.toString();
        }

        resultUrl.append(url);

        boolean condition = false;
        if (url.contains(KeyedStringDecoder.decode(new byte[]{}, 7)) || url.contains(StringDecoder.decode(new byte[]{-90}, 132))) {
            condition = true;
        }

        if (urlParams != null && urlParams.size() > 0) {
            for (String key : urlParams.keySet()) {
                if (condition) {
                    resultUrl.append(KeyedStringDecoder.decode(new byte[]{}, 175));
                } else {
                    resultUrl.append(KeyedStringDecoder.decode(new byte[]{}, 3));
                    condition = true;
                }

                resultUrl.append(key);
                resultUrl.append(KeyedStringDecoder.decode(new byte[]{}, 210));

                String value = urlParams.get(key);
                resultUrl.append(value);
            }
        }
        return resultUrl.toString();
    }

    /**
     * Plain holder filled by parseUrl; params is null when the URL has no query part.
     */
    public static class ParsedUrl {
        public String baseUrl;
        public Map<String, String> params;
    }
}
