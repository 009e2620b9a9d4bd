// Stand-in for the Baidu ad SDK's IAdInterListener, the SDK side that the app's delegates talk to. Not the real SDK.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IAdInterListener {
    void addEventListener(String type, IOAdEventListener listener);

    void onAdTaskProcess(String method);

    void onAdTaskProcess(String method, Map<String, Object> data);
}
