/*
 * Base for the one-argument player commands: onCommand refuses non-player senders, then any
 * argument count but one, before passing the player and the name to onPlayerCommand. Returning
 * true each time keeps Bukkit from also sending the plugin.yml usage text.
 */
package org.example.craftopia.craftopiafriends.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class PlayerCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("This command can only be used by players.");
            return true;
        }

        if (args.length != 1) {
            sender.sendMessage("Usage: /" + label + " <player>");
            return true;
        }

        onPlayerCommand((Player) sender, args[0]);
        return true;
    }

    protected abstract void onPlayerCommand(Player player, String name);
}
