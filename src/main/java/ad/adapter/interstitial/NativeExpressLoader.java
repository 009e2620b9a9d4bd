/*
 * Loads one native express ad per slot through the com.qq.e SDK and hands it to the slot once it
 * is rendered. loadAd picks an ad width, builds a NativeExpressAD with a NativeAdListener and
 * requests a single ad. onADLoaded keeps the returned view in the shared views map under the slot
 * id and starts rendering. onRenderSuccess wires the view into the NativeAdData and either marks
 * the slot ready or waits for a bid result. When the ad is registered into a container, a win
 * notification is sent and the entry is dropped; releaseAd sends a loss notification for bidding
 * slots whose view was never registered.
 */
package ad.adapter.interstitial;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;
import ad.util.log.PrefsStore2;
import app.ads.manager.AdManager;
import com.garlaTix.O.ad.NativeAdData;
import com.app.feed.base.AdConstants;
import app.ui.theme.ScreenUtils2;
import ad.common.crypto.string.decode.TextDecoder;
import com.secure.text.codec.StringDecoder;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;

public class NativeExpressLoader {

    // 存储广告实例
    private final SparseArray<NativeExpressADView> views = new SparseArray<>();
    // 广告宽度
    private int width;

    /**
     * 释放广告
     *
     * @param slot 广告请求参数
     */
    public void releaseAd(AdSlot2 slot) {
        // A null slot is ignored.
        if (slot != null) {
            // A loss notification goes out only for bidding slots whose view is still stored,
            // meaning registerAd never ran for it; the reported price is whatever
            // AdConfigLoader.jitterUp derives from that view's eCPM, with reason code 1.
            if (slot.isBidding() && views.get(slot.getSlotId()) != null) {
                views.get(slot.getSlotId()).sendLossNotification(AdConfigLoader.jitterUp(views.get(slot.getSlotId()).getECPM()), 1,
                        StringDecoder.decode(new byte[]{}, 140));
            }
            // Removing the entry keeps the view from reaching a later registerAd or releaseAd call
            // for the same slot id.
            views.remove(slot.getSlotId());
        }
    }

    /**
     * 加载原生模板广告
     *
     * @param slot 广告请求参数
     */
    public void loadAd(AdSlot2 slot) {
        AppLog.debug(TextDecoder.decode(new byte[]{}, 56), TextDecoder.decode(new byte[]{}, 222));
        // Zero means no width was supplied; it also covers an absent or empty extra. A non-numeric
        // extra makes Integer.parseInt throw NumberFormatException out of loadAd.
        int sysWidth = 0;
        String width = (String) slot.getExtras().get(StringDecoder.decode(new byte[]{}, 156));
        if (!TextUtils.isEmpty(width)) {
            sysWidth = Integer.parseInt(width);
        }
        // Reads the dp width saved by the last LayoutSizeListener run, defaulting to 0 when none
        // was saved yet.
        this.width = PrefsStore2.getInt(StringDecoder.decode(new byte[]{}, 54), TextDecoder.decode(new byte[]{}, 167), 0);
        ADSize size;
        // Width is chosen in priority order: the explicit extra, else the saved container width
        // less 30, else 320. For example, with no extra and a saved width of 360 the request uses
        // 330; with neither it uses 320. Height is always left to the SDK.
        if (sysWidth != 0) {
            size = new ADSize(sysWidth, ADSize.AUTO_HEIGHT);
        } else if (this.width != 0) {
            size = new ADSize(this.width - 30, ADSize.AUTO_HEIGHT);
        } else {
            size = new ADSize(320, ADSize.AUTO_HEIGHT);
        }
        String properties = TextDecoder.decode(new byte[]{}, 221) + size.getWidth();
        AppLog.debug(StringDecoder.decode(new byte[]{}, 155), properties);
        //准备data相关信息
        NativeAdData adData = new NativeAdData(AdManager2.getContext().getApplication(), slot);
        adData.setRenderType(StringDecoder.decode(new byte[]{}, 37));
        //准备广告请求容器
        NativeExpressAD nativeExpressAd = new NativeExpressAD(AdManager2.getContext().getApplication(), size, slot.getPosId(), new NativeAdListener(this, slot, adData));
        //准备video相关信息
        nativeExpressAd.setVideoOption(buildVideoOption());
        // Only videos whose duration falls between 5 and 60 are requested.
        nativeExpressAd.setMinVideoDuration(5);
        nativeExpressAd.setMaxVideoDuration(60);
        // Requests exactly one ad, which is why onADLoaded only looks at the first list element.
        nativeExpressAd.loadAD(1);
    }

    /**
     * Receives SDK callbacks for one load request and carries the slot and NativeAdData that later
     * stages and the nested callbacks read through its fields.
     */
    private static class NativeAdListener implements NativeExpressAD.NativeExpressADListener {
        private final NativeExpressLoader loader;
        private final AdSlot2 slot;
        private final NativeAdData adData;

        public NativeAdListener(NativeExpressLoader loader, AdSlot2 slot, NativeAdData adData) {
            this.loader = loader;
            this.slot = slot;
            this.adData = adData;
        }

        @Override
        public void onNoAD(AdError error) {
            AppLog.debug(TextDecoder.decode(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 192));
            // The numeric SDK error code is passed on as a string, together with the SDK message.
            String errorCode = String.valueOf(error.getErrorCode());
            String errorMsg = error.getErrorMsg();
            this.slot.reportLoadFailure(errorCode, errorMsg);
        }

        /**
         * 准备接收数据
         *
         * @param adList 返回的广告容器的列表
         */
        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, 169), TextHelper.appendFlagValue(this.slot, new StringBuilder().append(TextDecoder.decode(new byte[]{}, 62))));
            // The slot is marked loaded before the list is checked, so an empty result still
            // counts as loaded and is then reported as a failure below.
            this.slot.markLoaded();
            if (adList.size() > 0) {
                //接收数据
                NativeExpressADView view = adList.get(0);
                // The extra value is copied onto the slot only when the view has extra info and
                // that entry is non-empty.
                if (view != null && view.getExtraInfo() != null && !TextUtils.isEmpty((String) view.getExtraInfo().get(TextDecoder.decode(new byte[]{}, 137)))) {
                    this.slot.setExtra(TextDecoder.decode(new byte[]{}, 63), (String) view.getExtraInfo().get(TextDecoder.decode(new byte[]{}, 49)));
                }
                // Storing the view here is what later lets releaseAd send a loss notice or
                // registerAd send a win notice for this slot.
                loader.views.put(slot.getSlotId(), view);
                //接收数据后上报
                if (view != null) {
                    String apkInfoUrl = view.getApkInfoUrl();
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 214), TextHelper.appendBytesStringTwo(new byte[]{}, 185, new StringBuilder(), apkInfoUrl));
                    //调用上报接口
                    ReportManager.recordEvent(this.slot, apkInfoUrl, (this.slot.isBidding() ? new StringBuilder().append(view.getECPM()) : new StringBuilder().append(this.slot.getFallbackEcpm())).append("").toString());
                }
                assert view != null;
                // Video ads are preloaded and given a media listener before render() so video
                // events are observed from the start.
                if (view.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                    AppLog.debug(StringDecoder.decode(new byte[]{}, 239), TextHelper.appendFlagValue(this.slot, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 210))));
                    //此时拿到的广告是视频类型，开始预加载视频
                    view.preloadVideo();
                    //视频事件监听设置
                    view.setMediaListener(new VideoEventListener(this));
                }
                //渲染广告视图。
                view.render();
            } else {
                AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 244));
                // An empty result list is reported with an empty error code.
                this.slot.reportLoadFailure("", TextDecoder.decode(new byte[]{}, 205));
            }
        }

        /**
         * 容器渲染成功时触发的回调，此时才能拿到容器的宽、高等信息。
         */
        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            AppLog.debug(TextDecoder.decode(new byte[]{}, 131), TextDecoder.decode(new byte[]{}, 60) + nativeExpressADView.getHeight());
            NativeAdData data = this.adData;
            if (data != null) {
                // Size is read from the first child of the express view; a view with no children
                // only logs.
                if (nativeExpressADView.getChildCount() > 0) {
                    View childView = nativeExpressADView.getChildAt(0);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
                    // Non-positive layout sizes such as MATCH_PARENT (-1) or WRAP_CONTENT (-2)
                    // carry no pixel size, so they are only logged and nothing is written to the
                    // report params.
                    if (layoutParams.width <= 0 || layoutParams.height <= 0) {
                        StringBuilder builder = new StringBuilder();
                        TextHelper.appendBytesIntValue(new byte[]{}, 18, builder, layoutParams.width);
                        AppLog.debug(StringDecoder.decode(new byte[]{}, 142), TextHelper.appendBytesIntReturn(new byte[]{}, 149, builder, layoutParams.height));
                    } else {
                        // The reported size includes margins. For example, leftMargin 10,
                        // rightMargin 10 and width 300 give 320 px, which is then converted to dp
                        // for the report params.
                        int width = layoutParams.leftMargin + layoutParams.rightMargin + layoutParams.width;
                        int height = layoutParams.topMargin + layoutParams.bottomMargin + layoutParams.height;
                        HashMap<String, String> libReportParams = data.getAdInfo().getParams();
                        if (libReportParams != null) {
                            // 上报尺寸换算为dp
                            libReportParams.put(TextDecoder.decode(new byte[]{}, 44), String.valueOf(ScreenUtils2.pxToDip(AdManager.getInstance4().getApplication(), width)));
                            libReportParams.put(StringDecoder.decode(new byte[]{}, 99), String.valueOf(ScreenUtils2.pxToDip(AdManager.getInstance4().getApplication(), height)));
                        }
                        StringBuilder builder = new StringBuilder();
                        TextHelper.appendBytesAndInt(new byte[]{}, 18, builder, width);
                        AppLog.debug(StringDecoder.decode(new byte[]{}, 104), TextHelper.appendBytesIntReturn(new byte[]{}, 193, builder, height));
                    }
                } else {
                    AppLog.debug(TextDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 47));
                }
            } else {
                AppLog.debug(TextDecoder.decode(new byte[]{}, 141), TextDecoder.decode(new byte[]{}, 187));
            }
            //设置容器回调
            adData.setMediaView(nativeExpressADView);
            //设置容器注册事件回调
            adData.setRegisterListener(new ContainerRegisterListener(this, nativeExpressADView));
            // Closing the slot destroys this rendered view.
            this.slot.setCloseCallback(new AdSlot2.NativeCloseCallback() {
                @Override
                public void nativeClose() {
                    nativeExpressADView.destroy();
                    AppLog.debug(StringDecoder.decode(new byte[]{}, 66), TextDecoder.decode(new byte[]{}, 63));
                }
            });
            // Bidding slots are not shown yet: readiness waits for BidResultCallback.onWin, and an
            // eCPM of -1 is treated as a failed load instead of a bid.
            if (this.slot.isBidding()) {
                this.slot.setBidCallback(new BidResultCallback(this, nativeExpressADView));
                if (nativeExpressADView.getECPM() == -1) {
                    this.slot.reportLoadFailure("", StringDecoder.decode(new byte[]{}, 153));
                } else {
                    this.slot.setEcpm(nativeExpressADView.getECPM());
                }
            } else {
                // Non-bidding slots become ready as soon as rendering succeeds.
                this.slot.notifyAdReady(adData);
            }
        }

        /**
         * 渲染失败时触发的回调。
         */
        @Override
        public void onRenderFail(NativeExpressADView adView) {
            AppLog.debug(TextDecoder.decode(new byte[]{}, 193), TextDecoder.decode(new byte[]{}, 95));
            // A render failure is reported as a load failure with an empty error code.
            this.slot.reportLoadFailure("", StringDecoder.decode(new byte[]{}, 184));
        }

        /**
         * 广告曝光时触发的回调，开发者可以在此时统计广告的曝光。
         */
        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            AppLog.debug(TextDecoder.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 65));
            //曝光回调后调用slot的onExposed接口
            this.slot.onExposed();
            // Exposure is recorded on the slot first, then a report flush is scheduled for it.
            ReportManager.scheduleFlush(this.slot);
        }

        /**
         * 广告点击时触发的回调。
         */
        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            AppLog.debug(TextDecoder.decode(new byte[]{}, 93), TextDecoder.decode(new byte[]{}, 37));
            this.slot.onAdClicked();
        }

        /**
         * 广告关闭时触发的回调。
         */
        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, 100), TextDecoder.decode(new byte[]{}, 162));
            // Only slots of one specific type get the extra onClosedSlot call; every close then
            // releases the slot from the manager by tag and releases the slot itself.
            if (this.slot.getSlotType().equals(StringDecoder.decode(new byte[]{}, 15))) {
                this.slot.onClosedSlot();
            }
            AdManager2.getContext().releaseSlot(this.slot.getSlotTag());
            this.slot.release();
        }

        /**
         * 离开应用时触发的回调。
         */
        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            AppLog.debug(TextDecoder.decode(new byte[]{}, 98), TextDecoder.decode(new byte[]{}, 171));
        }

        /**
         * Bid outcome handler installed by onRenderSuccess for bidding slots; it uses the
         * enclosing listener's slot and data.
         */
        private static class BidResultCallback implements AdSlot2.AdBidCallback {
            private final NativeAdListener listener;
            private final NativeExpressADView adView;

            BidResultCallback(NativeAdListener listener, NativeExpressADView adView) {
                this.listener = listener;
                this.adView = adView;
            }

            @Override
            public void onWin() {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 65));
                // Winning the bid is the point at which a bidding ad is handed to the slot as
                // ready.
                listener.slot.notifyAdReady(listener.adData);
            }

            @Override
            public void onFail() {
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 60));
                // Losing the bid sends a loss notification priced from AdConfigLoader.jitterUp
                // applied to this view's eCPM, with reason code 1.
                adView.sendLossNotification(AdConfigLoader.jitterUp(adView.getECPM()), 1, TextDecoder.decode(new byte[]{}, 140));
            }
        }

        /**
         * Media listener attached only to video ads; every callback except onVideoError just logs.
         */
        private static class VideoEventListener implements NativeExpressMediaListener {
            private final NativeAdListener listener;

            VideoEventListener(NativeAdListener loader) {
                this.listener = loader;
            }

            @Override
            public void onVideoInit(NativeExpressADView nativeExpressADView) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 209), TextHelper.appendFlagValue(this.listener.slot, new StringBuilder().append(TextDecoder.decode(new byte[]{}, 120))));
            }

            @Override
            public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 1), TextHelper.appendFlagValue(this.listener.slot, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 80))));
            }

            @Override
            public void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {
                AppLog.debug(TextDecoder.decode(new byte[]{}, 217), TextHelper.appendFlagValue(this.listener.slot, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 142))));
            }

            @Override
            public void onVideoCached(NativeExpressADView nativeExpressADView) {
                AppLog.debug(TextDecoder.decode(new byte[]{}, 230), TextHelper.appendFlagValue(listener.slot, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 61))));
            }

            @Override
            public void onVideoStart(NativeExpressADView nativeExpressADView) {
                AppLog.debug(TextDecoder.decode(new byte[]{}, 102), TextHelper.appendFlagValue(this.listener.slot, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 137))));
            }

            @Override
            public void onVideoPause(NativeExpressADView nativeExpressADView) {
                AppLog.debug(TextDecoder.decode(new byte[]{}, 240), TextHelper.appendFlagValue(this.listener.slot, new StringBuilder().append(TextDecoder.decode(new byte[]{}, 101))));
            }

            @Override
            public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                AppLog.debug(TextDecoder.decode(new byte[]{}, 47), TextHelper.appendFlagValue(this.listener.slot, new StringBuilder().append(TextDecoder.decode(new byte[]{}, 162))));
            }

            @Override
            public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                // The video error code becomes a string for the slot's error report, followed by a
                // log line with slot id, message and code.
                this.listener.slot.reportError(TextHelper.newBuilderFrom("").append(adError.getErrorCode()).toString(), adError.getErrorMsg());
                AppLog.debug(TextDecoder.decode(new byte[]{}, 141), TextDecoder.decode(new byte[]{}, 141) + this.listener.slot.getSlotId() + StringDecoder.decode(new byte[]{}, 226) + adError.getErrorMsg() + TextDecoder.decode(new byte[]{}, 54) + adError.getErrorCode());
            }

            @Override
            public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 140), TextHelper.appendFlagValue(this.listener.slot, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 90))));
            }

            @Override
            public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 38), TextHelper.appendFlagValue(this.listener.slot, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 222))));
            }
        }

        /**
         * Hook the NativeAdData calls when the ad is placed in a container; it completes the win
         * side of bidding and measures the container.
         */
        private static class ContainerRegisterListener implements AdConstants.RegisterListener {
            private final NativeAdListener listener;
            private final NativeExpressADView adView;

            ContainerRegisterListener(NativeAdListener adListener, NativeExpressADView adView) {
                this.listener = adListener;
                this.adView = adView;
            }

            @Override
            public void registerAd(ViewGroup con, List<View> selectView, FrameLayout.LayoutParams params) {
                // A null container does nothing, so no win notification goes out and the view
                // stays stored.
                if (con != null) {
                    // The win price is read from the stored view before it is removed; the removal
                    // also stops releaseAd from later sending a loss notification for the same
                    // slot.
                    adView.sendWinNotification(listener.loader.views.get(listener.slot.getSlotId()).getECPM());
                    listener.loader.views.remove(listener.slot.getSlotId());
                    // Width can only be measured after layout, so a global layout listener is used
                    // instead of reading the size now.
                    con.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this, con));
                }
            }

            /**
             * One-shot layout listener that records the container's width so the next loadAd can
             * size its request from it.
             */
            private static class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
                private final ContainerRegisterListener container;
                private final ViewGroup con;

                LayoutSizeListener(ContainerRegisterListener container, ViewGroup con) {
                    this.container = container;
                    this.con = con;
                }

                @Override
                public void onGlobalLayout() {
                    //计算宽高
                    this.con.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The width is converted from px to dp and stored both in the loader field and
                    // in preferences, where loadAd reads it back.
                    container.listener.loader.width = ScreenUtils2.pxToDip(AdManager2.getContext().getAppContext(), this.con.getWidth());
                    PrefsStore2.putInt3(TextDecoder.decode(new byte[]{}, 101), TextDecoder.decode(new byte[]{}, 84), container.listener.loader.width);
                    AppLog.debug(TextDecoder.decode(new byte[]{}, 2), new StringBuilder("").append(container.adView.getHeight()).append(TextDecoder.decode(new byte[]{}, 40)).append(this.con.getWidth()).append(StringDecoder.decode(new byte[]{}, 136)).append(this.con.getHeight()).toString());
                    AppLog.debug(StringDecoder.decode(new byte[]{}, 214), new StringBuilder(StringDecoder.decode(new byte[]{}, 99)).append(ScreenUtils2.pxToDip(AdManager2.getContext().getAppContext(), this.con.getWidth())).append(StringDecoder.decode(new byte[]{}, 39)).append(ScreenUtils2.pxToDip(AdManager2.getContext().getAppContext(), this.con.getHeight())).toString());
                }
            }
        }
    }

    /**
     * 构建视频播放选项
     */
    private VideoOption buildVideoOption() {
        // Builds the video options used by every load: autoplay and detail page are muted,
        // autoplay policy 1, no detail page, and a cover image plus progress bar are requested.
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        //详情页静音
        builder.setDetailPageMuted(true);
        //自动播放策略
        builder.setAutoPlayPolicy(1);
        //是否支持进入视频详情页
        builder.setEnableDetailPage(false);
        //是否需要封面图
        builder.setNeedCoverImage(true);
        //是否需要进度条
        builder.setNeedProgressBar(true);
        return builder.build();
    }
}
