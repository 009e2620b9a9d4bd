/*
 * Reports a play event only while something is still not ready. execute does nothing unless the
 * app context holder is initialized, a ReadyCallback is set, and the callback reports not ready.
 * In that case it shows a decoded text on the EmptyView if one was set. Otherwise it adds the
 * value 1 under a decoded key to its params and reports a play event with the event tag, params
 * and duration. The setters must run before execute, and every path returns 0.
 */
package com.bytedance.sdk.openadsdk.core.condition.report;

import static cipher.text.runtime.support.bytes.ByteStringDecoder.decode;

import android.content.Context;

import com.cipher.text.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.condition.ActionHolder;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.HashMap;
import java.util.Map;

public class PendingReportCondition extends AbstractReportAction {
    /**
     * Created by the two-argument constructor. The no-argument constructor leaves it null until
     * mergeParams supplies a map.
     */
    private Map<String, Object> params;

    private String eventTag;

    private Double duration;

    private EmptyView emptyView;

    public ReadyCallback callback;

    public interface ReadyCallback {
        boolean isReady();
    }

    public PendingReportCondition() {
    }

    public void setCallback(ReadyCallback callback) {
        this.callback = callback;
    }

    public PendingReportCondition(AdInfo2 model, Context context) {
        this.adModel = model;
        this.context = context;
        this.params = new HashMap<>();
    }
    public void setEventTag(String s) {
        this.eventTag = s;
    }

    public void setEmptyView(EmptyView emptyView) {
        this.emptyView = emptyView;
    }
    public void mergeParams(Map<String, Object> params) {
        if (this.params != null) {
            // putAll lets incoming values replace existing ones under duplicate keys.
            this.params.putAll(params);

        } else {
            // Keeps the caller's own map, so later puts in execute land in that map.
            this.params = params;

        }
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    @Override
    public int execute(Map<String, Object> params, ActionHolder holder) {
        AppContextHolder appInitializer = AppContextHolder.getInstance();
        if (!appInitializer.isInitialized()) {
            return 0;
        }
        ReadyCallback callback = this.callback;
        if (callback == null) {
            return 0;
        }
        // Once the callback reports ready, nothing is shown or reported.
        if (callback.isReady()) {
            return 0;
        }
        EmptyView emptyView = this.emptyView;
        if (emptyView == null) {
            String key = decode(new byte[]{}, 205);
            // params must be non-null here, which holds after the two-argument constructor or a
            // mergeParams call.
            this.params.put(key, 1);
            AdEventReporter.reportPlayEvent(this.adModel, this.eventTag, this.params,this.duration );
        } else {
            // An EmptyView takes precedence: the text is shown and no event is reported.
            emptyView.showText(StringDecoder.decode(new byte[]{}, 76));
        }

        return 0;
    }


}
