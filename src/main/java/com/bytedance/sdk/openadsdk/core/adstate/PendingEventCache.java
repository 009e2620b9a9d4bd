/*
 * Keeps a static set of URLs that still owe a report. addPending records a non-empty URL.
 * flushPending, given a URL that was recorded, removes it and queues one request through
 * AdEventReporter with the URL in a JSON payload. Because the set drops duplicates and the entry
 * is removed before sending, adding a URL any number of times yields at most one report per flush.
 */
package com.bytedance.sdk.openadsdk.core.adstate;

import stringguard.core.runtime.codec.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.net.request.RequestTask;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.ReportData;
import com.bytedance.sdk.openadsdk.core.tt.report.TaskResult;

import java.util.HashSet;

import org.json.JSONObject;

public class PendingEventCache {
   public static HashSet<String> pendingUrls = new HashSet<>();

   public static void flushPending(final String url) {
      if(!TextUtils.isEmpty(url) && pendingUrls.contains(url)) {
         // Removed before the request is queued, so a second flush of the same URL sends nothing.
         pendingUrls.remove(url);
         AdEventReporter.getInstance().requestWithCallback(new RequestTask() {
            @Override
            public TaskResult execute() throws Exception {
               JSONObject data = new JSONObject();
               data.put(StringDecoder.decode(new byte[]{}, 253), url);
               return ReportData.create().setType(StringDecoder.decode(new byte[]{}, 173)).setSourceName(data.toString());
            }
         }, com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 244));
      }

   }

   public static void addPending(String url) {
      // Null or empty URLs are dropped, so they can never be flushed.
      if(!TextUtils.isEmpty(url)) {
         pendingUrls.add(url);
      }

   }
}
