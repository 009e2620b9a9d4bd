package ad.adapter.interstitial;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

/** The GDT plugin's self-rendered (native) agent: loads one ad per request and keeps it until the request is closed. */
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
                        nativeAds.put(slot.getSlotId(), ads.get(0));
                        slot.onLoaded();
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
