// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.widget.meta.WebMaterialMeta: only the members its callers use.
package com.bytedance.sdk.component.widget.meta;

public class WebMaterialMeta {
    public void setValue(int a0) { }
}
