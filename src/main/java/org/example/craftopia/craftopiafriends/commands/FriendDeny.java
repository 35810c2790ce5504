/*
 * Denies a pending friend request: FriendRequestManager.removeFriendRequest takes it out and
 * returns the requester, or null, in which case nothing is sent here; otherwise both sides are
 * told.
 */
package org.example.craftopia.craftopiafriends.commands;

import org.bukkit.entity.Player;
import org.example.craftopia.craftopiafriends.FriendRequestManager;

public class FriendDeny extends PlayerCommand {
    private final FriendRequestManager friendRequestManager;

    public FriendDeny(FriendRequestManager friendRequestManager) {
        this.friendRequestManager = friendRequestManager;
    }

    @Override
    protected void onPlayerCommand(Player player, String name) {
        Player requester = friendRequestManager.removeFriendRequest(player, name);
        if (requester != null) {
            player.sendMessage("You denied the friend request from " + requester.getName() + ".");
            // The requester may have quit since asking, so only an online one is told.
            if (requester.isOnline()) {
                requester.sendMessage(player.getName() + " has denied your friend request.");
            }
        }
    }
}
