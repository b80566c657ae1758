package com.raldalix.EZCalc.Output;

import com.raldalix.EZCalc.EZCalc;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Replies to a sender with their last stored result, printing whole values without a decimal part.
 */
public class Ans {
    public static void get(CommandSender s){
        try{//Get last calculation.
            double ansX = EZCalc.ans.get(s);//Get as double.
            // Any whole double prints as a long, e.g. 12.0 shows "12"; the long cast saturates for
            // values beyond the long range.
            if (Math.floor(ansX) == ansX){//If value can be a whole number,
                s.sendMessage(ChatColor.GOLD + "Last answer: " + ChatColor.DARK_GREEN + (long) ansX);//show it as a long.
            } else {
                s.sendMessage(ChatColor.GOLD + "Last answer: " + ChatColor.DARK_GREEN + ansX);//Otherwise return double.
            }
        } catch(Exception ex){//No answer stored yet.
            Error.error("You need to do some math first!", (Player) s);//Just error.
        }
    }
}
