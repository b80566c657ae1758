// Stand-in for the Bukkit API (stubs/): only what EZCalc calls; not the real Bukkit.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
    /** The online player of that name, or null. */
    Player getPlayer(String name);

    PluginManager getPluginManager();
}
