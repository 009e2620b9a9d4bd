/*
 * Keeps the time of the last permitted show and a per-day count, and decides whether another show
 * is allowed. shouldShow compares the calendar date of lastShowTime with today: a new day resets
 * the count and permits the show. On the same day, the configured interval must have passed and
 * the count must be within the limit. Every permitted show goes through recordShow, which stamps
 * the time and increments the count, so callers must persist the object afterwards to keep that
 * state.
 */
package com.kwad.components.core.frequency;

import runtime.support.strings.codec.impl.Decoder;
import ad.text.format.TextHelper;

import com.guard.runtime.decode.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.JsonParseable;

import java.text.SimpleDateFormat;
import java.util.Date;

// 每日广告展现限制
@KsJson
public class DailyShowLimit extends JsonParseable implements JsonModel {
    /**
     * Epoch milliseconds of the last permitted show; 0 means none yet, which lets the first call
     * pass without any check.
     */
    public long lastShowTime;
    /**
     * Counts shows for the date of lastShowTime; only shouldShow resets it, and only when that
     * date differs from today.
     */
    public int showCount;

    /**
     * One static formatter serves every instance; SimpleDateFormat holds mutable state, so
     * shouldShow must not run concurrently.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(Decoder.decode(new byte[]{}, 46));

    public final boolean shouldShow(int intervalHours, int maxCount) {
        Logger2.d(Decoder.decode(new byte[]{}, 46),
                new StringBuilder(Decoder.decode(new byte[]{}, 254))
                        .append(intervalHours)
                        .append(Decoder.decode(new byte[]{}, 135)).append(maxCount).toString());

        if (this.lastShowTime > 0) {
            long now = System.currentTimeMillis();

            String showDate = dateFormat.format(new Date(this.lastShowTime));
            String currentDate = dateFormat.format(new Date(now));

            Logger2.d(Decoder.decode(new byte[]{}, 185),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 83))
                    .append(showDate)
                    .append(StringDecoder.decode(new byte[]{}, 205)).append(currentDate).toString());

            // Dates are compared as formatted strings, so the day boundary follows the formatter's
            // pattern and the default time zone.
            if (!showDate.equals(currentDate)) {
                // After the reset, control falls through to recordShow, so the count becomes 1 and
                // the interval is not checked on a new day.
                this.showCount = 0;
            } else {
                // The long cast happens before multiplying, so large hour values cannot overflow
                // int; for example, 2 hours gives lastShowTime + 7,200,000 ms.
                long nextShowTime = (long) intervalHours * 60L * 60L * 1000L + this.lastShowTime;
                // 大于时间间隔 并且 展现次数<=日最大展示次数时 才展示
                String tag = StringDecoder.decode(new byte[]{}, 34);
                TextHelper.logDebugInt(new StringBuilder(StringDecoder.decode(new byte[]{}, 37))
                        .append(nextShowTime)
                        .append(Decoder.decode(new byte[]{}, 55)), this.showCount, tag);
                // 间隔时间够并且 展现次数没达到上限
                if (nextShowTime < now && this.showCount <= maxCount) {
                    this.recordShow();
                    return true;
                }
                // A refused show leaves lastShowTime and showCount unchanged.
                return false;
            }
        }

        this.recordShow();
        return true;
    }

    public final void recordShow() {
        this.lastShowTime = System.currentTimeMillis();
        this.showCount++;

        String tag = Decoder.decode(new byte[]{}, 59);
        TextHelper.logDebugInt(new StringBuilder(StringDecoder.decode(new byte[]{},
                246)).append(this.lastShowTime)
                .append(StringDecoder.decode(new byte[]{}, 123)), this.showCount, tag);
    }
}
