/*
 * Holds pending friend requests in memory and turns an accepted request into a friendship on both
 * sides. Requests are stored by target, each with the set of players who asked, and they are lost
 * on restart. Names given to accept or remove a request are matched against the senders' names
 * without regard to case. Replies go straight to the players as chat messages.
 */
package org.example.craftopia.craftopiafriends;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class FriendRequestManager {
    /**
     * Maps each target player to the senders who asked them; a sender appears at most once per
     * target.
     */
    private final Map<Player, Set<Player>> friendRequests;
    private final Map<Player, FriendsManager> friendsManagers;
    private final FileConfiguration config;

    public FriendRequestManager(FileConfiguration config, Map<Player, FriendsManager> friendsManagers) {
        this.friendRequests = new HashMap<>();
        this.friendsManagers = friendsManagers;
        this.config = config;
    }

    public void sendFriendRequest(Player sender, Player target) {
        if (sender.equals(target)) {
            sender.sendMessage("You can't send a friend request to yourself.");
            return;
        }

        // Creates and stores an empty set the first time a player receives a request, so the add
        // below always has a set to go into.
        Set<Player> targetRequests = friendRequests.computeIfAbsent(target, k -> new HashSet<>());
        if (targetRequests.contains(sender)) {
            sender.sendMessage("You have already sent a friend request to " + target.getName() + ".");
            return;
        }

        targetRequests.add(sender);
        sender.sendMessage("Friend request sent to " + target.getName() + ".");
        target.sendMessage(sender.getName() + " has sent you a friend request. Use /friendaccept " + sender.getName() + " to accept.");
    }

    public boolean acceptFriendRequest(Player player, String friendName) {
        Set<Player> playerRequests = friendRequests.get(player);
        if (playerRequests != null && playerRequests.stream().anyMatch(friend -> friend.getName().equalsIgnoreCase(friendName))) {
            // The request is consumed here, before the online check, so it is gone even if the
            // sender has since gone offline.
            playerRequests.removeIf(friend -> friend.getName().equalsIgnoreCase(friendName));
            Player friend = Bukkit.getPlayer(friendName);
            if (friend != null) {
                // The friendship is added in both directions, and both players must have map
                // entries, which means both are online.
                friendsManagers.get(player).addFriend(player, friend);
                friendsManagers.get(friend).addFriend(friend, player);
                String acceptMessage = config.getString("friend.request.if.accept");
                // Without the config key neither player gets a confirmation, but the friendship
                // has still been added.
                if (acceptMessage != null) {
                    acceptMessage = acceptMessage.replace("%player_friend%", friend.getName());
                    player.sendMessage(acceptMessage);
                    friend.sendMessage(player.getName() + " has accepted your friend request!");
                }
            } else {
                player.sendMessage("The player " + friendName + " is not online.");
            }
        } else {
            player.sendMessage("You have no pending friend request from " + friendName + ".");
        }
        // Always true, so Bukkit never shows the command's usage text whatever the outcome.
        return true;
    }

    public Player removeFriendRequest(Player player, String friendName) {
        // The default set is not put into the map, so a player with no requests leaves the map
        // unchanged.
        Set<Player> playerRequests = friendRequests.getOrDefault(player, new HashSet<>());
        for (Player friend : playerRequests) {
            if (friend.getName().equalsIgnoreCase(friendName)) {
                // Returning straight after the remove means the loop never moves on to a set that
                // was just changed.
                playerRequests.remove(friend);
                return friend;
            }
        }
        player.sendMessage("You have no pending friend request from " + friendName + ".");
        return null;
    }
}
