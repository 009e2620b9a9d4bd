// Stand-in for the bundled ad SDK type com.bytedance.adsdk.expression.engine.types.Operator: the binary operators,
// their symbols and binding strength, applied through the tree's arithmetic classes.
package com.bytedance.adsdk.expression.engine.types;

import com.bytedance.adsdk.expression.arithmetic.Add;
import com.bytedance.adsdk.expression.arithmetic.Divide;
import com.bytedance.adsdk.expression.arithmetic.Equal;
import com.bytedance.adsdk.expression.arithmetic.GreaterThan;
import com.bytedance.adsdk.expression.arithmetic.LessThan;
import com.bytedance.adsdk.expression.arithmetic.Modulo;
import com.bytedance.adsdk.expression.arithmetic.Multiply;
import com.bytedance.adsdk.expression.arithmetic.Subtract;

import java.util.Objects;

public enum Operator implements ResultType {
    MULTIPLY("*", 5), DIVIDE("/", 5), MODULO("%", 5), ADD("+", 4), SUBTRACT("-", 4),
    GREATER_EQUAL(">=", 3), LESS_EQUAL("<=", 3), GREATER(">", 3), LESS("<", 3),
    EQUAL("==", 2), NOT_EQUAL("!=", 2), AND("&&", 1), OR("||", 0);

    public final String symbol;
    public final int priority;

    Operator(String symbol, int priority) {
        this.symbol = symbol;
        this.priority = priority;
    }

    public static Operator fromSymbol(String symbol) {
        for (Operator op : values()) {
            if (op.symbol.equals(symbol)) {
                return op;
            }
        }
        return null;
    }

    public static boolean isOperator(ResultType type) {
        return type instanceof Operator;
    }

    public Object apply(Object left, Object right) {
        switch (this) {
            case ADD:
                return left instanceof Number && right instanceof Number
                        ? Add.add((Number) left, (Number) right) : String.valueOf(left) + right;
            case SUBTRACT:
                return Subtract.subtract((Number) left, (Number) right);
            case MULTIPLY:
                return Multiply.multiply((Number) left, (Number) right);
            case DIVIDE:
                return Divide.divide((Number) left, (Number) right);
            case MODULO:
                return Modulo.modulo((Number) left, (Number) right);
            case GREATER:
                return GreaterThan.greaterThan(left, (Number) right);
            case LESS:
                return LessThan.lessThan(left, (Number) right);
            case GREATER_EQUAL:
                return !Boolean.TRUE.equals(LessThan.lessThan(left, (Number) right));
            case LESS_EQUAL:
                return !Boolean.TRUE.equals(GreaterThan.greaterThan(left, (Number) right));
            case EQUAL:
                return equal(left, right);
            case NOT_EQUAL:
                return !equal(left, right);
            case AND:
                return Boolean.TRUE.equals(left) && Boolean.TRUE.equals(right);
            default:
                return Boolean.TRUE.equals(left) || Boolean.TRUE.equals(right);
        }
    }

    private static boolean equal(Object left, Object right) {
        return left instanceof Number && right instanceof Number
                ? Equal.equal((Number) left, (Number) right) : Objects.equals(left, right);
    }
}
