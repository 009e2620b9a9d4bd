// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.engine.types.InvocationType: only the members its callers use.
package com.bytedance.adsdk.expression.engine.types;

public class InvocationType {
    public static com.bytedance.adsdk.expression.engine.types.ResultType FUNCTION;
    public InvocationType() { }
}
