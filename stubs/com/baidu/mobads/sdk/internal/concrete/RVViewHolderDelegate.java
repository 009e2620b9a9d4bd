// Stand-in for the Baidu ad SDK's concrete delegate RVViewHolderDelegate (a class its tree lacks). Not the real SDK.
package com.baidu.mobads.sdk.internal.concrete;

import android.view.View;

import com.baidu.mobads.sdk.api.IAdInterListener;

public class RVViewHolderDelegate extends StandInDelegate {
    public RVViewHolderDelegate(IAdInterListener delegator, View itemView) {
        super(delegator);
    }
}
