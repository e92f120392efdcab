/*
 * Sends chat text taken from the config's Messages section, with placeholders replaced and colour
 * codes translated, through one lazily created shared instance; the Help entry is a list sent line
 * by line.
 */
package com.brisabex.chunkhopper.utils;

import com.brisabex.chunkhopper.Main;
import com.brisabex.chunkhopper.library.utils.Utils;

import org.bukkit.command.CommandSender;

public class MessageUtils {

    private static MessageUtils instance;

    public static MessageUtils getInstance() {
        if (instance == null) instance = new MessageUtils();
        return instance;
    }

    public void sendMessage(CommandSender sender, String key) {
        sendMessage(sender, key, new String[0], new String[0]);
    }

    public void sendMessage(CommandSender sender, String key, String[] placeholders, String[] values) {
        String message = Main.getInstance().getConfig().getString("Messages." + key);
        for (int i = 0; i < placeholders.length; i++) {
            // Placeholders and values pair by index: {"%p%"} with {"Steve"} turns "Hi %p%" into
            // "Hi Steve", so values needs at least as many entries.
            message = message.replace(placeholders[i], values[i]);
        }
        sender.sendMessage(Utils.toColor(message));
    }

    public void sendHelpMessage(CommandSender sender) {
        for (String line : Main.getInstance().getConfig().getStringList("Messages.Help")) {
            sender.sendMessage(Utils.toColor(line));
        }
    }
}
