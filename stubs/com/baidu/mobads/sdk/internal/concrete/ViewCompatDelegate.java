// Stand-in for the Baidu ad SDK's concrete delegate ViewCompatDelegate (a class its tree lacks). Not the real SDK.
package com.baidu.mobads.sdk.internal.concrete;

import com.baidu.mobads.sdk.api.IAdInterListener;

public class ViewCompatDelegate extends StandInDelegate {
    public ViewCompatDelegate(IAdInterListener delegator) {
        super(delegator);
    }
}
