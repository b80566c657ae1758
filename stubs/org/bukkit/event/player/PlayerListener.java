// Stand-in for the Bukkit API (stubs/): only what EZCalc calls; not the real Bukkit.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

/** Receives the player events it is registered for; each method does nothing until overridden. */
public class PlayerListener implements Listener {
    public void onPlayerRespawn(PlayerRespawnEvent event) {
    }
}
