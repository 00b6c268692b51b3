// Stand-in of the Bukkit API, not the real thing: only what the Powers plugin and the console use.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** Handles a command that plugin.yml declares; false makes the server send the usage. */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
