package com.raldalix.EZCalc.Events;

import com.raldalix.EZCalc.EZCalc;

import org.bukkit.entity.Player;

/**
 * Counts respawns per player in EZCalc.deaths.
 */
public class Death
{
    /**
    * Handles deaths and adds +1 death towards the Map<Player, Double> deaths.
    *
    * @param player Player - The player to be affected.
    * @return void
    */
    public static void onDeath(Player player)
    {
        // A missing entry makes unboxing throw, which is how the first death is detected.
        try
        {
            // Unboxing null throws here before anything is written.
            double numDeaths = EZCalc.deaths.get(player);
            numDeaths++;
            // e.g. 2.0 becomes 3.0.
            EZCalc.deaths.put(player, numDeaths);
        } catch (Exception ex)
        {
            // No deaths recorded yet, so this is the first one
            EZCalc.deaths.put(player, 1.0);
        }
    }
}
