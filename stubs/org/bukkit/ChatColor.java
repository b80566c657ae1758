// Stand-in for the Bukkit API (stubs/): only what EZCalc calls; not the real Bukkit.
package org.bukkit;

public enum ChatColor {
    DARK_GREEN('2'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
