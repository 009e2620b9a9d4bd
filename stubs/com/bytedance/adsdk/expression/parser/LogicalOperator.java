// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.parser.LogicalOperator: only the members its callers use.
package com.bytedance.adsdk.expression.parser;

public class LogicalOperator extends com.bytedance.adsdk.expression.parser.VariableOperator {
    public LogicalOperator() { }
}
