/*
 * Turns & colour codes in text into Minecraft chat colours.
 */
package com.BrisaTia.leave.utils;

import org.bukkit.ChatColor;

public class utils {
    public static String chat(String s) { //Alle kleurcodes weergeven
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
