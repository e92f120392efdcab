/*
 * Registers the hoppers command, guarded by the chunkhoppers.admin permission, whose only action
 * is give: it adds a number of a hopper type's item to a player's inventory and messages both
 * sides. Anything other than exactly four arguments starting with give shows the help message.
 */
package com.brisabex.chunkhopper.commands;

import com.brisabex.chunkhopper.Main;
import com.brisabex.chunkhopper.library.commands.CommandStart;
import com.brisabex.chunkhopper.model.HopperType;
import com.brisabex.chunkhopper.utils.MessageUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class HopperCommand {

    public HopperCommand() {
        CommandStart.start("hoppers").setPermission("chunkhoppers.admin").doCommand((sender, args) -> {
            switch (args.length) {
                // Handles hoppers give player type amount; when the first argument is not give,
                // control falls through to default and the help is shown.
                case 4: {
                    if (args[0].equalsIgnoreCase("give")) {
                        // Only an online player is found; otherwise InvalidPlayer is sent.
                        Player target = Bukkit.getPlayer(args[1]);
                        if (target != null) {
                            HopperType type = Main.getInstance().validHopper(args[2]);
                            if (type == null) {
                                MessageUtils.getInstance().sendMessage(sender, "InvalidHopper", new String[]{"%type%"}, new String[]{args[2]});
                                return;
                            }
                            int amount = 0;
                            try {
                                // A non-number such as ten sends InvalidInteger and gives nothing.
                                amount = Integer.parseInt(args[3]);
                            } catch (NumberFormatException ex) {
                                MessageUtils.getInstance().sendMessage(sender, "InvalidInteger", new String[]{"%int%"}, new String[]{args[3]});
                                return;
                            }

                            // Cloned so setting the amount leaves the type's shared item, used to
                            // recognise placed hoppers, unchanged.
                            ItemStack hopper = type.getItem().clone();
                            hopper.setAmount(amount);
                            target.getInventory().addItem(hopper);
                            MessageUtils.getInstance().sendMessage(target, "RecievedItem", new String[]{"%amount%", "%type%"}, new String[]{amount + "", type.getName()});
                            MessageUtils.getInstance().sendMessage(sender, "GivenItem", new String[]{"%amount%", "%type%", "%player%"}, new String[]{amount + "", type.getName(), target.getName()});
                            return;
                        } else {
                            MessageUtils.getInstance().sendMessage(sender, "InvalidPlayer", new String[]{"%player%"}, new String[]{args[1]});
                            return;
                        }
                    }
                }
                default:
                    MessageUtils.getInstance().sendHelpMessage(sender);
            }

        }).register();
    }
}
