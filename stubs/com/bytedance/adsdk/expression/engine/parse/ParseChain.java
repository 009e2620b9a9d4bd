// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.engine.parse.ParseChain: only the members its callers use.
package com.bytedance.adsdk.expression.engine.parse;

public class ParseChain {
    public ParseChain() { }
    public int parse(java.lang.String a0, int a1, java.util.Deque a2) { return 0; }
    public int parse(int a0) { return 0; }
}
