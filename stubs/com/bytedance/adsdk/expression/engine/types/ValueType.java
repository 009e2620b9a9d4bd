// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.engine.types.ValueType: only the members its callers use.
package com.bytedance.adsdk.expression.engine.types;

public class ValueType {
    public static com.bytedance.adsdk.expression.engine.types.ResultType BOOLEAN;
    public static com.bytedance.adsdk.expression.engine.types.ResultType STRING;
    public static com.bytedance.adsdk.expression.engine.types.ResultType TERNARY;
    public static com.bytedance.adsdk.expression.engine.types.ResultType VARIABLE;
    public ValueType() { }
}
