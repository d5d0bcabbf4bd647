/*
 * Registers the gem command's executor and the gem listener, which is handed the plug-in itself,
 * when the plug-in is enabled.
 */
package dev.taltadex.supergems;

import org.bukkit.plugin.java.JavaPlugin;

import dev.taltadex.supergems.gems.GemCommand;
import dev.taltadex.supergems.gems.GemListener;

public class SuperGems extends JavaPlugin {

    @Override
    public void onEnable() {
        getCommand("gem").setExecutor(new GemCommand());
        getServer().getPluginManager().registerEvents(new GemListener(this), this);
    }
}
