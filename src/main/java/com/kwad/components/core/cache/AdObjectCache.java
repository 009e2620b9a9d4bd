/*
 * Tracks ad objects that are still alive, keyed by position id plus template id, and holds them
 * only through weak references, so an entry never keeps its object from being collected. add
 * records any object that is an AdTemplateHolder, and remove drops the key for a template.
 * contains builds the key from a stored record to learn whether that record's ad is still in
 * memory. The map belongs to the singleton and is a ConcurrentHashMap, so these calls may come
 * from different threads.
 */
package com.kwad.components.core.cache;

import ad.text.format.TextHelper;
import guard.runtime.strings.core.impl.Decoder;

import androidx.annotation.NonNull;

import com.protect.strings.util.StringDecoder;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class AdObjectCache {
    private static volatile AdObjectCache sInstance;
    private ConcurrentHashMap<String, WeakReference<Object>> entries = new ConcurrentHashMap<>();

    /**
     * Builds the key from the template's numeric ids. contains only matches an entry made by add
     * when buildRecordKey yields the same string for the record's string ids.
     */
    private static String buildKey(AdTemplate adTemplate) {
        long posId = AdTemplateHelper.getPosId(adTemplate);
        long templateId = AdTemplateHelper.getTemplateId(adTemplate);
        StringBuilder builder = new StringBuilder().append(posId);
        return TextHelper.appendBytesLongAndGet(new byte[]{125}, 154, builder, templateId);
    }

    private static String buildRecordKey(CachedAdRecord cachedAdRecord) {
        String posId = cachedAdRecord.getPosId();
        String templateId = cachedAdRecord.getTemplateId();
        StringBuilder builder = TextHelper.newBuilderFrom(posId);
        return TextHelper.appendBytesStringTwo(new byte[0], 122, builder, templateId);
    }

    @NonNull
    public static AdObjectCache getInstance() {
        if (sInstance == null) {
            synchronized (AdObjectCache.class) {
                if (sInstance == null) {
                    sInstance = new AdObjectCache();
                }
            }
        }
        return sInstance;
    }

    // True only while the object stored for the record's key has not been garbage collected.
    public final boolean contains(CachedAdRecord cachedAdRecord) {
        String buildRecordKey = buildRecordKey(cachedAdRecord);
        TextHelper.appendStringLog(new StringBuilder(Decoder.decode(new byte[0], 114)), buildRecordKey, StringDecoder.decode(new byte[0], 183));
        // A key whose object has been collected stays in the map until remove is called, so the
        // key being present is not enough on its own.
        if (!this.entries.containsKey(buildRecordKey)) {
            return false;
        }
        WeakReference<Object> weakReference = this.entries.get(buildRecordKey);
        // The null check also covers an entry removed by another thread between containsKey and
        // get.
        boolean z = weakReference != null && weakReference.get() != null;
        if (z) {
            Logger2.d(StringDecoder.decode(new byte[0], 115), new StringBuilder(Decoder.decode(new byte[0], 28)).append(weakReference.get()).toString());
        }
        return z;
    }

    public final void add(Object obj) {
        // Objects that are not template holders are ignored; a later object with the same key
        // replaces the earlier one.
        if (obj instanceof AdTemplateHolder) {
            String buildKey = buildKey(((AdTemplateHolder) obj).getAdTemplate());
            this.entries.put(buildKey, new WeakReference<>(obj));
        }
    }

    public final void remove(AdTemplate adTemplate) {
        String buildKey = buildKey(adTemplate);
        this.entries.remove(buildKey);
    }
}
