/*
 * Checks the text answers that one solve object gives for expressions: operator precedence,
 * parentheses, implied multiplication before a bracket or root, negative numbers, how results are
 * formatted, storing an equation to use later, and the error messages. JUnit builds a new instance
 * for each test method, so calls share the solver's state only within one method.
 */
package com.lordatia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The solver's rules and error messages.
 */
public class solveTest
{
    private final solve solver = new solve();

    @Test
    public void precedenceParenthesesAndImpliedMultiplication()
    {
        assertEquals("14", solver.solve("2+3*4"));
        // Powers bind before multiplication: 2^3*2 is 8*2 = 16, not 2^6 = 64.
        assertEquals("16", solver.solve("2^3*2"));
        // Division and multiplication run left to right: 10/4 = 2.5, then 2.5*2 = 5, where right
        // to left would give 10/8 = 1.25.
        assertEquals("5", solver.solve("10/4*2"));
        assertEquals("12", solver.solve("((1+2)*(3+1))"));
        assertEquals("6", solver.solve("2(3)"));
        assertEquals("6", solver.solve("2√9"));
        assertEquals("4", solver.solve("2^(1+1)"));
    }

    @Test
    public void negativeNumbersAndEvenPowers()
    {
        assertEquals("-6", solver.solve("2*-3"));
        assertEquals("3", solver.solve("-2+5"));
        assertEquals("-3", solver.solve("5-8"));
        assertEquals("4", solver.solve("(-2)^2"));
        assertEquals("1024", solver.solve("(-2)^10"));
    }

    @Test
    public void formatsFractionsAndKeepsExponents()
    {
        // Fractions are cut to twelve decimals, while 1e16 keeps the exponent form that Java gives
        // for a double that large.
        assertEquals("0.333333333333", solver.solve("1/3"));
        assertEquals("1.0E16", solver.solve("100000000*100000000"));
        assertEquals("1.0001", solver.solve("1/10000+1"));
        assertEquals("0.9999", solver.solve("1-1/10000"));
    }

    @Test
    public void storedEquationIsEvaluatedLater()
    {
        assertEquals("Equation Stored", solver.solve("y(x)=x*2"));
        // The stored y(x)=x*2 is used with 3 in place of ?, giving 3*2 = 6.
        assertEquals("6", solver.solve("y(?),?=3"));
        assertEquals("4", solver.solve("y(?),?=(1+1)"));
    }

    @Test
    public void errorsAndRecoveryAfterThem()
    {
        assertEquals("Cannot Divide By Zero", solver.solve("1/0"));
        assertEquals("Non-Real Answer", solver.solve("√-4"));
        assertEquals("Bad Character Added", solver.solve("2+a"));
        assertEquals("Bad Character Multiplied", solver.solve("2*"));
        assertEquals("You did something wrong! Usage is /calc <equation>", solver.solve("abc"));
        // An ordinary sum still solves after five errors in a row, so a failure leaves nothing
        // behind that breaks the next call.
        assertEquals("2", solver.solve("1+1"));
    }
}
