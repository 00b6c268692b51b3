// Stand-in of the Bukkit API, not the real thing: only what the Powers plugin and the console use.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String node);

    String getName();
}
