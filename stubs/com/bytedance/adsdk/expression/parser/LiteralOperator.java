// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.parser.LiteralOperator: only the members its callers use.
package com.bytedance.adsdk.expression.parser;

public class LiteralOperator extends com.bytedance.adsdk.expression.parser.VariableOperator {
    public LiteralOperator() { }
}
