/*
 * Turns the first native feed response from the Baidu SDK into a NativeAdData for the slot this
 * loader was built with. onNativeLoad stores the response in the shared NativeBidHolder map under
 * the slot key. It then fills in text, logo, images, an optional video view and an optional shake
 * view. It binds the ad at once, or for bidding slots sets the slot's eCPM and waits for the win
 * callback to bind it. When the host later registers the ad's views, the cached entry is removed,
 * a bidding win is reported, and exposure and click events are forwarded to the slot.
 */
package ad.baidu;

import ad.util.log.AppLog;
import ad.manager.AdSlot2;
import app.ads.manager.AdManager;
import static ad.util.core.common.log.AdManager.scaleBitmap;
import ad.manager.AdManager2;
import ad.box.impl.AdConfigLoader;
import ad.text.format.TextHelper;
import adsdk.support.text.codec.TextDecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.crypto.text.util.StringDecoder;
import com.app.startup.BaiduAdapter;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.dlsj.hojjdt.R;
import com.app.feed.base.AdConstants;
import com.priledor.holder.builder.LayoutHolder;
import com.garlaTix.O.ad.NativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One loader serves one slot and one cache, and its load, failure and no-ad callbacks report to
 * that slot.
 */
public class FeedAdLoader implements BaiduNativeManager.FeedAdListener {
    /**
     * Slot that receives the load mark, price, bound ad, errors, exposures and clicks.
     */
    public final AdSlot2 slot;
    /**
     * Shared holder whose nativeResponses map keeps a response from load until its views are
     * registered, and which reports a lost bid.
     */
    public final NativeBidHolder cache;

    public FeedAdLoader(NativeBidHolder indexedCache, AdSlot2 currentSlot) {
        this.cache = indexedCache;
        this.slot = currentSlot;
    }

    @Override
    public void onNativeLoad(List<NativeResponse> feedList) {

        // Marked loaded before the empty check, so a null or empty list still marks the slot
        // loaded but binds nothing and reports no error.
        slot.markLoaded();

        if (feedList == null || feedList.size() <= 0) {
            return;
        }

        // Only the first response is used; any further responses in the list are ignored.
        NativeResponse nativeResponse = feedList.get(0);
        if (nativeResponse != null) {

            // Bidding slots pass the SDK's ECPM level string; fixed-price slots pass their own
            // price as a string, e.g. price 50 becomes "50".
            if (slot.isBidding()) {
                if (TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                    AppLog.debugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 194));
                } else {
                    Inspent.tjEvent(slot, nativeResponse.getECPMLevel());
                }
            } else {
                Inspent.tjEvent(slot, "" + slot.getPrice());
            }

            // Stored before rendering so the entry exists while the ad waits for view
            // registration; registerAd removes it, and a lost bid passes this map to
            // reportBiddingFail.
            cache.nativeResponses.put(slot.getKey(), nativeResponse);

            final NativeAdData ad = new NativeAdData(AdManager2.getContext().getApplication(), slot);

            ad.setDesc(nativeResponse.getDesc());
            ad.setTitle(nativeResponse.getTitle());
            ad.setIconUrl(nativeResponse.getIconUrl());

            // Asks the SDK for an 80 by 80 shake view; a null result skips the shake layout
            // further down.
            View shakeView = nativeResponse.renderShakeView(80, 80, new ShakeDismissListener());
            AppLog.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 27) + (shakeView == null));

            // The bundled logo is decoded from resources and scaled to 30 by 30 before it is set
            // on the ad.
            Bitmap icon = BitmapFactory.decodeResource(AdManager2.getContext()
                    .getApplication().getResources(), R.drawable.baidu_logo);
            ad.setLogoBitmap(scaleBitmap(icon, 30, 30));

            ArrayList<String> imgUrls = new ArrayList<>();
            // A single image URL counts only when it is longer than five characters, so empty or
            // very short values are skipped.
            if (nativeResponse.getImageUrl() != null && nativeResponse.getImageUrl().length() > 5) {
                AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 182));
                imgUrls.add(nativeResponse.getImageUrl());
                ad.setRenderType(StringDecoder.decode(new byte[]{}, 25));
            }
            // A non-empty multi-picture list replaces the single image and picks the render type
            // by count: one label for exactly one picture, another for two or more.
            if (nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() > 0) {
                imgUrls.clear();
                for (String url : nativeResponse.getMultiPicUrls()) {
                    imgUrls.add(url);
                }

                AppLog.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 200));
                ad.setRenderType(nativeResponse.getMultiPicUrls().size()==1?StringDecoder.decode(new byte[]{}, 216):StringDecoder.decode(new byte[]{}, 26));
            }

            // The list may be empty when the response has no usable image.
            ad.addImages(imgUrls);

            // A video URL adds an XNativeView as the media view and overrides any image render
            // type chosen above.
            if (!TextUtils.isEmpty(nativeResponse.getVideoUrl())) {
                AppLog.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 75) + slot.getAdType());
                XNativeView videoView = new XNativeView(AdManager2.getContext().getApplication());

                videoView.setNativeItem(nativeResponse);
                videoView.render();
                // Sound is on only when the slot's ad type equals this one constant; every other
                // ad type plays muted.
                if (slot.getAdType().equals(TextDecoder.decode(new byte[]{}, 37))) {
                    videoView.setVideoMute(false);
                } else {
                    videoView.setVideoMute(true);
                }

                videoView.setShowProgress(true);
                videoView.setProgressBarColor(Color.GRAY);
                videoView.setProgressBackgroundColor(Color.BLACK);
                videoView.setProgressHeightInDp(1);

                ad.setMediaView(videoView);
                ad.setRenderType(TextDecoder.decode(new byte[]{}, 223));

                // Renders again on attach and pauses on detach, so playback follows whether the
                // view is in a window.
                videoView.addOnAttachStateChangeListener(new AttachStateListener(videoView));
                videoView.setNativeVideoListener(new VideoEventListener());
            }

            // With a shake view, the media is wrapped: the current media view, or an image if
            // there is none, goes into one container, the shake view goes centred at 240 by 240
            // into the other, and the inflated layout becomes the media view.
            if (shakeView != null) {
                View view = LayoutInflater.from(AdManager2.getContext().getActivity()).inflate(R.layout.otz, null);
                RelativeLayout imgContainer = view.findViewById(R.id.u20);
                RelativeLayout shakeContainer = view.findViewById(R.id.jp3);

                RelativeLayout.LayoutParams params = TextHelper.createRelativeParams(240, 240, RelativeLayout.CENTER_IN_PARENT);

                View v = ad.getMediaView();
                // No video view yet: pick an image at random, e.g. with three URLs nextInt(3)
                // gives index 0, 1 or 2; with no list use the ad's single image URL.
                if (v == null) {
                    String imgUrl;
                    List<String> fallbackImages = ad.getImageUrls();
                    if (fallbackImages != null && !fallbackImages.isEmpty()) {
                        Random random = new Random();
                        int index = random.nextInt(fallbackImages.size());
                        AppLog.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 199) + fallbackImages.size() + TextDecoder.decode(new byte[]{}, 206) + index);
                        imgUrl = fallbackImages.get(index);
                    } else {
                        imgUrl = ad.getImageUrl();
                    }

                    // FIT_XY stretches the image to fill the container without keeping its aspect
                    // ratio.
                    RemoteImageView imgView = new RemoteImageView(AdManager.getInstance4().getApplication());
                    imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imgView.setImageUrl(imgUrl);
                    v = imgView;
                }
                imgContainer.addView(v);

                shakeContainer.addView(shakeView, params);
                ad.setMediaView(view);
            }

            // The button text has one value for responses that need an app download and another
            // for all the rest.
            ad.setButtonText(nativeResponse.isNeedDownloadApp()?StringDecoder.decode(new byte[]{}, 93):TextDecoder.decode(new byte[]{}, 173));

            // The host calls this once it has views for the ad, so these steps run at display
            // time, not at load time.
            ad.setRegisterViewListener(new AdConstants.RegisterViewListener() {
                @Override
                public void registerAd(LayoutHolder holder, List<View> clickViews, FrameLayout.LayoutParams lp) {

                    View clickView = holder.getView();

                    // After this removal the response is no longer in the map that a later lost
                    // bid hands to reportBiddingFail.
                    cache.nativeResponses.remove(slot.getKey());

                    AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 71) + slot.getKey());

                    Inspent.tjShowEvent(slot);

                    // For bidding slots with an ECPM level, the win is reported with the parsed
                    // level passed through AdConfigLoader.jitterDown; the level must be a decimal
                    // integer string or parseInt throws.
                    if (slot.isBidding() && nativeResponse != null && !TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                            int price = AdConfigLoader.jitterDown(Integer.parseInt(nativeResponse.getECPMLevel()));
                            nativeResponse.biddingSuccess(BiddingAdBase.buildBiddingParams(TextDecoder.decode(new byte[]{}, 143), true, price), null);
                    }

                    // The same click view list is passed for both click arguments of the
                    // registration.
                    nativeResponse.registerViewForInteraction(clickView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onADExposed() {
                            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 122));

                            // Posting to the click view moves the slot report onto the UI thread
                            // instead of running it inside the SDK callback.
                            clickView.post(new Runnable() {
                                @Override
                                public void run() {
                                    slot.reportExposure();
                                }
                            });
                        }

                        @Override
                        public void onADExposureFailed(int i) {

                        }

                        @Override
                        public void onADStatusChanged() {
                            AppLog.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 226));
                        }

                        @Override
                        public void onAdClick() {

                            clickView.post(new Runnable() {
                                @Override
                                public void run() {
                                    slot.reportClick();
                                }
                            });

                            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 123));
                        }

                        @Override
                        public void onAdUnionClick() {
                            clickView.post(new Runnable() {
                                @Override
                                public void run() {
                                    slot.reportClick();
                                }
                            });

                            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 163));
                        }
                    });

                    // The close listener is attached here, during registration, not when the ad
                    // loads.
                    slot.setCloseListener(new CloseListener());
                }
            });

            // Only an ad that yields a view is priced or bound; otherwise the slot gets an error
            // with an empty code.
            if (ad.getAdView() != null) {
                if (slot.isBidding()) {
                    // Bidding defers binding: a win binds the ad, and a loss lets the cache report
                    // the failure with its response map.
                    slot.setBidCallback(new AdSlot2.AdBidCallback() {
                        @Override
                        public void onFail() {

                            cache.reportBiddingFail(cache.nativeResponses, slot);
                        }

                        @Override
                        public void onWin() {
                            slot.bindAd(ad);
                        }
                    });

                    // The ECPM level becomes the slot's eCPM, e.g. "120" gives 120; without a
                    // level the slot gets an error even though the bid callback is already set.
                    if (!TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                        int price = Integer.parseInt(nativeResponse.getECPMLevel());
                        slot.setEcpm(price);
                    } else {
                        slot.reportError("", TextDecoder.decode(new byte[]{}, 214));
                    }
                } else {
                    // Non-bidding slots bind the ad immediately.
                    slot.bindAd(ad);
                }
                AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 217));
            } else {
                slot.reportError("", TextDecoder.decode(new byte[]{}, 160));
                AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 128));
            }

        }
    }

    @Override
    public void onNativeFail(int i, String s, NativeResponse nativeResponse) {
        // A load failure forwards the integer code as a string, e.g. 40 becomes "40", along with
        // the SDK's message.
        slot.reportError("" + i, s);
        AppLog.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 165) + s);
    }

    @Override
    public void onVideoDownloadSuccess() {
        AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 157));
    }

    @Override
    public void onLpClosed() {
        AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 91));
    }

    @Override
    public void onNoAd(int i, String s, NativeResponse nativeResponse) {
        // A no-fill result is reported to the slot in the same form as a load failure.
        slot.reportError("" + i, s);
        AppLog.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 100) + s);
    }

    @Override
    public void onVideoDownloadFailed() {
        AppLog.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 56));
    }
}
