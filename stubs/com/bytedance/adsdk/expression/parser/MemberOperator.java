// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.parser.MemberOperator: reads a name path
// (letters, digits, '_', '.', '[', ']') into the tree's PathNode.
package com.bytedance.adsdk.expression.parser;

import com.bytedance.adsdk.expression.engine.ast.ExprNode;
import com.bytedance.adsdk.expression.engine.parse.ParseChain;
import com.bytedance.adsdk.expression.node.PathNode;

import java.util.Deque;

public class MemberOperator extends VariableOperator {
    @Override
    public int parse(String expression, int index, Deque<ExprNode> stack, ParseChain context) {
        char c = charAt(index, expression);
        if (!Character.isLetter(c) && c != '_') {
            return context.parse(expression, index, stack);
        }
        int end = index;
        for (char n = c; Character.isLetterOrDigit(n) || "_.[]".indexOf(n) >= 0 && n != 0; n = charAt(end, expression)) {
            end++;
        }
        stack.push(new PathNode(expression.substring(index, end)));
        return end;
    }
}
