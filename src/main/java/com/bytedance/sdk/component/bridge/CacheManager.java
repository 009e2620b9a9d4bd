/*
 * Hands out one UrlPolicy per accepted key, creating it on first request from the shared
 * BridgeConfig and keeping it in cacheMap so later lookups get the same instance. getPolicy
 * accepts only keys held in keys or equal to one decoded constant, and throws
 * IllegalArgumentException for anything else. Listeners are only added to and removed from a set
 * here.
 */
package com.bytedance.sdk.component.bridge;

import strings.encoded.decoding.runtime.core.Decoder;
import ad.text.format.TextHelper;

import android.text.TextUtils;

import com.stringcodec.text.runtime.StringDecoder;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class CacheManager {
    private Map<String, UrlPolicy> cacheMap;
    private BridgeConfig config;
    private Collection<String> keys;
    private Set<Listener> listeners = new HashSet<>();

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * This path always passes null rules, so an existing policy comes back unchanged. An unknown
     * key throws IllegalArgumentException, and its message includes the key.
     */
    public UrlPolicy getPolicy(String key) {
        if (keys.contains(key) || TextUtils.equals(key, StringDecoder.decode(new byte[]{}, 188))) {
            return getOrCreate(key, null);
        }
        StringBuilder builder = new StringBuilder(Decoder.decode(new byte[]{}, 1)).append(key);
        throw new IllegalArgumentException(TextHelper.appendBytesOnly(new byte[]{}, 44, builder));
    }

    public void register(Listener listener) {
        listeners.add(listener);
    }

    /**
     * On a miss, builds the policy with the config's cache size, rule factory and executor, and
     * stores it under url. On a hit, non-null rules are parsed again into the existing policy
     * rather than creating a new one.
     */
    private UrlPolicy getOrCreate(String url, JSONObject rules) {
        UrlPolicy urlPolicy = this.cacheMap.get(url);
        if (urlPolicy == null) {
            BridgeConfig currentConfig = this.config;
            UrlPolicy created = new UrlPolicy(url, currentConfig.getCacheSize(), this.config.getRuleFactory(), currentConfig.getExecutor(), rules);
            this.cacheMap.put(url, created);
            return created;
        }
        if (rules != null) {
            urlPolicy.update(rules);
        }
        return urlPolicy;
    }

    public interface Listener {
    }
}
