// Stand-in for the Bukkit server: the host that loads the plug-in from plugin.yml and reads what players type.
package org.bukkit;

import java.io.File;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        load(server, new File("plugins"));
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine().trim();
            String[] words = line.split("\\s+", 2);
            Player player = server.getPlayer(words[0]);
            if (line.startsWith("/")) {
                server.dispatchCommand(message -> System.out.println("[Console] " + message), line.substring(1));
            } else if (line.startsWith("join ")) {
                server.join(words[1]);
            } else if (line.startsWith("quit ")) {
                server.quit(words[1]);
            } else if (player != null && words.length == 2 && words[1].startsWith("/")) {
                server.dispatchCommand(player, words[1].substring(1));
            } else {
                System.out.println("Type: join NAME, quit NAME, NAME /command, /command");
            }
        }
    }

    /**
     * Loads only the single plug-in whose plugin.yml is on the class path, unlike Bukkit, which
     * loads each plug-in jar it finds in the plugins folder.
     */
    public static void load(Server server, File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            server.commands.put((String) name, new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(server, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }
}
