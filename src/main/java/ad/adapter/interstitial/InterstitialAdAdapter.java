/*
 * Wraps the ad SDK's unified interstitial ad so that an AdSlot2 can load, bid for and show a
 * full-screen interstitial. loadAd builds a UnifiedInterstitialAD on the current activity and
 * stores it in interstitialAds under the slot's request id. It then sets the video options and
 * starts the full-screen load, and the SDK listener reports receive, load, exposure, click and
 * close events back to the slot. showAd later finds the same ad by request id, shows it on the
 * host activity and removes it from the map. openStates uses the same request id key to record
 * whether the ad opened, so a close reports a dismissal only after an open.
 */
package ad.adapter.interstitial;

import ad.util.log.AppLog;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import ad.text.format.TextHelper;
import adsdk.common.codec.string.impl.Decoder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.sdk.support.text.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class InterstitialAdAdapter extends BiddingNotifier {

    /**
     * Loaded ads keyed by slot request id. loadAd adds entries, and onNoAD and showAd remove them,
     * so the listener callbacks find an ad only while its entry is still present.
     */
    private final SparseArray<UnifiedInterstitialAD> interstitialAds = new SparseArray<>();
    /**
     * Open flag per request id: onAdLoaded sets it to false, onADOpened sets it to true and
     * onADClosed deletes it. SparseBooleanArray.get returns false for a missing key, so a close
     * with no entry is treated as not opened.
     */
    private final SparseBooleanArray openStates = new SparseBooleanArray();

    /**
     * Video plays muted with no detail page and shows a cover image and a progress bar. The min
     * and max setters bound the video duration to between 5 and 60 seconds.
     */
    private void configureVideoOption(UnifiedInterstitialAD ad) {
        VideoOption opt = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .setAutoPlayPolicy(1)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .build();
        ad.setVideoOption(opt);
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
    }

    @Override
    public void requestAd(final AdSlot2 slot) {
        // Passes the stored ads and this slot to the inherited reportLoss. Loading itself is done
        // by loadAd.
        reportLoss(interstitialAds, slot);
    }

    public void loadAd(final AdSlot2 slot) {
        // The trace includes the position id and whether the current activity is null, which is
        // the condition checked just below.
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 230), Decoder.decode(new byte[]{}, 24) + slot.getPositionId() + (AdManager2.getContext().getCurrentActivity() == null));
        final Activity activity = AdManager2.getContext().getCurrentActivity();
        // With no live activity the method returns before creating an ad, so no stored entry and
        // no load callback reach the slot from this call.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(
                activity,
                slot.getPositionId(),
                new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        slot.onAdReceived();
                        UnifiedInterstitialAD data = interstitialAds.get(slot.getRequestId());
                        // The extra-info string is copied into the slot's extras only when the
                        // SDK's extra map exists and holds a non-empty value.
                        if (data != null && data.getExtraInfo() != null && !TextUtils.isEmpty((String) data.getExtraInfo().get(Decoder.decode(new byte[]{}, 220)))) {
                            slot.putExtra(StringDecoder.decode(new byte[]{}, 99), (String) data.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 195)));
                        }
                        if (data != null) {
                            String data2 = data.getApkInfoUrl();
                            AppLog.debugTraced(Decoder.decode(new byte[]{}, 155), TextHelper.appendDecoded(new byte[]{}, 155, new StringBuilder(), data2));
                            // Price is the SDK eCPM in bidding mode and the slot's configured eCPM
                            // otherwise, turned into a String by concatenation. For example, a
                            // bidding ad whose getECPM returns 350 is recorded as "350".
                            ReportManager.recordEvent(slot, data2, (slot.isBidding() ? data.getECPM() : slot.getConfiguredEcpm()) + "");
                        }
                        // For pattern type 2, completion is left to onVideoCached. For other types
                        // it is reported as soon as the ad is received, and only when the stored
                        // ad is found.
                        if (data != null && data.getAdPatternType() != 2) {
                            onAdLoaded();
                        }
                    }

                    @Override
                    public void onVideoCached() {
                        onAdLoaded();
                    }

                    // In bidding mode the eCPM is submitted; otherwise the load is reported as successful.
                    public void onAdLoaded() {
                        // Resets the open flag for each load, so a close that never followed an
                        // open skips onAdDismissed.
                        openStates.put(slot.getRequestId(), false);
                        UnifiedInterstitialAD data = interstitialAds.get(slot.getRequestId());
                        if (slot.isBidding()) {
                            // In bidding mode there is no price to submit without the stored ad,
                            // so the load fails instead.
                            if (data == null) {
                                slot.onLoadFail("", StringDecoder.decode(new byte[]{}, 111));
                                return;
                            }
                            int ecpm = data.getECPM();
                            // The callback is registered before submitEcpm so the bid outcome has
                            // a receiver. A win reports load success, and a loss goes through
                            // reportLoss with the stored ads.
                            slot.setBidCallback(new AdSlot2.AdBidCallback() {
                                @Override
                                public void onWin() {
                                    AppLog.debugTraced(Decoder.decode(new byte[]{}, 170), Decoder.decode(new byte[]{}, 218));
                                    slot.onLoadSuccess();
                                }

                                @Override
                                public void onFail() {
                                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 128));
                                    reportLoss(interstitialAds, slot);
                                }
                            });
                            // An eCPM of -1 is treated as no price and fails the load. Any other
                            // value, such as 120, is submitted as the bid.
                            if (ecpm == -1) {
                                slot.onLoadFail("", StringDecoder.decode(new byte[]{}, 220));
                            } else {
                                slot.submitEcpm(ecpm);
                            }
                        } else {
                            slot.onLoadSuccess();
                        }
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        AppLog.debugTraced(Decoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 141) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 169) + adError.getErrorMsg());
                        slot.onLoadFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                        // Dropping the entry after a failure means a later showAd for this request
                        // id finds no ad and reports a show error.
                        interstitialAds.remove(slot.getRequestId());
                    }

                    @Override
                    public void onADOpened() {
                        AppLog.debugTraced(Decoder.decode(new byte[]{}, 182), TextHelper.appendFlagValue(slot, new StringBuilder().append(Decoder.decode(new byte[]{}, 1))));
                        // Marks the ad as opened so that onADClosed reports a dismissal.
                        openStates.put(slot.getRequestId(), true);
                    }

                    @Override
                    public void onADLeftApplication() {
                    }

                    @Override
                    public void onADExposure() {
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 39), TextHelper.appendFlagValue(slot, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 159))));
                        slot.onAdExposure();
                        // Every exposure also schedules a report flush for this slot.
                        ReportManager.scheduleFlush(slot);
                    }

                    @Override
                    public void onADClicked() {
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 233), TextHelper.appendFlagValue(slot, new StringBuilder().append(Decoder.decode(new byte[]{}, 237))));
                        slot.onAdClicked();
                    }

                    @Override
                    public void onADClosed() {
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 218));
                        // onAdDismissed fires only if the ad was opened, while onAdClosed fires in
                        // every case. The flag is deleted between the two.
                        if (openStates.get(slot.getRequestId())) {
                            slot.onAdDismissed();
                        }
                        openStates.delete(slot.getRequestId());
                        slot.onAdClosed();

                        // The SDK ad is closed and then destroyed only if it is still stored under
                        // this request id.
                        UnifiedInterstitialAD data = interstitialAds.get(slot.getRequestId());
                        if (data != null) {
                            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 198), Decoder.decode(new byte[]{}, 65));
                            data.close();
                            data.destroy();
                        }
                    }

                    @Override
                    public void onRenderSuccess() {
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 244), TextHelper.appendFlagValue(slot, new StringBuilder().append(Decoder.decode(new byte[]{}, 139))));
                    }

                    @Override
                    public void onRenderFail() {
                        AppLog.debugTraced(Decoder.decode(new byte[]{}, 101), TextHelper.appendFlagValue(slot, new StringBuilder().append(Decoder.decode(new byte[]{}, 120))));
                    }
                }
        );
        // The ad is stored before loadFullScreenAD because the listener callbacks look it up by
        // request id.
        interstitialAds.put(slot.getRequestId(), ad);
        configureVideoOption(ad);
        ad.loadFullScreenAD();
        // The media listener only logs video lifecycle events and changes no slot state.
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                AppLog.debug(Decoder.decode(new byte[]{}, 127), Decoder.decode(new byte[]{}, 9));
            }

            @Override
            public void onVideoLoading() {
                AppLog.debug(Decoder.decode(new byte[]{}, 127), Decoder.decode(new byte[]{}, 118));
            }

            @Override
            public void onVideoReady(long duration) {
                AppLog.debug(Decoder.decode(new byte[]{}, 196), TextHelper.appendDecodedLong(new byte[]{}, 142, new StringBuilder(), duration));
            }

            @Override
            public void onVideoStart() {
                AppLog.debug(Decoder.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 252));
            }

            @Override
            public void onVideoPause() {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 105), Decoder.decode(new byte[]{}, 192));
            }

            @Override
            public void onVideoComplete() {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 76), Decoder.decode(new byte[]{}, 3));
            }

            @Override
            public void onVideoError(AdError adError) {
                AppLog.debug(Decoder.decode(new byte[]{}, 135), Decoder.decode(new byte[]{}, 154) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 201) + adError.getErrorMsg());
            }

            @Override
            public void onVideoPageOpen() {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 162), Decoder.decode(new byte[]{}, 208));
            }

            @Override
            public void onVideoPageClose() {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 67));
            }
        });
        ad.setRewardListener(new ADRewardListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 185), StringDecoder.decode(new byte[]{}, 136) + map.get(Decoder.decode(new byte[]{}, 232)));
                // Each reward callback reports verification to the slot with the value 1, whatever
                // the map contains.
                slot.onRewardVerify(1);
            }
        });
    }


    @Override
    public void showAd(AdSlot2 slot, BridgeHost host) {
        AppLog.debug(Decoder.decode(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 170));
        UnifiedInterstitialAD ad = interstitialAds.get(slot.getRequestId());
        // Showing fails if no ad is stored for the request id, or if the host or its activity is
        // missing.
        if (ad == null || host == null || host.getActivity() == null) {
            slot.onShowError(Decoder.decode(new byte[]{}, 75), Decoder.decode(new byte[]{}, 168));
        } else {
            // The win is reported through the inherited reportWin before the ad is shown.
            reportWin(interstitialAds, slot);
            ad.showFullScreenAD(host.getActivity());
        }
        // The entry is removed in both branches, so each stored ad is shown at most once. A second
        // showAd for the same request id ends in onShowError.
        interstitialAds.remove(slot.getRequestId());
    }

    /**
     * No release work is done here. Stored entries are removed only by showAd and onNoAD.
     */
    @Override
    public void onAdRelease(AdSlot2 slot) {

    }

}
