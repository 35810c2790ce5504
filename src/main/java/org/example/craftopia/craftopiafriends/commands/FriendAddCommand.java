/*
 * Runs the friendadd command, which puts a named online player straight into the sender's friend
 * set with no request or reply from that player.
 */
package org.example.craftopia.craftopiafriends.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.example.craftopia.craftopiafriends.CraftopiaFriends;

public class FriendAddCommand implements CommandExecutor {
    private final CraftopiaFriends plugin;

    public FriendAddCommand(CraftopiaFriends plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("This command can only be used by players.");
            return true;
        }

        // Exactly one argument, the friend's name, is accepted.
        if (args.length != 1) {
            sender.sendMessage("Usage: /friendadd <player>");
            return true;
        }

        Player player = (Player) sender;
        Player friend = player.getServer().getPlayer(args[0]);
        if (friend == null) {
            sender.sendMessage("Player not found.");
            return true;
        }

        // One-way: only the sender's manager changes, and the other player's list stays as it was.
        boolean success = plugin.getFriendsManager(player).addFriend(player, friend);
        if (success) {
            sender.sendMessage("Added " + friend.getName() + " to your friend list.");
        } else {
            sender.sendMessage("You are already friends with " + friend.getName() + ".");
        }

        // True in every branch, so Bukkit's usage text is never shown.
        return true;
    }
}
