package com.bytedance.adsdk.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.adsdk.expression.arithmetic.Add;
import com.bytedance.adsdk.expression.arithmetic.Divide;
import com.bytedance.adsdk.expression.arithmetic.Equal;

import java.math.BigInteger;

import org.junit.Test;

/** The expression evaluator's operators: results widen to the wider operand, unknown number kinds are refused. */
public class ArithmeticTest {

    @Test
    public void addWidensToTheWiderOperand() {
        assertEquals(3, Add.add(1, 2));
        assertEquals(3L, Add.add(1, 2L));
        assertEquals(3.5, Add.add(1, 2.5));
    }

    @Test
    public void intDivisionStaysIntegral() {
        assertEquals(2, Divide.divide(7, 3));
        assertEquals(3.5, Divide.divide(7, 2.0));
    }

    @Test
    public void equalComparesAcrossKinds() {
        assertTrue(Equal.equal(2, 2L));
        assertFalse(Equal.equal(2, 2.5));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void unknownNumberKindIsRefused() {
        Add.add(BigInteger.ONE, 1);
    }
}
