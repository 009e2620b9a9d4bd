package ad.baidu;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.NativeResponse;

/** The Baidu plugin's self-rendered feed ads, loaded and waiting for their template, by request id. */
public class NativeBidHolder extends BiddingAdBase {
    public SparseArray<NativeResponse> nativeResponses = new SparseArray<>();
}
