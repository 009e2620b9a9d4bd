package com.bytedance.adsdk.jsonfunc.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.bytedance.adsdk.s.errors.ChainedException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The expression evaluator compiles and evaluates an expression: groups first, then operators by priority; a broken one is refused. */
@RunWith(RobolectricTestRunner.class)
public class ExpressionEvaluatorTest {

    @Test
    public void evaluatesByGroupsAndPriority() {
        assertEquals(8, (int) ExpressionEvaluator.compile("(1 + 2) * 3 - 4 % 3").evaluate(new JSONObject()));
        assertEquals(-1.5, (double) ExpressionEvaluator.compile("-3/2.0").evaluate(new JSONObject()), 0);
        assertEquals(true, ExpressionEvaluator.compile("2 >= 1 && 3 == 3").evaluate(new JSONObject()));
    }

    @Test
    public void anIncompleteExpressionIsRefused() {
        assertThrows(ChainedException.class, () -> ExpressionEvaluator.compile("1 +"));
        assertThrows(ChainedException.class, () -> ExpressionEvaluator.compile("'open"));
    }
}
