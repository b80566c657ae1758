package com.raldalix.EZCalc.API;

import com.lordatia.solve;
import com.raldalix.EZCalc.EZCalc;

import org.bukkit.entity.Player;

/**
 * Single Use Calculator calls.
 */
public class Calc
{
    /**
    * Calculates the equation given. Does not parse variables.
    *
    * @param equation String - Equation to Calculate
    * @return String - The Result of the Equation
    */
    public static String simpleCalc(String equation)
    {
        // A fresh solver per call, so no state carries over between calculations.
        solve solver = new solve();
        String answer = solver.solve(equation);
        return answer;
    }

    /**
    * Calculates the given equation and parses variables.
    *
    * @param equation String - Equation to Calculate
    * @param player Player - Player against which to parse variables.
    * @return String - The Result of the Equation
    */
    public static String advancedCalc(String equation, Player player)
    {
        solve solver = new solve();
        // Variables are substituted first so the solver only sees numbers and operators.
        String answer = solver.solve(parseVariables(equation, player));
        return answer;
    }

    /**
    * Parses Variables and returns the equation with parsed variables.
    *
    * @param equation String - Equation to Calculate
    * @param player Player - Player against which to parse variables.
    * @return String - The Equation with parsed variables.
    */
    private static String parseVariables(String equation, Player player)
    {
        // Stack
        if (equation.indexOf("stack") != -1)
        {
            // "stack" is replaced before single letters; otherwise no letter inside it matters,
            // but later words would be corrupted once replaced.
            equation = equation.replace("stack", "64");
        }
        // X
        if (equation.indexOf("x") != -1)
        {
            // Plain replace of every "x"; a player with no stored x gets null here and replace
            // throws. Runs before "ans", "health" and others, so letters inside those words are
            // also substituted.
            equation = equation.replace("x", EZCalc.x.get(player));
        }
        // Y
        if (equation.indexOf("y") != -1)
        {
            equation = equation.replace("y", EZCalc.y.get(player));
        }
        // Z
        if (equation.indexOf("z") != -1)
        {
            equation = equation.replace("z", EZCalc.z.get(player));
        }
        // Ans
        if (equation.indexOf("ans") != -1)
        {
            // Unboxing a missing entry throws NullPointerException.
            equation = equation.replace("ans", Double.toString(EZCalc.ans.get(player)));
        }
        // Health
        if (equation.indexOf("health") != -1)
        {
            equation = equation.replace("health", Integer.toString(player.getHealth()));
        }
        // Air (Plural)
        if (equation.indexOf("bubble") != -1)
        {
            // Folding "bubbles" into "bubble" lets one replace handle both spellings; e.g.
            // "bubbles*2" becomes "300*2" with 300 air.
            equation = equation.replace("bubbles", "bubble");
            equation = equation.replace("bubble", Integer.toString(player.getRemainingAir()));
        }
        // Air (Singular)
        if (equation.indexOf("air") != -1)
        {
            equation = equation.replace("air", Integer.toString(player.getRemainingAir()));
        }
        // Height
        if (equation.indexOf("height") != -1)
        {
            equation = equation.replace("height", Double.toString(player.getEyeHeight()));
        }
        // sqrt (sqrt(#) = sq. rt. of #) (sqrt# = sq. rt. of #)
        if (equation.indexOf("sqrt") != -1)
        {
            // Converts the word to the symbol the solver reads; both "sqrt(9)" and "sqrt9" pass
            // through unchanged apart from this.
            equation = equation.replace("sqrt", "√");
        }

        //Send the equation back
        return equation;
    }
}
