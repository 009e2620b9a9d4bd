/*
 * Loads and shows rewarded-video ads for AdSlot2 slots through the SDK's RewardVideoAD. A slot
 * enters through enqueueSlot. It is loaded at once, or parked in pendingSlots while an ad for the
 * same placement id is already stored. loadAd creates the ad, keeps it in videoAds under the slot
 * id and forwards SDK callbacks to the slot, including the bidding steps. show takes the stored ad
 * out of videoAds and displays it. Each close or failed load starts one parked slot. The flags
 * currentSlot and rewarded are shared by every listener, so only one display is tracked at a time.
 */
package ad.adapter.interstitial;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import ad.text.codec.Decoder;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;

import com.common.text.codec.StringDecoder;
import com.welvoro.device.DeviceUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlugin extends BiddingNotifier {

    /**
     * Set by show. The expose, reward, click, completion and close callbacks act on this slot, not
     * on the slot their listener was built for.
     */
    public AdSlot2 currentSlot;
    /**
     * Reset in show. Set by onVideoComplete, onReward and one kind of error. onADClose reads it to
     * pick onClosed or onAdFailed.
     */
    private boolean rewarded = false;

    /**
     * Ads keyed by slot id. An entry is put just before loadAD and removed on show or on a load
     * error.
     */
    private final SparseArray<RewardVideoAD> videoAds = new SparseArray<>();
    /**
     * Slots whose placement id matched an ad already in videoAds, keyed by slot id.
     */
    private final SparseArray<AdSlot2> pendingSlots = new SparseArray<>();

    public AdPlugin() {
    }

    /**
     * Walks the ad's declared fields by reflection and returns the first String value met in
     * declared-field order. enqueueSlot compares this value with a slot's placement id. Returns
     * null when no field holds a String or reflection throws.
     */
    private String findAdKey(RewardVideoAD ad) {
        try {
            Class<?> adClass = ad.getClass();
            Field[] fields = adClass.getDeclaredFields();

            for (Field field : fields) {
                String fieldName = field.getName();
                field = adClass.getDeclaredField(fieldName);
                // Lets field.get read fields that are not public.
                field.setAccessible(true);

                Object value = field.get(ad);
                if (value instanceof String) {
                    String key = (String) value;
                    return key;
                }
            }
        } catch (NoSuchFieldException e) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, 173),
                    Decoder.decode(new byte[]{}, 70) + e.getMessage());
        } catch (IllegalAccessException e) {
            AppLog.debug(Decoder.decode(new byte[]{}, 27),
                    Decoder.decode(new byte[]{}, 156) + e.getMessage());
        }
        return null;
    }

    /**
     * Builds a RewardVideoAD for the slot's placement id, with a listener bound to this slot. It
     * then attaches server-side verification data, stores the ad and starts loading.
     */
    private void loadAd(final AdSlot2 slot) {
        if (slot != null) {
            slot.prepare();
        }

        RewardVideoAD videoAD = new RewardVideoAD(AdManager2.getContext().getApplication(),
                slot.getPosId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                AppLog.debug(Decoder.decode(new byte[]{}, 246),
                        TextHelper.appendFlagValue(slot, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 186))));
                // Looks the ad up in the map rather than using videoAD. A null here means the
                // entry was already removed for this slot id.
                RewardVideoAD ad = videoAds.get(slot.getSlotId());
                if (ad != null) {
                    if (ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 245)))) {
                        slot.putExtra(StringDecoder.decode(new byte[]{}, 11),
                                (String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 66)));
                    }
                }
                // onLoaded is called even when the entry is gone. The null branch below then
                // reports a bid failure.
                slot.onLoaded();

                if (ad != null) {
                    String apkInfoUrl = ad.getApkInfoUrl();
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 164),
                            TextHelper.appendDecoded(new byte[]{}, 171, new StringBuilder(), apkInfoUrl));
                    // A bidding slot reports the ad's eCPM. Any other slot reports its floor
                    // price. Both values are sent as strings.
                    if (slot.isBidding()) {
                        ReportManager.recordEvent(slot, apkInfoUrl, ad.getECPM() + "");
                    } else {
                        ReportManager.recordEvent(slot, apkInfoUrl, slot.getFloorPrice() + "");
                    }
                } else {
                    slot.onBidFailed("", Decoder.decode(new byte[]{}, 219));
                }
            }

            @Override
            public void onVideoCached() {
                AppLog.debug(Decoder.decode(new byte[]{}, 199),
                        TextHelper.appendFlagValue(slot, new StringBuilder().append(Decoder.decode(new byte[]{}, 178))));
                RewardVideoAD ad = videoAds.get(slot.getSlotId());
                // A non-bidding slot is ready once the video is cached. A bidding slot waits for
                // the auction result delivered through the callback set below.
                if (slot.isBidding()) {
                    if (ad == null) {
                        slot.onBidFailed("", StringDecoder.decode(new byte[]{}, 66));
                    } else {
                        slot.setBidCallback(new AdSlot2.AdBidCallback() {
                            @Override
                            public void onWin() {
                                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 5),
                                        StringDecoder.decode(new byte[]{}, 221));
                                slot.notifyVideoReady();
                            }

                            @Override
                            public void onFail() {
                                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 244),
                                        StringDecoder.decode(new byte[]{}, 118));
                                // On a lost auction, the inherited reportLoss gets the whole ad
                                // map and this slot.
                                reportLoss(videoAds, slot);
                            }
                        });
                        // An eCPM of -1 means no price, so the slot fails its bid instead of
                        // reporting a price.
                        if (ad.getECPM() != -1) {
                            slot.reportPrice(ad.getECPM()); // 上报竞价
                        } else {
                            slot.onBidFailed("", Decoder.decode(new byte[]{}, 173));
                        }
                    }
                } else {
                    slot.notifyVideoReady();
                }
            }

            @Override
            public void onVideoComplete() {
                AppLog.debug(Decoder.decode(new byte[]{}, 65),
                        TextHelper.appendFlagValue(currentSlot, new StringBuilder().append(Decoder.decode(new byte[]{}, 0))));
                // Finished playback counts as rewarded even if onReward never arrives.
                rewarded = true;
            }

            @Override
            public void onADShow() {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 6),
                        TextHelper.appendFlagValue(slot, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 134))));
            }

            @Override
            public void onADExpose() {
                AppLog.debug(Decoder.decode(new byte[]{}, 251),
                        TextHelper.appendFlagValue(currentSlot, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 88))));
                // currentSlot is null until show has been called once.
                if (currentSlot != null) {
                    currentSlot.onExposed();
                    ReportManager.scheduleFlush(currentSlot);
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
                AppLog.debug(Decoder.decode(new byte[]{}, 81),
                        TextHelper.appendFlagValue(currentSlot, new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, 166)).append(map.toString())
                                .append(Decoder.decode(new byte[]{}, 40))));
                if (currentSlot != null) {
                    currentSlot.onRewardEarned();
                }
            }

            @Override
            public void onADClick() {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 64),
                        StringDecoder.decode(new byte[]{}, 27));
                if (currentSlot != null)
                    currentSlot.onClick();
            }

            @Override
            public void onADClose() {
                String log = StringDecoder.decode(new byte[]{}, 213) + currentSlot.getSlotId() +
                        StringDecoder.decode(new byte[]{}, 234) + rewarded;
                AppLog.debug(StringDecoder.decode(new byte[]{}, 212), log);
                // When rewarded, the slot gets onClosed. Otherwise it gets onAdFailed and a short
                // toast is shown. Either way onDismissed follows.
                if (rewarded) {
                    if (currentSlot != null) {
                        currentSlot.onClosed();
                    }
                } else {
                    if (currentSlot != null) {
                        currentSlot.onAdFailed("", Decoder.decode(new byte[]{}, 66));
                    }
                    Toast.makeText(AdManager2.getContext().getApplication(),
                            Decoder.decode(new byte[]{}, 234), Toast.LENGTH_SHORT).show();
                }
                if (currentSlot != null) {
                    currentSlot.onDismissed();
                }

                // add next ad
                if (pendingSlots.size() > 0) {
                    // valueAt(0) of a SparseArray is the entry with the lowest key, here the
                    // lowest slot id. It is removed before enqueueSlot. enqueueSlot may park it
                    // again if a stored ad still has the same placement id.
                    AdSlot2 nextSlot = pendingSlots.valueAt(0);
                    pendingSlots.remove(nextSlot.getSlotId());
                    enqueueSlot(nextSlot);
                }
            }

            @Override
            public void onError(AdError adError) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 241),
                        Decoder.decode(new byte[]{}, 72) + adError.getErrorMsg());
                // Codes 4014 and 4015, and slots of TYPE_FIRST or TYPE_SECOND, take the ad-failure
                // path. Every other error takes the bid-failure path below. A message containing
                // the checked text only sets rewarded, and leaves the entry and pending slots
                // untouched.
                if (adError.getErrorCode() == 4014 || adError.getErrorCode() == 4015 ||
                        AdSlot2.TYPE_FIRST.equals(slot.getType()) || AdSlot2.TYPE_SECOND.equals(slot.getType())) {
                    if (adError.getErrorMsg().contains(StringDecoder.decode(new byte[]{}, 199))) {
                        rewarded = true; // 某些错误信息仍视为已获得奖励
                    } else {
                        slot.onAdFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                        // Freeing the slot id lets the same slot be loaded again. It also stops
                        // enqueueSlot from matching this failed ad's placement.
                        videoAds.remove(slot.getSlotId()); // 移除加载失败的广告
                        // add next ad
                        if (pendingSlots.size() > 0) {
                            AdSlot2 nextSlot = pendingSlots.valueAt(0);
                            pendingSlots.remove(nextSlot.getSlotId());
                            enqueueSlot(nextSlot);
                        }
                    }
                } else {
                    // Non-listed errors count as a failed bid, followed by the same cleanup and
                    // next-slot start.
                    slot.onBidFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    videoAds.remove(slot.getSlotId()); // 移除加载失败的广告
                    // add next ad
                    if (pendingSlots.size() > 0) {
                        AdSlot2 nextSlot = pendingSlots.valueAt(0);
                        pendingSlots.remove(nextSlot.getSlotId());
                        enqueueSlot(nextSlot);
                    }
                }
            }
        });

        // Custom data carries the reward amount and the slot's extra data. After a JSONException
        // the object may be partial, but it is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Decoder.decode(new byte[]{}, 209), slot.getRewardAmount());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 69), slot.getExtraData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Catching Throwable means a failure while building the verification options does not stop
        // the load. The ad then loads without them.
        try {
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .setUserId(DeviceUtils.getCachedSerial())
                    .setCustomData(jsonObject.toString()).build();
            videoAD.setServerSideVerificationOptions(options);
        } catch (Throwable t) {
            AppLog.debugMessage(Decoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 125));
        }
        AppLog.debug(Decoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 65) + slot.getSlotId());
        // Stored before loadAD so the callbacks can find the ad by slot id.
        videoAds.put(slot.getSlotId(), videoAD);
        videoAD.loadAD();
    }

    /**
     * Passes the internal ad map to the inherited reportLoss for a slot that lost elsewhere.
     */
    public void reportLoss(AdSlot2 slot) {
        reportLoss(videoAds, slot);
    }

    /**
     * Resets rewarded and sets currentSlot before any check. A failed show therefore still
     * redirects later show-time callbacks to adSlot.
     */
    public void show(AdSlot2 adSlot, BridgeHost bridge) {
        AppLog.debug(StringDecoder.decode(new byte[]{}, 43),
                Decoder.decode(new byte[]{}, 88) + adSlot.getSlotId());
        rewarded = false;
        currentSlot = adSlot;

        RewardVideoAD ad = videoAds.get(adSlot.getSlotId());
        // Shows only when a stored ad exists, has not been shown and a host activity is available.
        // The win is reported and the entry removed before showAD. This frees the slot id and
        // hides this ad's placement from enqueueSlot.
        if (ad != null && !ad.hasShown() && bridge != null && bridge.getActivity() != null) {
            reportWin(videoAds, adSlot); // rtb 竞价胜出
            videoAds.remove(currentSlot.getSlotId()); // 显示之前移除
            ad.showAD(bridge.getActivity());
        } else {
            // The failure reason comes from the first check that fails, in order: no ad, already
            // shown, no bridge, no activity.
            adSlot.onAdFailed("", (ad == null) ? StringDecoder.decode(new byte[]{}, 85) :
                    (ad.hasShown()) ? StringDecoder.decode(new byte[]{}, 37) : (bridge == null) ?
                            Decoder.decode(new byte[]{}, 68) : (bridge.getActivity() == null) ?
                            Decoder.decode(new byte[]{}, 141) : Decoder.decode(new byte[]{}, 15));
        }
    }

    // 预载入
    public void enqueueSlot(AdSlot2 slot) {
        // Starts loading a slot, or parks it when an ad for its placement id is already stored.
        AppLog.debug(StringDecoder.decode(new byte[]{}, 93),
                StringDecoder.decode(new byte[]{}, 172) + slot.getSlotId());
        // Each stored ad whose reflected key equals the slot's placement id parks the slot. A load
        // starts only when none match. Example: videoAds holds ads for placements A and B. A slot
        // for B is parked, and a slot for C loads at once.
        if (videoAds.size() >= 1) {
            int count = 0;
            for (int i = 0; i < videoAds.size(); i++) {
                RewardVideoAD ad = videoAds.valueAt(i);
                String key = findAdKey(ad);
                if (slot.getPosId().equals(key)) {
                    AppLog.debug(Decoder.decode(new byte[]{}, 82),
                            Decoder.decode(new byte[]{}, 183));
                    count++;
                    // Keyed by slot id, so several matches overwrite one entry while count still
                    // grows.
                    pendingSlots.put(slot.getSlotId(), slot);
                }
            }

            if (count == 0) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 1),
                        Decoder.decode(new byte[]{}, 232));
                loadAd(slot);
            }
        } else {
            loadAd(slot);
        }
    }
}
