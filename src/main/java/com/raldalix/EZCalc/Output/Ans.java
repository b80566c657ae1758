package com.raldalix.EZCalc.Output;

import com.raldalix.EZCalc.EZCalc;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * Replies to a sender with their last stored result, printing whole values without a decimal part.
 */
public class Ans {
    public static void get(CommandSender s){
        try{//Get last calculation.
            double ans = EZCalc.ans.get(s);//Get as double.
            // Any whole double prints without a decimal part, e.g. 12.0 shows "12", at any size.
            if (Math.floor(ans) == ans){//If value can be a whole number,
                s.sendMessage(ChatColor.GOLD + "Last answer: " + ChatColor.DARK_GREEN + String.format("%.0f", ans));//show it with no decimals.
            } else {
                s.sendMessage(ChatColor.GOLD + "Last answer: " + ChatColor.DARK_GREEN + ans);//Otherwise return double.
            }
        } catch(Exception ex){//No answer stored yet.
            Error.error("You need to do some math first!", s);//Just error.
        }
    }
}
