// Stand-in of the Bukkit API, not the real thing: only what the Powers plugin and the console use.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public final class Bukkit {

    /** Who a broadcast reaches: the online players and the console, kept by the console server. */
    public static final List<CommandSender> receivers = new ArrayList<>();

    public static int broadcastMessage(String message) {
        for (CommandSender receiver : receivers) {
            receiver.sendMessage(message);
        }
        return receivers.size();
    }
}
