// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.parser.NumberOperator: a step of the parser chain whose
// forms the tree's own number and operator parsers read; it hands the text on.
package com.bytedance.adsdk.expression.parser;

import com.bytedance.adsdk.expression.engine.ast.ExprNode;
import com.bytedance.adsdk.expression.engine.parse.ParseChain;

import java.util.Deque;

public class NumberOperator extends VariableOperator {
    @Override
    public int parse(String expression, int index, Deque<ExprNode> stack, ParseChain context) {
        return context.parse(expression, index, stack);
    }
}
