/*
 * Defines the six gems, each tied to a material, a coloured display name and a single lore line.
 * toItem builds an item stack from those, and fromItem maps any item back to its gem by an exact
 * display-name match. Material and lore play no part in recognition, so an item of any material
 * carrying the same coloured name counts as that gem. Editing a displayName leaves items made
 * earlier unrecognised.
 */
package dev.taltadex.supergems.gems;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public enum Gem {

    SPACE(Material.ENDER_PEARL,    ChatColor.AQUA   + "Space Gem",    ChatColor.GRAY + "Teleport to where you look"),
    MIND(Material.EMERALD,         ChatColor.GREEN  + "Mind Gem",     ChatColor.GRAY + "Control nearby mobs"),
    REALITY(Material.REDSTONE,     ChatColor.RED    + "Reality Gem",  ChatColor.GRAY + "Warp reality around you"),
    POWER(Material.AMETHYST_SHARD, ChatColor.DARK_PURPLE + "Power Gem", ChatColor.GRAY + "Explosive AOE knockback"),
    TIME(Material.CLOCK,           ChatColor.YELLOW + "Time Gem",     ChatColor.GRAY + "Freeze nearby entities"),
    SOUL(Material.NETHER_STAR,     ChatColor.GOLD   + "Soul Gem",     ChatColor.GRAY + "Steal life from nearby entities");

    private final Material material;
    private final String displayName;
    private final String lore;

    Gem(Material material, String displayName, String lore) {
        this.material    = material;
        this.displayName = displayName;
        this.lore        = lore;
    }

    public ItemStack toItem() {
        ItemStack item = new ItemStack(material);
        ItemMeta meta  = item.getItemMeta();
        meta.setDisplayName(displayName);
        meta.setLore(List.of(lore));
        item.setItemMeta(meta);
        return item;
    }

    public static Gem fromItem(ItemStack item) {
        // Items without meta or without a custom name are not gems, and null stands for no gem.
        if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName())
            return null;
        String name = item.getItemMeta().getDisplayName();
        for (Gem gem : values()) if (gem.displayName.equals(name)) return gem;
        return null;
    }
}
