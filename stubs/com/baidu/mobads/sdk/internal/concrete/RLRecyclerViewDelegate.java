// Stand-in for the Baidu ad SDK's concrete delegate RLRecyclerViewDelegate (a class its tree lacks). Not the real SDK.
package com.baidu.mobads.sdk.internal.concrete;

import com.baidu.mobads.sdk.api.IAdInterListener;

public class RLRecyclerViewDelegate extends StandInDelegate {
    public RLRecyclerViewDelegate(IAdInterListener delegator, Object[] args) {
        super(delegator);
    }
}
