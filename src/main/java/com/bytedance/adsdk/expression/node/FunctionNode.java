/*
 * Represents a named function call. The argument nodes are set separately, and each one is
 * evaluated against the data map in order. The results are then passed, together with one entry
 * taken from the map, to the function that FunctionFactory.createFunction returns for the name.
 */
package com.bytedance.adsdk.expression.node;

import ad.text.format.TextHelper;

import com.stringkit.runtime.codec.StringDecoder;
import com.bytedance.adsdk.jsonfunc.FunctionFactory;
import com.bytedance.adsdk.s.params.ArgsHolder;
import com.bytedance.adsdk.expression.engine.types.InvocationType;
import com.bytedance.adsdk.expression.engine.types.ResultType;
import com.bytedance.adsdk.expression.engine.ast.ExprNode;
import textguard.runtime.literal.format.decode.Decoder;

import java.util.Map;

import org.json.JSONObject;

public class FunctionNode implements ExprNode {
    private String functionName;
    /**
     * Must be set before evaluate, because evaluate reads its length; null elements are allowed.
     */
    private ExprNode[] arguments;
    /**
     * Replaced on every evaluate call, so it holds the name and argument values of the most recent
     * call.
     */
    private ArgsHolder invoker;
    public FunctionNode(String name) {
        this.functionName = name;
    }

    @Override
    public String toExpression() {
        StringBuilder StringBuilder = new StringBuilder();
        StringBuilder.append(functionName);
        StringBuilder.append(StringDecoder.decode(new byte[]{-14}, 213));

        // A separator is appended after every argument, including the last, before TextHelper
        // completes the text.
        if (arguments != null && arguments.length > 0) {
            for (int i = 0; i < arguments.length; i++) {
                StringBuilder.append(arguments[i].toExpression());
                StringBuilder.append(StringDecoder.decode(new byte[]{-84}, 180));
            }
        }
        return TextHelper.appendBytesToString(new byte[]{51}, 181, StringBuilder);
    }

    public void setArguments(ExprNode[] args) {
        this.arguments = args;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> json) {
        invoker = new ArgsHolder();
        invoker.setName(this.functionName);

        // The array matches the argument count, so a null child leaves a null in its slot and
        // positions are kept for the function.
        Object[] args = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] != null) {
                args[i] = arguments[i].evaluate(json);
            }
        }

        invoker.setArgs(args);
        // The map entry under a fixed key is the data the function receives, and a missing key
        // passes null. The function is obtained anew on each evaluation.
        return FunctionFactory.createFunction(this.functionName).apply(json.get(Decoder.decode(new byte[]{}, 199)), args);
    }

    @Override
    public ResultType getResultType() {
        return InvocationType.FUNCTION;
    }
}
