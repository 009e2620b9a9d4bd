/*
 * Loads banner ads through the banner SDK's UnifiedBannerView, takes part in header bidding by
 * reporting the banner's ECPM, and shows the banner in a white container handed to a BridgeHost.
 * Bidding slots are loaded early through loadAd, and their price is reported when the ad arrives;
 * showAd then calls reportWin on that stored view. Non-bidding slots are loaded only when showAd
 * runs. Banner views are keyed by slot id in one map until shown, then their container moves to a
 * second map so onAdRelease can detach it and free the slot.
 */
package ad.adapter.interstitial;

import ad.util.log.AppLog;
import ad.manager.AdSlot2;
import app.ads.manager.AdManager;
import ad.manager.BridgeHost;
import ad.sdk.core.util.device.DeviceHelper;
import sdk.base.core.util.display.DensityUtil;
import app.link.xmlconfig.SplashConfig;
import sdk.support.crypto.strings.decode.StringCipher;
import ad.text.format.TextHelper;
import com.codec.strings.decode.StringDecoder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dlsj.hojjdt.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class BannerAdManager extends BiddingNotifier {

    /**
     * Containers that showAd has placed on screen, keyed by slot id; onAdRelease reads them to
     * detach the view.
     */
    private final SparseArray<FrameLayout> layouts = new SparseArray<>();
    /**
     * Banner views that are loaded or loading but not yet shown, keyed by slot id; showAd removes
     * a slot's entry once its view is placed in a container.
     */
    private final SparseArray<UnifiedBannerView> banners = new SparseArray<>();
    /**
     * Holds the most recently created view, which the listener callbacks read instead of a local
     * copy.
     */
    private UnifiedBannerView bannerView;

    /**
     * Sizes the banner at a 6.4:1 ratio from the screen width. For example, a 1080 px wide screen
     * gives 1080 x 169 (1080 / 6.4 = 168.75, rounded), or 540 x 84 at half size when the page
     * index is 0.
     */
    private FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        Point outSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(outSize);
        FrameLayout.LayoutParams layoutParams;
        if (SplashConfig.getInstance().getPageIndex() == 0) {
            layoutParams = new FrameLayout.LayoutParams(outSize.x / 2, Math.round(outSize.x / 6.4f / 2));
        } else {
            layoutParams = new FrameLayout.LayoutParams(outSize.x, Math.round(outSize.x / 6.4f));
        }
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    /**
     * Creates the view and registers it in banners before loading, so the bidding branch of
     * onADReceive can find it by slot id.
     */
    private void loadBanner(final AdSlot2 slot) {
        bannerView = new UnifiedBannerView(AdManager.getInstance().getActivity(), slot.getPosId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(final AdError adError) {
                // A failed bidding request is reported as a bid error tagged with the request id,
                // and a plain request as a load error.
                if (!slot.isBidding()) {
                    String msg = StringCipher.decode(new byte[]{}, 24) + adError.getErrorCode() + StringDecoder.decode(new byte[]{},
                            188) + adError.getErrorMsg();
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 156), msg);
                    slot.reportLoadError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    String msg = StringCipher.decode(new byte[]{}, 49) + slot.getRequestId() +
                            adError.getErrorCode() + StringCipher.decode(new byte[]{}, 215) + adError.getErrorMsg();
                    AppLog.debugTraced(StringCipher.decode(new byte[]{}, 136), msg);
                    slot.reportBidError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                AppLog.debugTraced(StringCipher.decode(new byte[]{}, 74), StringCipher.decode(new byte[]{}, 195));
                String posId = bannerView.getApkInfoUrl();
                // Copies one value from the ad's extra info onto the slot only when a given entry
                // is present and non-empty. Non-bidding slots record the event with their fixed
                // price.
                if (bannerView != null && bannerView.getExtraInfo() != null && !TextUtils.isEmpty((String) bannerView.getExtraInfo().get(StringCipher.decode(new byte[]{}, 206)))) {
                    String appName = (String) bannerView.getExtraInfo().get(StringCipher.decode(new byte[]{}, 183));
                    slot.putExtra(StringCipher.decode(new byte[]{}, 248), appName);
                    AppLog.debugTraced(StringCipher.decode(new byte[]{}, 149), TextHelper.buildDecodedMessage(new byte[]{},
                            24, new StringBuilder(), posId));
                    if(!slot.isBidding()) {
                        ReportManager.recordEvent(slot, posId, slot.getPrice() + "");
                    }
                }
                if (slot.isBidding()) {
                    UnifiedBannerView unifiedBannerView = banners.get(slot.getSlotId());
                    // The view may already have been taken out of banners; the bid is then failed
                    // with an empty code and no price is sent.
                    if (unifiedBannerView == null) {
                        String msg = StringDecoder.decode(new byte[]{},
                                116);
                        slot.reportBidError("", msg);
                        return;
                    }
                    ReportManager.recordEvent(slot, posId, unifiedBannerView.getECPM() + "");
                    // The bid result arrives later through this callback. A loss hands the stored
                    // views to reportLoss, and a win reports success.
                    slot.setBidCallback(new AdSlot2.AdBidCallback() {
                        @Override
                        public void onFail() {
                            AppLog.debugTraced(StringCipher.decode(new byte[]{}, 107), StringCipher.decode(new byte[]{},
                                    233));
                            reportLoss(banners, slot);
                        }

                        @Override
                        public void onWin() {
                            AppLog.debugTraced(StringDecoder.decode(new byte[]{},
                                    86), StringDecoder.decode(new byte[]{},
                                    199));
                            slot.reportWinSuccess();
                        }
                    });
                    // An ECPM of -1 from the SDK carries no price, so it is reported as a bid
                    // error rather than sent as a bid.
                    if (unifiedBannerView.getECPM() != -1) {
                        slot.notifyEcpm(unifiedBannerView.getECPM());
                    } else {
                        slot.reportBidError("", StringCipher.decode(new byte[]{}, 246));
                    }
                }
            }

            @Override
            public void onADExposure() {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 220),
                        TextHelper.buildSlotMessage(slot, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 231))));
                // Exposure is reported before the slot is marked exposed, and a report flush is
                // scheduled for the slot.
                slot.reportExposure();
                ReportManager.scheduleFlush(slot);
                slot.markExposed();
            }

            @Override
            public void onADClosed() {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{},
                        77), StringCipher.decode(new byte[]{}, 79));
                // Closing the banner frees it through the same path as an external release.
                onAdRelease(slot);
            }

            @Override
            public void onADClicked() {
                AppLog.debugTraced(StringCipher.decode(new byte[]{}, 72), StringCipher.decode(new byte[]{}, 224));
                slot.reportClick();
            }

            @Override
            public void onADLeftApplication() {

            }
        });
        banners.put(slot.getSlotId(), bannerView);
        // 设置广告轮播时间，0 表示不自动轮播
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }
    @Override
    public void requestAd(AdSlot2 slot) {
        reportLoss(banners, slot);
    }

    @Override
    public void showAd(AdSlot2 slot, BridgeHost bridgeHost) {
        // Without a host activity there is nowhere to attach the view, so the show fails as a load
        // error.
        if (bridgeHost == null || bridgeHost.getActivity() == null) {
            slot.reportLoadError("", StringCipher.decode(new byte[]{}, 188));
            AppLog.debug(StringDecoder.decode(new byte[]{},
                    66), StringDecoder.decode(new byte[]{},
                    209));
            return;
        }

        // Non-bidding slots load and show in one step. Bidding slots were loaded by loadAd and are
        // marked as the winner here.
        if (!slot.isBidding()) {
            loadBanner(slot);
        } else {
            reportWin(banners, slot);
        }

        FrameLayout bannerLayout = new FrameLayout(bridgeHost.getActivity());
        bannerLayout.setBackgroundColor(Color.WHITE);
        bannerLayout.setId(R.id.tgo);
        // Adds whatever view is stored for the slot id, centred with the size from
        // createLayoutParams.
        bannerLayout.addView(banners.get(slot.getSlotId()), createLayoutParams(bridgeHost.getActivity()));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(AdManager.getInstance().getApplication(), 50f));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        bridgeHost.showView(bannerLayout, StringDecoder.decode(new byte[]{},
                103));
        // Moves ownership from banners to layouts. After this, onAdRelease only detaches the
        // container, because the lookup in banners returns null.
        banners.remove(slot.getSlotId());
        layouts.put(slot.getSlotId(), bannerLayout);
    }

    @Override
    public void onAdRelease(AdSlot2 slot) {
        DeviceHelper.detachView(layouts.get(slot.getSlotId()));
        layouts.remove(slot.getSlotId());
        // Destroys a view only if it is still in banners, which means it was loaded but never
        // shown.
        if (banners.get(slot.getSlotId()) != null) {
            banners.get(slot.getSlotId()).destroy();
        }
        slot.destroy();
    }

    public void loadAd(AdSlot2 slot) {
        // Bidding slots start loading here so their ECPM can join the auction. Non-bidding slots
        // report success at once, because their real load is deferred to showAd.
        if (slot.isBidding()) {
            loadBanner(slot);
        } else {
            slot.reportWinSuccess();
        }
    }

}
