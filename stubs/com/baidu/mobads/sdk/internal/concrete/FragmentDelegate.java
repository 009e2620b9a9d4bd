// Stand-in for the Baidu ad SDK's concrete delegate FragmentDelegate (a class its tree lacks). Not the real SDK.
package com.baidu.mobads.sdk.internal.concrete;

import com.baidu.mobads.sdk.api.IAdInterListener;

public class FragmentDelegate extends StandInDelegate {
    public FragmentDelegate() {
        super(null);
    }

    public FragmentDelegate setDispatcher(IAdInterListener delegator) {
        attach(delegator);
        return this;
    }
}
