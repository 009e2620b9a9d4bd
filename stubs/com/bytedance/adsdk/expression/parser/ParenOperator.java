// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.parser.ParenOperator: only the members its callers use.
package com.bytedance.adsdk.expression.parser;

public class ParenOperator extends com.bytedance.adsdk.expression.parser.VariableOperator {
    public ParenOperator() { }
}
