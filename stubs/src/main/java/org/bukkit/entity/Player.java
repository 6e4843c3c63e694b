package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API: a player standing in a world. An operator has every permission,
 * other players none.
 */
public class Player extends CommandSender {
    private final World world;

    public Player(Server server, String name, World world) {
        super(server, name);
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Ignores the name, unlike Bukkit's per-node check.
     */
    public boolean hasPermission(String permission) {
        return server.isOp(getName());
    }

    public boolean performCommand(String commandLine) {
        return server.dispatch(this, commandLine);
    }
}
