/*
 * Sends the given text to the sender in red, the path the other output classes use for their
 * errors.
 */
package com.raldalix.EZCalc.Output;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Error {
    public static void error(String errorMessage, CommandSender s){//Send error messages.
        s.sendMessage(ChatColor.RED + errorMessage);
    }
}
