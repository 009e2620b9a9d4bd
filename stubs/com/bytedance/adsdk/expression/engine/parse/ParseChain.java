// Stand-in for the bundled ad SDK interface com.bytedance.adsdk.expression.engine.parse.ParseChain: the rest of the
// parser chain; answers the index after what it read, or the index it was given when nothing matched.
package com.bytedance.adsdk.expression.engine.parse;

import com.bytedance.adsdk.expression.engine.ast.ExprNode;

import java.util.Deque;

public interface ParseChain {
    int parse(String expression, int index, Deque<ExprNode> stack);
}
