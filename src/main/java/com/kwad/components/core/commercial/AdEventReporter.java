/*
 * Builds a ComponentStat record for each install event and hands it to CommercialReporter through
 * one private sender. Each public method fills key, value, a numeric type (1 for start, 2 for
 * error, 3 for duration) and its own extra fields, then calls sendLogRecord. Only the error path
 * passes true, which switches the category and raises the sample rate from 0.01 to 1.0. Any
 * Throwable from building or sending goes to ServiceProvider.reportSdkCaughtException, so
 * reporting failures never reach callers.
 */
package com.kwad.components.core.commercial;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

import com.guard.strings.runtime.StringDecoder;
import guard.strings.runtime.cipher.core.StringCipher;

public final class AdEventReporter {

    /**
     * The flag picks both the category and the sample rate, so error records go out in full and
     * the others at 0.01. Tags and business type are the same for every record.
     */
    private static void sendLogRecord(ComponentStat componentStat, boolean isSample) {
        // 详细事件全量采样，其余按 1% 采样
        CommercialReporter.report(
                CommercialEventBuilder.newBuilder()
                        .setCategory(isSample ? StringCipher.decrypt(new byte[]{}, 127) :
                                StringCipher.decrypt(new byte[]{}, 0 ^ 116)).setSampleRate(isSample ? 1.0 : 0.01)
                        .setTags(StringDecoder.decode(new byte[]{}, 145),
                                StringCipher.decrypt(new byte[]{}, 82)).setMessage(componentStat)
                        .setBusinessType(BusinessType.COMPONENT));

    }

    /**
     * Stores the tag in the tag field and targetId in the string value field.
     */
    public static void reportInstallError(String key, long value, int status, String tag, String targetId) {
        try {
            sendLogRecord(new ComponentStat()
                    .setKey(key).setValue(value)
                    .setStatus(status)
                    .setTag(tag)
                    .setStringValue(targetId)
                    .setType(2L), true);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportInstallStart(String key, long value, String targetId) {
        try {
            sendLogRecord(new ComponentStat()
                    .setKey(key)
                    .setTag(targetId)
                    .setValue(value)
                    .setType(1L), false);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportInstallDuration(String key, long value, long duration, String targetId) {
        try {
            sendLogRecord(
                    new ComponentStat()
                            .setKey(key)
                            .setValue(value)
                            .setDuration(duration)
                            .setTag(targetId)
                            .setType(3L), false);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
