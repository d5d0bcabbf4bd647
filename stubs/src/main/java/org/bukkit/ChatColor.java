// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Only seven colors here, unlike Bukkit's ChatColor, which also has more colors and formats such
 * as BOLD and RESET.
 */
public enum ChatColor {
    AQUA('b'), GREEN('a'), RED('c'), DARK_PURPLE('5'), YELLOW('e'), GOLD('6'), GRAY('7');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override public String toString() { return "\u00a7" + code; }
}
