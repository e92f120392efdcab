/*
 * Callback for a command, given its sender and argument array.
 */
package com.brisabex.chunkhopper.library.commands;

import org.bukkit.command.CommandSender;

public interface ICommand {

    void onCommand(CommandSender sender, String[] args);
}
