// Stand-in for the Bukkit API (stubs/): only what EZCalc calls; not the real Bukkit.
package org.bukkit.command;

/** A command that plugin.yml declares. */
public class Command {
    private final String name;
    private final String usage;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public String getUsage() {
        return usage;
    }
}
