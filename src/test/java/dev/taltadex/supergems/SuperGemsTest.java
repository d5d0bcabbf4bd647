/*
 * Drives the plug-in end to end through the stub server. Each test builds a fresh Server, which
 * enables the plug-in, right-clicks a held slot, and then checks the player's messages, the world
 * log, positions, health, velocity or potion effects. The click helper sets the held slot before
 * it fires the event, and that slot stays selected afterwards. Entity indexes follow the order in
 * which the Server constructor creates them: 0 is the player, 1 the zombie, 2 the skeleton and 3
 * the armor stand.
 */
package dev.taltadex.supergems;

import static dev.taltadex.supergems.gems.Gem.*;
import static org.bukkit.event.block.Action.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.Test;

import dev.taltadex.supergems.gems.Gem;

class SuperGemsTest {

    // The stand-in server with the plug-in enabled from plugin.yml, and all six gems in slots 0 to 5.
    private static Server server() throws Exception {
        Server server = new Server();
        server.dispatchCommand(server.player, "gem all");
        return server;
    }

    /**
     * Returns the event so callers can see whether the listener cancelled it.
     */
    private static PlayerInteractEvent click(Server server, int slot, Action action) throws Exception {
        server.player.getInventory().setHeldItemSlot(slot);
        PlayerInteractEvent event = new PlayerInteractEvent(server.player, action);
        server.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Assumes each gem sits in the slot matching its ordinal, as server() arranges it. Tests use
     * one gem per Server because a use puts every gem on the five-second recharge, as the click
     * test shows.
     */
    private static void use(Server server, Gem gem) throws Exception { click(server, gem.ordinal(), RIGHT_CLICK_AIR); }
    /**
     * Looks only at the latest message, so an earlier match goes unseen; it throws if no message
     * has been sent yet.
     */
    private static boolean said(Server server, String text) { return server.player.messages.get(server.player.messages.size() - 1).contains(text); }
    /**
     * Entities a test creates after server() come after the four the constructor makes.
     */
    private static LivingEntity entity(Server server, int index) { return server.world.entities.get(index); }
    /**
     * Kept in entity order, so the first value is the player's health.
     */
    private static List<Double> healths(Server server) { return server.world.entities.stream().map(LivingEntity::getHealth).toList(); }

    @Test
    void gemCommandGivesNamedGemsAndRefusesTheRest() throws Exception {
        // Built without server() so that the single gem lands in slot 0 and the full set shifts to
        // slots 1 to 6.
        Server server = new Server();
        // Mixed case checks that gem names match without regard to case.
        server.dispatchCommand(server.player, "gem sOuL");
        server.dispatchCommand(server.player, "gem all");
        assertEquals(SOUL, Gem.fromItem(server.player.getInventory().getItem(0)));
        for (Gem gem : Gem.values()) assertEquals(gem, Gem.fromItem(server.player.getInventory().getItem(gem.ordinal() + 1)));
        server.dispatchCommand(server.player, "gem");
        assertTrue(said(server, "Usage: /gem"));
        server.dispatchCommand(server.player, "gem ruby");
        assertTrue(said(server, "Unknown gem: ruby"));
        List<String> console = new ArrayList<>();
        // A method reference acts as a console sender; the empty slot 7 afterwards shows the
        // refused run added nothing.
        server.dispatchCommand(console::add, "gem all");
        assertEquals(List.of("Only players can use this."), console);
        assertNull(server.player.getInventory().getItem(7));
    }

    @Test
    void rightClickWithGemActsOnceEveryFiveSeconds() throws Exception {
        Server server = server();
        // A left click holding a gem and a right click on empty slot 6 must both stay uncancelled
        // and leave the world unchanged.
        assertFalse(click(server, 0, LEFT_CLICK_AIR).isCancelled() || click(server, 6, RIGHT_CLICK_AIR).isCancelled());
        assertTrue(server.world.log.isEmpty());
        assertTrue(click(server, 0, RIGHT_CLICK_AIR).isCancelled() && !server.world.log.isEmpty());
        // Slot 1 holds a different gem, so the recharge is shared by all gems rather than kept per
        // gem.
        assertTrue(click(server, 1, RIGHT_CLICK_AIR).isCancelled() && said(server, "Gem is recharging..."));
        // The wait is real time, so this test takes at least five seconds.
        Thread.sleep(5000);
        use(server, MIND);
        assertTrue(said(server, "Minds bent!"));
    }

    @Test
    void spaceLandsOnTopOfTheBlockLookedAt() throws Exception {
        Server server = server();
        use(server, SPACE);
        Location at = server.player.getLocation();
        // The eye is at y 65.62 and looks 30 degrees down along +Z, so it drops 0.5 per block
        // travelled. It reaches the floor at y 63 after about 3.24, where z is about 0.5 + 2.81 =
        // 3.31. Block (0, 63, 3) is hit, and the player lands centred on top at y 64.
        assertEquals(List.of(0.5, 64.0, 3.5), List.of(at.getX(), at.getY(), at.getZ()));
        Server sky = server();
        // Pitch -90 looks straight up into empty sky, so the ray finds no block.
        sky.player.teleport(new Location(sky.world, 0.5, 64, 0.5, 0, -90));
        use(sky, SPACE);
        assertTrue(said(sky, "Nothing in range."));
        Server wall = server();
        // By z 3 the eye ray has dropped to about y 64.18, so it hits the lower stone. Landing at
        // 66 rather than 65 shows the stone above is skipped too.
        for (int y = 64; y < 66; y++) wall.world.getBlockAt(0, y, 3).setType(Material.STONE);
        use(wall, SPACE);
        assertEquals(66.0, wall.player.getLocation().getY());
    }

    @Test
    void mindSetsEachMobOnTheNext() throws Exception {
        Server server = server();
        // Created after server(), so it is entity 4, placed 8 blocks along +Z from the player.
        Mob creeper = new Mob("creeper", new Location(server.world, 0.5, 64, 8.5, 0, 0), 20);
        use(server, MIND);
        // Among the non-player entities in list order (zombie, skeleton, armor stand, creeper),
        // each mob is set on the next and the last wraps to the first. The armor stand is a
        // target, but as it is no Mob it targets nothing.
        assertSame(entity(server, 2), ((Mob) entity(server, 1)).getTarget());
        assertSame(entity(server, 3), ((Mob) entity(server, 2)).getTarget());
        assertSame(entity(server, 1), creeper.getTarget());
    }

    @Test
    void realityMakesFiveEffectsAndSetsFireOnTheGround() throws Exception {
        long total = 0;
        for (int i = 0; i < 10; i++) {
            Server server = server();
            use(server, REALITY);
            // The regex counts fire only where it is set at y 64, on top of the floor. Five such
            // lines per use, over ten runs, make 50 the ceiling.
            total += server.world.log.stream()
                .filter(line -> line.startsWith("lightning") || line.contains("SNOWFLAKE") || line.matches("block .*, 64\\.0, .* FIRE")).count();
        }
        // A fire roll on a burning block adds none; more than two in 50 is rare.
        assertTrue(total > 47 && total <= 50);
    }

    @Test
    void powerPushesAndHurtsOthersOnly() throws Exception {
        Server server = server();
        // The others lose 6 (20 to 14), so this one would go to -4. Expecting 0 shows the damage
        // stops at zero.
        entity(server, 2).setHealth(2);
        use(server, POWER);
        assertEquals(List.of(20.0, 14.0, 0.0, 14.0), healths(server));
        // Each push points away from the player: the zombie to the east gets +X, the skeleton to
        // the west -X and the armor stand to the north -Z. The player's own velocity keeps its
        // starting y of 0.
        assertTrue(entity(server, 1).getVelocity().getX() > 0 && entity(server, 2).getVelocity().getX() < 0);
        assertTrue(entity(server, 3).getVelocity().getZ() < 0 && server.player.getVelocity().getY() == 0);
    }

    @Test
    void timeGivesOthersBothEffects() throws Exception {
        Server server = server();
        use(server, TIME);
        // The user gets nothing, while each of the three others gets slowness and then jump boost,
        // in that order.
        assertTrue(server.player.getActivePotionEffects().isEmpty());
        for (int i = 1; i < 4; i++)
            assertEquals(List.of(SLOWNESS, JUMP_BOOST), entity(server, i).getActivePotionEffects().stream().map(PotionEffect::type).toList());
    }

    @Test
    void soulTakesAtMostFourEachAndHealsUpToMax() throws Exception {
        Server server = server();
        server.player.setHealth(12);
        entity(server, 2).setHealth(2.5);
        use(server, SOUL);
        // The zombie and armor stand lose 4 each (20 to 16) and the skeleton loses its last 2.5.
        // The player rises from 12 only to the maximum of 20.
        assertEquals(List.of(20.0, 16.0, 0.0, 16.0), healths(server));
        assertTrue(said(server, "Souls consumed! +10 HP"));
    }

    @Test
    void gemsWithNobodyNearSaySo() throws Exception {
        // Map.of has no fixed order, but each entry gets a fresh Server, so the order does not
        // matter.
        for (var expected : Map.of(MIND, "No mobs nearby.", TIME, "No one to freeze.", SOUL, "No souls nearby.").entrySet()) {
            Server server = server();
            // At (100, 64, 100) every other entity is about 95 blocks away.
            server.player.teleport(new Location(server.world, 100, 64, 100, 0, 0));
            use(server, expected.getKey());
            assertTrue(said(server, expected.getValue()));
        }
    }
}
