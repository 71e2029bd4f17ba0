/*
 * Provides a "pm" command that turns other loaded plugins on or off, or cycles them off and back
 * on, while the server keeps running. The handler takes the action from the first argument and the
 * plugin name from the second. It looks the plugin up through the server's plugin manager and asks
 * that plugin's own loader to enable or disable it. One plugin name is refused before any action
 * runs. The enable and disable hooks only log a coloured status line.
 */
package fenlerio.pluginmanager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    public void onEnable() {

        // Registers this object with the event system so that any handlers it declares receive
        // events.
        this.getServer().getPluginManager().registerEvents(this, this);


        // The ampersand codes are turned into the server's colour markers before logging, so "&e"
        // shows as yellow text.
        this.getServer().getLogger().info(ChatColor.translateAlternateColorCodes('&', "&ePM &6>> &ePluginManager has been enabled!"));
    }

    public void onDisable() {

        this.getServer().getLogger().info(ChatColor.translateAlternateColorCodes('&', "&ePM &6>> &ePluginManager has been disabled!"));

    }

    /**
     * Returning true tells the server the command was handled, so the usage text from the plugin
     * descriptor is not shown.
     */
    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        // Any command other than pm returns false.
        if (command.getName().equalsIgnoreCase("pm")) {

            // Without a plugin name there is nothing to act on, so show the usage
            if (args.length < 2) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9---&b---&9---&b---&9---&b---&9---&b---&9---&b---&9---"));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e                   Plugin Manager"));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f"));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f/pm on <plugin name>"));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f/pm off <plugin name>"));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f/pm reload <plugin name>"));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f"));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9---&b---&9---&b---&9---&b---&9---&b---&9---&b---&9---"));

            } else {

                PluginManager pm = this.getServer().getPluginManager();

                // This name is refused for every action, matched without regard to case, before
                // the action word is even read.
                if (args[1].equalsIgnoreCase("ProtocolSupport")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cProtocolSupport can't be enabled/disabled/reloaded! Please restart!"));
                    return true;
                }

                // Action words are compared without case, so "ON" and "on" behave alike, and any
                // arguments after the second are ignored.
                if (args[0].equalsIgnoreCase("on")) {
                    if (pm.getPlugin(args[1]) == null) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cCan't find plugin by that name!"));
                        return true;
                    }
                    // Enabling a plugin that is already running is refused rather than repeated.
                    if (pm.getPlugin(args[1]).isEnabled()) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThat plugin is already enabled!"));
                        return true;
                    }
                    // The loader that loaded the plugin does the enabling, so that plugin's own
                    // enable hook runs.
                    pm.getPlugin(args[1]).getPluginLoader().enablePlugin(pm.getPlugin(args[1]));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&ePM &6>> &e" + args[1] + "&6 has been enabled!"));
                    return true;
                }

                if (args[0].equalsIgnoreCase("off")) {
                    if (pm.getPlugin(args[1]) == null) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cCan't find plugin by that name!"));
                        return true;
                    }
                    if (!pm.getPlugin(args[1]).isEnabled()) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThat plugin is already disabled!"));
                        return true;
                    }
                    pm.getPlugin(args[1]).getPluginLoader().disablePlugin(pm.getPlugin(args[1]));
                    // This branch has no return, so control passes the reload test, which fails
                    // for "off", and reaches the shared return below.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&ePM &6>> &e" + args[1] + "&6 has been disabled!"));
                }

                // Reload is a disable followed by an enable on the same plugin object that the
                // lookup returned.
                if (args[0].equalsIgnoreCase("reload")) {
                    if (pm.getPlugin(args[1]) == null) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cCan't find plugin by that name!"));
                        return true;
                    }
                    // A plugin that is already disabled skips the disable step, so reloading a
                    // stopped plugin simply starts it.
                    if (pm.getPlugin(args[1]).isEnabled()) {
                        pm.getPlugin(args[1]).getPluginLoader().disablePlugin(pm.getPlugin(args[1]));
                    }
                    pm.getPlugin(args[1]).getPluginLoader().enablePlugin(pm.getPlugin(args[1]));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&ePM &6>> &e" + args[1] + "&6 has been reloaded!"));
                }

            }
            // Reached after the off or reload branch. It is also reached when the action word is
            // none of on, off or reload, and then the sender gets no message.
            return true;
        }
        return false;
    }

}
