/*
 * Parses single-quoted string literals. On an opening quote it scans to the next quote, pushes a
 * StringLiteralNode with the text between the quotes, and returns the index past the closing
 * quote; any other character is passed on through context. For 'ab' at index 0, start is 1, end is
 * 3, ab is pushed and 4 is returned.
 */
package com.bytedance.adsdk.expression.parser;

import com.stringkit.runtime.codec.StringDecoder;
import com.bytedance.adsdk.expression.node.StringLiteralNode;
import com.bytedance.adsdk.s.errors.KeyFormatException;
import com.bytedance.adsdk.expression.engine.parse.ParseChain;
import com.bytedance.adsdk.expression.engine.ast.ExprNode;

import java.util.Deque;

/**
 * @Description String
 */
public class QuotedStringParser extends VariableOperator {
    @Override
    public int parse(String expression, int index, Deque<ExprNode> stack, ParseChain context) {
        if ('\'' == charAt(index, expression)) {
            int start = index + 1;
            int end = start;
            int len = expression.length();
            // There is no escape handling, so the first quote after the opening one always ends
            // the literal and a literal cannot contain a quote.
            while (end < len) {
                if (charAt(end, expression) != '\'') {
                    end++;
                    continue;
                }
                break;
            }

            if (charAt(end, expression) == '\'') {
                // Adjacent quotes give an empty literal and advance the index by two.
                String expr = expression.substring(start, end);
                stack.push(new StringLiteralNode(
                        expr
                ));
                return end + 1;
            } else {
                // A literal with no closing quote ends here with KeyFormatException, which carries
                // the rest of the expression from the opening quote onward.
                throw new KeyFormatException(StringDecoder.decode(new byte[]{}, 37), expression.substring(start - 1));
            }
        } else {
            return context.parse(expression, index, stack);
        }
    }
}
