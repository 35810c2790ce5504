/*
 * Runs the friendlist command by printing the lines of the configured message.friendlist list to
 * the sender. A line that starts with a friend placeholder fills one friend slot with the next
 * friend from the sender's set; any other line is sent as it is. Every line passes through
 * processMessage, which turns '&' color codes into chat colors.
 */
package org.example.craftopia.craftopiafriends.commands;

import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.example.craftopia.craftopiafriends.CraftopiaFriends;
import org.example.craftopia.craftopiafriends.FriendsManager;

public class FriendListCommand implements CommandExecutor {
    private final CraftopiaFriends plugin;

    public FriendListCommand(CraftopiaFriends plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("This command can only be used by players.");
            return true;
        }

        Player player = (Player) sender;
        FriendsManager friendsManager = plugin.getFriendsManager(player);
        Set<Player> playerFriends = friendsManager.getFriends();
        // Lines come out in config order; an empty or missing list prints nothing.
        List<String> friendlist = plugin.getConfig().getStringList("message.friendlist");
        int friendIndex = 1;
        for (String line : friendlist) {
            // Each slot line uses up one index whether or not it is printed; for example, with
            // lines "&aFriends:", "%friend_1%", "%friend_2%" and one friend, the header and that
            // friend's name are sent and the second slot is skipped.
            if (line.startsWith("%friend_")) {
                if (friendIndex <= playerFriends.size()) {
                    // Friends are taken from the set by position, so which friend lands in which
                    // slot follows the set's iteration order.
                    Player[] friendsArray = playerFriends.toArray(new Player[1]);
                    Player friend = friendsArray[friendIndex - 1];
                    String friendName = friend.getName();
                    String processedLine = processMessage(line.replace("%friend_" + friendIndex + "%", friendName), player);
                    player.sendMessage(processedLine);
                }
                friendIndex++;
            } else {
                String processedLine = processMessage(line, player);
                player.sendMessage(processedLine);
            }
        }

        return true;
    }
    private String processMessage(String message, Player player) {
        message = message.replace("%friend_1%", "Friend1Name");
        message = message.replace("%friend_2%", "Friend2Name");
        message = message.replace("%friend_3%", "Friend3Name");
        message = message.replace("%friend_4%", "Friend4Name");
        message = message.replace("%friend_5%", "Friend5Name");
        message = message.replace("%friend_6%", "Friend6Name");

        // Changes '&' color codes in the config text into Minecraft chat colors.
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
