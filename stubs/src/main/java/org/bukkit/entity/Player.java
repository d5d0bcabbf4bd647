// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, Location location) { super(name, location, 20); }

    public PlayerInventory getInventory() { return inventory; }
    public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
    /**
     * Only logs the sound; volume and pitch are ignored.
     */
    public void playSound(Location at, Sound sound, float volume, float pitch) { getWorld().print("sound " + sound + " at " + at); }

    @Override public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + getName() + "] " + message.replaceAll("\u00a7.", ""));
    }
}
