// Stand-in for the Bukkit API: the colours the plug-in uses, each giving the game's colour code.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), GREEN('a'), RED('c'), DARK_PURPLE('5'), YELLOW('e'), GOLD('6'), GRAY('7');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override public String toString() { return "\u00a7" + code; }
}
