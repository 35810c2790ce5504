/*
 * Keeps the set of online Player objects that one owner counts as friends. Adding a friend is
 * one-way and refuses duplicates. getFriends hands out the live set, which the quit handler and
 * the list command read directly.
 */
package org.example.craftopia.craftopiafriends;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

public class FriendsManager {
    private final Player owner;
    private final Set<Player> friends;
    private final Map<Player, Set<Player>> friendRequests = new HashMap<>();
    private final Map<Player, Set<Player>> friendMap = new HashMap<>();

    public int getOnlineFriendsCount(Player player) {
        int onlineFriends = 0;
        for (Player friend : friends) {
            if (friend.equals(player) && friend.isOnline()) {
                onlineFriends++;
            }
        }
        return onlineFriends;
    }
    public FriendsManager(Player owner) {
        this.owner = owner;
        this.friends = new HashSet<>();
    }

    /**
     * Returns false when the friend is already in the set, true when newly added; FriendAddCommand
     * uses this to choose its reply.
     */
    public boolean addFriend(Player player, Player friend) {
        if (friends.contains(friend)) {
            return false;
        }

        return friends.add(friend);
    }

    public void removeFriend(Player friend) {
        friends.remove(friend);
    }

    public Set<Player> getFriends() {
        return friends;
    }
}
