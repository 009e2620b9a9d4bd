/*
 * Decides whether a URL's host belongs to a known domain list, checking the built-in array first
 * and then the hosts returned by AppConfigManager.getConfiguredHosts(). Matching ignores case and
 * accepts subdomains.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;

/**
 * 域名过滤工具
 */
public final class HostFilter {
    // SDK 内置域名列表
    private static final String[] builtinHosts = {
    };

    public static boolean matchesUrl(String url) {
        // 空 URL 直接返回
        if (TextUtils.isEmpty(url)) return false;
        // A malformed URL makes the constructor throw, and that is caught below as a false result;
        // a URL without a host, such as a relative path, gives a null host that both helpers
        // reject.
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            return containsBuiltinHost(host) || containsConfiguredHost(host);
        } catch (Exception ignored) {
            return false;
        }
    }

    private static boolean containsBuiltinHost(String host) {
        if (TextUtils.isEmpty(host)) return false;
        for (String configured : builtinHosts) {
            if (hostMatches(host, configured)) return true;
        }
        return false;
    }

    private static boolean containsConfiguredHost(String host) {
        if (TextUtils.isEmpty(host)) return false;
        for (String configured : AppConfigManager.getConfiguredHosts()) {
            if (hostMatches(host, configured)) return true;
        }
        return false;
    }

    private static boolean hostMatches(String host, String configured) {
        if (TextUtils.isEmpty(configured)) return false;
        String h = host.toLowerCase(java.util.Locale.ROOT);
        String c = configured.toLowerCase(java.util.Locale.ROOT);
        // With a leading dot, ".example.com" matches "a.example.com" as a suffix and also the bare
        // "example.com" through substring(1).
        if (c.startsWith(".")) {
            return h.endsWith(c) || h.equals(c.substring(1));
        }
        // Without a dot, "example.com" matches itself and "a.example.com", but not
        // "badexample.com", because the suffix must be preceded by a dot.
        return h.equals(c) || h.endsWith("." + c);
    }
}
