// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

public class JavaPluginLoader {

    public void enablePlugin(JavaPlugin plugin) {
        if (!plugin.enabled) {
            plugin.enabled = true;
            // Unlike Bukkit, no PluginEnableEvent fires here.
            plugin.onEnable();
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (plugin.enabled) {
            plugin.enabled = false;
            plugin.onDisable();
        }
    }

}
