/*
 * Forwards every player respawn event to Death.onDeath, so a player's death count rises when they
 * respawn, not at the moment they die.
 */
package com.raldalix.EZCalc;

import com.raldalix.EZCalc.Events.Death;

import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class EZCalcPlayerListener extends PlayerListener
{

    @SuppressWarnings("unused")
    private final EZCalc plugin;

    public EZCalcPlayerListener(EZCalc instance)
    {
        plugin = instance;
    }

    @Override
    public void onPlayerRespawn(PlayerRespawnEvent event)
    {
        Death.onDeath(event.getPlayer());
    }

}
