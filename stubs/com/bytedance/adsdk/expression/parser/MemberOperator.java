// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.parser.MemberOperator: only the members its callers use.
package com.bytedance.adsdk.expression.parser;

public class MemberOperator extends com.bytedance.adsdk.expression.parser.VariableOperator {
    public MemberOperator() { }
}
