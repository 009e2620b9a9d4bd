// Stand-in for the bundled ad SDK class com.bytedance.adsdk.jsonfunc.ExtractFunction: only the members its callers use.
package com.bytedance.adsdk.jsonfunc;

public class ExtractFunction {
    public ExtractFunction() { }
}
