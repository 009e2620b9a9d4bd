/*
 * Holds helpers that, when isSupported allows, add the app name and a fixed value to request URLs
 * and header maps. Other helpers read a text file under a fixed directory and replace a marker in
 * URLs. The query parameter name is decoded from Base64 once and cached in cachedParamName.
 */
package com.bytedance.sdk.openadsdk.core.device;

import stringguard.runtime.codec.text.primary.StringDecoder;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.stringguard.codec.secondary.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Map;

public class WebUrlUtils {
    private static String cachedParamName;

    /**
     * Returns url with two query parameters added, the cached parameter name mapped to the app
     * name and a fixed pair, only when isSupported is true and the app name is not empty.
     * Otherwise, or on any Throwable, url is returned unchanged.
     */
    public static String appendAuthParam(String url) {
        String appName;
        try {
            if (isSupported() && !TextUtils.isEmpty(appName = AdSdkManager.getInstance().getAppName())) {
                return Uri.parse(url).buildUpon().appendQueryParameter(getParamName(), appName).appendQueryParameter(TextDecoder.decode(new byte[] {}, 165), TextDecoder.decode(new byte[] {}, 145)).toString();
            }
            return url;
        } catch (Throwable unused) {
            return url;
        }
    }

    /**
     * Returns the file's lines joined with no separators, since readLine drops line ends, or null
     * when the file does not exist. On a read error the exception is logged and the text read so
     * far is returned.
     */
    public static String readFileText(String fileName) {
        StringBuilder sb = new StringBuilder();
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            String pathPart = StringDecoder.decode(new byte[] {}, 74);
            File file = new File(StringDecoder.decode(new byte[] {}, 171) + pathPart + TextDecoder.decode(new byte[] {}, 204) + fileName);
            if (!file.exists()) {
                return null;
            }
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtils.logException(e);
            return sb.toString();
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Throwable unused) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable unused2) {
                }
            }
        }
    }

    public static String getParamName() {
        // The parameter name is kept Base64-encoded and decoded once.
        if (TextUtils.isEmpty(cachedParamName)) {
            cachedParamName = new String(Base64.decode(StringDecoder.decode(new byte[] {}, 111), 0));
        }
        return cachedParamName;
    }

    /**
     * False whenever debug logging is off; otherwise it follows the manager's auth flag.
     */
    public static boolean isSupported() {
        if (!LogUtils.isDebug()) {
            return false;
        }
        return AdSdkManager.getInstance().isAuthEnabled();
    }

    /**
     * When url contains the marker, every occurrence of the replaced string becomes replacement;
     * url must not be null.
     */
    public static String replaceMarker(String url, String replacement) {
        if (url.contains(StringDecoder.decode(new byte[] {}, 164))) {
            return url.replace(TextDecoder.decode(new byte[] {}, 12), replacement);
        }
        return url;
    }

    /**
     * Adds headers to map only when isSupported is true; the app name header is skipped when the
     * name is empty.
     */
    public static void addAuthHeaders(Map<String, String> map) {
        if (isSupported()) {
            map.put(StringDecoder.decode(new byte[] {}, 153), TextDecoder.decode(new byte[] {}, 252));
            String appName = AdSdkManager.getInstance().getAppName();
            if (!TextUtils.isEmpty(appName)) {
                map.put(TextDecoder.decode(new byte[] {}, 98), appName);
            }
        }
    }
}
