// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.engine.types.Operator: only the members its callers use.
package com.bytedance.adsdk.expression.engine.types;

public class Operator {
    public Operator() { }
    public static <T> T fromSymbol(java.lang.String a0) { return null; }
    public static boolean isOperator(com.bytedance.adsdk.expression.engine.types.ResultType a0) { return false; }
}
