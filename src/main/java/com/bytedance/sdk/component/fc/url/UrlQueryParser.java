/*
 * Turns the query part of a URL into a JSONObject of key-value pairs matched by a regular
 * expression, and returns whatever was collected if anything fails.
 */
package com.bytedance.sdk.component.fc.url;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import com.obfuscation.text.codec.TextDecoder;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * URL查询参数解析工具类
 */
public class UrlQueryParser {

    /**
     * 解析URL查询字符串为JSONObject
     *
     * @param url 包含查询参数的URL字符串
     * @return 解析后的JSONObject，包含所有查询参数键值对
     */
    public static JSONObject parseQuery(String url) {
        JSONObject resultJson = new JSONObject();
        try {
            // The whole URL is decoded before the '?' is located, so an encoded separator inside a
            // value becomes a real one. With no '?', the result is an empty object.
            String decodedUrl = URLDecoder.decode(url, StringDecoder.decode(new byte[]{}, 51));
            int questionMarkIndex = decodedUrl.indexOf('?');
            if (questionMarkIndex == -1) {
                return resultJson;
            }

            String query = decodedUrl.substring(questionMarkIndex + 1);
            Pattern pattern = Pattern.compile(TextDecoder.decode(new byte[]{}, 77));
            Matcher matcher = pattern.matcher(query);
            while (matcher.find()) {
                String key = matcher.group(1);
                String value = matcher.group(2);
                // Groups 1 and 2 of each match become key and value. A repeated key keeps its last
                // value, since put overwrites.
                resultJson.put(key, value);
            }
        } catch (Throwable e) {

        }
        // An exception anywhere above is swallowed, and the pairs put so far are returned.
        return resultJson;
    }
}
