package com.raldalix.EZCalc.Math;

import com.raldalix.EZCalc.Admin.Clear;
import com.raldalix.EZCalc.EZCalc;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /clearvar for the sender or, with a target, through the admin check.
 */
public class ClearVar
{
    public static void clear(CommandSender sender, String[] args, Plugin plugin, Player targetPlayer)
    {
        // Clear User's Variables
        if (targetPlayer == null)
        {
            // Actually clear variables
            EZCalc.x.put((Player) sender, null);
            // A null value reads as never assigned.
            EZCalc.y.put((Player) sender, null);
            EZCalc.z.put((Player) sender, null);
            EZCalc.ans.put((Player) sender, 0.0);

            // Send it back to the user
            sender.sendMessage(ChatColor.LIGHT_PURPLE + "Variables cleared!");
        } else
        {
            // Reached even when the target is the sender, where Clear.admin refuses.
            Clear.admin(sender, targetPlayer);
        }
    }
}
