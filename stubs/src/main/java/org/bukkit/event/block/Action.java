// Stand-in for the Bukkit API.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, LEFT_CLICK_AIR;

    public boolean isRightClick() { return this == RIGHT_CLICK_AIR; }
}
