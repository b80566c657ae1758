// Stand-in for the Bukkit server (stubs/): a console that loads one plug-in and lets a person type
// as players. It does the host's part that EZCalc needs and no more; it is not the real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Console lines: "&lt;player&gt; /&lt;command&gt; [args]", "&lt;command&gt; [args]" (as the console),
 * "op &lt;player&gt;", "respawn &lt;player&gt;", "tp &lt;player&gt; &lt;x&gt; &lt;y&gt; &lt;z&gt;" and "stop".
 */
public class ConsoleServer implements Server, PluginManager {
    private final File root;
    private final PrintStream out;
    private final Map<String, InGame> players = new HashMap<>();
    private final Map<Event.Type, List<Listener>> listeners = new EnumMap<>(Event.Type.class);
    private final Sender console = new Sender("console");
    private Map<String, Map<String, Object>> commands;
    private Map<String, Map<String, Object>> permissions;
    private JavaPlugin plugin;

    /** Usage: ConsoleServer &lt;plug-in jar&gt;; console lines come on standard input. */
    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File("."), System.out);
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}));
        server.run(new BufferedReader(new InputStreamReader(System.in)));
    }

    /** root is the working directory that holds plugins/; messages and log lines go to out. */
    public ConsoleServer(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        Logger log = Logger.getLogger("");
        for (Handler handler : log.getHandlers()) {
            log.removeHandler(handler);
        }
        log.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            @Override
            public void flush() {
                out.flush();
            }

            @Override
            public void close() {
            }
        });
    }

    /** Reads plugin.yml from the loader, creates the main class it names and enables it. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> yml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        commands = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", new HashMap<>());
        permissions = (Map<String, Map<String, Object>>) yml.getOrDefault("permissions", new HashMap<>());
        String name = yml.get("name").toString();
        plugin = (JavaPlugin) loader.loadClass(yml.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.initialize(this, new PluginDescriptionFile(name, yml.get("version").toString()),
                new File(root, "plugins/" + name));
        plugin.onEnable();
    }

    /** Runs console lines until "stop" or the end of input, then disables the plug-in. */
    public void run(BufferedReader in) throws IOException {
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            line(line.trim());
        }
        plugin.onDisable();
    }

    private void line(String line) {
        String[] words = line.split("\\s+");
        if (line.isEmpty()) {
            return;
        } else if (words.length > 1 && words[1].startsWith("/")) {
            words[1] = words[1].substring(1);
            dispatch(join(words[0]), Arrays.copyOfRange(words, 1, words.length));
        } else if (words[0].equals("op") && words.length == 2) {
            join(words[1]).op = true;
        } else if (words[0].equals("respawn") && words.length == 2) {
            PlayerRespawnEvent event = new PlayerRespawnEvent(join(words[1]));
            for (Listener listener : listeners.getOrDefault(Event.Type.PLAYER_RESPAWN, List.of())) {
                ((PlayerListener) listener).onPlayerRespawn(event);
            }
        } else if (words[0].equals("tp") && words.length == 5) {
            join(words[1]).location = new Location(Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        } else {
            dispatch(console, words);
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        // Aliases in plugin.yml are not looked up; Bukkit also matches a command's aliases.
        Map<String, Object> declared = commands.get(words[0].toLowerCase());
        if (declared == null) {
            sender.sendMessage("Unknown command");
            return;
        }
        Command command = new Command(words[0].toLowerCase(), String.valueOf(declared.getOrDefault("usage", "")));
        if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            // Sent even when the usage is empty, and as one message; Bukkit skips an empty usage
            // and sends each line apart.
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
    }

    /** The player of that name, who joins on first mention. */
    private InGame join(String name) {
        return players.computeIfAbsent(name, InGame::new);
    }

    @Override
    public Player getPlayer(String name) {
        // Exact, case-sensitive lookup; Bukkit's getPlayer also accepts the start of a name,
        // ignoring case.
        return players.get(name);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
        // The priority is ignored and listeners run in registration order; Bukkit orders them by
        // priority.
        listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
    }

    /** The console (an operator), or the player part that InGame extends. */
    private class Sender implements CommandSender {
        final String name;
        boolean op = true;

        Sender(String name) {
            this.name = name;
        }

        @Override
        public void sendMessage(String message) {
            // Colour codes are stripped so output compares as plain text; Bukkit sends them on.
            out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
        }

        /** Decided by the permission's default in plugin.yml; an undeclared one is the operators'. */
        @Override
        public boolean hasPermission(String node) {
            Map<String, Object> declared = permissions.get(node);
            String def = declared == null ? "op" : String.valueOf(declared.get("default"));
            return def.equals("true") || (def.equals("op") && op) || (def.equals("not op") && !op);
        }

        @Override
        public boolean isOp() {
            return op;
        }

    }

    /** A player, standing at (0, 64, 0) with health 20, air 300 and eye height 1.62. */
    private class InGame extends Sender implements Player {
        private Location location = new Location(0, 64, 0);

        InGame(String name) {
            super(name);
            op = false;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Location getLocation() {
            return location;
        }

        @Override
        public int getHealth() {
            return 20;
        }

        @Override
        public int getRemainingAir() {
            return 300;
        }

        @Override
        public double getEyeHeight() {
            return 1.62;
        }
    }
}
