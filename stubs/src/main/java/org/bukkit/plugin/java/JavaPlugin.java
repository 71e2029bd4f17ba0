// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {

    private Server server;

    boolean enabled;

    public void init(Server server) {
        this.server = server;
    }

    public Server getServer() {
        return server;
    }

    public JavaPluginLoader getPluginLoader() {
        // A fresh loader each call here; Bukkit returns the plugin's own loader.
        return new JavaPluginLoader();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

}
