/*
 * Video callbacks for an express ad: only a retry click is logged under HeadlineAdapter.TAG, and
 * every other playback, progress and error event is ignored.
 */
package ad.splash;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meldeto.headline.HeadlineAdapter;

public class ExpressVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {
    @Override
    public void onClickRetry() {
        Log.d(HeadlineAdapter.TAG, ad.text.codec.strings.StringCodec.decode(new byte[]{}, 234));
    }

    @Override
    public void onProgressUpdate(long j, long j2) {
    }

    @Override
    public void onVideoAdComplete() {
    }

    @Override
    public void onVideoAdContinuePlay() {
    }

    @Override
    public void onVideoAdPaused() {
    }

    @Override
    public void onVideoAdStartPlay() {
    }

    /**
     * Both error codes are dropped, so playback errors never reach the AdSlot2 or the log.
     */
    @Override
    public void onVideoError(int i, int i2) {
    }

    @Override
    public void onVideoLoad() {
    }
}
