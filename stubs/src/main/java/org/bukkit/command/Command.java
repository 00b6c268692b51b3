// Stand-in of the Bukkit API, not the real thing: only what the Powers plugin and the console use.
package org.bukkit.command;

public class Command {

    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
