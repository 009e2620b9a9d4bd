// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.parser.VariableOperator: one step of the
// expression parser chain; a step that does not match hands the text on to the rest of the chain.
package com.bytedance.adsdk.expression.parser;

import com.bytedance.adsdk.expression.engine.ast.ExprNode;
import com.bytedance.adsdk.expression.engine.parse.ParseChain;

import java.util.Deque;

public abstract class VariableOperator {
    public abstract int parse(String expression, int index, Deque<ExprNode> stack, ParseChain context);

    /** This step alone: the index it was given when it does not match. */
    public int parse(String expression, int index, Deque<ExprNode> stack) {
        return parse(expression, index, stack, (e, i, s) -> i);
    }

    public char charAt(int index, String expression) {
        return index >= 0 && index < expression.length() ? expression.charAt(index) : '\0';
    }
}
