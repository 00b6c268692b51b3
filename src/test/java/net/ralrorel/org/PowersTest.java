/*
 * Runs the plugin built into target/classes inside the console server, feeding the typed lines as
 * its input, then checks the player's effects and the printed chat and log lines. Each test calls
 * type, which stores everything printed in the shared output field and returns the effects as
 * "TYPE duration amplifier" strings, so checks on output must come after that call.
 */
package net.ralrorel.org;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.toSet;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import stub.ConsoleServer;

class PowersTest {

    private String output;

    /** Starts the console on target/classes with Steve holding the nodes, and types the lines. */
    private Set<String> type(String lines, String nodes) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The nodes are split on spaces together with the folder and name, so several nodes can be
        // passed; with an empty string, split drops the trailing empty token and the player holds
        // no nodes.
        Player player = ConsoleServer.run(("target/classes Steve " + nodes).split(" "),
                new ByteArrayInputStream(lines.getBytes(UTF_8)), new PrintStream(out, true, UTF_8));
        output = out.toString(UTF_8);
        return player.getActivePotionEffects().stream()
                .map(e -> e.getType() + " " + e.getDuration() + " " + e.getAmplifier()).collect(toSet());
    }

    @Test
    void enablesAndStops() throws Exception {
        type("stop\n", "");
        // The server prints each log record as "[LEVEL] message", so this checks that both
        // enabling and disabling logged at INFO.
        assertTrue(output.contains("[INFO] Enabled") && output.contains("[INFO] Disabled"), output);
    }

    @ParameterizedTest
    @CsvSource({
        "flashspeed, powers.fspeed, SPEED, 10, Flash Speed!",
        "bunnyjump, powers.bjump, JUMP, 5, Bunny Jump!",
        "hulkstrength, powers.hstrength, INCREASE_DAMAGE, 5, Hulk Strength!",
        "ghost, powers.ghost, INVISIBILITY, 5, Ghost Invisibility!",
        "god, powers.god, DAMAGE_RESISTANCE, 5, Godly resistance!",
        "superhealth, powers.shealth, HEALTH_BOOST, 5, Godly Health!",
        "insta-heal, powers.iheal, HEAL, 5, Godly Instant Heal!",
        "bunnydig, powers.bdig, FAST_DIGGING, 5, Bunny Digging!",
        "fireres, powers.fres, FIRE_RESISTANCE, 5, Godly Fire Immunity!!"})
    void singlePowerGivesItsEffect(String label, String node, String type, int amplifier, String power) throws Exception {
        // A single power lasts 2000 ticks, which is 100 seconds at 20 ticks a second; the leading
        // slash makes the player the sender rather than the console.
        assertEquals(Set.of(type + " 2000 " + amplifier), type("/" + label + "\n", node));
        assertTrue(output.contains("[Steve] " + ChatColor.GREEN + "You have used the " + power), output);
        // A false return from onCommand would make the server send the player "/" plus the command
        // name, so its absence shows the command was handled.
        assertFalse(output.contains("[Steve] /"), output);
    }

    @Test
    void allPowersGivesTheNineEffects() throws Exception {
        assertEquals(Set.of("FIRE_RESISTANCE 2000000 5", "FAST_DIGGING 2000000 5", "SPEED 20000000 5",
                "HEALTH_BOOST 20000000 5", "HEAL 20000000 5", "INCREASE_DAMAGE 20000000 5",
                "INVISIBILITY 20000000 5", "ABSORPTION 20000000 5", "WATER_BREATHING 20000000 5"),
                type("/allpowers\n", "powers.all"));
    }

    @Test
    void explodeBroadcastsAndBlowsUpThePlayer() throws Exception {
        type("/explode\n", "powers.explode");
        assertTrue(output.contains("[Steve] " + ChatColor.RED + "You have used the bomb to commit suicide!"), output);
        assertTrue(output.contains("[CONSOLE] " + ChatColor.RED + "Steve" + ChatColor.GRAY + " Has blown up!"), output);
        // The player always stands at 0,64,0, and the world prints the explosion instead of
        // causing one.
        assertTrue(output.contains("explosion at 0.0,64.0,0.0 power 10.0"), output);
    }

    @Test
    void refusesWithoutTheNodeAndAtTheConsoleButTakesAnyCase() throws Exception {
        // Tracing the input: /ghost is refused because only powers.fspeed is held, flashspeed
        // without a slash comes from the console and is refused, and /FlashSpeed matches
        // flashspeed ignoring case, so SPEED is the only effect.
        assertEquals(Set.of("SPEED 2000 10"), type("/ghost\nflashspeed\n/FlashSpeed\n", "powers.fspeed"));
        assertTrue(output.contains("[Steve] " + ChatColor.DARK_PURPLE + "You do not have the permission to do that!"), output);
        assertTrue(output.contains("[CONSOLE] " + ChatColor.DARK_PURPLE + "This command can only be ran by a player!"), output);
    }
}
