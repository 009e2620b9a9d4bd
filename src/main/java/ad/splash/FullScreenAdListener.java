/*
 * Forwards full-screen video ad events from the ad SDK to the AdSlot2 that requested the ad, and
 * ties the ad's lifetime to the loader's cache. Show and click reach the slot's callbacks, and
 * show is also passed to Inspent.tjShowEvent. Close notifies the slot, drops the cached ad and
 * ends the call. Skip and completion are only logged.
 */
package ad.splash;

import android.widget.Toast;

import com.guard.text.util.StringDecoder;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.meldeto.headline.HeadlineAdapter;
import ad.common.text.codec.core.StringCipher;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;

// ============================================================
// FullScreenAdListener - 全屏视频广告交互监听器
// ============================================================
public class FullScreenAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final AdSlot2 adSlot;
    public final FullScreenVideoLoader adCache;

    public FullScreenAdListener(FullScreenVideoLoader fullScreenAdLoader, AdSlot2 adSlot) {
        this.adCache = fullScreenAdLoader;
        this.adSlot = adSlot;
    }

    @Override
    public void onAdClose() {
        AppLog.debugMessage(HeadlineAdapter.TAG, StringCipher.decode(new byte[]{}, 41));
        adSlot.onClose(); // 广告关闭回调
        // Removal runs after onClose and before endCall, so the cache no longer holds an entry for
        // this request id by the time the call ends.
        adCache.adsByRequest.remove(adSlot.getRequestId()); // 从缓存中删除已展示广告
        adSlot.endCall(); // 结束调用
    }

    @Override
    public void onAdShow() {
        adSlot.onShow(); // 广告展示回调
        Inspent.tjShowEvent(adSlot);
    }

    @Override
    public void onAdVideoBarClick() {
        // A toast with a decoded message is shown on the application context before the click
        // reaches the slot.
        Toast.makeText(AdManager2.getContext().getApplication(), StringCipher.decode(new byte[]{}, 108), 0).show();
        adSlot.onClick(); // 广告点击回调
    }

    @Override
    public void onSkippedVideo() {
        AppLog.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 33));
    }

    @Override
    public void onVideoComplete() {
        AppLog.debugMessage(HeadlineAdapter.TAG, StringCipher.decode(new byte[]{}, 135));
    }
}
