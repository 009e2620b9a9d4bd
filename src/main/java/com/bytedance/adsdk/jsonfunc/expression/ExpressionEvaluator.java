/*
 * Compiles an expression string once into a tree of ExprNode values and then evaluates that tree
 * against JSON data. At each cursor position, the first parser in a chain that consumes text
 * pushes nodes onto a deque and returns the new cursor. The collected nodes go to
 * ExpressionTreeBuilder, and later evaluate calls use only the resulting root node.
 */
package com.bytedance.adsdk.jsonfunc.expression;

import stringguard.runtime.text.codec.core.Decoder;

import com.stringpool.codec.util.StringDecoder;
import com.bytedance.adsdk.expression.parser.ComparisonOperator;
import com.bytedance.adsdk.expression.parser.LiteralOperator;
import com.bytedance.adsdk.expression.parser.LogicalOperator;
import com.bytedance.adsdk.expression.parser.MemberOperator;
import com.bytedance.adsdk.expression.parser.NumberOperator;
import com.bytedance.adsdk.expression.parser.NumberParser;
import com.bytedance.adsdk.expression.parser.OperatorParser;
import com.bytedance.adsdk.expression.parser.ParenOperator;
import com.bytedance.adsdk.expression.engine.parse.ParseChain;
import com.bytedance.adsdk.expression.parser.QuotedStringParser;
import com.bytedance.adsdk.expression.parser.VariableOperator;
import com.bytedance.adsdk.s.errors.ChainedException;
import com.bytedance.adsdk.jsonfunc.expression.tree.ExpressionTreeBuilder;
import com.bytedance.adsdk.expression.engine.ast.ExprNode;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 表达式计算
 */
public class ExpressionEvaluator {
    /**
     * Built once and shared by every evaluator that compile creates.
     */
    private static final ParseChain ROOT_PARSER;

    static {
        VariableOperator[] parserList = {
                new LiteralOperator(),
                new NumberOperator(),
                new ComparisonOperator(),
                new QuotedStringParser(),
                new LogicalOperator(),
                new ParenOperator(),
                new NumberParser(),
                new MemberOperator(),
                new OperatorParser(),
        };

        ParseChain rootParser = new ExpressionEvaluator.TailParser();
        // Wrapping from the last parser backwards makes the first array entry the outermost link.
        // Parsers are therefore tried in array order, and TailParser ends the chain.
        for (int i=parserList.length-1; i>=0 ; i--) {
            rootParser = new ExpressionEvaluator.DefaultChain(parserList[i], rootParser);
        }

        ROOT_PARSER = rootParser;
    }

    /**
     * The parsers fill this deque during parse, and it is set to null afterwards, so parse can run
     * only once, from the constructor.
     */
    private Deque<ExprNode> nodeStack = new LinkedList<>();

    private final ParseChain parser;
    private String expression;
    private ExprNode rootNode;

    /**
     * 编译一个表达式
     */
    public static ExpressionEvaluator compile(String expression) {
        return new ExpressionEvaluator(expression, ROOT_PARSER);
    }


    private ExpressionEvaluator(String expression, ParseChain parser) {
        this.parser = parser;
        this.expression = expression;

        // Any parse failure is rethrown as ChainedException carrying the expression text, so
        // compile either returns a ready evaluator or throws.
        try {
            parse();
        } catch (Exception e) {
            throw new ChainedException(expression, e);
        }
    }

    private void parse() {
        int cursor = 0;
        int length = expression.length();

        while (cursor < length) {
            int count = parser.parse(expression, cursor, nodeStack);
            // A match is signalled by a cursor different from the one passed in. If the whole
            // chain returns it unchanged, no parser recognises the text, and the error includes
            // the prefix consumed so far.
            if (count != cursor) {
                cursor = count;
                continue;
            }

            throw new IllegalArgumentException(Decoder.decode(new byte[]{},70) + expression.substring(0, cursor));
        }


        ArrayList<ExprNode> nodeList = new ArrayList<>();
        ExprNode expr;

        // 从后往前添加
        while ((expr = nodeStack.pollFirst()) != null) {
            nodeList.add(0, expr);
        }

        // An empty expression skips the loop, so the builder receives an empty list and cursor 0.
        rootNode = ExpressionTreeBuilder.build(nodeList, expression, cursor);
        nodeStack = null;
    }

    public <T> T evaluate(JSONObject jsonObject) {
        Map<String, JSONObject> map = new HashMap<>();
        // Wraps the object in a one-entry map under a decoded key and delegates to the map
        // overload.
        map.put(StringDecoder.decode(new byte[]{},243),jsonObject);
        return evaluate(map);
    }

    public <T> T evaluate(Map<String, JSONObject> map) {
        // The cast is unchecked, so a result of the wrong type fails only where the caller assigns
        // it.
        return (T) rootNode.evaluate(map);
    }

    private static class DefaultChain implements ParseChain {
        private final VariableOperator parser;
        private final ParseChain next;

        public DefaultChain(VariableOperator parser, ParseChain next) {
            this.parser = parser;
            this.next = next;
        }


        @Override
        public int parse(String expression, int cursor, Deque<ExprNode> deque) {
            int count = parser.parse(expression, cursor, deque);
            if (count != cursor) return count;

            return next.parse(expression, cursor, deque);
        }
    }

    private static class TailParser implements ParseChain {
        @Override
        public int parse(String expression, int cursor, Deque<ExprNode> deque) {
            // Returning the cursor unchanged reports no match for any text that reaches the end of
            // the chain.
            return cursor;
        }
    }

}
