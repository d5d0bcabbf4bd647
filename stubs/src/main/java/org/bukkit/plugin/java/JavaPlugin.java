// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {
    private Server server;

    public Server getServer() { return server; }
    public Command getCommand(String name) { return server.getCommand(name); }
    public void onEnable() {}
    /**
     * Only enabling exists here; onDisable is never called.
     */
    public final void enable(Server server) { this.server = server; onEnable(); }
}
