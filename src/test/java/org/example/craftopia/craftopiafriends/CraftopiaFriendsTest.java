/*
 * Runs the plug-in end to end on the stub server: before each test it is loaded into a fresh
 * temporary folder and Ann and Bob join, then commands are typed and the captured standard output
 * compared, where each player message reads "[Name] text". The cases cover config creation and
 * command wiring, accepting, denying and ignoring requests, error replies, per-player friend
 * lists, and lists surviving quit, rejoin and a reload.
 */
package org.example.craftopia.craftopiafriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Console;
import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CraftopiaFriendsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Kept so restore can put the real standard output back after each test.
     */
    private final PrintStream systemOut = System.out;
    /**
     * Collects what the stub Player.sendMessage prints once enable has redirected System.out here.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * A new server for each test instance; its constructor also makes it the one Bukkit.getPlayer
     * reads.
     */
    private final Server server = new Server();

    @Before
    public void enable() throws Exception {
        System.setOut(new PrintStream(out));
        // The plug-in's data folder becomes CraftopiaFriends under the temporary root, which is
        // where the config check looks.
        Console.load(server, folder.getRoot());
        server.join("Ann");
        server.join("Bob");
    }

    @After
    public void restore() {
        System.setOut(systemOut);
    }

    /**
     * Runs one command line as the named player, or as a console sender that prints without a name
     * prefix when name is null, and returns only that command's output because the buffer is
     * cleared first.
     */
    private String type(String name, String commandLine) {
        out.reset();
        server.dispatchCommand(name == null ? System.out::println : server.getPlayer(name), commandLine);
        return out.toString();
    }

    @Test
    public void enableWritesConfigAndSetsEveryCommand() {
        assertTrue(new File(folder.getRoot(), "CraftopiaFriends/config.yml").exists());
        // Each command is sent from the console with an argument, so the player-only reply proves
        // an executor with that check is set; a command left without an executor would throw
        // instead.
        for (String command : new String[] {"friendrequest", "friendaccept", "frienddeny", "friendignore", "friendadd", "friendlist"}) {
            assertEquals("This command can only be used by players.\n", type(null, command + " Bob"));
        }
    }

    @Test
    public void acceptedRequestListsEachInTheOthersFriendList() {
        type("Ann", "friendrequest Bob");
        assertEquals("[Bob] You are now friends with Ann!\n[Ann] Bob has accepted your friend request!\n", type("Bob", "friendaccept Ann"));
        assertEquals("[Ann] \u00a76Your friends:\n[Ann] Bob\n", type("Ann", "friendlist"));
        assertEquals("[Bob] \u00a76Your friends:\n[Bob] Ann\n", type("Bob", "friendlist"));
    }

    @Test
    public void denyTellsRequesterAndIgnoreDoesNot() {
        type("Ann", "friendrequest Bob");
        assertEquals("[Bob] You denied the friend request from Ann.\n[Ann] Bob has denied your friend request.\n", type("Bob", "frienddeny Ann"));
        // A denied request is gone, so accepting it afterwards gets the no-pending reply; the same
        // holds for a second ignore below.
        assertEquals("[Bob] You have no pending friend request from Ann.\n", type("Bob", "friendaccept Ann"));
        type("Ann", "friendrequest Bob");
        assertEquals("[Bob] You ignored the friend request from Ann.\n", type("Bob", "friendignore Ann"));
        assertEquals("[Bob] You have no pending friend request from Ann.\n", type("Bob", "friendignore Ann"));
    }

    @Test
    public void requestErrors() {
        // The self-check ignores case: "ann" resolves to Ann through the stub's case-insensitive
        // lookup.
        assertEquals("[Ann] You can't send a friend request to yourself.\n", type("Ann", "friendrequest ann"));
        type("Ann", "friendrequest Bob");
        assertEquals("[Ann] You have already sent a friend request to Bob.\n", type("Ann", "friendrequest Bob"));
        // With no argument, PlayerCommand's usage line echoes the typed label.
        assertEquals("[Ann] Usage: /friendrequest <player>\n", type("Ann", "friendrequest"));
        assertEquals("[Ann] Player not found.\n", type("Ann", "friendrequest Zed"));
        assertEquals("[Ann] Player not found.\n", type("Ann", "friendadd Zed"));
    }

    @Test
    public void friendListIsEachPlayersOwn() {
        server.join("Carol");
        // friendadd makes friends without a request, and only Ann's list gains entries, as Bob's
        // empty list below shows.
        type("Ann", "friendadd Bob");
        type("Ann", "friendadd Carol");
        String list = type("Ann", "friendlist");
        // Checked with contains so the test does not depend on the order the two names are listed
        // in.
        assertTrue(list.contains("[Ann] Bob\n") && list.contains("[Ann] Carol\n"));
        assertEquals("[Ann] You are already friends with Bob.\n", type("Ann", "friendadd Bob"));
        assertEquals("[Bob] \u00a76Your friends:\n", type("Bob", "friendlist"));
    }

    @Test
    public void friendsAreReadBackAfterQuitAndJoin() throws Exception {
        type("Ann", "friendadd Bob");
        // Both leave, Ann rejoins and leaves alone, and both return Bob first, so the list must
        // survive every player having been offline.
        server.quit("Ann");
        server.quit("Bob");
        server.join("Ann");
        server.quit("Ann");
        server.join("Bob");
        server.join("Ann");
        assertEquals("[Ann] \u00a76Your friends:\n[Ann] Bob\n", type("Ann", "friendlist"));
        // Loading again makes a new plug-in instance on the same folder and replaces every
        // command's executor, so this check reads the friendship from saved data.
        Console.load(server, folder.getRoot());
        assertEquals("[Ann] \u00a76Your friends:\n[Ann] Bob\n", type("Ann", "friendlist"));
    }
}
