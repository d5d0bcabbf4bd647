// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] items = new ItemStack[36];
    private int held;

    public ItemStack getItem(int slot) { return items[slot]; }
    public void setHeldItemSlot(int slot) { held = slot; }
    public ItemStack getItemInMainHand() { return items[held] != null ? items[held] : new ItemStack(Material.AIR); }

    /**
     * A full inventory drops the item silently, whereas Bukkit returns what did not fit.
     */
    public void addItem(ItemStack item) {
        for (int i = 0; i < items.length; i++) if (items[i] == null) { items[i] = item; return; }
    }
}
