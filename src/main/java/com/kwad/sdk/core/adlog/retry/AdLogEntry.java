/*
 * Holds one ad log report waiting in the retry queue: the built log, the target URL, extra JSON, a
 * tag, a priority, how many retries it has had and when it was created. Each setter returns the
 * same instance, so AdLogQueue.enqueue can build an entry in one chained expression.
 */
package com.kwad.sdk.core.adlog.retry;

import obfuscation.support.strings.codec.impl.Decoder;
import ad.text.format.TextHelper;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.track.AdLogBuilder;

import org.json.JSONObject;

public final class AdLogEntry {

    public AdLogBuilder adLogInfo;
    public String url;
    public JSONObject extra;
    public String tag;
    public int priority;
    /**
     * Starts at zero. In this code only AdLogQueue.takeForRetry raises it, and enqueue drops the
     * entry once it reaches the configured maximum.
     */
    public int retryCount;
    /**
     * Wall-clock milliseconds. takeForRetry compares the entry's age against the configured
     * interval to expire it.
     */
    public long createTime;

    public static AdLogEntry create() {
        return new AdLogEntry();
    }

    public final AdLogEntry setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public final AdLogEntry setAdLogInfo(AdLogBuilder adLogInfo) {
        this.adLogInfo = adLogInfo;
        return this;
    }

    public final AdLogEntry setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public final AdLogEntry setUrl(String url) {
        this.url = url;
        return this;
    }

    public final AdLogEntry setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final AdLogEntry setExtra(JSONObject extra) {
        this.extra = extra;
        return this;
    }

    /**
     * Builds a summary of log type, retry count, priority and tag, closed with a brace. It reads
     * adLogInfo.adLogType, so adLogInfo has to be set.
     */
    @NonNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(Decoder.decode(new byte[]{}, 29));
        sb.append(adLogInfo.adLogType);
        sb.append(Decoder.decode(new byte[]{}, 178));
        sb.append(retryCount);
        sb.append(Decoder.decode(new byte[]{}, 196));
        sb.append(priority);
        sb.append(Decoder.decode(new byte[]{}, 179));
        return TextHelper.appendAndBuild(sb, tag, '}');
    }
}
