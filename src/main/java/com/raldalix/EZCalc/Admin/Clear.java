/*
 * Lets a sender with the ezcalc.admin permission or operator status wipe another player's x, y, z
 * and ans entries in the static maps on EZCalc, and messages both players.
 */
package com.raldalix.EZCalc.Admin;

import com.raldalix.EZCalc.EZCalc;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Clear
{
    public static void admin(CommandSender sender, Player toClear)
    {
        // Permissions Check
        if (!sender.hasPermission("ezcalc.admin") && !sender.isOp())
        {
            com.raldalix.EZCalc.Output.Error.error("You don't have permission!", sender);
        } else
        {
            // This is a reference comparison, so it matches when the target resolved from the
            // command's first argument is the sender's own Player object, and then nothing is
            // cleared.
            if (sender == toClear)
            {
                sender.sendMessage(ChatColor.YELLOW + "Are you trying to break something?!");
            } else
            {
                // Clear User Variables
                EZCalc.x.put(toClear, null);
                // A null value reads as never assigned. Deaths are left untouched.
                EZCalc.y.put(toClear, null);
                EZCalc.z.put(toClear, null);
                // ans is reset to 0.0 rather than null so that later reads which unbox it as a
                // double still work.
                EZCalc.ans.put(toClear, 0.0);

                // Feedback and tell the user
                sender.sendMessage(ChatColor.LIGHT_PURPLE + "Cleared user's variables!");
                toClear.sendMessage(ChatColor.LIGHT_PURPLE + "Variables cleared by an admin!");
            }
        }
    }
}
