// Stand-in for the bundled ad SDK interface com.bytedance.adsdk.ugeno.expression.Expression: the template engine's
// expression host; it compiles an expression's text into an evaluator over a template's data.
package com.bytedance.adsdk.ugeno.expression;

public interface Expression {
    Evaluator lookup(String expression);

    interface Evaluator {
        Object evaluate(org.json.JSONObject data);
    }
}
