/*
 * Registers a plugin.yml command fluently: start names it, setPermission and doCommand store the
 * permission and handler, and register must come last. register looks the name up on the plugin
 * and installs an executor that passes the sender and arguments to the handler and always reports
 * success.
 */
package com.brisabex.chunkhopper.library.commands;

import com.brisabex.chunkhopper.library.WarringPlugin;

import org.bukkit.command.PluginCommand;

public class CommandStart {

    private String name;
    private String permission;
    private ICommand command;

    private CommandStart(String name) {
        this.name = name;
    }

    public static CommandStart start(String name) {
        return new CommandStart(name);
    }

    public CommandStart setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public CommandStart doCommand(ICommand command) {
        this.command = command;
        return this;
    }

    public void register() {
        PluginCommand pluginCommand = WarringPlugin.getPlugin().getCommand(name);
        pluginCommand.setPermission(permission);
        pluginCommand.setExecutor((sender, cmd, label, args) -> {
            command.onCommand(sender, args);
            return true;
        });
    }
}
