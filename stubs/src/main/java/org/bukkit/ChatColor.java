// Stand-in of the Bukkit API, not the real thing: only what the Powers plugin and the console use.
package org.bukkit;

public enum ChatColor {
    /**
     * Bukkit's ChatColor has many more colours.
     */
    DARK_AQUA('3'), DARK_PURPLE('5'), GRAY('7'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
