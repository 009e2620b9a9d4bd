/*
 * Reports component lifecycle events as ComponentConfig records through CommercialReporter. Each
 * public method sets key and value, a numeric type that tells the events apart (1 init start, 2
 * update skipped, 3 plugin start, 4 plugin ready, 5 plugin loaded, 6 load time, 7 error, 8
 * version) and any extra field, then sends the record. Every method except reportError goes
 * through sendEvent, which fixes the low-sample flag; reportError calls sendEventRecord directly
 * with true. Each method wraps its work in a try that passes any Throwable to
 * ServiceProvider.reportSdkCaughtException, so reporting failures do not propagate to callers.
 */
package com.kwad.components.core.commercial;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

import com.guard.strings.runtime.StringDecoder;
import guard.strings.runtime.cipher.core.StringCipher;

public final class EventReporter {

    /**
     * Fixes isHighSample to false, so records sent here carry the 0.01 sample rate and the
     * non-error category.
     */
    private static void sendEvent(ComponentConfig componentConfig) {
        sendEventRecord(componentConfig, false);
    }

    /**
     * Stores status in the int value field, whereas reportError puts its status in the status
     * field.
     */
    public static void reportUpdateSkipped(String key, long value, int status) {
        try {
            sendEvent(new ComponentConfig()
                    .setKey(key).setValue(value)
                    .setIntValue(status)
                    .setType(2));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPluginLoaded(String key, long value, String name) {
        try {
            sendEvent(new ComponentConfig()
                    .setKey(key)
                    .setStringValue(name)
                    .setValue(value)
                    .setType(5L));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPluginReady(String key, long value, String stringTag) {
        try {
            sendEvent(new ComponentConfig().setKey(key)
                    .setValue(value).setStringValue(stringTag)
                    .setType(4L));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPluginStart(String key, long value, String name) {
        try {
            sendEvent(new ComponentConfig()
                    .setKey(key).setValue(value)
                    .setStringValue(name)
                    .setType(3L));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Stores the int tag in the int value field, the same field reportUpdateSkipped uses for its
     * status.
     */
    public static void reportVersion(String key, long value, int intTag) {
        try {
            sendEvent(new ComponentConfig()
                    .setKey(key)
                    .setType(8L)
                    .setIntValue(intTag)
                    .setValue(value));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Sets no string or int field; the record carries only key, value and type 6.
     */
    public static void reportLoadTime(String key, long value) {
        try {
            sendEvent(new ComponentConfig()
                    .setKey(key)
                    .setValue(value)
                    .setType(6L));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportInitStart(String key, long value) {
        try {
            sendEvent(new ComponentConfig()
                    .setKey(key).setValue(value).setType(1L));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Bypasses sendEvent so it can pass true, which makes error records go out at a 1.0 sample
     * rate while every other event here uses 0.01.
     */
    public static void reportError(String key, long value, int status, String tag, String targetId) {
        try {
            sendEventRecord(new ComponentConfig().setKey(key).setValue(value)
                            .setStatus(status)
                            .setStringValue(targetId)
                            .setTag(tag).setType(7L)
                    , true);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * rate is 1.0 when isHighSample is true and 0.01 otherwise. The same flag picks one of two
     * category strings, while the two tags and the COMPONENT business type stay fixed.
     */
    private static void sendEventRecord(ComponentConfig componentConfig, boolean isHighSample) {
        // 详细事件全量采样，其余按 1% 采样
        double rate = isHighSample ? 1.0 : 0.01;
        CommercialReporter.report(
                CommercialEventBuilder.newBuilder()
                        .setCategory(isHighSample ? StringDecoder.decode(new byte[]{}, 116) :
                                StringCipher.decrypt(new byte[]{}, 168)).setSampleRate(rate)
                        .setTags(StringCipher.decrypt(new byte[]{}, 206),
                                StringDecoder.decode(new byte[]{}, 223)).setMessage(componentConfig)
                        .setBusinessType(BusinessType.COMPONENT));
    }
}
