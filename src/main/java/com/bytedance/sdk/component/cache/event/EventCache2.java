/*
 * Reads cached event rows from a table whose name comes from the request context's record, turns
 * each row into a CacheItem, and deletes rows by id. queryRows passes the configured maximum count
 * to queryRowsLimited, which clamps a row ceiling, queries through CacheProvider, parses each
 * row's JSON and queues ids with empty payloads in failedIds. After reading, it closes the cursor,
 * deletes those queued ids and, for some request codes, runs removeExpired, which calls markAsSent
 * and then deleteExpired. Every SQL id condition is built by buildInClause in chunks, and
 * removeByNames receives the same ids after each statement.
 */
package com.bytedance.sdk.component.cache.event;

import ad.text.format.TextHelper;
import protect.runtime.text.codec.impl.Decoder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.guard.text.codec.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.config.CachePolicy;
import com.bytedance.sdk.component.cache.api.CacheRecord;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.model.CacheItem;
import com.bytedance.sdk.component.manager.CacheSupport;
import com.bytedance.sdk.component.manager.TaskManager;
import com.bytedance.sdk.component.ei.report.EventReporter;
import com.bytedance.sdk.component.ei.report.Logger2;
import com.bytedance.sdk.component.ei.report.CacheMetrics;
import com.bytedance.sdk.component.ei.s.vf.store.CacheProvider;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class EventCache2 extends EventCache {

    private final Context context;
    private CacheLimit config;
    /**
     * Shared across calls: it is cleared at the start of each read and again after the queued ids
     * are deleted, so it only ever holds ids from the latest read.
     */
    public List<String> failedIds = new ArrayList<>();
    public RequestContext settings2;

    /**
     * The superclass and the config field both fall back to CacheLimit.defaults(), so config is
     * non-null once construction finishes.
     */
    public EventCache2(Context context, CacheLimit config, RequestContext settings2) {
        super(context, settings2, config != null ? config : CacheLimit.defaults());
        this.context = context;
        this.config = config;
        this.settings2 = settings2;

        if (config == null) {
            this.config = CacheLimit.defaults();
        }
    }

    /**
     * Static helper that puts the given name between two fixed fragments to build a table name.
     */
    public static String buildTableName(String name) {
        StringBuilder create = new StringBuilder(Decoder.decode(new byte[]{}, 71)).append(name);
        return TextHelper.appendBytesToString(new byte[]{}, 164, create);
    }

    /**
     * Same pattern as buildTableName, with other fragments, for an index name.
     */
    public static String buildIndexName(String name) {
        StringBuilder create = new StringBuilder(Decoder.decode(new byte[]{}, 40)).append(name);
        return TextHelper.appendBytesToString(new byte[]{}, 32, create);
    }

    @Override
    public List<CacheEvent> queryRows(String order, int requestCode, boolean check) {
        // A null config yields an empty list; otherwise its max count becomes the first argument
        // of queryRowsLimited.
        CacheLimit currentConfig = config;
        if (currentConfig == null) {
            return new ArrayList<CacheEvent>();
        }
        return queryRowsLimited(currentConfig.getMaxCount(), order, requestCode, check);
    }

    /**
     * @param reportCode  上层的业务类型
     * @param orderJson   orderJson
     * @param requestCode 请求code
     */
    @Override
    public List<CacheEvent> queryRowsLimited(int reportCode, String orderJson, int requestCode, boolean check) {
        // The ceiling comes from CacheSupport.countRecords and is logged with the table name
        // before it is clamped.
        long ceiling = CacheSupport.countRecords(reportCode, getContext(), settings2);
        StringBuilder builder = new StringBuilder();
        builder.append(getTableName());
        TextHelper.appendBytesLong(new byte[]{}, 54, builder, ceiling);
        Logger2.logInfo(TextHelper.appendBytesIntString(new byte[]{}, 126, builder, reportCode), settings2);

        // the number of rows read at once is kept between 1 and 100
        if (ceiling <= 0) {
            ceiling = 1;
        } else if (ceiling > 100) {
            // For example, a count of 0 or -3 becomes 1, 250 becomes 100, and 40 stays 40.
            ceiling = 100;
        }
        StringBuilder builder1 = TextHelper.newBuilderFrom(orderJson);
        // The clamped ceiling is appended to orderJson, and the result is passed as the order-by
        // argument of the query.
        String orderClause = TextHelper.appendBytesLongAndGet(new byte[]{}, 42, builder1, ceiling);
        List<CacheEvent> result = new ArrayList();
        failedIds.clear();

        // A null cursor skips parsing, cleanup and expiry, so an empty list is returned.
        Cursor cursor = CacheProvider.query(getContext(), getTableName(), new String[]{}, null, null, null, null, orderClause, settings2);
        if (cursor != null) {
            try {
                // The policy is read once and is used only for rows whose sign column is 1.
                CachePolicy policy = settings2.getPolicy();
                while (cursor.moveToNext()) {
                    // A row that throws here, for example on bad JSON, is logged and skipped: it
                    // is neither added to the result nor queued for deletion, so it stays in the
                    // table.
                    try {
                        String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 222)));
                        String data = cursor.getString(cursor.getColumnIndex(Decoder.decode(new byte[]{115, 78, 71, 47, 120, 54, 111, 61, 10}, 155)));
                        int sign = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{-125, -19, -116, -13, -126, -52, -86}, 203)));
                        int code = cursor.getInt(cursor.getColumnIndex(Decoder.decode(new byte[]{77, 70, 85, 106, 88, 67, 48, 61, 10}, 97)));

                        // Payload decoding happens before the emptiness check, so a row that
                        // decodes to empty is queued for deletion too.
                        if (sign == 1) {
                            data = policy.decode(data);
                        }
                        if (TextUtils.isEmpty(data)) {
                            failedIds.add(id);
                            continue;
                        }
                        // This check runs before the add, so the result can reach 101 entries
                        // before the loop stops.
                        if (result.size() > 100) {
                            break;
                        }
                        JSONObject itemJsonObject = new JSONObject(data);
                        String ext = itemJsonObject.optString(Decoder.decode(new byte[]{108, 47, 79, 117, 120, 114, 98, 56, 110, 70, 89, 112, 73, 88, 75, 102, 116, 103, 61, 61, 10}, 163));
                        // When the nested field is present, it is parsed, the row's code and the
                        // current time are added to it, and it is stored back as a string under
                        // another key.
                        if (!TextUtils.isEmpty(ext)) {
                            JSONObject extJSONObject = new JSONObject(ext);
                            extJSONObject.put(Decoder.decode(new byte[]{99, 104, 100, 104, 72, 109, 56, 79, 102, 55, 118, 117, 55, 75, 111, 61, 10}, 80), code);
                            extJSONObject.put(Decoder.decode(new byte[]{86, 68, 90, 114, 70, 72, 103, 61, 10}, 246), System.currentTimeMillis());
                            itemJsonObject.put(StringDecoder.decode(new byte[]{-61, -89, -6, -110, -30, -88, -56, 2, 125, 117, 38, -53, -30}, 241), extJSONObject.toString());
                        }

                        // Each item gets kind 0 and source 2 from getLocalType and getSourceType.
                        CacheItem record = new CacheItem(id, itemJsonObject);
                        record.setKind(getLocalType());
                        record.setSource(getSourceType());

                        EventReporter.logOptionalUrl(itemJsonObject, record, settings2, code);

                        result.add(record);
                    } catch (Throwable e) {
                        Logger2.logWarn(e.getMessage(), settings2);
                    }
                }
            } finally {
                // Cleanup runs in order: close the cursor, delete the queued ids, then expire old
                // rows. Any exception here is swallowed, so the parsed result is still returned.
                try {
                    cursor.close();
                    if (!failedIds.isEmpty()) {
                        deleteByIds(failedIds);
                        failedIds.clear();
                    }
                    // Expiry runs only when EventReporter accepts requestCode and check is false.
                    if (EventReporter.isCodeSeventyOneOrSeventyTwo(requestCode) && !check
                    ) {
                        // 1000*60*60*24*7 is 604,800,000 ms, seven days, which fits in an int. 5
                        // is the count argument.
                        removeExpired(result, 5, 1000 * 60 * 60 * 24 * 7);
                    }
                } catch (Exception ignored) {
                }
            }
        }

        StringBuilder sb = new StringBuilder();
        // Logs the table name with the number of items returned.
        sb.append(getTableName()).append(StringDecoder.decode(new byte[]{}, 36)).append(result.size());
        Logger2.logInfo(sb.toString(), settings2);

        return result;
    }

    /**
     * 删除数据
     *
     * @param list 数据
     */
    @Override
    public String delete(List<CacheEvent> list) {
        // Null or empty input returns a fixed value without touching the database.
        if (list == null || list.size() == 0) {
            return StringDecoder.decode(new byte[]{}, 123);
        }
        List<String> ids = new LinkedList<String>();
        for (CacheEvent record : list) {
            ids.add(record.getKey());
        }
        // Each event is reported before its row is deleted.
        EventReporter.reportEachEventWithKey(list, getTableName(), settings2);

        StringBuilder deleteSQL = new StringBuilder(Decoder.decode(new byte[]{}, 172));
        deleteSQL.append(getTableName());
        deleteSQL.append(StringDecoder.decode(new byte[]{}, 4));
        deleteSQL.append(buildInClause(StringDecoder.decode(new byte[]{}, 224), ids, 1000, true));

        // The SQL result is returned only after removeByNames has been given the same ids.
        String result = CacheProvider.execSql(getContext(), deleteSQL.toString(), settings2);
        removeByNames(ids);
        return result;
    }

    /**
     * 根据id删除
     */
    public String deleteByIds(List<String> ids) {
        getTableName();
        // ids must be non-null. Its size is read before the delete and then recorded with the
        // counter's maximum latency.
        int size = ids.size();
        StringBuilder deleteSQL = new StringBuilder(Decoder.decode(new byte[]{}, 160));
        deleteSQL.append(getTableName());
        deleteSQL.append(StringDecoder.decode(new byte[]{}, 152));
        deleteSQL.append(buildInClause(StringDecoder.decode(new byte[]{}, 233), ids, 1000, true));

        String result = CacheProvider.execSql(getContext(), deleteSQL.toString(), settings2);
        CacheMetrics.record(TaskManager.counter.getMaxLatencyMillis(), size, settings2);
        removeByNames(ids);
        return result;
    }

    /**
     * Runs one statement over the keys of the given records. It is built like delete's statement
     * but from other fragments and does not call removeByNames.
     */
    private void markAsSent(List<CacheEvent> records) {
        List<String> ids = new LinkedList();
        for (CacheEvent record : records) {
            ids.add(record.getKey());
        }
        StringBuilder uploadSQL = new StringBuilder(StringDecoder.decode(new byte[]{}, 114));
        uploadSQL.append(getTableName());
        uploadSQL.append(Decoder.decode(new byte[]{}, 7));
        uploadSQL.append(buildInClause(Decoder.decode(new byte[]{}, 120), ids, 1000, true));
        CacheProvider.execSql(getContext(), uploadSQL.toString(), settings2);
    }

    /**
     * Constant assigned as the kind of every item built in queryRowsLimited.
     */
    public byte getLocalType() {
        return 0;
    }

    /**
     * Constant assigned as the source of every item built in queryRowsLimited.
     */
    public byte getSourceType() {
        return 2;
    }

    @Override
    public RequestContext getCacheConfig() {
        return settings2;
    }

    @Override
    public boolean isCacheable(CacheEvent event) {
        return EventReporter.isStatusTwoLocal(event);
    }

    @Override
    public String getTableName() {
        // With no record in settings2 this returns null, and StringBuilder.append then writes the
        // text "null" into the SQL built by callers.
        CacheRecord record = settings2.getRecord();
        if (record != null) {
            return record.getTableName();
        }
        return null;
    }

    /**
     * @param list 数据
     */
    public void removeExpired(List<CacheEvent> list, int count, long maxAgeMillis) {
        // Null or empty lists do nothing. If markAsSent throws, deleteExpired is skipped and the
        // exception is swallowed.
        if (list == null || list.size() == 0) {
            return;
        }
        try {
            markAsSent(list);
            deleteExpired(count, maxAgeMillis);
        } catch (Exception ignored) {
        }
    }

    private void deleteExpired(int count, long maxAgeMillis) {
        // Called from the query with seven days, the cutoff is now minus 604,800,000 ms. It is
        // passed as a string argument together with count.
        long removeOrderTime = System.currentTimeMillis() - maxAgeMillis;
        CacheProvider.delete(getContext(), getTableName(),
                Decoder.decode(new byte[]{}, 214),
                new String[]{"" + removeOrderTime, "" + count},
                settings2);
    }

    // builds the condition in chunks of at most 1000 values each
    private static String buildInClause(String name, List<?> list, int chunkSize, boolean primaryFormat) {
        String prefix;
        // primaryFormat selects both the prefix and the separator; every call in this class passes
        // true.
        if (primaryFormat) {
            prefix = Decoder.decode(new byte[]{}, 93);
        } else {
            prefix = StringDecoder.decode(new byte[]{}, 65);
        }
        String separator = primaryFormat ? Decoder.decode(new byte[]{}, 127)
                : Decoder.decode(new byte[]{}, 190);
        // Even a larger chunkSize is capped at 1000; chunkSize must be positive because size is
        // used as a divisor.
        int size = Math.min(chunkSize, 1000);
        int count = list.size();
        // For example, 2500 ids give 2500 % 1000 = 500, so 2 + 1 = 3 chunks: [0,1000), [1000,2000)
        // and [2000,2500). An empty list gives zero chunks.
        int chunkCount = count % size == 0 ? count / size : count / size + 1;

        StringBuilder clause = new StringBuilder();

        for (int index = 0; index < chunkCount; index++) {
            int start = index * size;
            int end = Math.min(start + size, count);
            // Each chunk's values are joined with a fixed separator; a null or empty join becomes
            // "".
            String joined = firstNonEmpty(TextUtils.join(StringDecoder.decode(new byte[]{}, 80), list.subList(start, end)), "");
            // The separator goes between chunks only, never before the first.
            if (index != 0) {
                clause.append(separator);
            }
            clause.append(name);
            clause.append(prefix);
            TextHelper.appendBytesStringAlt(new byte[]{}, 47, clause, joined);
            clause.append(Decoder.decode(new byte[]{}, 28));
        }

        String result = clause.toString();
        StringBuilder create = TextHelper.newBuilderTwoStrings(name, prefix);

        // When the list is empty the clause is empty, so the fallback built from name, prefix and
        // a fixed fragment is returned instead.
        return firstNonEmpty(result, TextHelper.appendBytesOnly(new byte[]{}, 224, create));
    }

    private static String firstNonEmpty(String value, String fallback) {
        // Returns fallback when value is null or empty, and value otherwise.
        return !TextUtils.isEmpty(value) ? value : fallback;
    }

}
