/*
 * Stores cached events in a table whose name comes from the request context. It loads bounded
 * batches of rows, decrypts flagged rows, parses them into CacheItem objects tagged with getType
 * and scheduleFlush, and deletes rows by id. The id conditions for every delete statement are
 * built by joinIds. The failedIds field is shared state: queryRowsLimited clears it, fills it
 * while scanning, deletes those rows once the cursor is closed, and clears it again.
 */
package com.bytedance.sdk.component.cache.event;

import ad.text.format.TextHelper;
import com.textcodec.runtime.lookup.StringDecoder;
import strings.runtime.codec.bytes.impl.Decoder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.ei.report.CacheMetrics;
import com.bytedance.sdk.component.ei.report.EventReporter;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.eventlog.core.manager.EventLimits;
import com.bytedance.sdk.component.ei.s.vf.store.CacheProvider;
import com.bytedance.sdk.component.manager.TaskManager;
import com.bytedance.sdk.component.model.CacheItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class EventStore extends EventCache {
    /**
     * Never left null by the constructor, which falls back to CacheLimit.defaults(); queryRows
     * reads its max count.
     */
    private CacheLimit config;
    public RequestContext storeContext;
    /**
     * Ids of scanned rows whose data was empty after any decryption; only meaningful during a
     * queryRowsLimited call.
     */
    public List<String> failedIds = new ArrayList<>();

    public EventStore(Context context, CacheLimit cacheLimit, RequestContext cacheConfig) {
        super(context, cacheConfig, cacheLimit == null ? CacheLimit.defaults() : cacheLimit);
        config = cacheLimit;
        storeContext = cacheConfig;
        if (cacheLimit == null) {
            config = CacheLimit.defaults();
        }
    }

    /**
     * Wraps tableName between a decoded prefix and a decoded suffix through TextHelper; tableName
     * below follows the same pattern with different fragments.
     */
    public static String tableSuffix(String tableName) {
        StringBuilder tableBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 51))
                .append(tableName);

        return TextHelper.appendBytesToString(new byte[]{}, 87, tableBuilder);
    }

    public static String tableName(String tableName) {
        StringBuilder tableBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 80))
                .append(tableName);

        return TextHelper.appendBytesOnly(new byte[]{}, 16, tableBuilder);
    }

    @Override
    public RequestContext getCacheConfig() {
        return storeContext;
    }

    @Override
    public String delete(List<CacheEvent> detailedCoreEvents) {
        // A null or empty list returns a decoded constant and touches neither the store nor the
        // reporter.
        if (detailedCoreEvents == null || detailedCoreEvents.size() == 0) {
            return Decoder.decode(new byte[]{}, 136);
        }
        LinkedList<String> ids = new LinkedList<>();
        for (CacheEvent dcs : detailedCoreEvents) {
            ids.add(dcs.getId());
        }
        // Events are reported before their rows are removed, so reporting still sees the full
        // events.
        EventReporter.reportEachEventWithKey(detailedCoreEvents, getTableName(), storeContext);
        StringBuilder whereBuilder = new StringBuilder(Decoder.decode(new byte[]{}, 237)).append(getTableName())
                .append(StringDecoder.decode(new byte[]{}, 29))
                .append(joinIds(StringDecoder.decode(new byte[]{}, 141), ids, 1000, true));

        String result = CacheProvider.execSql(getContext(), whereBuilder.toString(), storeContext);
        // Runs after execSql, so the ids reach removeByNames even if the statement's result
        // signals an error.
        removeByNames(ids);
        return result;
    }

    @Override
    public List<CacheEvent> queryRows(String tableName, int statusCode, boolean isSampled) {
        // Guard for a null config; returns an empty list rather than querying.
        CacheLimit limit = config;
        if (limit == null) {
            return new ArrayList<CacheEvent>();
        }
        return queryRowsLimited(limit.getMaxCount(), tableName, statusCode, isSampled);
    }

    @Override
    public List<CacheEvent> queryRowsLimited(int availableNetwork, String tableName, int statusCode, boolean isSampled) {
        // The upload limit is clamped to 1..100. For example, 0 becomes 1, 250 becomes 100 and 40
        // stays 40.
        long eventLimit = EventLimits.getUploadLimit(availableNetwork, getContext(), storeContext);
        if (eventLimit <= 0) {
            eventLimit = 1;
        } else if (eventLimit > 100) {
            eventLimit = 100;
        }
        StringBuilder tableNameBuilder = TextHelper.newBuilderFrom(tableName);
        // The clamped limit is appended to tableName with a decoded fragment, and the resulting
        // string is the last clause argument of the query below.
        String cacheTable = TextHelper.appendBytesLongReturn(new byte[]{}, 193, tableNameBuilder, eventLimit);

        List<CacheEvent> detailedCoreEvents = new ArrayList<CacheEvent>();
        failedIds.clear();

        Cursor queryCursor = CacheProvider.query(getContext(), getTableName(), new String[]{},
                null,
                null, null, null, cacheTable, storeContext);
        if (queryCursor != null) {
            try {
                while (queryCursor.moveToNext()) {
                    try {
                        String id = queryCursor.getString(queryCursor.getColumnIndex(Decoder.decode(new byte[]{}, 65)));
                        String data = queryCursor.getString(queryCursor.getColumnIndex(Decoder.decode(new byte[]{}, 112)));
                        // A flag value of exactly 1 marks the stored data as encrypted with the
                        // context's cipher.
                        boolean isEnc = queryCursor.getInt(queryCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 5))) == 1;
                        if (isEnc) {
                            data = storeContext.getCipher().decrypt(data);
                        }

                        // rows without readable data are removed after the scan
                        if (TextUtils.isEmpty(data)) {
                            failedIds.add(id);
                            continue;
                        }
                        // Stops reading once the list holds more than 100 entries. The check comes
                        // before adding, so one more row can still be added after the list reaches
                        // 100.
                        if (detailedCoreEvents.size() > 100) {
                            break;
                        }
                        JSONObject jsonObject = new JSONObject(data);
                        CacheItem event = new CacheItem(id, jsonObject);
                        event.setSource(getType());
                        event.setScheduleFlush(scheduleFlush());
                        detailedCoreEvents.add(event);
                    } catch (Throwable t){
                    }
                }
            } finally {
                try {
                    queryCursor.close();
                    // Cleanup happens after the cursor is closed, so the deletes do not run while
                    // the cursor is still open.
                    if (!failedIds.isEmpty()) {
                        removeIds(failedIds);
                        failedIds.clear();
                    }
                    if (EventReporter.isCodeSeventyOneOrSeventyTwo(statusCode) && !isSampled) {
                        // Only runs for the status codes EventReporter accepts and only when not
                        // sampled. It marks the loaded rows and deletes rows older than 604800000
                        // ms (seven days), passing 5 as the retry argument.
                        trimEvents(detailedCoreEvents, 5, 604800000L);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return detailedCoreEvents;
    }

    public void removeIds(List<String> ids) {
        // The count is taken before the delete so the metrics report the number of ids requested.
        int sqlDeleteCount = ids.size();
        String dbTable = getTableName();
        StringBuilder whereBuilder = new StringBuilder(Decoder.decode(new byte[]{}, 1))
                .append(dbTable)
                .append(Decoder.decode(new byte[]{}, 198))
                .append(joinIds(StringDecoder.decode(new byte[]{}, 193), ids, 1000, true));
        CacheProvider.execSql(getContext(), whereBuilder.toString(), storeContext);
        CacheMetrics.recordDeleted(TaskManager.counter.getBytesRead(), sqlDeleteCount, storeContext);
        removeByNames(ids);
    }

    public byte getType() {
        // Stamped as the source of every CacheItem this store loads; subclasses override it.
        return 2;
    }

    public byte scheduleFlush() {
        return 1;
    }

    @Override
    public String getTableName() {
        // The delete statements and queries in this class all target this table, so overriding it
        // redirects the whole store.
        return storeContext.getTableNames().eventTable();
    }

    @Override
    public boolean isCacheable(CacheEvent event) {
        return EventReporter.isStatusOneTwo(event);
    }

    private void markSending(List<CacheEvent> detailedCoreEvents) {
        LinkedList<String> ids = new LinkedList<>();
        for (CacheEvent dcs : detailedCoreEvents) {
            ids.add(dcs.getId());
        }
        // Builds a statement from decoded fragments, the table name and the joined ids; it runs
        // only through trimEvents.
        StringBuilder whereBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 132)).append(getTableName())
                .append(StringDecoder.decode(new byte[]{}, 202))
                .append(joinIds(StringDecoder.decode(new byte[]{}, 215), ids, 1000, true));

        CacheProvider.execSql(getContext(), whereBuilder.toString(), storeContext);
    }

    private void deleteOlderThan(int expectRetryTime, long totalValidTime) {

        // Cutoff time. With a totalValidTime of 604800000 and a current time of T, rows are
        // compared against T - 604800000.
        long finalDeleteTime = System.currentTimeMillis() - totalValidTime;

        String sql = StringDecoder.decode(new byte[]{}, 206);
        // The cutoff and the retry count are passed as selection arguments in that order, matching
        // the placeholders of the decoded clause.
        CacheProvider.delete(getContext(), getTableName(), sql,
                new String[]{"" + finalDeleteTime, "" + expectRetryTime}, storeContext);
    }

    public void trimEvents(List<CacheEvent> detailedCoreEvents, int expectRetryTime, long totalValidTime) {
        if (detailedCoreEvents == null || detailedCoreEvents.size() == 0) {
            return;
        }
        // Errors from either step are swallowed. If markSending throws, deleteOlderThan is
        // skipped.
        try {
            markSending(detailedCoreEvents);
            deleteOlderThan(expectRetryTime, totalValidTime);
        } catch (Exception ignored) {
        }
    }

    /**
     * Joins the ids in chunks of at most maxSize entries, each chunk as its own condition on idName.
     */
    private static String joinIds(String idName, List<?> ids, int maxSize, boolean inOrNot) {
        String connectChar = inOrNot ? StringDecoder.decode(new byte[]{}, 75) : StringDecoder.decode(new byte[]{}, 183);
        String outerComma = inOrNot ? Decoder.decode(new byte[]{}, 74) : Decoder.decode(new byte[]{}, 140);
        int defaultMax = 1000;
        // Chunks never exceed 1000 ids, whatever maxSize is passed.
        maxSize = maxSize > defaultMax ? defaultMax : maxSize;
        int size = ids.size();
        // Ceiling division. For example, 2500 ids with maxSize 1000 give 3 chunks: 0-1000,
        // 1000-2000 and 2000-2500. Exactly 2000 ids give 2 chunks.
        int outerSize = size % maxSize == 0 ? size / maxSize : size / maxSize + 1;
        StringBuilder outerBuilder = new StringBuilder();
        for (int i = 0; i < outerSize; i++) {
            int beginIndex = maxSize * i;
            int endIndex = Math.min((maxSize * (i + 1)), size);

            List<?> subList = ids.subList(beginIndex, endIndex);
            String idsStr = orDefault(TextUtils.join(StringDecoder.decode(new byte[]{}, 237), subList), "");
            // Chunks after the first are separated by outerComma, chosen by inOrNot like
            // connectChar.
            if (i != 0) {
                outerBuilder.append(outerComma);
            }
            outerBuilder.append(idName).append(connectChar);
            TextHelper.appendBytesString(new byte[]{}, 147, outerBuilder, idsStr);
            outerBuilder.append(Decoder.decode(new byte[]{}, 109));

        }
        StringBuilder proceedBuilder = TextHelper.newBuilderTwoStrings(idName, connectChar);
        // With no ids, no chunk is built, so a fallback condition on idName alone is returned
        // instead of an empty string.
        return orDefault(outerBuilder.toString(), TextHelper.appendBytesToString(new byte[]{}, 93, proceedBuilder));
    }

    private static String orDefault(String value, String defaultValue) {
        return !TextUtils.isEmpty(value) ? value : defaultValue;
    }
}
