// Stand-in for the Bukkit API (stubs/): only what EZCalc calls; not the real Bukkit.
package org.bukkit.plugin;

public interface Plugin {
    PluginDescriptionFile getDescription();
}
