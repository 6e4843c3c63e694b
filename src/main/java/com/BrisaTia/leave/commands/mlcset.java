/*
 * Records in the plugin config which minigame a world belongs to, keyed by world name, with values
 * sw, bw, pvp, tnttag, tntrun or li, which are the same strings the leave command compares
 * against, or "none" after removal. Constructing the class binds it as executor of "mlc".
 * onCommand branches on the argument count: one argument removes the sender's current world, two
 * either set the current world's type or remove a named world, and three set a named world's type.
 * Every call from a player ends by saving the config.
 */
package com.BrisaTia.leave.commands;

import com.BrisaTia.leave.main;
import com.BrisaTia.leave.utils.utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class mlcset implements CommandExecutor {
    private main plugin;
    public mlcset(main plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("mlc").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-players are turned away before the cast below, which would otherwise throw a
        // ClassCastException.
        if (!(sender instanceof Player)) { //Als de sender geen player is
            sender.sendMessage("Alleen een speler kan deze command gebruiken");
            return true;
        }

        Player p = (Player) sender;

        // Without this permission nothing is changed, but the save at the end still runs.
        if (p.hasPermission("minigamesleavecommand.admin")) {
            if (args.length == 1) {
                // Removal writes "none" rather than deleting the key, so the leave command later
                // finds a non-null value that matches no type and shows its error message.
                if (args[0].equalsIgnoreCase("remove")) {
                    plugin.getConfig().set(p.getWorld().getName(), "none");
                    p.sendMessage(utils.chat("&bRemoved " + p.getWorld().getName() + " as a minigame world"));
                }
                else {
                    p.sendMessage(utils.chat("&b/mlc set [world] <sw:bw:pvp:tnttag:tntrun:li>"));
                    p.sendMessage(utils.chat("&b/mlc remove [world]"));
                }
            } else if (args.length == 2) {
                // The type is stored for the sender's current world, e.g. "/mlc set BW" in world
                // "arena1" stores arena1: bw, because the match ignores case but the stored value
                // is the lowercase constant.
                if (args[0].equalsIgnoreCase("set")) {
                    if (args[1].equalsIgnoreCase("sw")) {
                        plugin.getConfig().set(p.getWorld().getName(), "sw");
                        p.sendMessage("Set " + p.getWorld().getName() + " as a skywars world");
                    } else if (args[1].equalsIgnoreCase("bw")) {
                        plugin.getConfig().set(p.getWorld().getName(), "bw");
                        p.sendMessage("Set " + p.getWorld().getName() + " as a bedwars world");
                    } else if (args[1].equalsIgnoreCase("pvp")) {
                        plugin.getConfig().set(p.getWorld().getName(), "pvp");
                        p.sendMessage("Set " + p.getWorld().getName() + " as a pvp world");
                    } else if (args[1].equalsIgnoreCase("tnttag")) {
                        plugin.getConfig().set(p.getWorld().getName(), "tnttag");
                        p.sendMessage("Set " + p.getWorld().getName() + " as a tnttag world");
                    } else if (args[1].equalsIgnoreCase("tntrun")) {
                        plugin.getConfig().set(p.getWorld().getName(), "tntrun");
                        p.sendMessage("Set " + p.getWorld().getName() + " as a tntrun world");
                    } else if (args[1].equalsIgnoreCase("li")) {
                        plugin.getConfig().set(p.getWorld().getName(), "li");
                        p.sendMessage("Set " + p.getWorld().getName() + " as a luckey islands world");
                    } else {
                        p.sendMessage(utils.chat("&b/mlc set [world] <sw:bw:pvp:tnttag:tntrun:li>"));
                        p.sendMessage(utils.chat("&b/mlc remove [world]"));
                    }
                }
                else if (args[0].equalsIgnoreCase("remove")){
                    plugin.getConfig().set(args[1], "none");
                    p.sendMessage(utils.chat("&bRemoved " + args[1] + " as a minigame world"));
                }
                else {
                    p.sendMessage(utils.chat("&b/mlc set [world] <sw:bw:pvp:tnttag:tntrun:li>"));
                    p.sendMessage(utils.chat("&b/mlc remove [world]"));
                }
            }
            else if (args.length == 3 && args[0].equalsIgnoreCase("set")) {
                // args[1] names the target world, so the sender can set a world they are not in,
                // e.g. "/mlc set lobby2 sw" stores lobby2: sw.
                if (args[2].equalsIgnoreCase("sw")) {
                    plugin.getConfig().set(args[1], "sw");
                    p.sendMessage(utils.chat("&bSet " + args[1] + " as a skywars world"));
                }
                else if (args[2].equalsIgnoreCase("bw")) {
                    plugin.getConfig().set(args[1], "bw");
                    p.sendMessage(utils.chat("&bSet " + args[1] + " as a bedwars world"));
                }
                else if (args[2].equalsIgnoreCase("pvp")) {
                    plugin.getConfig().set(args[1], "pvp");
                    p.sendMessage(utils.chat("&bSet " + args[1] + " as a pvp world"));
                }
                else if (args[2].equalsIgnoreCase("tnttag")) {
                    plugin.getConfig().set(args[1], "tnttag");
                    p.sendMessage(utils.chat("&bSet " + args[1] + " as a tnttag world"));
                }
                else if (args[2].equalsIgnoreCase("tntrun")) {
                    plugin.getConfig().set(args[1], "tntrun");
                    p.sendMessage(utils.chat("&bSet " + args[1] + " as a tntrun world"));
                }
                else if (args[2].equalsIgnoreCase("li")) {
                    plugin.getConfig().set(args[1], "li");
                    p.sendMessage(utils.chat("&bSet " + args[1] + " as a luckey islands world"));
                }
                else {
                    p.sendMessage(utils.chat("&b/mlc set [world] <sw:bw:pvp:tnttag:tntrun:li>"));
                    p.sendMessage(utils.chat("&b/mlc remove [world]"));
                }
            }
            else {
                p.sendMessage(utils.chat("&b/mlc set [world] <sw:bw:pvp:tnttag:tntrun:li>"));
                p.sendMessage(utils.chat("&b/mlc remove [world]"));
            }
        }
        else {
            p.sendMessage(utils.chat("&4You don't have the minigamesleavecommand.admin permission"));
        }

        // The in-memory config is written to disk on every player call, including calls that only
        // printed usage or the permission message.
        plugin.saveConfig();
        return true;
    }
}
