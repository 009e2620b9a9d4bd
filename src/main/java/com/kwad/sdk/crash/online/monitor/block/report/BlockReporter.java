/*
 * Sets up a BaseReporter for block reports by passing the caller's context and integer, a name and
 * a static tag to the parent constructor.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import guard.runtime.strings.codec.core.Decoder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.strings.codec.base.StringDecoder;
import com.kwad.sdk.core.report.BaseReporter;

public final class BlockReporter extends BaseReporter {
    private static String reportTag = StringDecoder.decode(new byte[]{}, 206);

    public BlockReporter(@Nullable Context context, int i) {
        super(context, Decoder.decode(new byte[]{}, 64), i, reportTag);
    }
}
