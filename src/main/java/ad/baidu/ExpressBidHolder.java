package ad.baidu;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressResponse;

/** The Baidu plugin's express (template) feed ads by request id. */
public class ExpressBidHolder extends BiddingAdBase {
    public SparseArray<ExpressResponse> expressResponses = new SparseArray<>();
}
