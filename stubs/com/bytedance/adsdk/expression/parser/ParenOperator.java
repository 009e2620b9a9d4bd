// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.parser.ParenOperator: reads '(' and ')' as
// group marks for the tree builder.
package com.bytedance.adsdk.expression.parser;

import com.bytedance.adsdk.expression.engine.ast.ExprNode;
import com.bytedance.adsdk.expression.engine.parse.ParseChain;
import com.bytedance.adsdk.expression.engine.types.ResultType;

import java.util.Deque;
import java.util.Map;

import org.json.JSONObject;

public class ParenOperator extends VariableOperator {
    @Override
    public int parse(String expression, int index, Deque<ExprNode> stack, ParseChain context) {
        char c = charAt(index, expression);
        if (c != '(' && c != ')') {
            return context.parse(expression, index, stack);
        }
        stack.push(new Paren(c == '('));
        return index + 1;
    }

    public static final class Paren implements ExprNode {
        public final boolean open;

        Paren(boolean open) {
            this.open = open;
        }

        @Override
        public String toExpression() {
            return open ? "(" : ")";
        }

        @Override
        public Object evaluate(Map<String, JSONObject> json) {
            throw new IllegalStateException(toExpression());
        }

        @Override
        public ResultType getResultType() {
            return null;
        }
    }
}
