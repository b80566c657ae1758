// Stand-in for the Bukkit API (stubs/): only what EZCalc calls; not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    String getName();

    Location getLocation();

    int getHealth();

    int getRemainingAir();

    double getEyeHeight();
}
