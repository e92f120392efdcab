// Stand-in for Bukkit's PluginCommand: a plugin.yml command, refused to senders without its permission.
package org.bukkit.command;

public class PluginCommand {

    private String permission;
    private CommandExecutor executor;

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String label, String[] args) {
        if (permission == null || sender.hasPermission(permission)) executor.onCommand(sender, this, label, args);
        else sender.sendMessage("\u00a7cYou do not have permission to use this command.");
    }
}
