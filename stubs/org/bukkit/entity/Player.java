// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final Server server;

    public Player(String name, Server server) {
        this.name = name;
        this.server = server;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean isOnline() {
        return server.getPlayer(getUniqueId()) == this;
    }

    public Server getServer() {
        return server;
    }

    @Override
    public void sendMessage(String message) {
        // Prints to standard output, name-prefixed, instead of sending chat to the client.
        System.out.println("[" + name + "] " + message);
    }
}
