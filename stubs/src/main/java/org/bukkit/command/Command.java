package org.bukkit.command;

/**
 * Stand-in for the Bukkit API: a command declared in a plug-in's plugin.yml, run by the executor
 * that the plug-in sets on it.
 */
public class Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
