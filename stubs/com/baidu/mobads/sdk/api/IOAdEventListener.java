// Stand-in for the Baidu ad SDK's IOAdEventListener. Not the real SDK.
package com.baidu.mobads.sdk.api;

public interface IOAdEventListener {
    void run(IOAdEvent event);
}
