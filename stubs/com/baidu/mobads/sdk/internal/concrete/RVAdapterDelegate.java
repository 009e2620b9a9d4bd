// Stand-in for the Baidu ad SDK's concrete delegate RVAdapterDelegate (a class its tree lacks). Not the real SDK.
package com.baidu.mobads.sdk.internal.concrete;

import com.baidu.mobads.sdk.api.IAdInterListener;

public class RVAdapterDelegate extends StandInDelegate {
    public RVAdapterDelegate(IAdInterListener delegator) {
        super(delegator);
    }
}
