// Stand-in for the Baidu ad SDK's delegate interface AdDelegate (a class its tree lacks): what the app's
// delegates hand to the SDK side. Not the real SDK.
package com.baidu.mobads.sdk.internal.delegate;

import com.baidu.mobads.sdk.api.IAdInterListener;

import java.util.Map;

public interface AdDelegate {
    IAdInterListener getDelegator();

    void setTarget(Object target);

    Object getTarget();

    Object handleEvent(String targetName, String methodName, Object[] args);

    String getType();

    int getCode();

    String getMessage();

    Map<String, Object> getData();
}
