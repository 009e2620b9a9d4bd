// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.model.JsonSource: only the members its callers use.
package com.bytedance.sdk.component.model;

public interface JsonSource {
    default <T> T loadJson(java.lang.String a0) { return null; }
}
