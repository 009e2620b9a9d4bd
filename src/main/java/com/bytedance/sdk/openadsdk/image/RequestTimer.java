/*
 * Listens to image request phases: each start records a timestamp, and each end adds the time
 * since the latest start to a running total. Both callbacks map the phase name to a message
 * through buildLogMessage and discard the result. Each instance gets a tag numbered from a static
 * counter shared by all instances.
 */
package com.bytedance.sdk.openadsdk.image;

import encoded.strings.primary.table.decoder.StringDecoder;

import com.encoded.strings.secondary.TextDecoder;
import com.bytedance.sdk.component.imageloader.ImageRequest;
import com.bytedance.sdk.component.imageloader.PhaseListener;
import com.bytedance.sdk.component.imageloader.impl.ImageRequestTask;
import com.bytedance.sdk.component.imageloader.impl.LoadError;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

public class RequestTimer implements PhaseListener {

    /**
     * Incremented in the constructor before the tag is built, so the first instance's tag ends in
     * 1.
     */
    private static int instanceCount = 0; // 实例计数
    /**
     * A single field serves every phase, so an end always measures from the most recent start of
     * any phase. If an end comes before any start, elapsed equals the current epoch milliseconds.
     */
    private long lastStart = 0; // 上一次请求开始
    private boolean initialized; // 记录是否已执行
    private String instanceTag; // 实例标识
    private long totalElapsed; // 全程累计耗时

    public RequestTimer() {
        instanceCount++;
        this.instanceTag = StringDecoder.decode(new byte[]{}, 52) + instanceCount;
    }

    // 构建日志消息
    private String buildLogMessage(String phase, ImageRequest request) {
        if (phase == null) return null;

        if (phase.equals(TextDecoder.decode(new byte[]{}, 17))) {
            return TextDecoder.decode(new byte[]{}, 22);
        }
        if (phase.equals(StringDecoder.decode(new byte[]{}, 33))) {
            return TextDecoder.decode(new byte[]{}, 181);
        }
        if (phase.equals(StringDecoder.decode(new byte[]{}, 212))) {
            return TextDecoder.decode(new byte[]{}, 176) + request.getCacheKey();
        }
        if (phase.equals(StringDecoder.decode(new byte[]{}, 117))) {
            return StringDecoder.decode(new byte[]{}, 187);
        }
        if (phase.equals(TextDecoder.decode(new byte[]{}, 117))) {
            return StringDecoder.decode(new byte[]{}, 253);
        }
        if (phase.equals(TextDecoder.decode(new byte[]{}, 51))) {
            return TextDecoder.decode(new byte[]{}, 60);
        }
        if (phase.equals(StringDecoder.decode(new byte[]{}, 237))) {
            return StringDecoder.decode(new byte[]{}, 222);
        }
        if (phase.equals(StringDecoder.decode(new byte[]{}, 162))) {
            return StringDecoder.decode(new byte[]{}, 126);
        }
        if (phase.equals(TextDecoder.decode(new byte[]{}, 129))) {
            return TextDecoder.decode(new byte[]{}, 96);
        }
        if (phase.equals(StringDecoder.decode(new byte[]{}, 12))) {
            return TextDecoder.decode(new byte[]{}, 129);
        }
        // Detail is built only when the request is an ImageRequestTask with a non-null LoadError.
        // That detail joins the error code, its message and the throwable's message, or a fixed
        // text when there is no throwable. Any other case falls through to the fixed message
        // below.
        if (phase.equals(StringDecoder.decode(new byte[]{}, 48))) {
            if (request instanceof ImageRequestTask) {
                ImageRequestTask task = (ImageRequestTask) request;
                LoadError loadError = task.getLoadError();
                if (loadError != null) {
                    Throwable error = loadError.getThrowable();
                    return TextDecoder.decode(new byte[]{}, 139) + loadError.getCode()
                            + TextDecoder.decode(new byte[]{}, 210) + loadError.getMessage()
                            + StringDecoder.decode(new byte[]{}, 54) + (error != null ? error.getMessage() : TextDecoder.decode(new byte[]{}, 77));
                }
            }
            return StringDecoder.decode(new byte[]{}, 15);
        }

        return phase;
    }

    @Override
    @ATSMethod(1)
    public void onPhaseStart(String phase, ImageRequest request) {
        // 首次回调时访问一次请求属性
        if (!initialized) {
            request.getUrl();
            request.getKey();
            request.getTag();
            initialized = true;
        }
        lastStart = System.currentTimeMillis();
        buildLogMessage(phase, request);
    }

    @Override
    @ATSMethod(2)
    public void onPhaseEnd(String phase, ImageRequest request) {
        // With a start at 1000 ms and an end at 1250 ms, 250 is added to totalElapsed.
        long elapsed = System.currentTimeMillis() - lastStart;
        totalElapsed += elapsed;
        buildLogMessage(phase, request);
    }
}
