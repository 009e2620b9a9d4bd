/*
 * Abstract frame-layout ad view that holds one native ad and its slot, and defines the shared
 * show, click and close flow that subclasses build on. The constructor takes the slot from the ad
 * data and has the subclass build its views. showAd either refuses or passes the bridge host on to
 * showAdInternal. onClick may post a delayed page teardown. closeAd tears the view down and, for
 * action 1, reports, releases and drops every reference, so the object is not meant for reuse
 * after that.
 */
package ad.banner.view;

import ad.encoding.text.bytes.codec.Decoder;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import ad.manager.NativeBridge;
import app.ads.manager.AdManager;
import app.link.xmlconfig.ConfigSnapshot;
import ad.sdk.core.util.device.DeviceHelper;
import ad.util.log.AppLog;
import ad.util.log.ThreadUtils;
import com.textcodec.runtime.decode.StringDecoder;
import com.welvoro.device.DeviceUtils;
import com.priledor.holder.builder.LayoutHolder;
import com.garlaTix.O.ad.NativeAdData;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseAdView extends FrameLayout implements AdController {

    /**
     * Slot taken from the ad data in the constructor; showAd refuses to show while it is null, and
     * closeAd(1) releases it and sets it to null.
     */
    public AdSlot2 adResponse;
    public List<NativeAdData> adDataList;
    public NativeAdData adData;
    public Bitmap bitmap;
    /**
     * Running animation, cancelled and cleared first in closeAd.
     */
    public Animator animator;
    public OnCloseListener closeListener;
    public LayoutHolder.Builder binderCallback;
    /**
     * Views tracked by subclasses; closeAd clears the list after removing the children.
     */
    public List<View> viewList = new ArrayList<>();
    public List<AdSlot2> ads;
    public boolean closed;

    public BaseAdView(@NonNull Context context, NativeAdData nativeAdData) {
        this(context, null, nativeAdData);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdData nativeAdData) {
        this(context, attrs, 0, nativeAdData);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdData nativeAdData) {
        super(context, attrs, defStyleAttr);
        this.adData = nativeAdData;
        // setupView runs only when both the ad data and its request exist; it runs inside this
        // superclass constructor, before subclass field initializers, so it must not rely on
        // subclass fields.
        if (nativeAdData != null && nativeAdData.getAdRequest() != null) {
            this.adData = nativeAdData;
            adResponse = nativeAdData.getAdRequest();
            setupView();
        }
    }

    /**
     * Default has no side effect and always reports true; subclasses may override it.
     */
    public boolean updateNatAdCoordinates() {
        return true;
    }

    public abstract void setupView();

    public abstract void setMediaViewParams(View mediaView);

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract boolean isReady();

    public abstract String getAdType();


    @Override
    public void closeAd() {
        // Action 1 is the full close; see closeAd(int).
        closeAd(1);
    }

    /**
     * Any action value tears down the animation, child views and bitmap reference; only 1 also
     * notifies the listener, reports or hides the slot, releases resources and nulls the
     * references. Each stage has its own try/catch so a failure in one still lets the later ones
     * run.
     */
    public void closeAd(int action) {

        //如果有活动动画，立即取消
        try {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        } catch (Exception e) {
            AppLog.debugFailure(StringDecoder.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 180), e);
        }

        try {
            removeAllViews();
            DeviceHelper.detachView(this);
            viewList.clear();

        } catch (Exception e) {

            AppLog.debugFailure(StringDecoder.decode(new byte[]{}, 9), Decoder.decode(new byte[]{}, 218), e);
        }

        // Only the reference is dropped here; recycling is left to whoever else holds the bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap = null;
        }

        if (action == 1) {
            try {
                // The listener is notified before the slot is hidden or released.
                if (closeListener != null) {
                    closeListener.onClose();
                }

                if (adResponse != null) {
                    // A page id of -1 takes the event path: three events keyed by formatKey are
                    // reported instead of calling hide.
                    if (adResponse.getPageId() != -1) {
                        adResponse.hide();
                    } else {
                        AdSlot2.reportEvent(adResponse.formatKey(StringDecoder.decode(new byte[]{}, 145)), AdSlot2.AppComponent.FIRST, adResponse.getAdId());
                        AdSlot2.reportEvent(adResponse.formatKey(StringDecoder.decode(new byte[]{}, 45)), AdSlot2.AppComponent.SECOND, adResponse.getAdId());
                        AdSlot2.reportEvent(adResponse.formatKey(StringDecoder.decode(new byte[]{}, 46)), AdSlot2.AppComponent.THIRD, adResponse.getAdId());
                    }
                    adResponse.release();
                }
            } catch (Exception e) {
                AppLog.debugFailure(Decoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 164), e);
            }

            try {
                if (adData != null) {
                    adData.release();
                    adData = null;
                }

                // Clearing these makes a second closeAd(1) skip listener, reporting and release
                // work.
                closeListener = null;
                binderCallback = null;
                adResponse = null;
            } catch (Exception e) {
                AppLog.debugFailure(Decoder.decode(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 125), e);
            }
        }
    }

    @Override
    public void onClick() {
        try {

            // A null adResponse throws on the extras read below; the outer catch swallows it, so
            // no teardown is posted.
            String curPageUrl = DeviceUtils.getCurrentUrl();
            boolean adSkip = false;
            ArrayMap<String, String> extras = adResponse.getExtras();
            // adSkip is true only when the extras map is non-empty and one entry equals the
            // expected value.
            if (extras != null && extras.size() > 0 && TextUtils.equals(extras.get(Decoder.decode(new byte[]{}, 167)), Decoder.decode(new byte[]{}, 251))) {
                adSkip = true;
            }

            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 169) + adSkip);
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 64) + curPageUrl);
            boolean canClose = true;

            // Closing is blocked only when the current URL is non-empty, contains the marker and
            // adSkip is false; the config flag can then re-enable it. Example: URL with marker,
            // adSkip false, flag 0 or missing (optInt gives 0) leaves canClose false; flag 1 sets
            // it true.
            if (!TextUtils.isEmpty(curPageUrl) && curPageUrl.contains(StringDecoder.decode(new byte[]{}, 152)) && !adSkip) {
                canClose = false;
                ConfigSnapshot appConfig = AdManager.getInstance4().getAppConfig();
                if (appConfig != null) {
                    String configStr = appConfig.getRawJson();
                    if (!TextUtils.isEmpty(configStr)) {
                        // Malformed JSON throws here and falls to the outer catch, leaving the
                        // page in place.
                        JSONObject jsObj = new JSONObject(configStr);
                        int closeFlag = jsObj.optInt(StringDecoder.decode(new byte[]{}, 186));
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 164), Decoder.decode(new byte[]{}, 210) + closeFlag);
                        if (closeFlag == 1) {
                            canClose = true;

                        }

                    }
                }

            }

            AppLog.debugTraced(Decoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 177) + canClose);

            if (canClose) {
                // The page is destroyed 500 ms later. adResponse is read when the task runs, so if
                // closeAd(1) has nulled it in the meantime, nothing is destroyed.
                ThreadUtils.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (adResponse != null) {
                                NativeBridge.getInstance().destroyPage(adResponse.getPageId());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            AppLog.debugMessage(Decoder.decode(new byte[]{}, 207), Decoder.decode(new byte[]{}, 225) + e);
                        }
                    }
                }, 500L);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    public void showAd(BridgeHost bridgeHost) {
        // Without a slot there is nothing to show, so the call only logs.
        if (adResponse == null) {
            AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 245));
        } else {
            // A view that already has a parent is not added again; the attempt is logged and
            // recorded as a slot event.
            if (getParent() != null) {
                AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 97), Decoder.decode(new byte[]{}, 153) + this);
                adResponse.logEvent(Decoder.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 91), "", "");
                return;
            }
            showAdInternal(bridgeHost);
        }
    }

    /**
     * Called by showAd only after the slot check and the parent check have both passed.
     */
    public abstract void showAdInternal(BridgeHost bridgeHost);

    public abstract void renderAd(BridgeHost bridgeHost, String age);

    public abstract void registerView(LayoutHolder holder);

    public abstract void setAdResources(BridgeHost bridgeHost);
}
