/*
 * Handles /mobclear for senders with the mobclear.admin permission. With a single argument it runs
 * a manual clear, hands out the mark item, resets the timer, reloads the config or prints help.
 * Any other argument count prints the plugin name, authors and version. All work goes through the
 * plugin singleton's ClearManager and FileManager, and every path returns false.
 */
package de.valleria.mobclear.commands;

import de.valleria.mobclear.MobClear;
import de.valleria.mobclear.data.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MobClearCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Senders without the permission only get the no-permission text, and nothing else runs.
        if (sender.hasPermission("mobclear.admin")) { // Permission check
            if (args.length == 1) {
                // Matching ignores case, so CLEAR and Clear both land here; the clear runs
                // immediately and leaves the countdown untouched.
                if (args[0].equalsIgnoreCase("clear")) { // start a manually clear
                    MobClear.getInstance().getClearManager().clear();
                } else
                if (args[0].equalsIgnoreCase("mark")) { // give a mark
                    // Only a Player has an inventory to receive the mark, so any other sender gets
                    // an error instead.
                    if (!(sender instanceof Player)) {
                        sender.sendMessage(Data.getPrefix() + "Du musst ein Spieler sein.");
                        return false;
                    }
                    Player player = (Player) sender;
                    // Passes the shared mark instance from Data rather than building a new stack.
                    player.getInventory().addItem(Data.getMark());
                    player.sendMessage(Data.getPrefix() + "§dDu hast eine §bHaustier Marke §dbekommen!");
                } else
                if (args[0].equalsIgnoreCase("reset")) { // reset the timer
                    MobClear.getInstance().getClearManager().resetTimer();
                    sender.sendMessage(Data.getPrefix() + "§aDer Timer wurde zurückgesetzt.");
                } else
                if (args[0].equalsIgnoreCase("reload")) { // reload the config file and set the new datas
                    // The file is re-read first so the getters below return the new values. The
                    // timer is stopped before the new countdown is set and started again
                    // afterwards, so only one task keeps ticking. The next cycle begins at the new
                    // full countdown, e.g. countdownSeconds 300 restarts at 300.
                    MobClear.getInstance().getFileManager().reload();
                    MobClear.getInstance().getClearManager().stopTimer();
                    MobClear.getInstance().getClearManager().setCountdown(MobClear.getInstance().getFileManager().getCountdownSeconds());
                    MobClear.getInstance().getClearManager().setAnnounceSeconds(MobClear.getInstance().getFileManager().getAnnounceSeconds());
                    MobClear.getInstance().getClearManager().startTimer();
                    sender.sendMessage(Data.getPrefix() + "§aDie Config wurde neu eingelesen.");
                } else { // send help message
                    sender.sendMessage(Data.getPrefix() + "§7Hilfe für §eMobClear");
                    sender.sendMessage("");
                    sender.sendMessage(Data.getPrefix() + "§7- §b/mobclear help §7-> §6Zeige die Hilfe an.");
                    sender.sendMessage(Data.getPrefix() + "§7- §b/mobclear clear §7-> §6Starte einen manuellen Clear.");
                    sender.sendMessage(Data.getPrefix() + "§7- §b/mobclear reload §7-> §6Lade die Config neu.");
                    sender.sendMessage(Data.getPrefix() + "§7- §b/mobclear reset §7-> §6Setzte den Timer zurück.");
                    sender.sendMessage(Data.getPrefix() + "§7- §b/mobclear mark §7-> §6Bekomme eine Haustiermarke.");
                }
            } else {
                // With zero arguments, or two or more, the sender gets plugin info from the plugin
                // description instead.
                sender.sendMessage(Data.getPrefix() + "§ePlugin: §6" + MobClear.getInstance().getDescription().getName());
                sender.sendMessage(Data.getPrefix() + "§eVon §b" + MobClear.getInstance().getDescription().getAuthors());
                sender.sendMessage(Data.getPrefix() + "§eVersion: §c" + MobClear.getInstance().getDescription().getVersion());
                sender.sendMessage(Data.getPrefix() + "§7Nutze §a/mobclear help §7um Hilfe zu bekommen.");
            }
        } else {
            sender.sendMessage(Data.getNoPerm());
        }
        return false;
    }
}
