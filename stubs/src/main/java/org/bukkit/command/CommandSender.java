package org.bukkit.command;

import org.bukkit.Server;

/**
 * Stand-in for the Bukkit API: the console or a player, whose messages the server prints as
 * "[name] message".
 */
public class CommandSender {
    protected final Server server;
    private final String name;

    public CommandSender(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        // Bukkit shows the message without this prefix.
        server.print("[" + name + "] " + message);
    }
}
