// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.parser.NumberOperator: only the members its callers use.
package com.bytedance.adsdk.expression.parser;

public class NumberOperator extends com.bytedance.adsdk.expression.parser.VariableOperator {
    public NumberOperator() { }
}
