// Stand-in for the Baidu ad SDK's concrete delegate FragmentV4Delegate (a class its tree lacks). Not the real SDK.
package com.baidu.mobads.sdk.internal.concrete;

import com.baidu.mobads.sdk.api.IAdInterListener;

public class FragmentV4Delegate extends StandInDelegate {
    public FragmentV4Delegate() {
        super(null);
    }

    public FragmentV4Delegate setDispatcher(IAdInterListener delegator) {
        attach(delegator);
        return this;
    }
}
