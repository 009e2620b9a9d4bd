/*
 * Looks up the request's bytes either in the loader's cache sources or in the cache the policy
 * selects. A hit continues the chain with a ByteArrayResult and a miss with a NetworkHandler. On a
 * hit with write-back enabled, the bytes are also stored in the target cache under the same key.
 */
package com.bytedance.sdk.component.image.chain;

import com.guard.text.cipher.TextDecoder;
import com.bytedance.sdk.component.image.CachePolicy;
import com.bytedance.sdk.component.image.CacheSource;
import com.bytedance.sdk.component.image.KeyValueCache;
import com.bytedance.sdk.component.image.core.RequestContext;

import java.util.Collection;

public class CacheLookupHandler extends AbstractStage {
    @Override
    public void handle(RequestContext context) {
        String cacheKey = context.getCacheKey();
        CachePolicy policy = context.getCachePolicy();

        byte[] data;
        // The context's force flag overrides the policy, so the sources are searched even when the
        // policy alone would read the cache.
        if (context.isForceSourceLookup() || policy.isSourceLookup()) {
            data = loadFromSources(context, cacheKey);
        } else {
            data = loadFromCache(context, cacheKey);
        }

        if (data == null) {
            context.moveTo(new NetworkHandler());
            return;
        }

        // Because next is null, a hit that ByteArrayResult finds undecodable for source type 2 is
        // fetched from the network again.
        context.moveTo(new ByteArrayResult(data, null));

        if (policy.isWriteBack()) {
            // Write-back runs after moveTo, so the next stage is started before the cache is
            // updated.
            KeyValueCache targetCache = context.getLoader().getTargetCache(policy);
            targetCache.put(cacheKey, data);
        }
    }

    private byte[] loadFromCache(RequestContext context, String key) {
        CachePolicy policy = context.getCachePolicy();
        KeyValueCache cache = context.getLoader().getCache(policy);
        // With no cache for this policy, the lookup counts as a miss and the request goes to the
        // network.
        if (cache == null) return null;
        return (byte[]) cache.get(key);
    }

    private byte[] loadFromSources(RequestContext context, String key) {
        CachePolicy policy = context.getCachePolicy();
        context.getLoader().getCache(policy);
        Collection<CacheSource> sources = context.getLoader().getCacheSources();
        if (sources == null) return null;

        // Sources are asked in collection order, and the first non-null result wins.
        for (CacheSource source : sources) {
            byte[] data = source.get(key);
            if (data != null) return data;
        }
        return null;
    }

    @Override
    public String getName() {
        return TextDecoder.decode(new byte[]{}, 103);
    }
}
