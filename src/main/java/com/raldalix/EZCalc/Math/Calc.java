package com.raldalix.EZCalc.Math;

import com.lordatia.solve;
import com.raldalix.EZCalc.EZCalc;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /calc: substitutes variables, solves, and stores the result as the player's ans.
 */
public class Calc
{
    public static void calc(CommandSender sender, String[] args)
    {
        // New Solver
        solve solver = new solve();
        // Preparing Ans and Equation for Calculations
        double newAns = 0.0;
        // Stays empty with no args, which the solver answers with its usage message.
        String equation = "";

        // Variable for making sure we are concatenating the args properly
        boolean concatenate = false;

        // Actually perform the calculation
        try
        {
            // Parse args
            for (int k = 0; k < args.length; k++)
            {
                // First pass writes args[0], which is also k == 0; later passes append with no
                // separator, so "2 + 3" becomes "2+3".
                if (!concatenate)
                {
                    // Modifies the caller's array in place.
                    args[0] = ParseVariables.replaceVariables(sender, args[0]);
                    equation = args[0];
                    concatenate = true;
                } else
                {
                    args[k] = ParseVariables.replaceVariables(sender, args[k]);
                    equation += args[k];
                }
            }
        } catch (Exception ex)
        {
            // Throw error if we fail to parse the command
            com.raldalix.EZCalc.Output.Error.error("You did something wrong! Usage: /calc <equation>", sender);
            return;
        }

        // Log
        EZCalc.logger.info(((Player) sender).getName() + " queried: " + equation);

        // Solve and get the answer in String form
        String answer = solver.solve(equation);
        // Only a numeric answer updates ans; solver error text falls to the catch.
        try
        {
            // Try to parse answer to a double
            newAns = Double.parseDouble(answer);
            // Set users Ans variable
            EZCalc.ans.put((Player) sender, newAns);
            // Send the result back to the player
            sender.sendMessage(ChatColor.GOLD + equation + " = " + ChatColor.DARK_GREEN + answer);
        } catch (Exception ex)
        {
            // Just report what the answer was
            com.raldalix.EZCalc.Output.Error.error("Could not solve: " + ChatColor.GREEN + answer, sender);
        }
    }
}
