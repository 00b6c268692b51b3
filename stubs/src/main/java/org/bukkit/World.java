// Stand-in of the Bukkit API, not the real thing: only what the Powers plugin and the console use.
package org.bukkit;

public interface World {

    boolean createExplosion(Location location, float power);
}
