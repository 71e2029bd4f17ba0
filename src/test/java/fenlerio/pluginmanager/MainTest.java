/*
 * Drives the /pm command end to end on the stub server: each test loads the plugin that plugin.yml
 * on the test class path names, enables it, adds a bare plugin as Other, then sends command lines
 * and compares the joined replies. Other starts disabled and owns no commands, so it only serves
 * as the target of on, off and reload.
 */
package fenlerio.pluginmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

    /**
     * JUnit makes a new instance per test, so each test starts with a fresh server and a disabled
     * Other.
     */
    private final Server server = new Server();

    private final JavaPlugin other = new JavaPlugin();

    @Before
    public void start() throws Exception {
        server.load(getClass().getClassLoader());
        JavaPlugin main = server.getPluginManager().getPlugin("PluginManager");
        // The stub server answers Unknown command while the plugin is disabled, so this must run
        // before any /pm line.
        main.getPluginLoader().enablePlugin(main);
        server.getPluginManager().addPlugin("Other", other);
    }

    private String run(String line) {
        ArrayList<String> messages = new ArrayList<>();
        server.dispatchCommand(messages::add, line);
        return String.join("\n", messages);
    }

    @Test
    public void pmWithoutPluginNameShowsUsage() {
        assertTrue(run("/pm on").contains("§f/pm reload <plugin name>"));
    }

    @Test
    public void onEnablesDisabledPlugin() {
        assertEquals("§ePM §6>> §eOther§6 has been enabled!", run("/pm on Other"));
        assertEquals("§cThat plugin is already enabled!", run("/pm on Other"));
    }

    @Test
    public void offDisablesEnabledPlugin() {
        run("/pm on Other");
        assertEquals("§ePM §6>> §eOther§6 has been disabled!", run("/pm off Other"));
        assertEquals("§cThat plugin is already disabled!", run("/pm off Other"));
    }

    @Test
    public void reloadLeavesPluginEnabled() {
        assertEquals("§ePM §6>> §eOther§6 has been reloaded!", run("/pm reload Other"));
        run("/pm reload Other");
        assertTrue(other.isEnabled());
    }

    @Test
    public void refusesUnknownPluginAndProtocolSupport() {
        assertEquals("§cCan't find plugin by that name!", run("/pm reload Nothing"));
        assertEquals("§cProtocolSupport can't be enabled/disabled/reloaded! Please restart!", run("/pm on ProtocolSupport"));
    }

}
