package com.BrisaTia.leave.commands;

import com.BrisaTia.leave.main;
import com.BrisaTia.leave.utils.utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /leave by looking up the player's current world name as a config key and running the
 * leave command mapped to that minigame code.
 */
public class leave implements CommandExecutor {
    private main plugin;

    /**
     * Command registreren
     * @param plugin (main.java)
     */
    public leave(main plugin) {
        this.plugin = plugin;
        // The command must be declared in plugin.yml, or getCommand returns null and registration
        // fails here.
        this.plugin.getCommand("leave").setExecutor(this);
    }

    /**
     * leave command
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        /**
         * Als de sender geen player is
         */
        if (!(sender instanceof Player)) {
            sender.sendMessage("Alleen een speler kan deze command gebruiken");
            return true;
        }

        /**
         * Wat hij gaat doen als de sender een speler is
         */
        Player p = (Player) sender;

        /**
         * Als de wereld niet in de config staat -> foutmelding
         */
        if (plugin.getConfig().getString(p.getWorld().getName()) == null) {
            // The world has no key at all, so it was never set with /mlc.
            p.sendMessage(utils.chat(plugin.getConfig().getString("errorMessage")));
            return true;
        }

        /**
         * Als de speler in bedwars zit -> voer bw leave command uit
         */
        if (plugin.getConfig().getString(p.getWorld().getName()).contentEquals("bw")) {
            p.performCommand(plugin.getConfig().getString("bwLeaveCmd"));
        }

        /**
         * Als de speler in skywars zit -> voer sw leave command uit
         */
        else if (plugin.getConfig().getString(p.getWorld().getName()).contentEquals("sw")) {
            p.performCommand(plugin.getConfig().getString("swLeaveCmd"));
        }

        /**
         * Als de speler in pvp zit -> voer pvp leave command uit
         */
        else if (plugin.getConfig().getString(p.getWorld().getName()).contentEquals("pvp")) {
            p.performCommand(plugin.getConfig().getString("pvpLeaveCmd"));
        }

        /**
         * Als de speler in een tntrun spel zit -> voer tntrun leave command uit
         */
        else if (plugin.getConfig().getString(p.getWorld().getName()).contentEquals("tntrun")) {
            p.performCommand(plugin.getConfig().getString("tntrunLeaveCmd"));
        }

        /**
         * Als de speler in een tnttag spel zit -> voer tnttag leave cmd uit
         */
        else if (plugin.getConfig().getString(p.getWorld().getName()).contentEquals("tnttag")) {
            p.performCommand(plugin.getConfig().getString("tnttagLeaveCmd"));
        }

        /**
         * Als de speler in een luckey islands spel zit -> voer li leave cmd uit
         */
        else if (plugin.getConfig().getString(p.getWorld().getName()).contentEquals("li")) {
            p.performCommand(plugin.getConfig().getString("luckeyIslandsLeaveCmd"));
        }
        else {
            // A world removed with /mlc holds "none", so it ends up here rather than at the null
            // check.
            p.sendMessage(utils.chat(plugin.getConfig().getString("errorMessage")));
        }
        // Every path returns true, so Bukkit never prints the plugin.yml usage text.
        return true;
    }
}
