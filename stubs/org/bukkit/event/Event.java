// Stand-in for the Bukkit API (stubs/): only what EZCalc calls; not the real Bukkit.
package org.bukkit.event;

public abstract class Event {
    public enum Type {
        PLAYER_RESPAWN
    }

    public enum Priority {
        Low
    }
}
