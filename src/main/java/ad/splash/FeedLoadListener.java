/*
 * Receives the SDK's load result for one slot and turns the first returned feed ad into
 * NativeAdData. It caches the ad in the loader by request id and copies the title, text, icon,
 * images and logo. It picks a render type from the image mode and attaches download, register,
 * video and close listeners. Non-bidding slots are told at once that the ad is ready. Bidding
 * slots get a BiddingListener and an expected price, and readiness waits for onWin.
 */
package ad.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.common.text.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.welvoro.device.DeviceUtils;
import com.dlsj.app.R;
import com.meldeto.headline.HeadlineAdapter;
import com.garlaTix.O.ad.NativeAdData;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.nativead.view.NativeAdViewBinder;
import ad.text.codec.TextCodec;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告加载监听
 *
 */
public class FeedLoadListener implements TTAdNative.FeedAdListener {

    public final FeedAdLoader loader;
    public final AdSlot2 slot;

    public FeedLoadListener(FeedAdLoader loader, AdSlot2 slot) {
        this.loader = loader;
        this.slot = slot;
    }

    @Override
    public void onError(int code, String message) {
        StringBuilder builder = new StringBuilder();
        builder.append(TextCodec.decode(new byte[]{}, 168));
        builder.append(slot.getType());
        TextHelper.appendDecoded(new byte[]{}, 117, builder, code);
        AppLog.debugMessage(HeadlineAdapter.TAG, builder.append(StringDecoder.decode(new byte[]{}, 230)).append(message).toString());
        // The numeric code is passed as a string together with the SDK message.
        slot.notifyError(String.valueOf(code), message);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        // Only the first ad is used; an empty list or a null first entry is reported as an error
        // with an empty code.
        if (list.size() <= 0 || list.get(0) == null) {
            AppLog.debug(HeadlineAdapter.TAG, TextCodec.decode(new byte[]{}, 167) + slot.getRequestId());
            slot.notifyError("", TextCodec.decode(new byte[]{}, 50));
            return;
        }
        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 21) + slot.getType() + StringDecoder.decode(new byte[]{}, 68));
        TTFeedAd ad = list.get(0);
        // The ad is cached before mapping, so one later rejected for its image mode still stays in
        // feedAds under this request id.
        loader.feedAds.put(slot.getRequestId(), ad);
        slot.markLoaded();
        if (ad!= null && ad.getMediaExtraInfo() != null) {
            if (!TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(TextCodec.decode(new byte[]{}, 25)))) {
                slot.putExtra(TextCodec.decode(new byte[]{}, 82), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 127)));
            }
        }
        if(slot.isBidding()){
            // Bidding slots report the value from the ad's extra info; string concatenation turns
            // a missing extra-info map into the text null. Non-bidding slots report the slot's
            // fallback value.
            Inspent.tjEvent(slot, (ad.getMediaExtraInfo() != null ? ad.getMediaExtraInfo().get(TextCodec.decode(new byte[]{}, 4)) : null)+"");
        }else{
            Inspent.tjEvent(slot, slot.getFallbackValue() + "");
        }
        NativeAdData nativeAdData = new NativeAdData(AdManager2.getContext().getApplication(), slot);
        nativeAdData.setData(ad);
        Bitmap bitmap = ad.getAdLogo();
        // Falls back to a bundled drawable when the SDK gives no logo.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(AdManager2.getContext().getApplication().getResources(), R.drawable.tt_new_logo);
        }

        nativeAdData.setLogoBitmap(bitmap);
        nativeAdData.setTitle(ad.getTitle());
        nativeAdData.setDesc(ad.getDescription());
        nativeAdData.setButtonText(ad.getButtonText());
        nativeAdData.setIconUrl(ad.getIcon().getImageUrl());
        ArrayList<String> list1 = new ArrayList<>();
        for (TTImage image  : ad.getImageList()) {
            // Null images are skipped, so the list holds only URLs.
            if (image != null) {
                list1.add(image.getImageUrl());
            }
        }
        nativeAdData.addImages(list1);
        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 240) + ad.getImageMode());
        // Modes 5 and 15 get one render type, the SDK's ad view as media view and a VideoListener.
        // Modes 2, 3 and 16 share another render type, and 4 has its own. Any other mode reports
        // an error and returns before listeners are attached or the ad is announced.
        switch (ad.getImageMode()) {
            case 15:
            case 5: {
                nativeAdData.setRenderType(StringDecoder.decode(new byte[]{}, 14));
                View mediaView = ad.getAdView();
                ad.setVideoAdListener(new VideoListener(nativeAdData));
                AppLog.debug(TextCodec.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 130) + mediaView.getHeight());
                nativeAdData.setMediaView(mediaView);
            }
            // The break sits after the block but still ends the case 5/15 branch.
            break;
            case 16:
            case 2:
            case 3:
                nativeAdData.setRenderType(TextCodec.decode(new byte[]{}, 167));
                break;
            case 4:
                nativeAdData.setRenderType(StringDecoder.decode(new byte[]{}, 12));
                break;
            default:
                slot.notifyError("", TextCodec.decode(new byte[]{}, 136));
                return;
        }
        ad.setDownloadListener(new DownloadListener2(nativeAdData));
        nativeAdData.setRegisterViewListener(new AdRegisterListener(this, ad, nativeAdData));
        AppLog.debug(HeadlineAdapter.TAG, slot.getScene() + StringDecoder.decode(new byte[]{}, 135) + DeviceUtils.detectEnvironmentFlag());
        // Scenes containing the marker are bound at once with index 0; other scenes are not bound
        // here.
        if (slot.getScene().contains(TextCodec.decode(new byte[]{}, 95))) {
            NativeAdViewBinder.bindNativeAd(nativeAdData, 0);
        }
        // The close callback lets the slot destroy the ad and clear its cache entry.
        slot.setNativeCloseCallback(new NativeCloseListener(this, ad));
        if (ad.getMediaExtraInfo() != null) {
            AppLog.debugTraced(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 14) + ad.getMediaExtraInfo().get(TextCodec.decode(new byte[]{}, 108)));
        }
        // The non-bidding path ends here; the steps below apply only to bidding slots.
        if (!slot.isBidding()) {
            slot.notifyAdReady(nativeAdData);
            return;
        }
        slot.setBidCallback(new BiddingListener(this, nativeAdData));
        // A bidding ad without the price entry in its extra info is reported as an error, while
        // the BiddingListener set above stays on the slot.
        if (ad.getMediaExtraInfo() != null && ad.getMediaExtraInfo().get(TextCodec.decode(new byte[]{}, 147)) != null) {
            slot.setExpectedPrice((Integer) ad.getMediaExtraInfo().get(TextCodec.decode(new byte[]{}, 186)));
        } else {
            slot.notifyError("", StringDecoder.decode(new byte[]{}, 107));
        }
    }
}
