/*
 * One link in a parse chain. If the text at the index begins a numeric literal, the parser scans
 * it, pushes an IdentifierNode holding the raw text including any sign, and returns the index just
 * past the literal; otherwise it hands the same position to the next parser in context. A leading
 * minus counts as a sign only at the start or after an operator, so in a-1 the minus is left for
 * the operator parser.
 */
package com.bytedance.adsdk.expression.parser;

import com.stringkit.runtime.codec.StringDecoder;
import com.bytedance.adsdk.expression.node.IdentifierNode;
import com.bytedance.adsdk.expression.engine.util.CharUtils;
import com.bytedance.adsdk.expression.engine.parse.ParseChain;
import com.bytedance.adsdk.expression.engine.types.Operator;
import com.bytedance.adsdk.expression.engine.ast.ExprNode;

import java.util.Deque;

public class NumberParser extends VariableOperator {

    /**
     * If the stack top is a non-operator node, such as a variable, the minus is a subtraction and
     * false is returned. If the stack is empty or its top is an operator, a minus must be followed
     * by a digit or an IllegalArgumentException is thrown with the preceding text.
     */
    private boolean isNumberStart(String expression, int index, Deque<ExprNode> stack) {
        if ('-' == charAt(index, expression)) {
            if (stack.peek() != null && !Operator.isOperator(stack.peek().getResultType())) {
                return false;
            }

            if (!CharUtils.isDigit(charAt(index + 1, expression))) {
                throw new IllegalArgumentException(new StringBuilder(StringDecoder.decode(new byte[]{}, 46)).append(expression.substring(0, index)).toString());
            }

            return true;
        }
        return CharUtils.isDigit(charAt(index, expression));
    }

    @Override
    public int parse(String expression, int index, Deque<ExprNode> stack, ParseChain context) {
        if (!isNumberStart(expression, index, stack)) {
            return context.parse(expression, index, stack);
        }

        int start = index;
        int end = index;
        // Skips the sign so that the loop below scans digits only.
        if (charAt(index, expression) == '-') end++;

        // The flag records whether a decimal point has been seen, and only one is allowed. For
        // 3.14 the scan stops after the 4; for 1.2.3 the second point throws with the prefix 1.2.
        boolean calzz = false;
        while (true) {
            char current = charAt(end, expression);
            if (CharUtils.isDigit(current)) {
                end++;
            } else {
                if (!calzz && current == '.') {
                    calzz = true;
                    end++;
                } else {
                    if (current == '.') {
                        throw new IllegalArgumentException(new StringBuilder(StringDecoder.decode(new byte[]{}, 250)).append(expression.substring(start, end)).toString());
                    }
                    break;
                }
            }
        }

        // The literal is kept as text, so 5. and -0.5 are pushed exactly as written.
        String number = expression.substring(start, end);
        stack.push(new IdentifierNode(
                number
        ));
        return end;
    }
}
