/*
 * Decides the AccessLevel for a URL from rules grouped by root domain. parseRules reads a hosts
 * object into rulesByHost, each entry a list of Rules holding a regex, a level and two string
 * lists. resolve first grants TRUSTED to authorities matching the caller's whitelist. Otherwise it
 * uses an LRU cache keyed by scheme, authority and path, and on a miss it checks every rule for
 * the root domain, keeping the highest matching level and merging the lists. Rules must be loaded
 * before a lookup reaches getRules, or PolicyException is thrown.
 */
package com.bytedance.sdk.component.bridge;

import strings.encoded.decoding.runtime.core.Decoder;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import com.stringcodec.text.runtime.StringDecoder;
import com.bytedance.component.sdk.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlPolicy {
    /**
     * Keys are the names of the hosts object's entries, compared with the output of getRootDomain.
     */
    private final Map<String, List<Rule>> rulesByHost = new ConcurrentHashMap<>();
    /**
     * Set true after the first parseRules, even if parsing failed partway, and never reset.
     */
    private volatile boolean loaded = false;
    private final BridgeConfig.RuleFactory factory;
    /**
     * Maps base URLs to computed results. parseRules does not clear it, so results computed before
     * an update stay cached.
     */
    private final LruCache<String, PolicyResult> resultCache;
    private final String tag;

    @WorkerThread
    public UrlPolicy(String url, int cacheSize, BridgeConfig.RuleFactory factory, Executor executor, JSONObject rules) {
        this.tag = url;
        // Non-positive sizes fall back to 16 entries: 0 gives 16, and 50 gives 50.
        if (cacheSize <= 0) {
            this.resultCache = new LruCache<>(16);
        } else {
            this.resultCache = new LruCache<>(cacheSize);
        }
        this.factory = factory;
        // Without rules nothing is parsed, so loaded stays false and any lookup reaching getRules
        // throws until update is called.
        if (rules == null) {
            withPrefix(url);
            new Object() {
            };
        } else {
            update(rules);
        }
    }

    /**
     * Returns null for hosts that have no entry.
     */
    private List<Rule> getRules(String host) throws PolicyException {
        if (!loaded) {
            throw new PolicyException(Decoder.decode(new byte[]{}, 165));
        }
        return this.rulesByHost.get(host);
    }


    private static String withPrefix(String url) {
        return Decoder.decode(new byte[]{}, 11).concat(String.valueOf(url));
    }

    /**
     * Splits on a decoded separator and joins the last two parts with another decoded string.
     * Fewer than two parts give null, and exactly two return the host unchanged.
     */
    private static String getRootDomain(String host) {
        if (host == null) {
            return null;
        }
        String[] parts = host.split(StringDecoder.decode(new byte[]{}, 159));
        int length = parts.length;
        if (length < 2) {
            return null;
        }
        if (length == 2) {
            return host;
        }
        return parts[length - 2] + StringDecoder.decode(new byte[]{}, 178) + parts[length - 1];
    }

    /**
     * Replaces all host rules with the newly parsed ones.
     */
    public void update(JSONObject rules) {
        parseRules(rules);
        withPrefix(this.tag);
    }

    /**
     * Query and fragment are dropped before the cache lookup, so URLs differing only in those
     * share a result. The whitelist is checked on every call before the cache, against the full
     * authority, by equality or by a suffix made of a decoded prefix plus the entry. Whitelist
     * hits are never cached.
     */
    public PolicyResult resolve(String url, Set<String> whitelist) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String path = uri.getPath();
        Uri.Builder builder = new Uri.Builder();
        String baseUrl = builder.scheme(scheme).authority(authority).path(path).toString();
        PolicyResult policyResult = new PolicyResult();
        // URLs without an authority, such as relative paths, get DEFAULT and skip rule lookup.
        if (authority == null || authority.isEmpty()) {
            policyResult.policy = AccessLevel.DEFAULT;
            return policyResult;
        }
        for (String str : whitelist) {
            if (authority.equals(str) || authority.endsWith(Decoder.decode(new byte[]{}, 205).concat(String.valueOf(str)))) {
                policyResult.policy = AccessLevel.TRUSTED;
                return policyResult;
            }
        }
        PolicyResult cached = this.resultCache.get(baseUrl);
        return cached != null ? cached : resolveUncached(baseUrl);
    }

    @WorkerThread
    private static Rule parseRule(JSONObject rule) throws JSONException {
        Rule parsed = new Rule();
        parsed.pattern = Pattern.compile(rule.getString(StringDecoder.decode(new byte[]{}, 110)));
        parsed.policy = AccessLevel.parse(rule.getString(Decoder.decode(new byte[]{}, 209)));
        parsed.domains = new ArrayList<>();
        JSONArray domains = rule.optJSONArray(StringDecoder.decode(new byte[]{}, 144));
        if (domains != null) {
            for (int i = 0; i < domains.length(); i++) {
                parsed.domains.add(domains.getString(i));
            }
        }
        parsed.excludedDomains = new ArrayList<>();
        JSONArray excludedDomains = rule.optJSONArray(StringDecoder.decode(new byte[]{}, 230));
        if (excludedDomains != null) {
            for (int i2 = 0; i2 < excludedDomains.length(); i2++) {
                parsed.excludedDomains.add(excludedDomains.getString(i2));
            }
        }
        return parsed;
    }

    @WorkerThread
    private void parseRules(JSONObject rules) {
        // Cleared first, so after a failed parse only the hosts read before the error remain.
        this.rulesByHost.clear();

        try {
            JSONObject hosts = rules.getJSONObject(Decoder.decode(new byte[]{}, 164));
            Iterator<String> keys = hosts.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                JSONArray hostRules = hosts.getJSONArray(next);
                LinkedList<Rule> list = new LinkedList<>();
                // Stored before it is filled, so a rule that fails to parse leaves this host with
                // the rules read before it.
                this.rulesByHost.put(next, list);
                for (int i = 0; i < hostRules.length(); i++) {
                    list.add(parseRule(hostRules.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            // The error is logged with the whole rules text and not rethrown.
            DebugLog2.logError(new StringBuilder(StringDecoder.decode(new byte[]{}, 43)).append(rules.toString()).toString(), e);
        }
        this.loaded = true;
    }

    /**
     * Reached only on a cache miss, and only a result computed from rules is stored under url.
     */
    private PolicyResult resolveUncached(String url) throws PolicyException {
        PolicyResult policyResult = new PolicyResult();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String rootDomain = getRootDomain(authority);
        // A missing scheme or authority, or a null root domain, gives DEFAULT without caching.
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(authority) || rootDomain == null) {
            policyResult.policy = AccessLevel.DEFAULT;
            return policyResult;
        }
        List<Rule> rules = getRules(rootDomain);
        // No rules for the root domain gives the default result, which is also not cached.
        if (rules == null) {
            return policyResult;
        }
        for (Rule rule : rules) {
            // find matches anywhere within the base URL, not only the whole string.
            if (rule.pattern.matcher(url).find()) {
                // Equal or higher levels replace the current one, so the result is the highest
                // matching level in AccessLevel's compareTo order. Rules that match but rank lower
                // still add their lists.
                if (rule.policy.compareTo(policyResult.policy) >= 0) {
                    policyResult.policy = rule.policy;
                }
                policyResult.allowedHeaders.addAll(rule.domains);
                policyResult.blockedHeaders.addAll(rule.excludedDomains);
            }
        }
        this.resultCache.put(url, policyResult);
        return policyResult;
    }

    public static final class Rule {
        public List<String> domains;
        public List<String> excludedDomains;
        public Pattern pattern;
        public AccessLevel policy;

        private Rule() {
        }
    }


    public static class PolicyException extends IllegalStateException {
        public PolicyException(String message) {
            super(message);
        }
    }

    /**
     * Starts at DEFAULT with empty sets. Cached instances are handed to every later caller, so
     * changing one changes later results for that URL.
     */
    public static final class PolicyResult {
        public Set<String> allowedHeaders;
        public Set<String> blockedHeaders;
        public AccessLevel policy;

        public PolicyResult() {
            this.policy = AccessLevel.DEFAULT;
            this.allowedHeaders = new HashSet<>();
            this.blockedHeaders = new HashSet<>();
        }
    }

}
