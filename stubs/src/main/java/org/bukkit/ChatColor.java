package org.bukkit;

/**
 * Stand-in for the Bukkit API: only the colour-code translation that the plug-in calls.
 */
public final class ChatColor {
    /**
     * Turns altColorChar followed by a colour or format code into the section sign and that code
     * in lower case; everything else is left as it is.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        StringBuilder out = new StringBuilder(text);
        for (int i = 0; i + 1 < out.length(); i++) {
            char code = Character.toLowerCase(out.charAt(i + 1));
            if (out.charAt(i) == altColorChar && "0123456789abcdefklmnor".indexOf(code) >= 0) {
                out.setCharAt(i, '\u00a7');
                out.setCharAt(i + 1, code);
            }
        }
        return out.toString();
    }
}
