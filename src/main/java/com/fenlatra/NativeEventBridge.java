/*
 * Gates event reports on the current ad slot's configuration. Each method reads one decoded key
 * from the slot and skips the work when that value equals a decoded constant. Reports that pass go
 * either to the shared log upload queue or, when the ad manager is ready, to the native method.
 */
package com.fenlatra;

import app.remote.config.LogUploader;
import app.ads.manager.AdManager;
import core.util.text.codec.strings.Decoder;

import com.text.codec.impl.StringDecoder;

public class NativeEventBridge {
    public static void reportWhenNotLoggedIn(int SdkId, String content) {
        // A null slot lets the report through; otherwise the key's value, with an empty default,
        // must differ from the decoded constant.
        if (AdManager.getInstance().getCurrentSlot() == null
                || !AdManager.getInstance().getCurrentSlot().getString(Decoder.decode(new byte[]{}, 111), "").equals(StringDecoder.decode(new byte[]{106}, 21))) {
            LogUploader.getShared().enqueueLog(content);
        }
    }

    /**
     * 满足条件时调用Native上报事件
     *
     * @param SdkId         SdkId
     * @param eventReports eventReports
     */
    public static void reportNativeEvent(int SdkId, String eventReports) {
        // Any Throwable, such as an UnsatisfiedLinkError from the native call, is printed and
        // swallowed, so callers never see a failure.
        try {
            if (AdManager.getInstance().getCurrentSlot() == null
                    || !AdManager.getInstance().getCurrentSlot().getString(Decoder.decode(new byte[]{}, 204), "").equals(StringDecoder.decode(new byte[]{-80}, 220))) {
                // If the ad manager is not ready, the event is dropped rather than queued.
                if (AdManager.getInstance().isReady()) {
                    jeWYZgOAd(SdkId, eventReports);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Native接口
     *
     * @param SdkId         SdkId
     * @param eventReports eventReports
     */
    public native static void jeWYZgOAd(int SdkId, String eventReports);

}
