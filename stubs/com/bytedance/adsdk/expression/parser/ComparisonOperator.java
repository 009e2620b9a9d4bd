// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.parser.ComparisonOperator: only the members its callers use.
package com.bytedance.adsdk.expression.parser;

public class ComparisonOperator extends com.bytedance.adsdk.expression.parser.VariableOperator {
    public ComparisonOperator() { }
}
