// Part of the Baidu ad SDK stand-in (not the real SDK): the base of the concrete delegates the SDK side asks the
// app for; each keeps the SDK listener and its target, and handles no event.
package com.baidu.mobads.sdk.internal.concrete;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.internal.delegate.AdDelegate;

import java.util.Map;

public abstract class StandInDelegate implements AdDelegate {
    private IAdInterListener delegator;
    private Object target;

    protected StandInDelegate(IAdInterListener delegator) {
        this.delegator = delegator;
    }

    void attach(IAdInterListener delegator) {
        this.delegator = delegator;
    }

    @Override
    public IAdInterListener getDelegator() {
        return delegator;
    }

    @Override
    public void setTarget(Object target) {
        this.target = target;
    }

    @Override
    public Object getTarget() {
        return target;
    }

    @Override
    public Object handleEvent(String targetName, String methodName, Object[] args) {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public Map<String, Object> getData() {
        return null;
    }
}
