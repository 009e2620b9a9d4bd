/*
 * Builds one JSON event per page load and reports it when loading finishes. prepare seeds the
 * shared payload with the event name and an empty records array. Each handleUrl call appends a
 * record tagged with the callback's current hit count and the URL. Each handleResponse call files
 * the response URL under its resource type in the record whose id matches the current hit count.
 * onFinish hands flushRecord to the callback's execute, which serializes the whole payload and
 * passes it to AdEventReporter; prepare must run first or no records can be added.
 */
package com.bytedance.sdk.openadsdk.preload.cache;

import stringguard.runtime.text.codec.impl.Decoder;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.textcrypt.core.runtime.StringDecoder;
import com.bytedance.sdk.component.net.core.MediaType;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.webcache.RequestInfo;
import com.bytedance.sdk.openadsdk.webcache.ResourceInterceptor;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordInterceptor extends WebEvent {
    /**
     * Key of the records array in payload, set once in the constructor and used by prepare,
     * handleUrl and findCurrentRecord.
     */
    private String arrayKey;

    public RecordInterceptor(ResourceInterceptor callback, String event, String value, JSONObject info, String tag, String monitorExt) {
        super(callback, event, value, info, tag, monitorExt);
        this.arrayKey = Decoder.decode(new byte[]{}, 37);
    }

    /**
     * Scans the records array in order for the entry whose id field equals the hit counter's
     * current value. It returns null when the array is missing, nothing matches or reading fails.
     * Example: with the counter at 2 and records with ids 1 and 2, the second record is returned.
     */
    public JSONObject findCurrentRecord() {
        try {
            int identifier = this.callback.getHitCounter().get();
            JSONArray records = this.payload.optJSONArray(this.arrayKey);
            if (records == null) {
                return null;
            }
            int length = records.length();
            for (int i = 0; i < length; i++) {
                JSONObject record = records.getJSONObject(i);
                // Records without an id read as -1, and the extra check keeps them from matching
                // even when the counter itself is -1.
                int recordId = record.optInt(Decoder.decode(new byte[]{}, 152), -1);
                if (recordId != -1 && recordId == identifier) {
                    return record;
                }
            }
            return null;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    @Override
    public boolean handleRequest(MediaType request) {
        return true;
    }

    @Override
    public void onFinish() {
        this.callback.execute(new Runnable() {
            @Override
            public void run() {
                RecordInterceptor.this.flushRecord();
            }
        });
    }

    public void flushRecord() {
        // Nothing is reported when there is no payload.
        if (this.payload == null) {
            return;
        }
        // The whole payload, with every record gathered so far, is sent in one report per flush.
        String jsonText = this.payload.toString();
        // The second argument is a field read back from the payload itself; optString gives a
        // default instead of failing when that field is absent.
        AdEventReporter.getInstance().reportEventWithValue(jsonText, this.payload.optString(Decoder.decode(new byte[]{}, 168)));
    }

    @Override
    public void prepare() {
        try {
            // putOpt leaves the field out when eventName is null.
            this.payload.putOpt(StringDecoder.decode(new byte[]{}, 165), this.eventName);
            // Replaces any existing array, so a second prepare discards records already collected.
            this.payload.put(this.arrayKey, new JSONArray());
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void handleUrl(String url) {
        // This id ties the new record to later responses. handleResponse looks the record up by
        // the counter's value at that later time, so responses land in this record only while the
        // counter is unchanged.
        int identifier = this.callback.getHitCounter().get();
        JSONArray records = this.payload.optJSONArray(this.arrayKey);
        try {
            JSONObject record = new JSONObject();
            record.put(StringDecoder.decode(new byte[]{}, 162), identifier);
            record.put(Decoder.decode(new byte[]{}, 18), url);
            // If prepare has not run, records is null; the resulting exception is caught below and
            // the URL is dropped.
            records.put(record);
            // Writes the array back into payload under a separately decoded key.
            this.payload.put(StringDecoder.decode(new byte[]{}, 187), records);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void handleUrlWithTag(String url, String resourceTag) {
    }

    @Override
    public void loadResource(Context context, String filePath, RequestInfo requestInfo, WebResourceResponse response, MediaType request, Map<String, Object> map) {
    }

    @Override
    public boolean handleWebView(WebView webview) {
        return true;
    }

    @Override
    public void handleResponse(RequestInfo requestInfo, WebResourceResponse response, MediaType request, WebEvent.ResultCallback resultCallback) {
        Uri uri = requestInfo.getUrl();
        if (uri != null) {
            try {
                String googleMapUrl = uri.toString();
                // Default type for requests that carry none. A present type is trimmed and
                // lower-cased, so " Text/HTML" and "text/html" share one list.
                String resourceType = StringDecoder.decode(new byte[]{}, 131);
                if (request != null && request.getType() != null) {
                    resourceType = request.getType().trim().toLowerCase();
                }
                JSONObject record = findCurrentRecord();
                if (record != null) {
                    // Response URLs are grouped by resource type inside the current record, and
                    // the list is created on first use. Each call appends, so repeated URLs are
                    // kept as duplicates.
                    JSONArray urls = record.optJSONArray(resourceType);
                    if (urls == null) {
                        urls = new JSONArray();
                    }
                    urls.put(googleMapUrl);
                    record.putOpt(resourceType, urls);
                } else {
                    // No record matches the current hit count, so the URL is only logged.
                    LogUtils.printInfo(StringDecoder.decode(new byte[]{}, 71),
                            StringDecoder.decode(new byte[]{}, 170));
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
                LogUtils.printError(StringDecoder.decode(new byte[]{}, 203),
                        Decoder.decode(new byte[]{}, 199), e);
            }
        }
        // Reached on every path, including a null URI or a caught failure, so the caller always
        // gets false with no data.
        resultCallback.onResult(false, null);
    }

    @Override
    public void interceptRequest(Context context, String key, RequestInfo requestInfo, WebResourceResponse response, MediaType request, Map<String, Object> map) {
    }

    @Override
    public void sendEvent(JSONObject events, String key, MediaType request, String mimeType, String encoding, Map<String, String> headers, Map<String, Object> stats) {
    }
}
