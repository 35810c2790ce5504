/*
 * Accepts a pending friend request: PlayerCommand has already checked for a player sender and
 * exactly one argument, and the lookup and any reply are left to
 * FriendRequestManager.acceptFriendRequest.
 */
package org.example.craftopia.craftopiafriends.commands;

import org.bukkit.entity.Player;
import org.example.craftopia.craftopiafriends.FriendRequestManager;

public class FriendAccept extends PlayerCommand {
    private final FriendRequestManager friendRequestManager;

    public FriendAccept(FriendRequestManager friendRequestManager) {
        this.friendRequestManager = friendRequestManager;
    }

    @Override
    protected void onPlayerCommand(Player player, String name) {
        friendRequestManager.acceptFriendRequest(player, name);
    }
}
