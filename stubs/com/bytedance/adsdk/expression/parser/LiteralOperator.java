// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.parser.LiteralOperator: skips blanks between
// the parts of an expression.
package com.bytedance.adsdk.expression.parser;

import com.bytedance.adsdk.expression.engine.ast.ExprNode;
import com.bytedance.adsdk.expression.engine.parse.ParseChain;

import java.util.Deque;

public class LiteralOperator extends VariableOperator {
    @Override
    public int parse(String expression, int index, Deque<ExprNode> stack, ParseChain context) {
        int end = index;
        while (charAt(end, expression) == ' ') {
            end++;
        }
        return end > index ? end : context.parse(expression, index, stack);
    }
}
