package com.raldalix.EZCalc.Output;

import com.raldalix.EZCalc.EZCalc;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ListVar {
    /**
     * Lists x, y, z and ans for the sender.
     */
    public static void all(CommandSender s){//List all variables.
        boolean foundVar = false;
        // Each map is read twice, once to test and once to print.
        if (EZCalc.x.get(s) != null){//If variable is not null,
            s.sendMessage(ChatColor.GOLD + "X: " + ChatColor.DARK_GREEN + EZCalc.x.get(s));//Show up on the list.
            foundVar = true;
        }

        if (EZCalc.y.get(s) != null){//Ibid.
            s.sendMessage(ChatColor.GOLD + "Y: " + ChatColor.DARK_GREEN + EZCalc.y.get(s));
            foundVar = true;
        }

        if (EZCalc.z.get(s) != null){
            s.sendMessage(ChatColor.GOLD + "Z: " + ChatColor.DARK_GREEN + EZCalc.z.get(s));
            foundVar = true;
        }

        if (EZCalc.ans.get(s) != null){
            s.sendMessage(ChatColor.GOLD + "ans: " + ChatColor.DARK_GREEN + EZCalc.ans.get(s));
            foundVar = true;
        }

        // The error is sent only when none of the variables was found.
        if(!foundVar){//If didn't find ANY variable,
            Error.error("You haven't defined any variables yet!", s);//Error.
        }
    }


    public static void x(CommandSender s){
        String x = EZCalc.x.get(s);//Get variable.
        if (x != null){
            s.sendMessage(ChatColor.GOLD + "X equals: " + ChatColor.DARK_GREEN + x);//Get value.
        } else{//Otherwise,
            Error.error("Variable x was never assigned! (use /setx <equation>)", s);//Error.
        }
    }

    public static void y(CommandSender s){//Ibid.
        String y = EZCalc.y.get(s);
        if (y != null){
            s.sendMessage(ChatColor.GOLD + "Y equals " + ChatColor.DARK_GREEN + y);
        } else{
            Error.error("Variable y was never assigned! (use /sety <equation>)", s);
        }
    }

    /**
     * Same lookup as x and y, reading the z map.
     */
    public static void z(CommandSender s){
        String z = EZCalc.z.get(s);
        if (z != null){
            s.sendMessage(ChatColor.GOLD + "Z equals: " + ChatColor.DARK_GREEN + z);
        } else{
            Error.error("Variable z was never assigned! (use /setz <equation>)", s);
        }
    }
}
