/*
 * Fetches splash ads from the SplashAD SDK and shows them in a layout inflated from
 * gdt_activity_splash, reporting each ad's progress to an AdSlot2. There are two paths. showSplash
 * adds the layout to the root container and fetches and shows in one step through createSplashAd.
 * preloadAd only fetches, keeps the SplashAD in adCache under the slot key, and showCachedAd later
 * passes it to presentAd. Both paths share this singleton's splashLayout, listener, splashShowing
 * and handler, and any close goes through clearSplash, which detaches the layout, cancels the
 * fallback close and clears splashShowing.
 */
package ad.adapter.interstitial;

import ad.util.log.AppLog;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import app.link.xmlconfig.SplashConfig;
import net.jalvovia.client.request.DisplayUtil;
import app.text.codec.internal.impl.Decoder;
import ad.text.format.TextHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.guard.strings.codec.StringDecoder;
import com.dlsj.hojjdt.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Each constructor call stores itself in the static instance, so getInstance returns the most
 * recently built object.
 */
public class SplashAdManager extends BiddingNotifier {
    private static SplashAdManager instance;
    private RelativeLayout splashLayout; // 闪屏根布局
    private ViewGroup adContainer; // 展示广告的container
    private TextView countdownView; // 广告倒计时TextView
    /**
     * The slot whose ad is on screen. presentAd replaces it after releasing the previous one, and
     * while it is null the createSplashAd callbacks report through AdSlot2.report with posId
     * instead.
     */
    private AdSlot2 listener = null;
    private String posId = ""; // 广点通广告位id
    public boolean splashShowing = false; // 闪屏广告未展示完毕
    /**
     * Only ever set to true in this class, so after the first onADPresent every finishSplash made
     * while splashShowing is true sends a CLOSE report.
     */
    private boolean presented = false;
    /**
     * Keyed by slot.getKey(). preloadAd fills it before fetching, and showCachedAd removes the
     * entry after use, so each cached ad is shown at most once.
     */
    private final SparseArray<SplashAD> adCache = new SparseArray<>();
    /**
     * Set when a preloaded ad presents and consumed on its dismissal, so handleShow reaches the
     * slot in listener at close time rather than at present time.
     */
    private boolean pendingCallback = false;

    // 开屏展示后6s内仍未关闭时的保底关闭
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // The check lets a late run do nothing once the splash is already closed; clearSplash
            // also removes the pending run.
            if (splashShowing) {
                finishSplash();
            }
        }
    };

    /**
     * A Handler built with no Looper argument binds to the constructing thread's looper, so the
     * first getInstance call must happen on a looper thread.
     */
    private final Handler handler;

    public SplashAdManager() {
        instance = this;
        handler = new Handler();
    }

    /**
     * Lazy creation with no locking; the constructor itself assigns instance.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            new SplashAdManager();
        }
        return instance;
    }

    /**
     * Fetches and shows immediately into container. Every callback reports to listener if one is
     * set, or otherwise through AdSlot2.report with the posId field.
     */
    private void createSplashAd(Activity activity, ViewGroup container, String posId) {
        SplashAD splashAd = new SplashAD(activity, posId, new SplashADListener() {
            @Override
            public void onADClicked() {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 242), Decoder.decode(new byte[]{}, 178));
                if (listener != null) {
                    listener.handleClick();
                } else {
                    AdSlot2.report(StringDecoder.decode(new byte[]{}, 44), AdSlot2.AdErrorCode.CLICK, SplashAdManager.this.posId);
                }
            }

            @Override
            public void onADDismissed() {
                AppLog.debug(Decoder.decode(new byte[]{}, 159), Decoder.decode(new byte[]{}, 7));
                // Dismissal goes through finishSplash so the listener is released and the CLOSE
                // report can fire.
                finishSplash();
            }

            @Override
            public void onADExposure() {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 34), StringDecoder.decode(new byte[]{}, 126));

            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                StringBuilder builder = new StringBuilder();
                String message = TextHelper.concatLong(new byte[]{}, 76, builder, expireTimestamp);
                AppLog.debug(Decoder.decode(new byte[]{}, 81), message);
                if (listener != null) {
                    listener.handleLoad();
                } else {
                    AdSlot2.report(Decoder.decode(new byte[]{}, 70), AdSlot2.AdErrorCode.LOADED, SplashAdManager.this.posId);
                    AdSlot2.report(StringDecoder.decode(new byte[]{}, 52), AdSlot2.AdErrorCode.LOADED_EXTRA, SplashAdManager.this.posId);
                }
            }

            @Override
            public void onADPresent() {
                AppLog.debug(Decoder.decode(new byte[]{}, 70), Decoder.decode(new byte[]{}, 152));
                if (listener != null) {
                    listener.handleShow();
                } else {
                    AdSlot2.report(Decoder.decode(new byte[]{}, 159), AdSlot2.AdErrorCode.PRESENT, SplashAdManager.this.posId);
                }

                // Set after the show report so that a later finishSplash counts this as a
                // presented ad and reports CLOSE.
                presented = true;
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                StringBuilder builder = new StringBuilder();
                TextHelper.appendLong(new byte[]{}, 251, builder, millisUntilFinished);
                String message = TextHelper.appendAndFinish(new byte[]{}, 236, builder);
                AppLog.debug(StringDecoder.decode(new byte[]{}, 214), message);
                // Seconds are rounded to the nearest whole number: 2600 ms shows 3, 1400 ms shows
                // 1, and 400 ms shows 0.
                countdownView.setText(String.format(Decoder.decode(new byte[]{}, 143), Math.round(millisUntilFinished / 1000f)));

                // Closes early once the shown text contains a 0 and under 500 ms remain in the
                // current second; for example, 400 ms rounds to 0 and 400 % 1000 = 400 < 500, so
                // finishSplash runs.
                if (countdownView.getText().toString().contains(String.valueOf(0))) {
                    if (millisUntilFinished % 1000 < 500) {
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 115));
                        finishSplash();
                    }
                }

            }

            @Override
            public void onNoAD(AdError adError) {
                String errorInfo = Decoder.decode(new byte[]{}, 92) + adError.getErrorCode() + Decoder.decode(new byte[]{}, 89) + adError.getErrorMsg();
                AppLog.debug(StringDecoder.decode(new byte[]{}, 2), errorInfo);
                // The layout is torn down first, so the listener gets handleError after
                // finishSplash has already called its release.
                finishSplash();

                if (listener != null) {
                    listener.handleError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    AdSlot2.report(StringDecoder.decode(new byte[]{}, 0), AdSlot2.AdErrorCode.NO_AD, SplashAdManager.this.posId);
                }

            }
        }, 0);

        // 拉取开屏广告，加载完成后展示
        splashAd.fetchAndShowIn(container);
    }

    public void notifyLoss(AdSlot2 slot) {
        reportLoss(adCache, slot);
    }

    public void showCachedAd(AdSlot2 slot, BridgeHost bridgeHost) {
        // Without a host activity there is nowhere to inflate the layout, so the slot fails
        // straight away.
        if (bridgeHost == null || bridgeHost.getActivity() == null) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, 213), Decoder.decode(new byte[]{}, 221));
            slot.notifyFailure("", StringDecoder.decode(new byte[]{}, 124));
            return;
        }
        SplashAD splashAD = adCache.get(slot.getKey());
        if (splashAD != null) {
            presentAd(bridgeHost, splashAD, slot);
            // The win is reported before the entry is removed, so reportWin still sees this ad in
            // adCache.
            reportWin(adCache, slot);
            adCache.remove(slot.getKey());
        } else {
            slot.notifyFailure("", StringDecoder.decode(new byte[]{}, 85));
        }
    }

    /**
     * Any previous layout is detached and its listener released before slot becomes the listener,
     * so only one splash layout and one active slot exist at a time.
     */
    public void presentAd(BridgeHost bridgeHost, SplashAD splashAD, AdSlot2 slot) {
        splashShowing = true;

        AppLog.debug(StringDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 234));
        if (splashLayout != null) {
            ViewGroup oldParent = (ViewGroup) splashLayout.getParent();
            if (oldParent != null) {
                oldParent.removeView(splashLayout);
            }
            if (listener != null) {
                listener.release();
            }
        }
        listener = slot;
        // Inflated with a null parent; bridgeHost.showView is what attaches it.
        splashLayout = (RelativeLayout) bridgeHost.getActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash, null);

        bridgeHost.showView(splashLayout, StringDecoder.decode(new byte[]{}, 191));
        adContainer = splashLayout.findViewById(R.id.ci);
        countdownView = splashLayout.findViewById(R.id.muk);
        countdownView.setVisibility(View.INVISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        // showAd waits for the first layout pass so adContainer has a measured height. The
        // observer removes itself, so showAd and the six-second fallback close are each triggered
        // once per presentAd.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AppLog.debug(Decoder.decode(new byte[]{}, 189), Decoder.decode(new byte[]{}, 230) + adContainer.getHeight());
                splashAD.showAd(adContainer);
                handler.postDelayed(hideRunnable, 6 * 1000);
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @SuppressLint("AllowAllHostnameVerifier")
    public void showSplash(String versionName, String platformName, String sdkType) {
        AppLog.debug(StringDecoder.decode(new byte[]{}, 240), Decoder.decode(new byte[]{}, 196));
        AdSdkInitializer.initAdSdk(platformName);

        splashShowing = true;
        if (platformName == null || platformName.length() == 0 || versionName == null || versionName.length() == 0) {
            if (listener != null) {
                listener.notifyFailure("", StringDecoder.decode(new byte[]{}, 113));
                listener.release();
            }
            this.finishSplash();
            return;
        }
        this.posId = versionName;

        splashLayout = (RelativeLayout) AdManager2.getContext().getCurrentActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash, null);
        // Width and height of -1 are MATCH_PARENT, so the splash covers the root container.
        AdManager2.getContext().getRootContainer(Decoder.decode(new byte[]{}, 69)).addView(splashLayout, new ViewGroup.LayoutParams(-1, -1));
        adContainer = splashLayout.findViewById(R.id.ci);
        // When SplashConfig supplies a default view, it sits in the ad container while the fetch
        // runs.
        View defaultSplashView = SplashConfig.getInstance().createDefaultView(AdManager2.getContext().getCurrentActivity(), false);
        if (defaultSplashView != null) {
            adContainer.addView(defaultSplashView);
        }
        countdownView = splashLayout.findViewById(R.id.muk);
        countdownView.setVisibility(View.INVISIBLE);

        // 创建闪屏广告
        createSplashAd(AdManager2.getContext().getCurrentActivity(), adContainer, versionName);
    }

    /**
     * Releases the current listener, then sends CLOSE only if an ad presented and the splash is
     * still showing; clearSplash runs in every case.
     */
    public void finishSplash() {
        if (listener != null) {
            listener.release();
        }

        // The non-short-circuit & gives the same result as && here, since both sides are plain
        // booleans.
        if (presented & splashShowing) {
            AdSlot2.report(Decoder.decode(new byte[]{}, 5), AdSlot2.AdErrorCode.CLOSE, posId);
        }
        clearSplash();
    }

    /**
     * Releases the given slot rather than listener and skips the CLOSE report, going straight to
     * clearSplash on the singleton.
     */
    public void finishWith(AdSlot2 slot) {
        slot.release();
        SplashAdManager.getInstance().clearSplash();
    }

    public void clearSplash() {
        DisplayUtil.removeFromParent(splashLayout);
        // Clearing the reference keeps the next presentAd from trying to detach a layout that is
        // already gone.
        splashLayout = null;
        // 同时移除保底关闭的callback
        handler.removeCallbacks(hideRunnable);
        splashShowing = false;
    }

    /**
     * Fetch-only preload using the Application context. The callbacks are bound to slot, except
     * onADDismissed, which calls handleShow on listener.
     */
    public void preloadAd(AdSlot2 slot) {
        SplashAD splashAd = new SplashAD(AdManager2.getContext().getApplication(), slot.getPlacementId(), new SplashADListener() {
            @Override
            public void onADClicked() {
                AppLog.debug(Decoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 82));
                slot.handleClick();
            }

            @Override
            public void onADDismissed() {
                AppLog.debug(Decoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 153));
                if (pendingCallback) {
                    listener.handleShow();
                    pendingCallback = false;
                }
                SplashAdManager.getInstance().finishSplash();
            }

            @Override
            public void onADExposure() {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 90));
                slot.onExposed();
                // Exposure is passed on to the slot and a report flush is scheduled for it.
                ReportManager.scheduleFlush(slot);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                StringBuilder builder = new StringBuilder();
                String message = TextHelper.joinLong(new byte[]{}, 127, builder, expireTimestamp);
                AppLog.debug(StringDecoder.decode(new byte[]{}, 46), message);
                // The lookup can return null if the cache entry for this key was removed before
                // the load finished.
                SplashAD splashAD = adCache.get(slot.getKey());
                if (splashAD != null) {
                    String apkInfoUrl = splashAD.getApkInfoUrl();
                    StringBuilder urlBuilder = new StringBuilder();
                    String urlMessage = TextHelper.concatString(new byte[]{}, 231, urlBuilder, apkInfoUrl);
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 223), urlMessage);

                    // The extra value is copied onto the slot only when the SDK's extra-info map
                    // holds a non-empty string.
                    if (splashAD.getExtraInfo() != null && !TextUtils.isEmpty((String) splashAD.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 228)))) {
                        slot.putExtra(Decoder.decode(new byte[]{}, 208), (String) splashAD.getExtraInfo().get(Decoder.decode(new byte[]{}, 7)));
                    }
                    // The recorded price is the SDK's eCPM for bidding slots and the slot's own
                    // price otherwise.
                    ReportManager.recordEvent(slot, apkInfoUrl, slot.isBidding() ? splashAD.getECPM() + "" : slot.getPrice() + "");
                }

                // handleLoad runs before any bidding outcome; a non-bidding slot becomes ready at
                // once.
                slot.handleLoad();

                if (slot.isBidding()) {
                    if (splashAD == null) {
                        slot.notifyFailure("", StringDecoder.decode(new byte[]{}, 54));
                    } else {
                        // Win makes the slot ready; failure reports a loss against the cached ad.
                        slot.setBidCallback(new AdSlot2.AdBidCallback() {
                            @Override
                            public void onWin() {
                                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 158));
                                slot.notifyReady();
                            }

                            @Override
                            public void onFail() {
                                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 243));
                                reportLoss(adCache, slot);
                            }
                        });

                        // An eCPM of -1 fails the slot instead of submitting a bid.
                        if (splashAD.getECPM() != -1) {
                            slot.setEcpm(splashAD.getECPM());
                        } else {
                            slot.notifyFailure("", Decoder.decode(new byte[]{}, 92));
                        }
                    }
                } else {
                    slot.notifyReady();
                }
            }

            @Override
            public void onADPresent() {
                AppLog.debug(Decoder.decode(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 0));
                pendingCallback = true;
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                StringBuilder builder = new StringBuilder();
                TextHelper.appendLong(new byte[]{}, 66, builder, millisUntilFinished);
                String message = TextHelper.appendAndBuild(new byte[]{63, 76}, 249, builder);
                AppLog.debug(Decoder.decode(new byte[]{}, 234), message);
            }

            @Override
            public void onNoAD(AdError adError) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 123) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 251) + adError.getErrorMsg());
                int errorCode = adError.getErrorCode();
                // Only these four codes close the current splash and fail the slot; any other code
                // goes to handleError and leaves the splash open.
                if (errorCode == 5012 || errorCode == 4004 || errorCode == 4005 || errorCode == 4015) {
                    SplashAdManager.getInstance().finishSplash();
                    slot.notifyFailure(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    slot.handleError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }
        });

        // The ad is cached before the fetch starts so onADLoaded can find it by the slot key.
        adCache.put(slot.getKey(), splashAd);
        splashAd.fetchAdOnly();
    }
}
