/*
 * Relays the SDK's video playback events for a feed ad to the media listener the host set on the
 * native ad data. Each callback looks up that listener at call time, so a listener set after
 * loading still gets later events. Events are dropped while none is set.
 */
package ad.splash;

import com.common.text.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.garlaTix.O.ad.NativeAdData;

/**
 * 视频监听
 *
 */
public class VideoListener implements TTFeedAd.VideoAdListener {

    public final NativeAdData nativeAd;

    public VideoListener(NativeAdData nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onVideoLoad(TTFeedAd ttFeedAd) {
        if (nativeAd.getMediaListener() != null) {
            nativeAd.getMediaListener().onVideoLoad();
        }
    }

    @Override
    public void onVideoError(int code, int extra) {
        if (nativeAd.getMediaListener() != null) {
            // The SDK's extra code is appended to a fixed prefix to form the message, while the
            // main code passes through unchanged.
            nativeAd.getMediaListener().onError(code, StringDecoder.decode(new byte[]{}, 28) + extra);
        }
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
        if (nativeAd.getMediaListener() != null) {
            nativeAd.getMediaListener().onVideoAdStartPlay();
        }
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ttFeedAd) {
        if (nativeAd.getMediaListener() != null) {
            nativeAd.getMediaListener().onVideoAdPaused();
        }
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
        if (nativeAd.getMediaListener() != null) {
            nativeAd.getMediaListener().onVideoAdContinuePlay();
        }
    }

    @Override
    public void onProgressUpdate(long l, long l1) {
        if (nativeAd.getMediaListener() != null) {
            // Both position values are passed on in the SDK's order, without conversion.
            nativeAd.getMediaListener().onProgressUpdate(l, l1);
        }
    }

    @Override
    public void onVideoAdComplete(TTFeedAd ttFeedAd) {
        if (nativeAd.getMediaListener() != null) {
            nativeAd.getMediaListener().onVideoAdComplete();
        }
    }

}
