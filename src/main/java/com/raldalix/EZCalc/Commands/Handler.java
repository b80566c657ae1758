/*
 * Gates every EZCalc command on the ezcalc.use permission or operator status, then dispatches on
 * the typed label, ignoring case, to the matching handler in the Math or Output packages. The
 * label tests are separate ifs rather than an else-if chain, but since the labels all differ at
 * most one branch runs. Each handler call sits in its own try block whose catch does nothing, so
 * an exception from a handler ends the command with no further reply from here.
 */
package com.raldalix.EZCalc.Commands;

import com.raldalix.EZCalc.Math.Calc;
import com.raldalix.EZCalc.Math.ClearVar;
import com.raldalix.EZCalc.Math.VarHandler;
import com.raldalix.EZCalc.Output.Ans;
import com.raldalix.EZCalc.Output.Deaths;
import com.raldalix.EZCalc.Output.EZC;
import com.raldalix.EZCalc.Output.ListVar;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Handler
{
    /**
     * targetPlayer is the player named by args[0], or null, as resolved by EZCalc.onCommand, and
     * only the clearvar branch uses it.
     */
    public static void check(CommandSender sender, Command cmd, String commandLabel, String[] args, Plugin plugin, Player targetPlayer)
    {

        // Check Permissions
        if (!sender.hasPermission("ezcalc.use") && !sender.isOp())
        {
            // A denied sender gets only this error, and none of the label checks below run.
            com.raldalix.EZCalc.Output.Error.error("You don't have permission!", sender);
        } else
        {
            // /setx
            if (commandLabel.equalsIgnoreCase("setx"))
            {
                // The setters parse the args, solve the equation, reply and store into the
                // sender's map entry themselves, so nothing comes back here.
                try
                {
                    // Send to setter
                    VarHandler.setx(sender, args);
                } catch (Exception ex)
                {
                }
            }
            // /sety
            if (commandLabel.equalsIgnoreCase("sety"))
            {
                try
                {
                    // Send to setter
                    VarHandler.sety(sender, args);
                } catch (Exception ex)
                {
                }
            }
            // /setz
            if (commandLabel.equalsIgnoreCase("setz"))
            {
                try
                {
                    // Send to setter
                    VarHandler.setz(sender, args);
                } catch (Exception ex)
                {
                }
            }
            // /getx
            if (commandLabel.equalsIgnoreCase("getx"))
            {
                try
                {
                    // Send to ListVar
                    ListVar.x(sender);
                } catch (Exception ex)
                {
                }
            }
            // /gety
            if (commandLabel.equalsIgnoreCase("gety"))
            {
                try
                {
                    // Send to ListVar
                    ListVar.y(sender);
                } catch (Exception ex)
                {
                }
            }
            // /getz
            if (commandLabel.equalsIgnoreCase("getz"))
            {
                try
                {
                    // Send to ListVar
                    ListVar.z(sender);
                } catch (Exception ex)
                {
                }
            }
            // /getdeaths
            if (commandLabel.equalsIgnoreCase("getdeaths"))
            {
                try
                {
                    // Send to Deaths
                    Deaths.get(sender);
                } catch (Exception ex)
                {
                }
            }
            // /ans
            if (commandLabel.equalsIgnoreCase("ans"))
            {
                try
                {
                    // Send to Ans
                    Ans.get(sender);
                } catch (Exception ex)
                {
                }
            }
            // /calc
            if (commandLabel.equalsIgnoreCase("calc"))
            {
                // Calc.calc joins the args without spaces, substitutes variables, solves the
                // result and, when the answer is numeric, saves it as the sender's ans.
                try
                {
                    // Send to Calculator
                    Calc.calc(sender, args);
                } catch (Exception ex)
                {
                }
            }
            // /EZCalc
            if (commandLabel.equalsIgnoreCase("ezcalc"))
            {
                try
                {
                    // Send to About
                    EZC.about(sender, plugin, args, plugin);
                } catch (Exception ex)
                {
                }
            }
            // /clearvar
            if (commandLabel.equalsIgnoreCase("clearvar"))
            {
                // With a non-null targetPlayer, ClearVar hands off to the admin clear, which makes
                // its own permission check. With null it clears the sender's own values.
                try
                {
                    // Send to Clearer
                    ClearVar.clear(sender, args, plugin, targetPlayer);
                } catch (Exception ex)
                {
                }
            }
            // /listvar
            if (commandLabel.equalsIgnoreCase("listvar"))
            {
                // listvar is tested last, and with no matching label the method simply returns
                // without replying.
                try
                {
                    // Send to listvar
                    ListVar.all(sender);
                } catch (Exception ex)
                {
                }
            }
        }
    }
}
