/*
 * Loads full-screen splash ads through TTAdSdk for an AdSlot2 request and later removes their host
 * views. loadSplash builds an AdSlot sized to the screen in pixels. When the request's JSON
 * parameter selects mode 1, it may also attach a prime RIT and a load sequence. It then starts the
 * load with a SplashLoadListener and a 5 second timeout. Loaded ads and host views live in
 * SparseArrays keyed by slot id, and the listener classes read and write the ads map. primeRit and
 * retryCount carry over between calls on the shared instance.
 */
package ad.splash;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ad.common.text.codec.TextCodec;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import ad.util.log.DeviceInfo;
import ad.util.log.IntPair;
import ad.util.log.ThreadUtils;
import com.util.strings.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.meldeto.headline.HeadlineAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdManager extends EmptyPlaceholder {

    public AdSlot2 splashRequest = null;
    public RelativeLayout splashLayout = null;
    public FrameLayout container;
    /**
     * Reset to false by every clearSplash run.
     */
    public boolean isCleaning = false;

    /**
     * When set, the next clearSplash calls request.finish() before onCleared, then resets this
     * flag.
     */
    public boolean pendingFinish = false;

    /**
     * Host views keyed by slot id; clearSplash detaches and removes them.
     */
    public SparseArray<ViewGroup> containers = new SparseArray<>();
    /**
     * Rendered ads keyed by slot id; SplashLoadListener adds them on render success and
     * SplashBiddingListener removes them when a bid is lost.
     */
    public SparseArray<CSJSplashAd> ads = new SparseArray<>();

    public static SplashAdManager instance;

    /**
     * Lazily created; the constructor also assigns instance, so the most recently constructed
     * manager is the one returned.
     */
    public static SplashAdManager getInstance() {
        if (instance == null)
            instance = new SplashAdManager();
        return instance;
    }

    public SplashAdManager() {
        new SparseArray<>();
        instance = this;
    }

    /**
     * Code id of the first mode-1 request seen; it is reused as the prime RIT for every later
     * mode-1 load.
     */
    public String primeRit;
    /**
     * Counts consecutive mode-1 bidding loads sent without a prime RIT; reset to 0 once one is
     * attached.
     */
    public int retryCount;

    public void clearSplash(final AdSlot2 request) {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                ViewGroup container = containers.get(request.getSlotId());

                AppLog.debug(HeadlineAdapter.TAG, TextCodec.decode(new byte[]{}, 46) + (container == null));

                if (container != null) {
                    // The view is detached from its parent before its map entry is dropped, so it
                    // leaves the screen as well as the map.
                    ViewGroup parent1 = (ViewGroup) container.getParent();
                    if (parent1 != null)
                        parent1.removeView(container);
                    containers.remove(request.getSlotId());
                }

                isCleaning = false;
                if (request != null) {
                    // finish runs only when pendingFinish was set; onCleared runs for every
                    // non-null request.
                    if (pendingFinish) request.finish();
                    request.onCleared();
                }

                pendingFinish = false;
            }
        });

    }

    public void loadSplash(final AdSlot2 request) {

        {
            // The pixel resolution is used directly as the accepted image size below.
            IntPair s = DeviceInfo.getScreenResolution(ActivityUtil.getActivity());
            int screenWidth = s.getFirst();
            int screenHeight = s.getSecond();

            DisplayUtils.pxToDp(ActivityUtil.getActivity(), screenHeight);
            DisplayUtils.pxToDp(ActivityUtil.getActivity(), screenWidth);

            // Renders without a SurfaceView, starts muted and enables the shake button on the
            // splash.
            MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                    .setUseSurfaceView(false)
                    .setMuted(true)
                    .setSplashShakeButton(true)
                    .build();
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(request.getCodeId())
                    .setImageAcceptedSize(screenWidth, screenHeight) //开屏的宽高
                    .setMediationAdSlot(mediationAdSlot)
                    .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次广告请求为预加载
                    .setSupportDeepLink(true);

            // When this JSON parameter is null or empty, the prime-RIT logic is skipped and a
            // plain preload is requested.
            String extraInfo = request.getParam(TextCodec.decode(new byte[]{}, 194));
            if (!TextUtils.isEmpty(extraInfo)) {
                // A retry limit of 0, the default when the key is missing, sends every mode-1
                // request straight to the prime-RIT branch.
                int retryLimit = 0;
                try {
                    JSONObject fgx = new JSONObject(extraInfo);
                    // A missing mode key throws JSONException, caught below; the load still
                    // proceeds without a prime RIT.
                    int mode = fgx.getInt(TextCodec.decode(new byte[]{}, 99));
                    try {
                        retryLimit = fgx.getInt(TextCodec.decode(new byte[]{}, 12));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        retryLimit = 0;
                    }
                    if (mode == 1) {
                        if (primeRit == null) primeRit = request.getCodeId();

                        // Bidding requests are skipped until the retry limit is reached
                        if (retryLimit != 0 && request.isBidding() && retryCount + 1 < retryLimit) {
                            retryCount++;
                        } else {
                            if (request.isBidding()) {
                                AppLog.debug(HeadlineAdapter.TAG, request.getName() + TextCodec.decode(new byte[]{}, 126) + retryLimit);
                            }
                            builder.setPrimeRit(primeRit);

                            // The load sequence is parsed as an integer from a request parameter.
                            builder.setAdloadSeq(Integer.valueOf(request.getParam(StringDecoder.decode(new byte[]{}, 205))));
                            AppLog.debug(HeadlineAdapter.TAG, TextCodec.decode(new byte[]{}, 77) + primeRit + TextCodec.decode(new byte[]{}, 111) + request.getParam(StringDecoder.decode(new byte[]{}, 36)));
                            retryCount = 0;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            AdSlot adSlot = builder.build();

            // Load results arrive in SplashLoadListener, which receives both this manager and the
            // request.
            TTAdSdk.getAdManager().createAdNative(AdManager2.getContext().getApplication()).loadSplashAd(adSlot, new SplashLoadListener(this, request), 5 * 1000);

        }
    }


}
