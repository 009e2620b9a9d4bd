/*
 * Forwards download and install events from the SDK to the download listener the host set on the
 * native ad data. Idle and pause events are ignored, and each forward is skipped while no listener
 * is set.
 */
package ad.splash;

import com.common.text.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.garlaTix.O.ad.NativeAdData;

import ad.text.format.TextHelper;

/**
 * 广告下载监听
 *
 */
public class DownloadListener2 implements TTAppDownloadListener {

    public final NativeAdData nativeAd;

    public DownloadListener2(NativeAdData nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {
        // The SDK passes total bytes first and current bytes second. The zero check avoids
        // division by zero, and multiplying before dividing keeps integer precision, e.g. 300 done
        // of 1200 gives 100*300/1200 = 25.
        if (nativeAd.getDownloadListener() != null && l != 0L) {
            nativeAd.getDownloadListener().onProgress((int) (100 * l1 / l));
        }
    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {

    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
        if (nativeAd.getDownloadListener() != null) {
            // The failure message joins the SDK's two strings with a separator, and the code
            // handed on is always 0 rather than any SDK value.
            nativeAd.getDownloadListener().onDownloadFailed(0, TextHelper.newBuilderFrom(s).append(StringDecoder.decode(new byte[]{}, 153)).append(s1).toString());
        }
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
        if (nativeAd.getDownloadListener() != null) {
            nativeAd.getDownloadListener().onDownloadComplete();
        }
    }

    @Override
    public void onInstalled(String s, String s1) {
        if (nativeAd.getDownloadListener() != null) {
            nativeAd.getDownloadListener().onInstallComplete();
        }
    }

}
