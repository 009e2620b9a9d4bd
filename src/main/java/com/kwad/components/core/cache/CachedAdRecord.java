/*
 * Represents one cached ad as a database row: its template and position ids, a response JSON
 * holding only that ad, its ecpm, a scene JSON, and create and expire times. fromAdResult splits a
 * server result into one record per template. toContentValues and fromCursor move records to and
 * from the database. toAdResultData parses a list of records back into a single AdResultData with
 * each template flagged as coming from cache. The Comparable order ranks records before that
 * merge.
 */
package com.kwad.components.core.cache;

import guard.runtime.strings.core.impl.Decoder;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.protect.strings.util.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CachedAdRecord implements DbRecord, Comparable {
    /**
     * Milliseconds since the epoch plus a small offset that depends on the template's position in
     * the response.
     */
    private final long createTime;
    private final int ecpm;
    /**
     * Seconds since the epoch, unlike createTime, which is in milliseconds.
     */
    private final long expireTime;
    private final String posId;
    private final String responseJson;
    private final String sceneJson;
    private final String templateId;

    private CachedAdRecord(String str, String str2, String str3, int i, String str4, long j, long j2) {
        this.templateId = str;
        this.posId = str2;
        this.responseJson = str3;
        this.ecpm = i;
        this.sceneJson = str4;
        this.createTime = j;
        this.expireTime = j2;
    }

    // Each template becomes its own record; earlier templates get a slightly larger create time.
    public static List<CachedAdRecord> fromAdResult(CacheConfig cacheConfig, AdResultData adResultData) {
        List<AdTemplate> proceedTemplateList = adResultData.getProceedTemplateList();
        int size = proceedTemplateList.size();
        long currentTimeMillis = System.currentTimeMillis();
        // The expire time is in seconds. At 1,000,000 seconds with the default 1800-second
        // lifetime, it is 1,001,800.
        long cacheSeconds = (currentTimeMillis / 1000) + cacheConfig.getCacheSeconds();
        ArrayList arrayList = new ArrayList();
        SceneImpl defaultAdScene = adResultData.getDefaultAdScene();
        for (AdTemplate adTemplate : proceedTemplateList) {
            // Each record stores a response JSON built from the original result and its default
            // scene but holding only this one template.
            AdResultData adResultData2 = new AdResultData(adResultData, defaultAdScene, Collections.singletonList(adTemplate));
            // With three templates at time t, the create times are t+3, t+2 and t+1, so the first
            // template in the response ranks first among ads with equal ecpm.
            arrayList.add(new CachedAdRecord(String.valueOf(AdTemplateHelper.getTemplateId(adTemplate)), String.valueOf(adResultData.getPosId()), adResultData2.getResponseJson(), AdTemplateHelper.getEcpm(adTemplate), adResultData.getDefaultAdScene().toJson().toString(), currentTimeMillis + size, cacheSeconds));
            size--;
        }
        return arrayList;
    }

    @SuppressLint({"Range"})
    private static synchronized CachedAdRecord fromCursorRow(@NonNull Cursor cursor) {
        // Columns are read in constructor order: template id, position id, response, ecpm, scene,
        // create time and expire time. fromCursor logs and skips a row that throws here.
        return new CachedAdRecord(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[0], 178))), cursor.getString(cursor.getColumnIndex(Decoder.decode(new byte[0], 210))), cursor.getString(cursor.getColumnIndex(Decoder.decode(new byte[0], 45))), cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[0], 130))), cursor.getString(cursor.getColumnIndex(Decoder.decode(new byte[0], 241))), cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[0], 216))), cursor.getLong(cursor.getColumnIndex(Decoder.decode(new byte[0], 211))));
    }

    // Higher ecpm first; on equal ecpm, the later create time first.
    private int compareRecords(CachedAdRecord cachedAdRecord) {
        if (cachedAdRecord.getEcpm() == getEcpm()) {
            // Example with equal ecpm: this record was created at t+3 and the other at t+1, so
            // (t+1)-(t+3) = -2 and this record sorts first.
            return (int) (cachedAdRecord.getCreateTime() - getCreateTime());
        }
        // Example: this record's ecpm is 50 and the other's is 30, so 30-50 = -20 and the higher
        // ecpm sorts first.
        return cachedAdRecord.getEcpm() - getEcpm();
    }

    public static AdResultData toAdResultData(List<CachedAdRecord> list) {
        // A null or empty list returns null, which is what the cache loader receives for an adNum
        // of 0.
        if (list != null && list.size() != 0) {
            ArrayList arrayList = new ArrayList();
            AdResultData adResultData = null;
            SceneImpl sceneImpl2 = null;
            // Records that fail to parse are skipped, and the scene is taken from the first record
            // that parses.
            for (CachedAdRecord cachedAdRecord : list) {
                adResultData = recordToAdResult(cachedAdRecord);
                if (adResultData != null) {
                    if (sceneImpl2 == null) {
                        sceneImpl2 = adResultData.getDefaultAdScene();
                    }
                    arrayList.addAll(adResultData.getProceedTemplateList());
                }
            }
            // The value from the last loop pass is passed as the base, together with the templates
            // collected from every record that parsed.
            AdResultData adResultData2 = new AdResultData(adResultData, sceneImpl2, arrayList);
            adResultData2.setAdSource(StringDecoder.decode(new byte[0], 223));
            return adResultData2;
        }
        return null;
    }

    private String getResponseJson() {
        return this.responseJson;
    }

    private int getEcpm() {
        return this.ecpm;
    }

    private long getCreateTime() {
        return this.createTime;
    }

    private String getSceneJson() {
        return this.sceneJson;
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast is unchecked, so comparing against anything other than a CachedAdRecord throws
        // ClassCastException.
        return compareRecords((CachedAdRecord) obj);
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final String getTemplateId() {
        return this.templateId;
    }

    public final String getPosId() {
        return this.posId;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(new byte[0], 244), this.templateId);
        contentValues.put(StringDecoder.decode(new byte[0], 226), this.posId);
        contentValues.put(StringDecoder.decode(new byte[0], 186), this.responseJson);
        contentValues.put(Decoder.decode(new byte[0], 182), Integer.valueOf(this.ecpm));
        contentValues.put(Decoder.decode(new byte[0], 161), this.sceneJson);
        contentValues.put(Decoder.decode(new byte[0], 75), Long.valueOf(this.createTime));
        contentValues.put(StringDecoder.decode(new byte[0], 129), Long.valueOf(this.expireTime));
        contentValues.put(Decoder.decode(new byte[0], 28), (String) null);
        return contentValues;
    }

    @Nullable
    private static AdResultData recordToAdResult(CachedAdRecord cachedAdRecord) {
        if (cachedAdRecord == null) {
            return null;
        }
        // Both JSON strings are needed to rebuild the result, so a record missing either one is
        // logged and dropped.
        if (cachedAdRecord.getResponseJson() == null || cachedAdRecord.getSceneJson() == null) {
            Logger2.w(StringDecoder.decode(new byte[0], 0), Decoder.decode(new byte[0], 132));
            return null;
        }
        try {
            SceneImpl sceneImpl = new SceneImpl();
            sceneImpl.parseJson(new JSONObject(cachedAdRecord.getSceneJson()));
            // The scene is parsed first because building the result from the response JSON takes
            // it as an argument.
            AdResultData createFromResponseJson = AdResultData.createFromResponseJson(cachedAdRecord.getResponseJson(), sceneImpl);
            Iterator<AdTemplate> it = createFromResponseJson.getProceedTemplateList().iterator();
            while (it.hasNext()) {
                it.next().fromCache = true;
            }
            return createFromResponseJson;
        } catch (JSONException e) {
            // Malformed JSON returns null, which toAdResultData skips.
            Logger2.printStackTraceOnly(e);
            return null;
        }
    }

    public static List<CachedAdRecord> fromCursor(Cursor cursor) {
        // Follows the same rules as CacheConfig.parseList: a null cursor gives null, and failing
        // rows are logged and skipped.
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
}
