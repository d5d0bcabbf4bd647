// Stand-in for the Bukkit server: loads the plug-in from plugin.yml into a tiny world; its main is a console.
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final World world = new World();
    public final Player player;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();

    /**
     * Unlike a real server, this builds one fixed scene: a stone floor at y 63 from -20 to 20, the
     * player at (0.5, 64, 0.5) looking 30 degrees down, a zombie 4 blocks east, a skeleton 4 west
     * and an armor stand 4 north. From plugin.yml it reads only the command names, main, name and
     * version.
     */
    public Server() throws ReflectiveOperationException {
        for (int x = -20; x <= 20; x++) for (int z = -20; z <= 20; z++) world.blocks.put(List.of(x, 63, z), Material.STONE);
        player = new Player("player", new Location(world, 0.5, 64, 0.5, 0, 30));
        new Mob("zombie", new Location(world, 4.5, 64, 0.5, 0, 0), 20);
        new Mob("skeleton", new Location(world, -4.5, 64, 0.5, 0, 0), 20);
        new LivingEntity("armor_stand", new Location(world, 0.5, 64, -4.5, 0, 0), 20);

        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) name, new Command());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.enable(this);
        System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public Command getCommand(String name) { return commands.get(name); }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        Command command = commands.get(words[0].toLowerCase());
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // The console: "/gem ..." from the player, "gem ..." from the console, "right N" or "left N" to click holding slot N.
    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        CommandSender console = message -> System.out.println("[to console] " + message);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split(" ");
            if (line.matches("(right|left) \\d+")) {
                server.player.getInventory().setHeldItemSlot(Integer.parseInt(words[1]));
                server.pluginManager.callEvent(new PlayerInteractEvent(server.player, Action.valueOf(words[0].toUpperCase() + "_CLICK_AIR")));
            } else if (!server.dispatchCommand(line.startsWith("/") ? server.player : console, line.replaceFirst("^/", ""))) System.out.println("Unknown command.");
        }
    }
}
