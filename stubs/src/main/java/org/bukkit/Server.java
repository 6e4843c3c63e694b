package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server: loads each plugins/*.jar in the folder it runs in, then reads
 * console lines from standard input until it ends: "op <player>", "as <player> <world> <command>
 * [args...]" (that player, standing in that world, types the command), or a command that the
 * console types.
 */
public class Server {
    private final File folder;
    private final PrintStream out;
    private final CommandSender console;
    private final Map<String, Command> commands = new HashMap<>();
    private final Set<String> ops = new HashSet<>();

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.console = new CommandSender(this, "CONSOLE");
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(jar);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.console(line);
        }
    }

    /**
     * Loads a plug-in jar or classes folder: reads its plugin.yml, creates its main class, hands it
     * plugins/<name>/ and its declared commands, and enables it.
     */
    @SuppressWarnings("unchecked")
    public void load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Map<String, Command> declared = new HashMap<>();
        Map<String, Object> names = (Map<String, Object>) description.get("commands");
        if (names != null) {
            for (String name : names.keySet()) {
                declared.put(name, new Command());
            }
        }
        commands.putAll(declared);
        Class<?> main = loader.loadClass((String) description.get("main"));
        JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")), declared);
        plugin.onEnable();
    }

    public void console(String line) {
        String[] words = line.trim().split(" +", 4);
        if (words[0].equals("op") && words.length == 2) {
            ops.add(words[1]);
        } else if (words[0].equals("as") && words.length == 4) {
            new Player(this, words[1], new World(words[2])).performCommand(words[3]);
        } else if (!line.isBlank()) {
            dispatch(console, line.trim());
        }
    }

    /**
     * Runs a command line for the sender with the executor that a plug-in set on it.
     */
    public boolean dispatch(CommandSender sender, String line) {
        if (sender instanceof Player) {
            print(sender.getName() + " issued server command: /" + line);
        }
        String[] words = line.split(" ");
        // Lookup is case-sensitive and knows no aliases, unlike Bukkit's command map, which
        // lower-cases the label.
        Command command = commands.get(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        // The result is only returned; Bukkit sends the plugin.yml usage when an executor returns
        // false.
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public boolean isOp(String player) {
        return ops.contains(player);
    }

    public void print(String line) {
        out.println(line);
    }
}
