package org.example.craftopia.craftopiafriends;

import java.util.HashMap;
import java.util.Map;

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

    private Map<Player, FriendsManager> friendsManagers = new HashMap<>();
    private FriendsManager FriendsManager;
    private Player onlinePlayer;

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        saveDefaultConfig();
        FileConfiguration config = getConfig();
        config.getBoolean("Friends");
        reloadConfig();
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("friendrequest").setExecutor(new FriendRequestCommand(this));
        getCommand("friendlist").setExecutor(new FriendListCommand(this));
        org.example.craftopia.craftopiafriends.FriendsManager FriendManager = new org.example.craftopia.craftopiafriends.FriendsManager(onlinePlayer);
        FriendRequestManager friendRequestManager = new FriendRequestManager(getConfig());
        getCommand("friendadd").setExecutor(new FriendAddCommand(FriendManager));
        getCommand("friendaccept").setExecutor(new FriendAccept(friendRequestManager));
        getCommand("frienddeny").setExecutor(new FriendDeny());
        getCommand("friendignore").setExecutor(new FriendIgnore());
        for (Player onlinePlayers : getServer().getOnlinePlayers()) {
            new org.example.craftopia.craftopiafriends.FriendsManager(onlinePlayers);
            friendsManagers.put(onlinePlayers, FriendManager);
        }
    }
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        FriendsManager friendsManager = new FriendsManager(player);
        friendsManagers.put(player, friendsManager);
    }
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        friendsManagers.remove(player);
    }
}
