// Stand-in for the bundled ad SDK class com.bytedance.adsdk.jsonfunc.expression.tree.ExpressionTreeBuilder: turns the
// parsed nodes, in reading order, into one tree: operators bind by their priority, left to right, groups first.
package com.bytedance.adsdk.jsonfunc.expression.tree;

import com.bytedance.adsdk.expression.engine.ast.ExprNode;
import com.bytedance.adsdk.expression.node.OperatorNode;
import com.bytedance.adsdk.expression.parser.ParenOperator;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class ExpressionTreeBuilder {
    public static ExprNode build(List<ExprNode> nodes, String expression, int cursor) {
        Deque<ExprNode> operands = new ArrayDeque<>();
        Deque<ExprNode> operators = new ArrayDeque<>();
        for (ExprNode node : nodes) {
            if (node instanceof ParenOperator.Paren) {
                if (((ParenOperator.Paren) node).open) {
                    operators.push(node);
                } else {
                    while (!operators.isEmpty() && !(operators.peek() instanceof ParenOperator.Paren)) {
                        reduce(operands, (OperatorNode) operators.pop(), expression);
                    }
                    if (operators.isEmpty()) {
                        throw new IllegalArgumentException(expression);
                    }
                    operators.pop();
                }
            } else if (node instanceof OperatorNode) {
                OperatorNode op = (OperatorNode) node;
                while (!operators.isEmpty() && operators.peek() instanceof OperatorNode
                        && ((OperatorNode) operators.peek()).operator.priority >= op.operator.priority) {
                    reduce(operands, (OperatorNode) operators.pop(), expression);
                }
                operators.push(op);
            } else {
                operands.push(node);
            }
        }
        while (!operators.isEmpty()) {
            if (!(operators.peek() instanceof OperatorNode)) {
                throw new IllegalArgumentException(expression);
            }
            reduce(operands, (OperatorNode) operators.pop(), expression);
        }
        if (operands.size() != 1) {
            throw new IllegalArgumentException(expression);
        }
        return operands.pop();
    }

    private static void reduce(Deque<ExprNode> operands, OperatorNode op, String expression) {
        if (operands.size() < 2) {
            throw new IllegalArgumentException(expression);
        }
        op.right = operands.pop();
        op.left = operands.pop();
        operands.push(op);
    }
}
