// Stand-in for the Bukkit API (stubs/): only what EZCalc calls; not the real Bukkit.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    boolean isOp();
}
