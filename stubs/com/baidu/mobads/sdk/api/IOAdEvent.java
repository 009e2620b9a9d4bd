// Stand-in for the Baidu ad SDK's event IOAdEvent. Not the real SDK.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IOAdEvent {
    String getType();

    Map<String, Object> getData();
}
