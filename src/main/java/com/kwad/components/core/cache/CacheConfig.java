/*
 * Holds per-position cache settings (enabled flag, strategy, size and lifetime in seconds) and
 * moves them between ad templates, database rows and ContentValues. Configs come from an ad
 * template's base info through fromTemplate or from cursor rows through parseList, and are written
 * back through toContentValues. getByPosId reads them by position. When no stored entry exists,
 * one shared default instance is returned, and isDefault tells callers they received it.
 */
package com.kwad.components.core.cache;

import guard.runtime.strings.core.impl.Decoder;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.protect.strings.util.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class CacheConfig implements DbRecord {
    private static volatile CacheConfig sInstance;
    /**
     * These defaults hold for the shared default and for any instance before its fields are
     * assigned: caching off, strategy 0, one ad, and 1800 seconds (30 minutes).
     */
    private boolean enable = false;
    private int cacheStrategy = 0;
    private int cacheSize = 1;
    private long cacheSeconds = 1800;
    /**
     * Null for the shared default, which is built without a position.
     */
    @Nullable
    private String posId;

    private CacheConfig() {
    }

    private CacheConfig(long posId) {
        this.posId = String.valueOf(posId);
    }

    public static synchronized List<CacheConfig> parseList(Cursor cursor) {
        // A null cursor gives null and a cursor with no rows gives an empty list. A row that
        // throws is logged and skipped, so the list can be shorter than the number of rows.
        if (cursor != null) {
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                try {
                    arrayList.add(fromCursorRow(cursor));
                } catch (Exception e) {
                    Logger2.printStackTrace(e);
                }
            }
            return arrayList;
        }
        return null;
    }

    public static CacheConfig fromTemplate(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return null;
        }
        long longValue = adTemplate.posId;
        AdInfo el = AdTemplateHelper.getAdInfo(adTemplate);
        CacheConfig cacheConfig = new CacheConfig(longValue);
        // Expects the template's ad info and base info to be present. Only a switch value of
        // exactly 1 turns caching on.
        cacheConfig.cacheStrategy = el.adBaseInfo.adCacheStrategy;
        cacheConfig.cacheSeconds = el.adBaseInfo.adCacheSecond;
        cacheConfig.cacheSize = el.adBaseInfo.adCacheSize;
        cacheConfig.enable = el.adBaseInfo.adCacheSwitch == 1;
        return cacheConfig;
    }

    private static synchronized CacheConfig fromCursorRow(Cursor cursor) {
        boolean z = false;
        String string = cursor.getString(cursor.getColumnIndex(Decoder.decode(new byte[]{65, 71, 56, 101, 87, 106, 89, 61, 10}, 238)));
        int i = cursor.getInt(cursor.getColumnIndex(Decoder.decode(new byte[0], 60)));
        int i2 = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[0], 31)));
        long j = cursor.getLong(cursor.getColumnIndex(Decoder.decode(new byte[0], 109)));
        // Only a stored 1 counts as enabled, matching toContentValues, which writes 1 or 0.
        if (cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[0], 117))) == 1) {
            z = true;
        }
        CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.posId = string;
        cacheConfig.cacheStrategy = i;
        cacheConfig.cacheSize = i2;
        cacheConfig.cacheSeconds = j;
        cacheConfig.enable = z;
        return cacheConfig;
    }

    @NonNull
    private static CacheConfig getDefault() {
        // Double-checked locking on the class; the volatile field publishes the built instance.
        if (sInstance == null) {
            synchronized (CacheConfig.class) {
                if (sInstance == null) {
                    sInstance = new CacheConfig();
                }
            }
        }
        return sInstance;
    }

    // Falls back to the shared default config when no stored entry exists for the position.
    @NonNull
    @WorkerThread
    public static CacheConfig getByPosId(long posId) {
        // The cache store is keyed by the string form of the position id.
        if (CacheStore.getInstance() != null) {
            CacheConfig cacheConfig = CacheStore.getInstance().getEntry(String.valueOf(posId));
            if (cacheConfig != null) {
                return cacheConfig;
            }
        }
        return getDefault();
    }

    public final boolean isDefault() {
        // CacheConfig does not override equals, so this is an identity test. It is true only for
        // the shared instance returned when no entry is stored, even if a stored config holds the
        // same values.
        return equals(getDefault());
    }

    public final boolean isEnable() {
        return this.enable;
    }

    public final String getPosId() {
        return this.posId;
    }

    public final int getCacheStrategy() {
        return this.cacheStrategy;
    }

    public final int getCacheSize() {
        return this.cacheSize;
    }

    public final long getCacheSeconds() {
        return this.cacheSeconds;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Decoder.decode(new byte[0], 53), this.posId);
        contentValues.put(Decoder.decode(new byte[0], 149), Integer.valueOf(this.cacheStrategy));
        contentValues.put(Decoder.decode(new byte[0], 48), Integer.valueOf(this.cacheSize));
        contentValues.put(StringDecoder.decode(new byte[0], 88), Long.valueOf(this.cacheSeconds));
        contentValues.put(Decoder.decode(new byte[0], 65), Integer.valueOf(this.enable ? 1 : 0));
        return contentValues;
    }
}
