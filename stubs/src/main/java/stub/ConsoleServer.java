// Stand-in of a Bukkit server console, not the real server. It loads one plugin by its plugin.yml
// (from a jar or a classes folder), enables it, and hands it the commands typed on standard input:
// "/name args" is typed by the player, "name args" at the console; "stop" or the end of input
// disables it. It prints what reaches each receiver.
package stub;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ConsoleServer {

    /** Arguments: the plugin's jar or classes folder, the player's name, the player's permission nodes. */
    public static void main(String[] args) throws Exception {
        run(args, System.in, System.out);
    }

    /** Runs the server until "stop" or the end of input, and hands back the player. */
    public static Player run(String[] args, InputStream in, PrintStream out) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
                ConsoleServer.class.getClassLoader());
        String main = null;
        List<String> commands = new ArrayList<>();
        try (BufferedReader yml = new BufferedReader(new InputStreamReader(
                loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8))) {
            boolean inCommands = false;
            for (String line; (line = yml.readLine()) != null;) {
                if (line.startsWith("main:")) {
                    main = line.substring(5).trim();
                }
                inCommands = line.startsWith("commands:") || inCommands && line.startsWith(" ");
                // Only main and the two-space-indented command names are read from plugin.yml;
                // aliases, usage and permissions are skipped, whereas Bukkit also dispatches a
                // command's aliases.
                if (inCommands && line.matches("  \\S+:")) {
                    commands.add(line.trim().replace(":", ""));
                }
            }
        }

        Logger logger = Logger.getLogger("Minecraft");
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        logger.setUseParentHandlers(false);
        logger.addHandler(handler);

        World world = (location, power) -> {
            out.println("explosion at " + location + " power " + power);
            return true;
        };
        Player player = new OnlinePlayer(args[1], Set.of(Arrays.copyOfRange(args, 2, args.length)), world, out);
        CommandSender console = new CommandSender() {
            public void sendMessage(String message) {
                out.println("[CONSOLE] " + message);
            }

            public boolean hasPermission(String node) {
                return true;
            }

            public String getName() {
                return "CONSOLE";
            }
        };
        Bukkit.receivers.clear();
        Bukkit.receivers.addAll(List.of(player, console));

        JavaPlugin plugin = (JavaPlugin) Class.forName(main, true, loader).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        BufferedReader input = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null && !line.trim().equals("stop");) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            CommandSender sender = line.startsWith("/") ? player : console;
            String[] words = line.substring(sender == player ? 1 : 0).split(" +");
            String name = null;
            for (String command : commands) {
                if (command.equalsIgnoreCase(words[0])) {
                    name = command;
                }
            }
            if (name == null) {
                sender.sendMessage("Unknown command");
            } else if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                // On a false return this always sends "/" plus the name, whereas Bukkit sends the
                // usage from plugin.yml when one is given, with <command> replaced by the label.
                sender.sendMessage("/" + name);
            }
        }
        plugin.onDisable();
        logger.removeHandler(handler);
        return player;
    }

    /** The one online player: it holds the given nodes, stands at a fixed spot and keeps its effects. */
    static class OnlinePlayer implements Player {

        private final String name;
        private final Set<String> nodes;
        private final World world;
        private final PrintStream out;
        private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);

        OnlinePlayer(String name, Set<String> nodes, World world, PrintStream out) {
            this.name = name;
            this.nodes = nodes;
            this.world = world;
            this.out = out;
        }

        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        /**
         * Only the exact nodes passed in count here; the permission defaults that Bukkit reads
         * from plugin.yml are not applied.
         */
        public boolean hasPermission(String node) {
            return nodes.contains(node);
        }

        public String getName() {
            return name;
        }

        public World getWorld() {
            return world;
        }

        public Location getLocation() {
            return new Location(0, 64, 0);
        }

        public boolean addPotionEffect(PotionEffect effect) {
            effects.put(effect.getType(), effect);
            out.println("[" + name + "] effect " + effect);
            return true;
        }

        public Collection<PotionEffect> getActivePotionEffects() {
            return effects.values();
        }
    }
}
