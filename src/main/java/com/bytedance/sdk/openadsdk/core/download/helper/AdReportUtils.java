/*
 * Helpers and a background task for ad event reporting: a test of a key against a fixed set of
 * reserved names, a parser for a JSON string held inside a request's params, and a substring test
 * on package names. ReportTask works in two stages. Its constructor reads the report object nested
 * in the request's extra JSON into a ReportInfo and, on newer SDK versions, rewrites the cached ad
 * model's tag when the request's tag names a different ad. run() then lets an injected interceptor
 * veto the event, checks required fields, and hands the extra JSON to AdEventReporter. Both stages
 * swallow exceptions, so a bad payload only leaves fields unset.
 */
package com.bytedance.sdk.openadsdk.core.download.helper;

import obfuscation.strings.codec.runtime.support.TextDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.obfuscated.codec.StringDecoder;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.download.event.model.ReportInfo;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.bytedance.sdk.openadsdk.bridge.ArgsBuilder;

import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReportUtils {

    /**
     * Null or empty keys are never reserved; any other key must equal one of a fixed list of names
     * read through the two string decoders, compared with equals so case matters.
     */
    private static boolean isReservedKey(String key) {
        return !TextUtils.isEmpty(key) && (
                StringDecoder.decode(new byte[]{}, 243).equals(key)
                || StringDecoder.decode(new byte[]{}, 61).equals(key)
                || StringDecoder.decode(new byte[]{}, 141).equals(key)
                || StringDecoder.decode(new byte[]{}, 198).equals(key)
                || StringDecoder.decode(new byte[]{}, 229).equals(key)
                || TextDecoder.decode(new byte[]{}, 171).equals(key)
                || TextDecoder.decode(new byte[]{}, 15).equals(key)
                || TextDecoder.decode(new byte[]{}, 2).equals(key)
                || TextDecoder.decode(new byte[]{}, 64).equals(key)
                || TextDecoder.decode(new byte[]{}, 186).equals(key)
                || StringDecoder.decode(new byte[]{}, 242).equals(key)
                || TextDecoder.decode(new byte[]{}, 138).equals(key)
                || StringDecoder.decode(new byte[]{}, 243).equals(key)
                || StringDecoder.decode(new byte[]{}, 21).equals(key)
                || TextDecoder.decode(new byte[]{}, 168).equals(key)
                || TextDecoder.decode(new byte[]{}, 157).equals(key)
                || StringDecoder.decode(new byte[]{}, 108).equals(key)
                || TextDecoder.decode(new byte[]{}, 251).equals(key)
                || StringDecoder.decode(new byte[]{}, 107).equals(key)
                || TextDecoder.decode(new byte[]{}, 53).equals(key)
        );
    }

    /**
     * Public entry to the reserved-key test; ReportTask reaches it through isSkippable to decide
     * whether a slot gets reported.
     */
    public static boolean checkReservedKey(String key) {
        return isReservedKey(key);
    }

    /**
     * Returns null rather than throwing when the request is null, the extra field is missing or
     * empty, or its text is not a JSON object; a parse error is only logged.
     */
    public static JSONObject parseExtraJson(JSONObject request) {
        if (request == null) {
            return null;
        }
        String extra = request.optString(StringDecoder.decode(new byte[]{}, 177));
        if (TextUtils.isEmpty(extra)) {
            return null;
        }
        try {
            return new JSONObject(extra);
        } catch (JSONException e) {
            LogUtils.printStack(e);
            return null;
        }
    }

    /**
     * A null or empty name gives false before contains is reached.
     */
    public static boolean hasMarker(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return packageName.contains(StringDecoder.decode(new byte[]{}, 41));
    }

    /**
     * Built only through create(), since the constructor is private; state parsed in the
     * constructor is read later by run().
     */
    public static class ReportTask extends NamedTask {

        /**
         * Taken once from AdSdkManager when the task is built, so a later change to the manager's
         * interceptor does not reach an existing task.
         */
        private Function<SparseArray<Object>, Object> interceptor;

        private ReportRequest request;
        /**
         * When true, run() reports whether or not the slot is a reserved key.
         */
        private boolean enabled = false;

        private AdInfo2 cacheInfo;
        private ReportInfo reportInfo;

        private ReportTask(ReportRequest request, boolean enabled) {
            super(TextDecoder.decode(new byte[]{}, 231));
            this.request = request;
            this.enabled = enabled;
            this.interceptor = AdSdkManager.get().getInterceptor();
            if (this.request == null || request.getParams() == null) {
                return;
            }
            JSONObject request2 = this.request.getParams();
            if (request2 == null) {
                return;
            }
            // Same lookup as parseExtraJson, but the parsed object is kept so its nested report
            // object can be rewritten and parsed again below.
            String extra = request2.optString(StringDecoder.decode(new byte[]{}, 177));
            if (TextUtils.isEmpty(extra)) {
                return;
            }
            try {
                JSONObject extraObj = new JSONObject(extra);
                JSONObject reportData = extraObj.optJSONObject(StringDecoder.decode(new byte[]{}, 18));
                this.reportInfo = ReportInfo.parse(reportData);
                if (this.reportInfo == null) {
                    return;
                }
                // Slot and placement come from the request, not the payload, so the report carries
                // the caller's values.
                this.reportInfo.setSlot(request.getSlot());
                this.reportInfo.setPlacement(this.request.getPlacement());
                this.cacheInfo = this.reportInfo.adModel;

                // Older SDK versions stop here and report with the ad model exactly as it arrived.
                if (SdkConstants.version < 4400) {
                    return;
                }

                JSONObject adModelTagJson = request.getAdTag();
                if (adModelTagJson == null || this.cacheInfo == null) return;

                // The request's tag is passed first and the cached model's tag second; when both
                // describe the same ad nothing is rewritten.
                if (isSameAd(adModelTagJson, AdSdkUtils.parseJson(this.cacheInfo.getAdTag()))) return;

                this.cacheInfo.setAdTag(adModelTagJson.toString());
                // optLong yields 0 when the id field is absent, so the stored tag id then becomes
                // the string "0".
                this.cacheInfo.setAdTagId(String.valueOf(adModelTagJson.optLong(TextDecoder.decode(new byte[]{}, 244))));

                JSONObject json = this.cacheInfo.toJson();
                // The updated model is written back into the report object and parsed again, so
                // the new ReportInfo and its adModel carry the new tag.
                reportData.put(StringDecoder.decode(new byte[]{}, 156), json);

                ReportInfo reportInfo = ReportInfo.parse(reportData);
                if (reportInfo == null) return;

                this.reportInfo = reportInfo;
                this.reportInfo.setPlacement(request.getPlacement());

                String slot = request.getSlot();
                String reportData2 = request.getPlacement();

                // The request is replaced by one rebuilt from the same slot, placement and params
                // plus the new model JSON.
                this.request = ReportRequest.newBuilder()
                        .slot(slot)
                        .placement(reportData2)
                        .adModel(json)
                        .params(request2);
                // An exception anywhere in this block is swallowed, leaving reportInfo and
                // cacheInfo as last assigned, possibly from the first parse.
                this.cacheInfo = this.reportInfo.adModel;
            } catch (Exception e) {
            }
        }

        private Context getContext() {
            return AppContextHolder.getContext();
        }

        public static ReportTask create(ReportRequest request, boolean enabled) {
            return new ReportTask(request, enabled);
        }

        @Override
        public void run() {
            try {
                if (this.request == null) {
                    return;
                }
                String name = this.request.getSlot();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 254), new StringBuilder(TextDecoder.decode(new byte[]{}, 21))
                        .append(this.request.getPlacement()).append(StringDecoder.decode(new byte[]{}, 143)).append(name).toString());

                // The report tag, when present, replaces the slot as the name handed to the
                // interceptor; the log line above still shows the slot.
                if (this.reportInfo != null && !TextUtils.isEmpty(this.reportInfo.tag)) {
                    name = this.reportInfo.tag;
                }

                // The interceptor gets a type 2 call with the name, the placement and the cached
                // model's JSON; a Boolean true result means it handled the event, and run() stops
                // without reporting.
                if (interceptor != null) {
                    Object ret = interceptor.apply(ArgsBuilder
                            .create()
                            .setType(2)
                            .setResultType(Boolean.class)
                            .setArg(0, new ParamBuilder<>()
                                    .put(StringDecoder.decode(new byte[]{}, 57), name)
                                    .put(TextDecoder.decode(new byte[]{}, 34), this.request.getPlacement())
                                    .put(StringDecoder.decode(new byte[]{}, 17), cacheInfo.toJson().toString()))
                            .build());
                    if (ret != null && (boolean) ret) {
                        return;
                    }
                }
                // Both parsed objects and a non-empty slot and placement are required, so a failed
                // constructor parse ends here.
                if (this.reportInfo == null || cacheInfo == null || TextUtils.isEmpty(this.request.getSlot()) || TextUtils.isEmpty(this.request.getPlacement())) {
                    return;
                }

                JSONObject extraJson = AdReportUtils.parseExtraJson(this.request.getParams());

                String tag = this.reportInfo.tag;
                // Reporting happens only when the task was created enabled or the slot is a
                // reserved key, and one placement value is excluded even then.
                if (isSkippable(this.request.getSlot())) {
                    String reportKey = this.request.getPlacement();
                    if (TextDecoder.decode(new byte[]{}, 209).equals(reportKey)) return;
                    // One field is dropped from the extra JSON and AdSettings2's cache key for the
                    // model is added under another before it becomes the event payload.
                    extraJson.remove(TextDecoder.decode(new byte[]{}, 70));
                    extraJson.putOpt(StringDecoder.decode(new byte[]{}, 108), AdSettings2.getCacheKey(cacheInfo));
                    AdEventReporter.reportJsonFallback(cacheInfo, tag, this.request.getPlacement(), extraJson);
                }
            } catch (Throwable e) {
            }
        }

        // Both ids must be non-zero and equal; then the non-empty crt values decide, else the keys.
        private boolean isSameAd(JSONObject cache, JSONObject info) {
            // Besides the ids, a second long field must also be non-zero and equal on both sides.
            // For example, ids 7 and 7, second values 3 and 3, crt empty on one side and equal
            // keys gives true; a 0 on either side gives false whatever else matches. Each side's
            // fields are read under its own key names.
            if (cache == null || info == null) return false;

            long cacheId = cache.optLong(StringDecoder.decode(new byte[]{}, 34));
            long infoId = info.optLong(StringDecoder.decode(new byte[]{}, 244));

            String cacheKey = cache.optString(StringDecoder.decode(new byte[]{}, 66));
            String infoKey = info.optString(TextDecoder.decode(new byte[]{}, 186));

            long cacheExtVal = cache.optLong(StringDecoder.decode(new byte[]{}, 145));
            long infoExtVal = info.optLong(StringDecoder.decode(new byte[]{}, 209));

            String cacheCrt = cache.optString(StringDecoder.decode(new byte[]{}, 240));
            String infoCrt = info.optString(TextDecoder.decode(new byte[]{}, 182));

            if (cacheId != 0 && cacheId == infoId &&
                    cacheExtVal != 0 && cacheExtVal == infoExtVal) {
                if ((!TextUtils.isEmpty(cacheCrt) && !TextUtils.isEmpty(infoCrt)) ? TextUtils.equals(cacheCrt, infoCrt)
                        : TextUtils.equals(cacheKey, infoKey)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * enabled short-circuits, so the reserved-key list is consulted only for tasks created
         * with enabled false.
         */
        private boolean isSkippable(String key) {
            return enabled || checkReservedKey(key);
        }
    }
}
