/*
 * Routes bytes produced by an earlier stage to the next stage of the request chain, choosing by
 * the context's source type between decoding them, passing them on as a raw value, an error result
 * or a new network fetch. Before choosing, it records the array length as the data size, and it
 * always hands exactly one stage to context.moveTo.
 */
package com.bytedance.sdk.component.image.chain;

import protect.strings.runtime.decode.impl.StringDecoder;

import com.guard.text.cipher.TextDecoder;
import com.bytedance.sdk.component.image.Response;
import com.bytedance.sdk.component.image.core.RequestContext;
import com.bytedance.sdk.component.image.core.util.ImageFormatUtils;

public class ByteArrayResult implements RequestStage {
    private byte[] data;
    /**
     * Passed to every stage built here; for source type 2, a null value means undecodable bytes
     * trigger a network fetch instead of error 1001.
     */
    private Response next;

    public ByteArrayResult(byte[] data, Response next) {
        this.data = data;
        this.next = next;
    }

    @Override
    public void handle(RequestContext context) {
        int sourceType = context.getSourceType();
        // Reads data.length, so data must be non-null.
        context.setDataSize(data.length);

        AbstractStage nextStage;
        switch (sourceType) {
            case 2:
                nextStage = ImageFormatUtils.isDecodable(data)
                        ? new DecodeBytesHandler(data, next)
                        : (next == null ? new NetworkHandler() : new ErrorResultHandler(1001, StringDecoder.decode(new byte[]{}, 113), null));
                break;
            case 3:
                boolean incomplete = ImageFormatUtils.isIncomplete(data);
                nextStage = new ValueResultHandler<>(data, data, next, incomplete);
                break;
            default:
                // Partial data is checked before decodability, so an incomplete array never
                // reaches DecodeBytesHandler in this branch.
                boolean partial = ImageFormatUtils.isIncomplete(data);
                if (partial) {
                    nextStage = new ValueResultHandler<>(data, data, next, true);
                } else if (ImageFormatUtils.isDecodable(data)) {
                    nextStage = new DecodeBytesHandler(data, next);
                } else {
                    nextStage = new ValueResultHandler<>(data, data, next, false);
                }
                break;
        }
        context.moveTo(nextStage);
    }

    @Override
    public String getName() {
        return TextDecoder.decode(new byte[]{}, 85);
    }
}
