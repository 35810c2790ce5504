/*
 * Drops a pending friend request like the deny command but tells only the player who ignores it;
 * the requester hears nothing, and a null from removeFriendRequest sends nothing here.
 */
package org.example.craftopia.craftopiafriends.commands;

import org.bukkit.entity.Player;
import org.example.craftopia.craftopiafriends.FriendRequestManager;

public class FriendIgnore extends PlayerCommand {
    private final FriendRequestManager friendRequestManager;

    public FriendIgnore(FriendRequestManager friendRequestManager) {
        this.friendRequestManager = friendRequestManager;
    }

    @Override
    protected void onPlayerCommand(Player player, String name) {
        Player requester = friendRequestManager.removeFriendRequest(player, name);
        if (requester != null) {
            player.sendMessage("You ignored the friend request from " + requester.getName() + ".");
        }
    }
}
