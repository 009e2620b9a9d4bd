/*
 * Sends a commercial event to the commercial logger with a fixed tag, two fixed keys, the SDK log
 * category and a sample rate of 1.0.
 */
package com.kwad.sdk.reflect.report;

import runtime.strings.codec.impl.Decoder;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.m.report.event.CommercialEvent;
import com.kwai.adclient.kscommerciallogger.model.LogCategory;

public class CommercialReporter {
    /**
     * Log tag made of a fixed prefix followed by the simple class name; report does not use it.
     */
    public static final String TAG = new StringBuilder(Decoder.decode(new byte[]{}, 224)).append(CommercialReporter.class.getSimpleName()).toString();

    public static void report(CommercialEvent event) {
        // The builder itself, not a built object, is handed to CommercialLogger.report.
        CommercialLogger.report(
                CommercialEventBuilder.create()
                        .setTag(Decoder.decode(new byte[]{}, 177))
                        .setSampleRate(1.0)
                        .setKeys(Decoder.decode(new byte[]{}, 133), Decoder.decode(new byte[]{}, 29))
                        .setMessage(event)
                        .setCategory(LogCategory.SDK)
        );
    }
}
