/*
 * Grants gems to the player who runs the command, either one by name or all six with "all". Every
 * path returns true, so Bukkit never shows the command's usage text; non-players and a missing
 * argument get a message instead.
 */
package dev.taltadex.supergems.gems;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GemCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this.");
            return true;
        }
        if (args.length == 0) {
            player.sendMessage(ChatColor.YELLOW + "Usage: /gem <space|mind|reality|power|time|soul|all>");
            return true;
        }

        // Checked first because "all" is not a Gem constant.
        if (args[0].equalsIgnoreCase("all")) {
            for (Gem gem : Gem.values()) {
                player.getInventory().addItem(gem.toItem());
            }
            player.sendMessage(ChatColor.GOLD + "All gems granted!");
            return true;
        }

        try {
            // Upper-casing lets "Space" find SPACE, and any name that isn't a constant makes
            // valueOf throw, which is handled below.
            Gem gem = Gem.valueOf(args[0].toUpperCase());
            player.getInventory().addItem(gem.toItem());
            player.sendMessage(ChatColor.GREEN + gem.name() + " Gem granted!");
        } catch (IllegalArgumentException e) {
            player.sendMessage(ChatColor.RED + "Unknown gem: " + args[0]);
        }
        return true;
    }
}
