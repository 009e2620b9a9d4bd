/*
 * Sends single-action reports for an ad template through CommercialReporter. Each public method
 * builds an ActionMsg holding one decoded action constant; reportActionWithFlag also adds a
 * boolean flag. Each then hands that message to reportEvent, which attaches the template and wraps
 * it in a CommercialEventBuilder event with a fixed event name, a 0.001 rate, the template info
 * and two event keys. Every public method catches any Throwable from building or sending and
 * passes it to ServiceProvider.reportSdkCaughtException instead of letting it reach the caller.
 * The class keeps no state between calls.
 */
package com.kwad.sdk.commercial.action;

import com.protect.strings.codec.StringDecoder;
import protect.runtime.strings.codec.core.StringDecryptor;
import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.position.ErrorRecord;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class AdClickReporter {

    /**
     * Shared sender for every action here. The event name, the 0.001 rate and both event keys are
     * identical for all actions, so only the message passed in tells one action from another.
     * AdTemplateInfo.from(adTemplate) goes into the event while the template itself goes into the
     * record. Nothing is caught here: any exception propagates to the public method that called
     * it, and that method's catch handles it.
     */
    private static void reportEvent(AdTemplate adTemplate, ErrorRecord errorRecord) {
        // Runs before the builder chain, so the record later passed to setMsg already carries the
        // template when CommercialReporter.report receives it.
        errorRecord.setAdTemplate(adTemplate);
        CommercialReporter.report(
                CommercialEventBuilder.create()
                        .setEventName(StringDecryptor.decode(new byte[]{}, 171))
                        .setRate(0.001)
                        .setTemplateInfo(AdTemplateInfo.from(adTemplate))
                        .setEventKeys(
                                StringDecoder.decode(new byte[]{}, 249),
                                StringDecryptor.decode(new byte[]{}, 152)
                        )
                        .setMsg(
                                errorRecord
                        )
        );
    }

    public static void reportActionA(AdTemplate adTemplate) {
        try {
            // The message is completed, action included, before reportEvent runs. setAction's
            // return value is what reportEvent receives, so it has to be usable as an ErrorRecord.
            reportEvent(
                    adTemplate,
                    ActionMsg.create().
                            setAction(StringDecoder.decode(new byte[]{}, 163))
            );
        } catch (Throwable throwable) {
            // Catching Throwable rather than Exception also routes Errors thrown while decoding,
            // building or reporting to the SDK's exception reporter.
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Same path as reportActionA; only the decoded action constant passed to setAction differs.
     */
    public static void reportActionB(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create().
                            setAction(StringDecryptor.decode(new byte[]{}, 84))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionC(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create().
                            setAction(StringDecoder.decode(new byte[]{}, 47))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionD(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create().
                            setAction(StringDecoder.decode(new byte[]{}, 50))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionE(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create().
                            setAction(StringDecoder.decode(new byte[]{}, 15))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * From here on the chain puts the dot before setAction instead of after create(). The call
     * sequence is unchanged: create, then setAction, then reportEvent.
     */
    public static void reportActionF(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create()
                            .setAction(StringDecryptor.decode(new byte[]{}, 164))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionG(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create()
                            .setAction(StringDecryptor.decode(new byte[]{}, 236))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionH(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create()
                            .setAction(StringDecryptor.decode(new byte[]{}, 84))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionI(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create()
                            .setAction(StringDecoder.decode(new byte[]{}, 119))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionJ(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create()
                            .setAction(StringDecoder.decode(new byte[]{}, 14))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Same single-action pattern with the whole message chain on one line; the catch below handles
     * failures from decoding the constant as well as from sending.
     */
    public static void reportActionO(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create().setAction(StringDecryptor.decode(new byte[]{}, 68))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionP(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create().setAction(StringDecoder.decode(new byte[]{}, 96))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionQ(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create().setAction(StringDecoder.decode(new byte[]{}, 128))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionR(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create().setAction(StringDecryptor.decode(new byte[]{}, 160))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionS(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create().setAction(StringDecoder.decode(new byte[]{}, 97))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionT(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create().setAction(StringDecryptor.decode(new byte[]{}, 60))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionU(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create().setAction(StringDecryptor.decode(new byte[]{}, 81))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionV(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create().setAction(StringDecryptor.decode(new byte[]{}, 10))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionW(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create().setAction(StringDecoder.decode(new byte[]{}, 162))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionX(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create().setAction(StringDecoder.decode(new byte[]{}, 105))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionY(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create()
                            .setAction(StringDecoder.decode(new byte[]{}, 38))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionZ(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create()
                            .setAction(StringDecryptor.decode(new byte[]{}, 177))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The only method in this class that sends more than the action. The caller's flag is set on
     * the message after setAction in the same chain, so the record carries both values. It still
     * goes through reportEvent with the same event name, keys and 0.001 rate as the other actions.
     */
    public static void reportActionWithFlag(AdTemplate adTemplate, boolean flag) {

        try {
            reportEvent(adTemplate,
                    ActionMsg.create()
                            .setAction(StringDecryptor.decode(new byte[]{}, 99))
                            .setFlag(flag)
            );
        } catch (Throwable th) {
            // Same handling as the other methods: the Throwable is forwarded rather than rethrown,
            // so a failed report never interrupts the caller's flow.
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

}
