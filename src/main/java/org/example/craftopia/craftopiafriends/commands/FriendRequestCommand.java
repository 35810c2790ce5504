/*
 * Sends a friend request to the player named in the argument, looked up among online players
 * through the server, so an unknown or offline name gets "Player not found." before
 * FriendRequestManager is reached.
 */
package org.example.craftopia.craftopiafriends.commands;

import org.bukkit.entity.Player;
import org.example.craftopia.craftopiafriends.CraftopiaFriends;

public class FriendRequestCommand extends PlayerCommand {
    private final CraftopiaFriends plugin;

    public FriendRequestCommand(CraftopiaFriends plugin) {
        this.plugin = plugin;
    }

    @Override
    protected void onPlayerCommand(Player player, String name) {
        Player target = player.getServer().getPlayer(name);
        if (target == null) {
            player.sendMessage("Player not found.");
            return;
        }

        plugin.getFriendRequestManager().sendFriendRequest(player, target);
    }
}
