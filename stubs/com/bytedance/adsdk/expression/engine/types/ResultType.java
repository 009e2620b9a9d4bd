// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.engine.types.ResultType: only the members its callers use.
package com.bytedance.adsdk.expression.engine.types;

public class ResultType {
    public ResultType() { }
}
