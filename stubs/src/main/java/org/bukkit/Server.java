// Stand-in for the Bukkit server: loads plugin jars and runs console commands through them.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();

    private final Map<String, JavaPlugin> commands = new HashMap<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Logger getLogger() {
        return Logger.getLogger("Server");
    }

    public void load(ClassLoader classLoader) throws Exception {
        Map<String, Object> description = new Yaml().load(classLoader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) classLoader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this);
        pluginManager.addPlugin((String) description.get("name"), plugin);
        // Only the command keys are registered; Bukkit also registers each aliases entry.
        for (Object name : ((Map<?, ?>) description.getOrDefault("commands", new HashMap<>())).keySet()) {
            commands.put((String) name, plugin);
        }
    }

    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        JavaPlugin plugin = commands.get(words[0]);
        if (plugin == null || !plugin.isEnabled()) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        // The result of onCommand is ignored here, whereas Bukkit sends the command's usage text
        // when it returns false.
        plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (String jar : args) {
            server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
        }
        for (JavaPlugin plugin : server.getPluginManager().getPlugins()) {
            plugin.getPluginLoader().enablePlugin(plugin);
        }
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            server.dispatchCommand(System.out::println, console.nextLine());
        }
        for (JavaPlugin plugin : server.getPluginManager().getPlugins()) {
            plugin.getPluginLoader().disablePlugin(plugin);
        }
    }

}
