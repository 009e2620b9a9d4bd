// Stand-in for the Pangle (CSJ) ad SDK's TTClientBidding: takes the bidding win/loss notice. Not the real SDK.
package com.bytedance.sdk.openadsdk;

public interface TTClientBidding {
    void win(Double price);

    void loss(Double price, String reason, String winner);
}
