package ad.adapter.interstitial;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;

import android.util.SparseArray;

import com.garlaTix.O.ad.NativeAdData;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * The GDT plugin's self-rendered (native) agent: loads one ad per request, keeps it until the request is closed and
 * hands the request its NativeAdData, drawn by app.ads.gdt.NativeAdRenderer.
 */
public class NativeAdRenderer extends BiddingNotifier {

    private final SparseArray<NativeUnifiedADData> nativeAds = new SparseArray<>();

    public void loadAd(final AdSlot2 slot) {
        NativeUnifiedAD ad = new NativeUnifiedAD(AdManager2.getContext().getApplication(), slot.getPosId(),
                new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<NativeUnifiedADData> ads) {
                        if (ads == null || ads.isEmpty()) {
                            slot.onBidFailed("", "");
                            return;
                        }
                        NativeUnifiedADData data = ads.get(0);
                        nativeAds.put(slot.getSlotId(), data);
                        NativeAdData nativeAd = new NativeAdData(AdManager2.getContext().getApplication(), slot);
                        nativeAd.setTitle(data.getTitle());
                        nativeAd.setDesc(data.getDesc());
                        nativeAd.addImages(data.getImgList());
                        nativeAd.setData(data);
                        app.ads.gdt.NativeAdRenderer.logPictureSize(nativeAd, data);
                        app.ads.gdt.NativeAdRenderer.renderAd(nativeAd, data);
                        slot.bindAd(nativeAd);
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        slot.onBidFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                    }
                });
        ad.loadData(1);
    }

    @Override
    public void onAdRelease(AdSlot2 slot) {
        nativeAds.remove(slot.getSlotId());
    }
}
