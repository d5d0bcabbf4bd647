/*
 * Turns a right-click with a gem in the main hand into that gem's ability. onUse recognises the
 * held item through Gem.fromItem, cancels the interaction, checks and stamps a per-player cooldown
 * kept in the cooldowns map, then dispatches to one ability method. Most abilities gather living
 * entities in a box around the player through getNearbyLiving, drop the user from that list and
 * act on the rest. The cooldown is stamped before the ability runs, so a use that finds no target
 * still costs a full recharge.
 */
package dev.taltadex.supergems.gems;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class GemListener implements Listener {

    private final JavaPlugin plugin;
    /**
     * Holds the last use time in milliseconds per player UUID; it is written on every accepted use
     * and not removed in this class.
     */
    private final Map<UUID, Long> cooldowns = new HashMap<>();
    private static final long COOLDOWN_MS = 5000;

    public GemListener(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onUse(PlayerInteractEvent e) {
        if (!e.getAction().isRightClick()) return;

        Player player = e.getPlayer();
        ItemStack held = player.getInventory().getItemInMainHand();
        Gem gem = Gem.fromItem(held);
        if (gem == null) return;

        // The event is cancelled before the cooldown check, so even while the gem is recharging,
        // the item's own use (throwing the ender pearl or placing the redstone) is blocked.
        e.setCancelled(true);

        if (isOnCooldown(player)) {
            player.sendMessage(ChatColor.RED + "Gem is recharging...");
            return;
        }

        setCooldown(player);

        // A Gem constant with no case here still costs the cooldown but does nothing.
        switch (gem) {
            case SPACE   -> useSpace(player);
            case MIND    -> useMind(player);
            case REALITY -> useReality(player);
            case POWER   -> usePower(player);
            case TIME    -> useTime(player);
            case SOUL    -> useSoul(player);
        }
    }

    // ── Space Gem ────────────────────────────────────────────────────────────────
    private void useSpace(Player player) {
        // Traces at most 50 blocks from the eyes along the view direction; if no block is hit
        // within that range, the result is null or has no hit block.
        RayTraceResult result = player.getWorld().rayTraceBlocks(
            player.getEyeLocation(), player.getEyeLocation().getDirection(), 50);

        if (result == null || result.getHitBlock() == null) {
            player.sendMessage(ChatColor.AQUA + "Nothing in range.");
            return;
        }

        Block hit = result.getHitBlock();
        // Up to the top solid block of the hit column, then the centre of the block above it, so
        // the player lands on top even when a side face of a wall was hit.
        while (!hit.getRelative(0, 1, 0).isPassable()) hit = hit.getRelative(0, 1, 0);
        // Example: a hit block at (10, 64, -3) with a passable block above gives (10.5, 65, -2.5).
        Location dest = hit.getLocation().add(0.5, 1, 0.5);
        player.teleport(dest);
        player.getWorld().spawnParticle(Particle.PORTAL, dest, 50);
        player.playSound(dest, Sound.ENTITY_ENDERMAN_TELEPORT, 1f, 1f);
    }

    // ── Mind Gem ─────────────────────────────────────────────────────────────────
    private void useMind(Player player) {
        // The radius is a half-width per axis, so the search covers a 30-block cube, and other
        // players count as living entities too.
        List<LivingEntity> nearby = getNearbyLiving(player, 15);
        nearby.remove(player);
        if (nearby.isEmpty()) {
            player.sendMessage(ChatColor.GREEN + "No mobs nearby.");
            return;
        }
        // rotate targets: mob[i] targets mob[i+1]
        for (int i = 0; i < nearby.size(); i++) {
            // With A, B and C, A targets B, B targets C and C targets A, while a lone entity gets
            // itself as target. Non-mob entities can still be chosen as targets but are given
            // none.
            LivingEntity target = nearby.get((i + 1) % nearby.size());
            if (nearby.get(i) instanceof Mob mob) {
                mob.setTarget(target);
            }
        }
        player.getWorld().spawnParticle(Particle.ENCHANT, player.getLocation(), 80, 3, 3, 3);
        player.playSound(player.getLocation(), Sound.ENTITY_EVOKER_CAST_SPELL, 1f, 1f);
        player.sendMessage(ChatColor.GREEN + "Minds bent!");
    }

    // ── Reality Gem ──────────────────────────────────────────────────────────────
    private void useReality(Player player) {
        World world = player.getWorld();
        Location center = player.getLocation();
        for (int i = 0; i < 5; i++) {
            // Offsets fall in [-10, 10) blocks on each horizontal axis, at the player's own
            // height.
            double ox = (Math.random() - 0.5) * 20;
            double oz = (Math.random() - 0.5) * 20;
            Location loc = center.clone().add(ox, 0, oz);
            // Roll is 0, 1 or 2, each about one third of the time. The fire branch sets fire in
            // the block at that height, on top of the ground, only where that block is empty.
            int roll = (int)(Math.random() * 3);
            if (roll == 0) world.strikeLightning(loc);
            else if (roll == 1) world.spawnParticle(Particle.SNOWFLAKE, loc, 30, 1, 1, 1);
            else if (loc.getBlock().isEmpty()) loc.getBlock().setType(Material.FIRE);
        }
        player.playSound(center, Sound.ENTITY_ILLUSIONER_CAST_SPELL, 1f, 0.8f);
        player.sendMessage(ChatColor.RED + "Reality warped!");
    }

    // ── Power Gem ────────────────────────────────────────────────────────────────
    private void usePower(Player player) {
        Location center = player.getLocation();
        List<LivingEntity> nearby = getNearbyLiving(player, 12);
        nearby.remove(player);
        for (LivingEntity entity : nearby) {
            // The direction from the player is scaled to length 3, then Y is forced to 1. An
            // entity 4 blocks east gets (3, 1, 0), while one at offset (3, 4, 0) gets (1.8, 1, 0),
            // because its height took part of the length.
            Vector dir = entity.getLocation().toVector()
                .subtract(center.toVector()).normalize().multiply(3).setY(1);
            entity.setVelocity(dir);
            entity.damage(6, player);
        }
        // Power 0 with fire and block breaking both off; this and the effects below run even when
        // nobody was in range.
        player.getWorld().createExplosion(center, 0F, false, false);
        player.getWorld().spawnParticle(Particle.EXPLOSION, center, 10, 3, 3, 3);
        player.playSound(center, Sound.ENTITY_GENERIC_EXPLODE, 1f, 0.5f);
        player.sendMessage(ChatColor.DARK_PURPLE + "Power unleashed!");
    }

    // ── Time Gem ─────────────────────────────────────────────────────────────────
    private void useTime(Player player) {
        List<LivingEntity> nearby = getNearbyLiving(player, 15);
        nearby.remove(player);
        if (nearby.isEmpty()) {
            player.sendMessage(ChatColor.YELLOW + "No one to freeze.");
            return;
        }
        for (LivingEntity entity : nearby) {
            // 100 ticks is five seconds at the normal 20 ticks per second.
            entity.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 100, 10, false, true));
            entity.addPotionEffect(new PotionEffect(PotionEffectType.JUMP_BOOST, 100, -10, false, true));
            player.getWorld().spawnParticle(Particle.SNOWFLAKE, entity.getLocation(), 20, 0.5, 1, 0.5);
        }
        player.playSound(player.getLocation(), Sound.BLOCK_BEACON_ACTIVATE, 1f, 2f);
        player.sendMessage(ChatColor.YELLOW + "Time frozen!");
    }

    // ── Soul Gem ─────────────────────────────────────────────────────────────────
    private void useSoul(Player player) {
        List<LivingEntity> nearby = getNearbyLiving(player, 10);
        nearby.remove(player);
        if (nearby.isEmpty()) {
            player.sendMessage(ChatColor.GOLD + "No souls nearby.");
            return;
        }
        double stolen = 0;
        for (LivingEntity entity : nearby) {
            // At most 4 health is taken, never more than the entity has, so one at 3 health drops
            // to 0 and adds 3 to the total.
            double take = Math.min(4, entity.getHealth());
            entity.setHealth(entity.getHealth() - take);
            stolen += take;
            player.getWorld().spawnParticle(Particle.SOUL, entity.getLocation(), 15, 0.3, 1, 0.3);
        }
        // Healing stops at the player's max health: at 18 of 20 with 7 stolen, health becomes 20.
        double newHp = Math.min(player.getMaxHealth(), player.getHealth() + stolen);
        player.setHealth(newHp);
        player.playSound(player.getLocation(), Sound.ENTITY_WITHER_SHOOT, 1f, 1.5f);
        // Shows the total taken, truncated to whole points, not what the cap let the player gain.
        player.sendMessage(ChatColor.GOLD + "Souls consumed! +" + (int)stolen + " HP");
    }

    // ── Helpers ──────────────────────────────────────────────────────────────────
    // Returns a mutable list so callers can remove the player from it
    private List<LivingEntity> getNearbyLiving(Player player, double radius) {
        // The result includes the player itself, which each caller removes; entities in the box's
        // corners can be farther away than radius.
        return player.getWorld().getNearbyEntities(player.getLocation(), radius, radius, radius)
            .stream()
            .filter(e -> e instanceof LivingEntity)
            .map(e -> (LivingEntity) e)
            .collect(Collectors.toList());
    }

    private boolean isOnCooldown(Player player) {
        long last = cooldowns.getOrDefault(player.getUniqueId(), 0L);
        // With no entry, the default 0 makes the difference huge, so a first use always passes; a
        // gem used at time t is ready again at t + 5000.
        return System.currentTimeMillis() - last < COOLDOWN_MS;
    }

    private void setCooldown(Player player) {
        cooldowns.put(player.getUniqueId(), System.currentTimeMillis());
    }
}
