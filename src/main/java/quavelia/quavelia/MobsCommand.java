/*
 * Opens the mob menu, built by MobsMenu.create from the shared toggle service, for a player who
 * runs the command. Any other sender, such as the console, gets a red refusal instead.
 */
package quavelia.quavelia;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class MobsCommand implements CommandExecutor {

    private final MobToggleService toggleService;

    public MobsCommand(MobToggleService toggleService) {
        this.toggleService = toggleService;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(ChatColor.RED + "Alleen spelers kunnen het mob-menu openen.");
            // Returning true in both branches marks the command as handled, so Bukkit shows no
            // usage text.
            return true;
        }

        player.openInventory(MobsMenu.create(toggleService));
        return true;
    }
}
