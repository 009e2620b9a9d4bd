// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.model;

public class AdProductInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public static class SpikeInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public long endTime;
        public int soldStock;
        public int originalStock;
    }
    public java.util.List<CouponInfo> couponList;
    public boolean isCouponListEmpty() { return false; }
    public String icon;
    public String name;
    public String price;
    public String originPrice;
    public String volume;
    public String rating;
    public com.kwad.sdk.core.response.model.AdProductInfo.SpikeInfo seckillInfo;
}
