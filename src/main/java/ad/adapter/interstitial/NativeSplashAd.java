/*
 * Shows a native ad from the com.qq.e SDK as a full-screen splash overlay with a countdown, and
 * reports its outcome to an AdSlot2 listener or, when there is none, through AdSlot2.reportEvent.
 * loadAd adds the overlay to the current activity, requests one ad and starts the countdown. The
 * ad's image is then fetched with ImageLoader and bindAd wires it into the overlay. Whether the ad
 * ends by countdown, tap, missing image or load error, the flow goes through finishAd, which
 * settles the listener and calls destroy to remove the overlay. The fields hold the views and
 * flags shared by these steps.
 */
package ad.adapter.interstitial;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import imagecache.loader.ImageLoader;
import ad.util.log.AppLog;
import adsdk.core.util.common.view.DeviceHelper;
import adsdk.text.codec.bytes.Decoder;
import ad.text.format.TextHelper;
import com.tools.text.codec.StringDecoder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dlsj.hojjdt.R;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.widget.CountDownView;

import java.util.ArrayList;
import java.util.List;

/**
 * One object serves as the shared instance, because each constructor call replaces the static
 * reference.
 */
public class NativeSplashAd {
    private static NativeSplashAd instance;
    /**
     * Every callback checks this for null and, when it is null, falls back to AdSlot2.reportEvent
     * with the placement id.
     */
    private AdSlot2 listener = null;
    private CountDownView countDownView;
    private LinearLayout rootLayout;
    /**
     * Set by loadAd and cleared by destroy, so it is true only while an overlay is attached.
     */
    public boolean active = false;
    private RelativeLayout backgroundLayout;
    private ImageView imageFirst;
    private ImageView imageSecond;
    /**
     * Captured when the overlay is inflated and used later by bindAd to choose which image view
     * gets the bitmap.
     */
    private boolean isLandscape;
    private String placementId;
    /**
     * Set by the SDK exposure callback and read by the countdown tap, so tapping before exposure
     * reports a failure instead of a show.
     */
    private boolean exposed = false;

    /**
     * Registers itself as the shared instance, which getInstance relies on after calling this
     * constructor.
     */
    public NativeSplashAd() {
        instance = this;
    }

    // Tapping the countdown closes the splash; it counts as shown only once the ad was exposed.
    private void bindClick() {
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAd(exposed);
            }
        });
    }

    private void inflateView(Activity activity) {
        isLandscape = DeviceHelper.isLandscape(activity);
        int layout = R.layout.gdt_native_rendere_splash_vertical;
        // The same layout resource is used in both orientations; orientation only changes which
        // image view is filled.
        rootLayout = (LinearLayout) activity.getLayoutInflater().inflate(layout, null);
        activity.addContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        backgroundLayout = (RelativeLayout) rootLayout.findViewById(R.id.tt_native_splash_bg);
        countDownView = (CountDownView) rootLayout.findViewById(R.id.uyy);
        imageFirst = (ImageView) rootLayout.findViewById(R.id.hk7);
        imageSecond = (ImageView) rootLayout.findViewById(R.id.s82);
        // When the countdown finishes the splash counts as shown, whether or not the ad was
        // exposed.
        countDownView.setCountDownTimerListener(new CountDownView.CountDownTimerListener() {
            @Override
            public void onFinish() {
                AppLog.debugTraced(Decoder.decode(new byte[]{}, 48),  Decoder.decode(new byte[]{}, 217));
                finishAd(true);
            }

            @Override
            public void onTick() {
                AppLog.debugTraced(Decoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 6));
            }
        });
        bindClick();
    }
    
    /**
     * Runs after the bitmap has loaded, which can be after the countdown or a failure has already
     * torn the overlay down.
     */
    private void bindAd(NativeUnifiedADData nativeUnifiedADData, Bitmap image) {
        // A null root means destroy has already run, so nothing is bound to views that are no
        // longer attached.
        if (rootLayout == null) {
            return;
        }
        // Restarts the countdown that loadAd started, so the full countdown runs from the moment
        // the image is shown.
        countDownView.startCountDown();
        countDownView.bringToFront();

        String message = Decoder.decode(new byte[]{}, 81) + isLandscape;
        AppLog.debug(StringDecoder.decode(new byte[]{}, 123), message);
        // Portrait fills the first image view and landscape fills the second; the other view stays
        // in the layout but gets no bitmap.
        ImageView showImage = imageFirst;
        if (isLandscape) {
            showImage = imageSecond;
        }
        showImage.setImageBitmap(image);
        backgroundLayout.setVisibility(View.INVISIBLE);
        // Both image views, the container and one more layout region are passed as clickable, so a
        // tap on any of them reaches onADClicked.
        List<View> clickableViews = new ArrayList<>();
        NativeAdContainer container = rootLayout.findViewById(R.id.ffv);
        clickableViews.add(container);
        clickableViews.add(imageSecond);
        clickableViews.add(imageFirst);
        clickableViews.add((RelativeLayout) rootLayout.findViewById(R.id.v2d));

        if (listener != null) {
            listener.reset();
        }
        // The ad is bound into the NativeAdContainer from the layout, using the activity held by
        // AdManager2, not the one passed to inflateView.
        nativeUnifiedADData.bindAdToView(AdManager2.getContext().getActivity(),
                container, null, clickableViews);

        nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                // Recorded before notifying, so a later tap on the countdown finishes the splash
                // as shown.
                exposed = true;
                if (listener != null) {
                    listener.notifyExposure();
                } else {
                    AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 247),
                            AdSlot2.AdErrorCode.exposeCode, placementId);
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.notifyClick();
                } else {
                    AdSlot2.reportEvent(Decoder.decode(new byte[]{}, 81),
                            AdSlot2.AdErrorCode.clickCode, placementId);
                }
            }

            @Override
            public void onADError(AdError adError) {
                if (listener != null) {
                    listener.fail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADStatusChanged() {

            }
        });
    }

    /**
     * show true reports a show and clears the exposure flag, and false reports a failure with
     * empty code and message. The listener is then released, and the overlay is removed in both
     * cases, even when there is no listener.
     */
    private void finishAd(boolean show) {
        if (listener != null) {
            if (show) {
                listener.show();
                exposed = false;
            } else {
                listener.fail("", "");
            }
            listener.release();
        }
        destroy();
    }

    /**
     * Lazily creates the shared instance, relying on the constructor to store it.
     */
    public static NativeSplashAd getInstance() {
        if (instance == null) {
            new NativeSplashAd();
        }
        return instance;
    }
    
    /**
     * Order matters here: the SDK is initialized and the overlay inflated before the request, so
     * the countdown views exist when the ad or its callbacks arrive. The appId and placementId
     * come from the caller. The preload argument is not read.
     */
    public void loadAd(final String placementId, String appId, String preload) {
        active = true;
        AppLog.debug(StringDecoder.decode(new byte[]{}, 92),
                Decoder.decode(new byte[]{}, 184));
        AdSdkInitializer.initAdSdk(appId);

        inflateView(AdManager2.getContext().getActivity());
        this.placementId = placementId;
        // loadData(1) asks for a single ad, and only the first entry of the returned list is used.
        new NativeUnifiedAD(AdManager2.getContext().getApplication(),
                placementId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 61), Decoder.decode(
                        new byte[]{}, 130));
                // An empty list, a null list or a null first entry all end the splash as a
                // failure.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 43),
                            AdSlot2.AdErrorCode.loadCode, placementId);
                    NativeUnifiedADData nativeUnifiedADData = list.get(0);
                    String src;
                    // The main image URL is preferred. Otherwise the first entry of the image list
                    // is used, and if neither exists the splash fails without loading anything.
                    if (nativeUnifiedADData.getImgUrl() != null) {
                        src = nativeUnifiedADData.getImgUrl();
                    } else if (nativeUnifiedADData.getImgList().size() > 0 && nativeUnifiedADData.getImgList().get(0) != null) {
                        src = (String) nativeUnifiedADData.getImgList().get(0);
                    } else {
                        String message = StringDecoder.decode(new byte[]{}, 250);
                        AppLog.debug(message, Decoder.decode(new byte[]{}, 193));
                        finishAd(false);
                        return;
                    }
                    ImageLoader loader = new ImageLoader();
                    loader.load(AdManager2.getContext().getApplication(), src, new ImageLoader.ImageLoadListener() {
                        @Override
                        public void onLoadSuccess(String loadUrl, Bitmap image) {
                            AppLog.debug(Decoder.decode(new byte[]{}, 236),
                                     Decoder.decode(new byte[]{}, 137));
                            if (listener != null) {
                                listener.notifyLoaded();
                            } else {
                                AdSlot2.reportEvent(Decoder.decode(new byte[]{}, 2),
                                        AdSlot2.AdErrorCode.showCode, placementId);
                            }
                            // Binding happens only after the bitmap arrives, so the countdown
                            // keeps running over an empty overlay while the image downloads.
                            bindAd(nativeUnifiedADData, image);
                        }

                        @Override
                        public void onLoadFail(String loadUrl, String message) {
                            AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 39),
                                    StringDecoder.decode(new byte[]{}, 38));
                            // An image that fails to download ends the splash as a failure even
                            // though the ad itself loaded.
                            finishAd(false);
                        }
                    });
                } else {
                    finishAd(false);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                String message = StringDecoder.decode(new byte[]{}, 239)
                        + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 14)
                        + adError.getErrorMsg();
                AppLog.debugMessage(Decoder.decode(new byte[]{}, 34), message);
                if (listener != null) {
                    listener.notifyError(TextHelper.newBuilderFrom("")
                            .append(adError.getErrorCode()).toString(), adError.getErrorMsg());
                } else {
                    AdSlot2.reportEvent(Decoder.decode(new byte[]{}, 147),
                            AdSlot2.AdErrorCode.noAdCode, placementId);
                }
                // After the error is reported, finishAd(false) also calls fail on the listener, so
                // a listener receives both notifyError and fail.
                finishAd(false);
            }
        }).loadData(1);
        // Starts the countdown at once so the overlay closes on its own if no ad or image ever
        // arrives.
        countDownView.startCountDown();
        countDownView.bringToFront();
    }

    public void destroy() {
        active = false;
        // The root is cleared after removal so a late bindAd call sees null and returns.
        DeviceHelper.removeView(rootLayout);
        rootLayout = null;
    }
}
