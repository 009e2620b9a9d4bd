/*
 * Serves ad requests from stored records and falls back to a server request when nothing usable is
 * stored. loadAsync runs on the cache thread pool, where loadFromCache reads the position's
 * records from the cache store. It can drop records whose ad is still live in AdObjectCache, then
 * ranks the rest and merges the best into one AdResultData. A non-empty result is delivered
 * straight to the request; otherwise ServerAdLoader loads it with a RequestListener.
 */
package com.kwad.components.core.cache;

import guard.runtime.strings.core.impl.Decoder;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.protect.strings.util.StringDecoder;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.BackgroundTask;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CacheAdLoader implements AdLoader {
    @Nullable
    @WorkerThread
    public static AdResultData loadFromCache(AdRequest adRequest) {
        CacheStore cacheStore = CacheStore.getInstance();
        // With no cache store there is nothing to read, and the null result sends loadAsync down
        // the server path.
        if (cacheStore == null) {
            return null;
        }
        int adNum = adRequest.getAdNum();
        String valueOf = String.valueOf(adRequest.getPosId());
        CacheConfig byPosId = CacheConfig.getByPosId(adRequest.getPosId());
        // The current time is passed in seconds, the same unit as each record's expire time.
        List<CachedAdRecord> queryRecords = cacheStore.queryRecords(valueOf, System.currentTimeMillis() / 1000, byPosId.getCacheSize());
        if (AppConfigManager.isCacheDedupEnabled()) {
            removeCachedDuplicates(queryRecords);
        }
        if (queryRecords == null || queryRecords.size() <= 0) {
            return null;
        }
        // The sort uses CachedAdRecord's order, highest ecpm first, so the slice keeps the best
        // ads. With 5 records and an adNum of 3, the top three are returned. An adNum of 0 yields
        // an empty slice, which toAdResultData turns into null.
        Collections.sort(queryRecords);
        return CachedAdRecord.toAdResultData(queryRecords.subList(0, Math.min(queryRecords.size(), adNum)));
    }

    // Drops records whose ad object is still held in memory.
    private static void removeCachedDuplicates(List<CachedAdRecord> list) {
        if (list == null) {
            return;
        }
        Iterator<CachedAdRecord> it = list.iterator();
        while (it.hasNext()) {
            CachedAdRecord next = it.next();
            // Removal goes through the iterator so the list can shrink while it is being walked.
            if (AdObjectCache.getInstance().contains(next)) {
                Logger2.d(Decoder.decode(new byte[0], 175), new StringBuilder(StringDecoder.decode(new byte[0], 93)).append(next.getTemplateId()).toString());
                it.remove();
            }
        }
    }

    @Override
    public final void loadAsync(final AdRequest adRequest) {
        GlobalThreadPools.getCachePool().submit(new BackgroundTask() {
            @Override
            public final void doTask() {
                AdResultData loadFromCache = CacheAdLoader.loadFromCache(adRequest);
                // Only a non-null, non-empty result is delivered from cache; anything else is
                // requested from the server with a listener bound to this request.
                if (loadFromCache != null && !loadFromCache.isAdResultDataEmpty()) {
                    AdRequest.deliverResult(adRequest, loadFromCache, true);
                } else {
                    ServerAdLoader.loadWithListener(adRequest, new RequestListener(adRequest));
                }
            }
        });
    }

    @Override
    public final String getName() {
        return StringDecoder.decode(new byte[0], 132);
    }
}
