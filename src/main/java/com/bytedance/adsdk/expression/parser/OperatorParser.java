/*
 * Turns operator text into OperatorNodes. When the character at the index is an operator
 * character, the parser first tries the two-character symbol starting there and then the single
 * character. It pushes the match and returns the index advanced by the symbol's length; otherwise
 * it passes the position on through context.
 */
package com.bytedance.adsdk.expression.parser;

import com.stringkit.runtime.codec.StringDecoder;
import com.bytedance.adsdk.expression.engine.util.CharUtils;
import com.bytedance.adsdk.expression.engine.parse.ParseChain;
import com.bytedance.adsdk.expression.engine.types.Operator;
import com.bytedance.adsdk.expression.node.OperatorNode;
import com.bytedance.adsdk.expression.engine.ast.ExprNode;

import java.util.Deque;

public class OperatorParser extends VariableOperator {
    @Override
    public int parse(String expression, int index, Deque<ExprNode> stack, ParseChain context) {
        if (!CharUtils.isOperatorChar(charAt(index, expression))) {
            return context.parse(expression, index, stack);
        }
        // The longest match is tried first, so a known two-character symbol is never split into
        // two one-character operators.
        char[] bytes = new char[]{charAt(index, expression), charAt(index + 1, expression)};
        String firstAndSecond = new String(bytes);

        if (Operator.fromSymbol(firstAndSecond) != null) {
            Operator op = Operator.fromSymbol(firstAndSecond);
            stack.push(new OperatorNode(
                    op
            ));
            // Consumes both characters of the matched two-character symbol.
            return index + 2;
        } else {
            String current = String.valueOf(charAt(index, expression));
            if (Operator.fromSymbol(current) != null) {
                Operator op = Operator.fromSymbol(current);
                stack.push(new OperatorNode(op));
                return index + 1;
            } else {
                // An operator character that forms no known symbol, alone or paired with the next
                // character, throws with that character and the text before it.
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 219)
                        + current + StringDecoder.decode(new byte[]{}, 184) + expression.substring(0, index));
            }
        }
    }
}
