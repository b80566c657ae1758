package com.raldalix.EZCalc.Output;

import com.raldalix.EZCalc.EZCalc;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * Reports how many deaths are stored for the sender.
 */
public class Deaths {
    public static void get(CommandSender s){
        Double deaths = EZCalc.deaths.get(s);//Get how many times died.
        // A sender with no stored entry gets the error reply instead of a count.
        if (deaths != null){//If he died before,
            s.sendMessage(ChatColor.GOLD + "You have died: " + ChatColor.DARK_GREEN + deaths + ChatColor.GOLD + " times.");//Get that number.
        } else{//If he did not die yet.
            Error.error("You haven't died! (yet...)", s);
        }
    }
}
