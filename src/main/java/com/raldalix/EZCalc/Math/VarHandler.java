package com.raldalix.EZCalc.Math;

import com.lordatia.solve;
import com.raldalix.EZCalc.EZCalc;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Active Class for Handling all Variable Interaction
 */
public class VarHandler
{
    // Solver Objects
    static solve solverX = new solve();
    /**
     * Each variable has its own shared solver instance, reused for every player.
     */
    static solve solverY = new solve();
    static solve solverZ = new solve();

    /**
     * Stores the solved answer as the player's x.
     */
    public static void setx(CommandSender sender, String[] args)
    {
        // Equation
        String equation = "";
        // Whether to concatenate
        boolean concatenate = false;

        // Parse args
        // Joins args with no spaces, as in /calc.
        try
        {
            for (int k = 0; k < args.length; k++)
            {
                if (!concatenate)
                {
                    // If this is the first part of the equation, we don't need to concatenate already
                    args[0] = ParseVariables.replaceVariables(sender, args[0]);
                    // Variables are expanded now, so the stored x holds their values at set time.
                    equation = args[0];
                    concatenate = true;
                } else
                {
                    // Check for other variables
                    args[k] = ParseVariables.replaceVariables(sender, args[k]);
                    // Now that this is not the first, we need to concatenate
                    equation += args[k];
                }
            }
        } catch (Exception ex)
        {
            // A variable with no value cannot be replaced.
            com.raldalix.EZCalc.Output.Error.error("You did something wrong! Usage is /setx <equation>", sender);
            return;
        }

        // Solve for the equation and get the answer as a string, since some commands might want to send back errors
        String answer = solverX.solve(equation);
        // These two solver errors get their own replies; any other answer that is not a number
        // is an error too.
        if (answer.equals("Bad Character Added"))
        {
            com.raldalix.EZCalc.Output.Error.error("Bad Character Added!", sender);
        } else if (answer.equals("You did something wrong! Usage is /calc <equation>"))
        {
            // Solver's message names /calc, so it is rewritten for this command.
            com.raldalix.EZCalc.Output.Error.error("You did something wrong! Usage is /setx <equation>", sender);
        } else if (!answer.matches("[-0-9.E]+"))
        {
            com.raldalix.EZCalc.Output.Error.error("Could not solve: " + ChatColor.GREEN + answer, sender);
        } else
        {
            // Shows the solved value, which is what gets stored.
            sender.sendMessage(ChatColor.GOLD + "Setting x to " + ChatColor.DARK_GREEN + answer);
            // If we made it through the error checking, put the users X into place
            EZCalc.x.put((Player) sender, answer);
        }
    }

    /**
     * Same as setx but for y.
     */
    public static void sety(CommandSender sender, String[] args)
    {
        // Equation
        String equation = "";
        // Whether to concatenate
        boolean concatenate = false;

        // Parse args
        // Joins args without separators.
        try
        {
            for (int k = 0; k < args.length; k++)
            {
                if (!concatenate)
                {
                    // If this is the first part of the equation, we don't need to concatenate already
                    args[0] = ParseVariables.replaceVariables(sender, args[0]);
                    // Variables in the first arg are expanded at set time.
                    equation = args[0];
                    concatenate = true;
                } else
                {
                    // Check for other variables
                    args[k] = ParseVariables.replaceVariables(sender, args[k]);
                    // Now that this is not the first, we need to concatenate
                    equation += args[k];
                }
            }
        } catch (Exception ex)
        {
            // A variable with no value cannot be replaced.
            com.raldalix.EZCalc.Output.Error.error("You did something wrong! Usage is /sety <equation>", sender);
            return;
        }

        // Solve for the equation and get the answer as a string, since some commands might want to send back errors
        String answer = solverY.solve(equation);
        // These two solver errors get their own replies, as in setx.
        if (answer.equals("Bad Character Added"))
        {
            com.raldalix.EZCalc.Output.Error.error("Bad Character Added!", sender);
        } else if (answer.equals("You did something wrong! Usage is /calc <equation>"))
        {
            // Rewrites the solver's /calc usage message for this command.
            com.raldalix.EZCalc.Output.Error.error("You did something wrong! Usage is /sety <equation>", sender);
        } else if (!answer.matches("[-0-9.E]+"))
        {
            com.raldalix.EZCalc.Output.Error.error("Could not solve: " + ChatColor.GREEN + answer, sender);
        } else
        {
            // The map receives the answer the message shows.
            sender.sendMessage(ChatColor.GOLD + "Setting y to " + ChatColor.DARK_GREEN + answer);
            // If we made it through the error checking, put the users Y into place
            EZCalc.y.put((Player) sender, answer);
        }
    }

    /**
     * Same as setx but for z.
     */
    public static void setz(CommandSender sender, String[] args)
    {
        // Equation
        String equation = "";
        // Whether to concatenate
        boolean concatenate = false;

        // Parse args
        // Joins args without separators.
        try
        {
            for (int k = 0; k < args.length; k++)
            {
                if (!concatenate)
                {
                    // If this is the first part of the equation, we don't need to concatenate already
                    args[0] = ParseVariables.replaceVariables(sender, args[0]);
                    // Variables in the first arg are expanded at set time.
                    equation = args[0];
                    concatenate = true;
                } else
                {
                    // Check for other variables
                    args[k] = ParseVariables.replaceVariables(sender, args[k]);
                    // Now that this is not the first, we need to concatenate
                    equation += args[k];
                }
            }
        } catch (Exception ex)
        {
            // A variable with no value cannot be replaced.
            com.raldalix.EZCalc.Output.Error.error("You did something wrong! Usage is /setz <equation>", sender);
            return;
        }

        // Solve for the equation and get the answer as a string, since some commands might want to send back errors
        String answer = solverZ.solve(equation);
        // These two solver errors get their own replies, as in setx.
        if (answer.equals("Bad Character Added"))
        {
            com.raldalix.EZCalc.Output.Error.error("Bad Character Added!", sender);
        } else if (answer.equals("You did something wrong! Usage is /calc <equation>"))
        {
            // Rewrites the solver's /calc usage message for this command.
            com.raldalix.EZCalc.Output.Error.error("You did something wrong! Usage is /setz <equation>", sender);
        } else if (!answer.matches("[-0-9.E]+"))
        {
            com.raldalix.EZCalc.Output.Error.error("Could not solve: " + ChatColor.GREEN + answer, sender);
        } else
        {
            // The map receives the answer the message shows.
            sender.sendMessage(ChatColor.GOLD + "Setting z to " + ChatColor.DARK_GREEN + answer);
            // If we made it through the error checking, put the users Z into place
            EZCalc.z.put((Player) sender, answer);
        }
    }
}
