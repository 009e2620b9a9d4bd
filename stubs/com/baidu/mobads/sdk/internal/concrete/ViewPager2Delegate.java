// Stand-in for the Baidu ad SDK's concrete delegate ViewPager2Delegate (a class its tree lacks). Not the real SDK.
package com.baidu.mobads.sdk.internal.concrete;

import android.content.Context;

import com.baidu.mobads.sdk.api.IAdInterListener;

public class ViewPager2Delegate extends StandInDelegate {
    public ViewPager2Delegate(IAdInterListener delegator, Context context) {
        super(delegator);
    }
}
