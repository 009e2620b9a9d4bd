// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.JsonSerializer: the JSON mapper a bridge's
// builder is handed (RequestBuilder.setConverter) for values that are not JSON objects.
package com.bytedance.sdk.component.bridge;

import java.lang.reflect.Type;

public interface JsonSerializer {
    <T> T fromJson(String json, Type type);

    String toJson(Object value);
}
