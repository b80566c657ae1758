/*
 * Handles the /ezcalc subcommand named by the first argument: "version" prints the plugin's name
 * and version, and "reload" builds a Config for the plugin and runs configCheck. An empty argument
 * array throws on args[0] and ends in the usage message, while an argument matching neither word
 * sends nothing.
 */
package com.raldalix.EZCalc.Output;

import com.raldalix.EZCalc.EZCalc;
import com.raldalix.EZCalc.Hooks.Config;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class EZC {
    public static void about(CommandSender s, Plugin p, String[] args, Plugin ezc){
        try{
            if(args[0].equalsIgnoreCase("version")){//Get plugin version.
                s.sendMessage(ChatColor.LIGHT_PURPLE + ezc.getDescription().getName() + " " + ezc.getDescription().getVersion());//Get the name and version.
                s.sendMessage(ChatColor.LIGHT_PURPLE + "http://www.plugin-site.example");
                s.sendMessage(ChatColor.LIGHT_PURPLE + "Permissions: " + ChatColor.GRAY + "Bukkit");
            }
            if(args[0].equalsIgnoreCase("reload")){//Reload config.
                // The cast needs ezc to be the EZCalc instance; a failing cast or config check is
                // also caught and reported as the usage message.
                Config c = new Config((EZCalc) ezc);
                c.configCheck();
                s.sendMessage(ChatColor.YELLOW + "Configuration reloaded!");
            }
        } catch(Exception ex){//Missing argument.
            Error.error("/ezcalc <version|reload>", s);//List command.
        }
    }
}
