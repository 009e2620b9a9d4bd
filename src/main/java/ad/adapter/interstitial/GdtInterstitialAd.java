/*
 * Adapts the interstitial SDK's UnifiedInterstitialAD to the app's AdSlot2 model. loadAd builds
 * one ad per slot, stores it in adsById under the slot's ad id, configures video options and
 * starts loading; its listener turns SDK callbacks into slot notifications. On render, bidding
 * slots take the SDK eCPM as their price and get a bid callback, while other slots finish at once.
 * showAd later displays the stored ad and reports a win, and refreshAd closes it and reports a
 * loss. openedById records per ad id whether the ad was opened, so a close reaches the slot only
 * after an open.
 */
package ad.adapter.interstitial;

import ad.manager.AdManager2;
import ad.util.log.AppLog;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import adsdk.text.codec.impl.decode.TextDecoder;
import ad.text.format.TextHelper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;

import com.guard.strings.decode.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * Extends BiddingNotifier, whose reportWin and reportLoss are handed the whole adsById map
 * together with the slot.
 */
public class GdtInterstitialAd extends BiddingNotifier {

    /**
     * Needs a prior loadAd whose entry onNoAD has not removed. The host and its activity are only
     * null-checked; the ad is shown on the top activity from AdManager2.getInstance4().
     */
    public void showAd(final AdSlot2 adSlot, BridgeHost hostHolder) {
        UnifiedInterstitialAD adDelegate = adsById.get(adSlot.getAdId());
        if (adDelegate != null && hostHolder != null && hostHolder.getActivity() != null) {
            // The win is reported before display is requested, with the shared map and the slot.
            reportWin(adsById, adSlot);
            AdManager2 manager = AdManager2.getInstance4();
            adDelegate.show(manager.getTopActivity());
            return;
        }
        // Reached when the stored ad is missing, the host is null or it has no activity; the slot
        // gets an error with an empty code.
        adSlot.notifyError("", TextDecoder.decode(new byte[]{}, 42));
    }
    /**
     * Called from loadAd after the ad is stored and before loadAD, so the video option, duration
     * cap and media listener are set before loading starts. The media listener only logs and never
     * notifies the slot.
     */
    private void setupAd(UnifiedInterstitialAD adDelegate) {
        //视频相关设置
        AppLog.debug(TextDecoder.decode(new byte[]{}, 36),
                StringDecoder.decode(new byte[]{}, 77));
        VideoOption.Builder videoOptionBuilder = new VideoOption.Builder();
        // No builder setters are called, so the SDK's default video option is used.
        VideoOption videoOption = videoOptionBuilder.build();
        adDelegate.setVideoOption(videoOption);
        // Caps video duration at 10, in whatever unit setMaxVideoDuration takes.
        adDelegate.setMaxVideoDuration(10);
        adDelegate.setMediaListener(new UnifiedInterstitialMediaListener(){

            @Override
            public void onVideoComplete() {
                AppLog.debug(TextDecoder.decode(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 4));
            }

            @Override
            public void onVideoError(AdError adError) {
                String getErrorCode = TextDecoder.decode(new byte[]{}, 249);
                int errorCode = adError.getErrorCode();
                String appended = TextDecoder.decode(new byte[]{}, 59);
                String errorMsg = adError.getErrorMsg();
                // The log text joins the error code and message with fixed text pieces between
                // them.
                AppLog.debug(StringDecoder.decode(new byte[]{}, 54), getErrorCode + errorCode + appended + errorMsg);
            }

            @Override
            public void onVideoInit() {
                AppLog.debug(TextDecoder.decode(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 158));
            }

            @Override
            public void onVideoLoading() {
                AppLog.debug(TextDecoder.decode(new byte[]{}, 53), TextDecoder.decode(new byte[]{}, 108));
            }

            @Override
            public void onVideoPageClose() {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 198));
            }

            @Override
            public void onVideoPageOpen() {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 38), TextDecoder.decode(new byte[]{}, 151));
            }

            @Override
            public void onVideoPause() {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 124), TextDecoder.decode(new byte[]{}, 137));
            }

            @Override
            public void onVideoReady(long l) {
                StringBuilder builder = new StringBuilder();
                // The ready callback's long argument is appended through TextHelper to form the
                // log text.
                String s = TextHelper.appendBytesLongAndGet(new byte[]{}, 220, builder, l);
                AppLog.debug(StringDecoder.decode(new byte[]{}, 122), s);
            }

            @Override
            public void onVideoStart() {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 208), TextDecoder.decode(new byte[]{}, 189));
            }
        });

    }

    /**
     * The close runs before the loss report; closeAd swallows SDK errors, so the loss is reported
     * even if the close throws.
     */
    public void refreshAd(AdSlot2 adSlot) {
        closeAd(adSlot);
        reportLoss(adsById, adSlot);
    }

    /**
     * Keyed by the slot's int ad id, so one ad per id; a new loadAd for the same id replaces the
     * entry, and onNoAD removes it.
     */
    private final SparseArray<UnifiedInterstitialAD> adsById = new SparseArray<>();
    // Per ad id: true once the ad has been opened, false after it rendered.
    private final SparseArray<Boolean> openedById = new SparseArray<>();

    /**
     * Any Throwable from the SDK close is caught and logged with its message, so callers always
     * continue. A missing entry is a no-op.
     */
    public void closeAd(AdSlot2 adSlot) {
        try {
            if (adsById.get(adSlot.getAdId()) != null) {
                adsById.get(adSlot.getAdId()).close();
            }
        } catch (Throwable e) {
            String getMessage = StringDecoder.decode(new byte[]{}, 252);
            AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 163), getMessage + e.getMessage());
        }
    }

    /**
     * Returns without notifying the slot when there is no current activity or it is finishing or
     * destroyed, because the SDK ad is constructed with that activity.
     */
    public void loadAd(final AdSlot2 adSlot) {
        // Logs the position id and whether the current activity is null.
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 138), TextDecoder.decode(new byte[]{}, 176) + adSlot.getPosId() + (AdManager2.getInstance().getCurrentActivity() == null));
        Activity holderActivity = AdManager2.getInstance().getCurrentActivity();
        if (holderActivity == null) {
            return;
        }

        if (holderActivity.isFinishing()) {
            return;
        }

        if (holderActivity.isDestroyed()) {
            return;
        }

        // The listener captures adSlot, so each load reports to its own slot; callbacks look the
        // ad up in adsById by id instead of using this local.
        UnifiedInterstitialAD adDelegate = new UnifiedInterstitialAD(holderActivity, adSlot.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                StringBuilder opcode = new StringBuilder().append(TextDecoder.decode(new byte[]{}, 150));
                String appended = TextHelper.appendFlagValue(adSlot, opcode);
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 90), appended);
                adSlot.notifyClicked();
            }

            @Override
            public void onADClosed() {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 196), TextDecoder.decode(new byte[]{}, 248));
                // The Boolean is null-checked before unboxing. Only a true stored by onADOpened
                // forwards the close, and removing the entry keeps a second close from notifying
                // again.
                if (openedById.get(adSlot.getAdId()) != null && openedById.get(adSlot.getAdId())) {
                    openedById.remove(adSlot.getAdId());
                    adSlot.notifyClosed();
                }
                // The slot is released, and the stored ad closed and destroyed, on every close,
                // whether or not it was opened.
                adSlot.release();
                final UnifiedInterstitialAD adDelegate = adsById.get(adSlot.getAdId());
                if (adDelegate != null) {
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 34));
                    adDelegate.close();
                    adDelegate.destroy();
                }
            }

            @Override
            public void onADExposure() {
                StringBuilder opcode = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 66));
                String appended = TextHelper.appendFlagValue(adSlot, opcode);
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 145), appended);
                adSlot.notifyExposed();
                // Exposure also schedules a report flush for the slot.
                ReportManager.scheduleFlush(adSlot);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                StringBuilder opcode = new StringBuilder().append(TextDecoder.decode(new byte[]{}, 236));
                String appended = TextHelper.appendFlagValue(adSlot, opcode);
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 218), appended);
                // onRenderSuccess stored false before this; onADClosed reads this true to decide
                // whether to notify.
                openedById.put(adSlot.getAdId(), true);
            }

            @Override
            public void onADReceive() {
                StringBuilder opcode = new StringBuilder().append(TextDecoder.decode(new byte[]{}, 73));
                String appended = TextHelper.appendFlagValue(adSlot, opcode);
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 6), appended);
                adSlot.notifyReceived();
                // The APK info URL and extra info are read from the stored ad, not from a callback
                // argument.
                UnifiedInterstitialAD adDelegate = adsById.get(adSlot.getAdId());
                if (adDelegate != null) {
                    String apkInfoUrl = adDelegate.getApkInfoUrl();
                    if (adDelegate.getExtraInfo() != null) {
                        String advertiser = StringDecoder.decode(new byte[]{}, 85);
                        // The emptiness check reads one key of the extra info while the stored
                        // name comes from a second key; nothing is copied when the first value is
                        // null or empty.
                        if (!TextUtils.isEmpty((String) adDelegate.getExtraInfo().get(advertiser))) {
                            String name = StringDecoder.decode(new byte[]{}, 19);
                            String advertiserName = (String) adDelegate.getExtraInfo().get(name);
                            adSlot.putExtra(TextDecoder.decode(new byte[]{}, 0), advertiserName);
                        }
                    }
                    StringBuilder opcode1 = new StringBuilder();
                    String appended1 = TextHelper.appendBytesStringTwo(new byte[]{}, 161, opcode1, apkInfoUrl);
                    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 58), appended1);
                    // Bidding slots record the SDK eCPM, other slots their set price, both as
                    // strings; for example an eCPM of 350 is recorded as "350".
                    if (adSlot.isBidding()) {
                        int ecpm = adDelegate.getECPM();
                        ReportManager.recordEvent(adSlot, apkInfoUrl, "" + ecpm);
                    } else {
                        int price = adSlot.getPrice();
                        ReportManager.recordEvent(adSlot, apkInfoUrl, "" + price);
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Removing the ad first leaves showAd and closeAd with nothing for this id; the
                // slot gets the SDK error code as a string plus its message.
                adsById.remove(adSlot.getAdId());
                String getErrorCode = StringDecoder.decode(new byte[]{}, 68);
                int errorCode = adError.getErrorCode();
                String opcode = StringDecoder.decode(new byte[]{}, 236);
                String errorMsg = adError.getErrorMsg();
                String opcode1 = getErrorCode + errorCode + opcode + errorMsg;
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 26), opcode1);
                adSlot.notifyFailure(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onRenderSuccess() {
                // For a bidding slot, a missing stored ad fails the slot with an empty code and
                // skips the opened flag.
                UnifiedInterstitialAD adDelegate = adsById.get(adSlot.getAdId());
                if (adSlot.isBidding()) {
                    if (adDelegate == null) {
                        adSlot.notifyFailure("", StringDecoder.decode(new byte[]{}, 164));
                        return;
                    }
                    // The bid callback is set before the -1 check, so it is installed even when
                    // the slot then fails. Any other value becomes the price, e.g. a bid of 120
                    // sets price 120.
                    int bid = adDelegate.getECPM();
                    adSlot.setBidCallback(new AdSlot2.AdBidCallback() {
                        @Override
                        public void onFail() {
                            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 33), StringDecoder.decode(new byte[]{}, 75));
                            // A lost bid reports a loss with the shared map; a won bid finishes
                            // the slot.
                            reportLoss(adsById, adSlot);
                        }

                        @Override
                        public void onWin() {
                            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 17));
                            adSlot.finish();
                        }
                    });
                    if (bid == -1) {
                        adSlot.notifyFailure("", TextDecoder.decode(new byte[]{}, 202));
                        return;
                    } else {
                        adSlot.setPrice(bid);
                    }
                } else {
                    // Non-bidding slots finish as soon as rendering succeeds.
                    adSlot.finish();
                }
                // Reached only when no failure return was taken; false means a close before
                // onADOpened does not notify the slot.
                openedById.put(adSlot.getAdId(), false);
            }

            @Override
            public void onVideoCached() {
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 101));
            }
        });

        // Stored before loadAD so that callbacks arriving during loading can find the ad by id.
        adsById.put(adSlot.getAdId(), adDelegate);
        setupAd(adDelegate);
        adDelegate.loadAD();
    }
}
