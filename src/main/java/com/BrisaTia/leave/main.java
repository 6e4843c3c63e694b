package com.BrisaTia.leave;

import com.BrisaTia.leave.commands.leave;
import com.BrisaTia.leave.commands.mlcset;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. saveDefaultConfig leaves an existing config file untouched and only writes
 * the bundled one when none exists.
 */
public class main extends JavaPlugin {
    /**
     * Bij het laden van de server
     */
    @Override
    public void onEnable() {
        /**
         * Commands registreren
         */
        new leave(this);
        new mlcset(this);

        /**
         * Config opslaan
         */
        saveDefaultConfig();
    }
}
