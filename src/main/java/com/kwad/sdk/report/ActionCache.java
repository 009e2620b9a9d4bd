/*
 * Holds report events in a static concurrent map, keyed by action id, until they are uploaded in
 * batches. addAction wraps each ReportEvent in an ActionLog built from a commercial log record. It
 * stores the record unless the map already holds more than 200 entries, then calls tryUpload.
 * tryUpload sends a snapshot of the map through ActionUploader at most once per interval taken
 * from ReportManager. On success it removes exactly the snapshotted ids, so actions added during
 * the upload stay for the next batch.
 */
package com.kwad.sdk.report;

import androidx.annotation.WorkerThread;

import com.strdecode.runtime.text.StringDecoder;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.CommercialLog;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActionCache {
    /**
     * Keyed by the log record's event id, so an entry with a repeated id replaces the earlier one
     * rather than adding a second.
     */
    private static final Map<String, ActionLog> pendingActions = new ConcurrentHashMap<>();
    /**
     * Epoch millis of the last upload attempt; it starts at 0, so the first tryUpload with pending
     * actions passes the interval check.
     */
    private static long lastUploadTime;

    /**
     * Copies the map values into a new list, so the upload works on a fixed snapshot while
     * addAction keeps writing to the map.
     */
    private static synchronized List<ActionLog> getActionList() {
        ArrayList arrayList;
        synchronized (ActionCache.class) {
            arrayList = new ArrayList(pendingActions.size());
            for (Map.Entry<String, ActionLog> value : pendingActions.entrySet()) {
                arrayList.add(value.getValue());
            }
        }
        return arrayList;
    }

    /**
     * Receives the same snapshot that was sent, so only entries that were actually uploaded leave
     * the cache.
     */
    public static void onUploaded(List list) {
        removeActions(list);
    }

    @WorkerThread
    public static synchronized void addAction(ReportEvent reportEvent, boolean primary) {
        synchronized (ActionCache.class) {
            Map map = pendingActions;
            // Cache is capped; further actions are dropped until it drains
            if (map.size() > 200) {
                ReportUtils.logTagged(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 122));
            } else {
                // Reached only while the size is 200 or less, so the map can grow to 201 entries:
                // at 200 one more is accepted, and at 201 the event is only logged.
                ActionLog createRecord = createRecord(reportEvent, primary);
                pendingActions.put(createRecord.actionId, createRecord);
            }
        }
        // Runs even when the action was dropped, which lets a full cache start draining.
        tryUpload();
    }

    private static ActionLog createRecord(ReportEvent reportEvent, boolean primary) {
        // The primary flag picks the builder; the page name becomes the event name and the event
        // JSON the message, and the built record's event id becomes the cache key.
        CommercialLog commercialLog = (primary ? CommercialLog.Builder.primary() : CommercialLog.Builder.secondary()).businessType(BusinessType.OTHER).subBusinessType(SubBusinessType.OTHER).tag(StringDecoder.decode(new byte[]{}, 18)).eventName(reportEvent.pageName).message(reportEvent.toJson()).build();
        String eventId = commercialLog.getEventId();
        String jSONObject = commercialLog.toString();
        ActionLog actionLog = new ActionLog(eventId, jSONObject, reportEvent);
        return actionLog;
    }

    public static void tryUpload() {
        // Elapsed time since the last attempt; e.g. with an interval of 30000, a last upload at
        // 1000 and now at 20000, this gives 19000 and nothing is sent.
        long currentTimeMillis = System.currentTimeMillis() - lastUploadTime;
        if (pendingActions.size() > 0 && currentTimeMillis > ReportManager.getInstance().getIntervalTime()) {
            // Stamped before sending, so the interval also counts from attempts that fail; failed
            // entries simply stay in the map for a later call.
            lastUploadTime = System.currentTimeMillis();
            final List actionList = getActionList();
            StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 187));
            stringBuilder.append(actionList.size());
            ReportUtils.onDebug();
            // The callback fires only on success; on any failure nothing is removed and the same
            // actions go out again in a later batch.
            ActionUploader.upload(actionList, new ActionUploader.UploadCallback() {
                @Override
                public final void onSuccess() {
                    ReportUtils.onDebug();
                    ActionCache.onUploaded(actionList);
                }
            });
        }
    }

    private static synchronized void removeActions(List<ActionLog> list) {
        synchronized (ActionCache.class) {
            if (list != null) {
                for (ActionLog actionLog : list) {
                    pendingActions.remove(actionLog.actionId);
                }
            }
        }
    }
}
