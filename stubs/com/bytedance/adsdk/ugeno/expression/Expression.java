// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.expression.Expression: only the members its callers use.
package com.bytedance.adsdk.ugeno.expression;

public class Expression {
    public <T> T lookup(java.lang.String a0) { return null; }
}
