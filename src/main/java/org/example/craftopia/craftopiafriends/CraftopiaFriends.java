/*
 * Wires up the friends feature when the server enables it: it registers this class for join and
 * quit events, loads the default config and hands each command its executor. It keeps one
 * FriendsManager per online player in a map that it also passes to FriendRequestManager, so both
 * read and write the same entries. On join, a player's saved friend UUIDs are turned into online
 * Player objects. On quit, the saved and in-memory lists are merged and written back before the
 * entry is dropped.
 */
package org.example.craftopia.craftopiafriends;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.example.craftopia.craftopiafriends.commands.FriendAccept;
import org.example.craftopia.craftopiafriends.commands.FriendAddCommand;
import org.example.craftopia.craftopiafriends.commands.FriendDeny;
import org.example.craftopia.craftopiafriends.commands.FriendIgnore;
import org.example.craftopia.craftopiafriends.commands.FriendListCommand;
import org.example.craftopia.craftopiafriends.commands.FriendRequestCommand;

public final class CraftopiaFriends extends JavaPlugin implements Listener {

    /**
     * Keyed by the Player object and filled only for players online now; an entry exists from join
     * until quit.
     */
    private Map<Player, FriendsManager> friendsManagers = new HashMap<>();
    private FriendRequestManager friendRequestManager;

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        saveDefaultConfig();
        FileConfiguration config = getConfig();
        config.getBoolean("Friends");
        reloadConfig();
        getCommand("friendrequest").setExecutor(new FriendRequestCommand(this));
        getCommand("friendlist").setExecutor(new FriendListCommand(this));
        // The request manager gets this same map by reference, not a copy, so managers added later
        // in onPlayerJoin are visible to it.
        friendRequestManager = new FriendRequestManager(getConfig(), friendsManagers);
        getCommand("friendadd").setExecutor(new FriendAddCommand(this));
        getCommand("friendaccept").setExecutor(new FriendAccept(friendRequestManager));
        getCommand("frienddeny").setExecutor(new FriendDeny(friendRequestManager));
        getCommand("friendignore").setExecutor(new FriendIgnore(friendRequestManager));
        // Players already online when the plugin is enabled never fire a join event, so each one
        // is passed through onPlayerJoin here to get a FriendsManager.
        for (Player onlinePlayer : getServer().getOnlinePlayers()) {
            onPlayerJoin(new PlayerJoinEvent(onlinePlayer, null));
        }
    }

    public FriendsManager getFriendsManager(Player player) {
        return friendsManagers.get(player);
    }

    public FriendRequestManager getFriendRequestManager() {
        return friendRequestManager;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        FriendsManager friendsManager = new FriendsManager(player);
        // Only saved friends who are online right now become Player entries; offline UUIDs stay
        // only in the file until the quit handler merges them back.
        for (UUID friendUUID : PlayerDataFile.loadPlayerData(player.getUniqueId(), getDataFolder())) {
            Player friend = getServer().getPlayer(friendUUID);
            if (friend != null) {
                friendsManager.addFriend(player, friend);
            }
        }
        friendsManagers.put(player, friendsManager);
    }
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        // Joins the saved UUIDs with the UUIDs of the in-memory friends and removes duplicates, so
        // friends who were offline during this session are kept; for example, file {A, B} and
        // memory {B, C} save as {A, B, C}.
        List<UUID> friends = Stream.concat(PlayerDataFile.loadPlayerData(player.getUniqueId(), getDataFolder()).stream(), friendsManagers.get(player).getFriends().stream().map(Player::getUniqueId)).distinct().collect(Collectors.toList());
        PlayerDataFile.savePlayerData(player.getUniqueId(), friends, getDataFolder());
        // Removed only after saving, because the line above still needs this player's manager.
        friendsManagers.remove(player);
    }
}
