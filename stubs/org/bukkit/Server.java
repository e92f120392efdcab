// Stand-in for a Bukkit server (the host): one world, players, the plugin of plugin.yml, a console.
package org.bukkit;

import com.bgsoftware.wildstacker.api.WildStackerAPI;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.block.Hopper;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final PrintStream out;
    final World world = new World("world");
    final Map<String, Player> players = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    private final File pluginsFolder;
    private JavaPlugin plugin;

    public Server(File folder, PrintStream out, String... standIns) {
        this.out = out;
        pluginsFolder = new File(folder, "plugins");
        // Replaces any earlier server, letting tests build many; real Bukkit.setServer refuses a
        // second one.
        Bukkit.server = this;
        for (String name : standIns) {
            JavaPlugin standIn = new JavaPlugin() { };
            standIn.init(name, pluginsFolder, Arrays.asList());
            standIn.setEnabled(true);
        }
        enable();
    }

    public static void main(String[] args) {
        Server server = new Server(new File("server"), System.out, args);
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
            server.run(line);
        }
        server.disable();
    }

    public void enable() {
        // Loads the main class named in the classpath's plugin.yml; a real server loads plugin
        // jars from its plugins folder.
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        try {
            plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        plugin.init((String) description.get("name"), pluginsFolder, ((Map<?, ?>) description.get("commands")).keySet());
        plugin.setEnabled(true);
        out.println("Enabled " + plugin.getName());
    }

    public void disable() {
        plugin.setEnabled(false);
        pluginManager.disablePlugin(plugin);
        scheduler.cancelTasks(plugin);
        HologramsAPI.getHolograms(plugin).forEach(hologram -> hologram.delete());
        out.println("Disabled " + plugin.getName());
    }

    public void run(String line) {
        String[] a = line.trim().split(" +");
        try {
            switch (a[0]) {
                case "as":
                    dispatch(Bukkit.getPlayer(a[1]), Arrays.copyOfRange(a, 2, a.length));
                    break;
                case "join":
                    players.put(a[1].toLowerCase(), new Player(a[1], a.length > 2 && a[2].equals("op")));
                    break;
                case "place":
                    place(Bukkit.getPlayer(a[1]), Integer.parseInt(a[2]), block(a, 3));
                    break;
                case "break":
                    Block broken = block(a, 2);
                    BlockBreakEvent event = new BlockBreakEvent(broken, Bukkit.getPlayer(a[1]));
                    pluginManager.callEvent(event);
                    if (event.isCancelled() || broken.getType() == Material.AIR) break;
                    // Drops just one item of the block's type; a real broken hopper also spills
                    // its contents.
                    world.dropItemNaturally(broken.getLocation(), new ItemStack(broken.getType()));
                    broken.setType(Material.AIR);
                    break;
                case "drop":
                    Item drop = world.dropItemNaturally(block(a, 3).getLocation(), new ItemStack(Material.valueOf(a[1]), Integer.parseInt(a[2])));
                    if (pluginManager.getPlugin("WildStacker") != null) WildStackerAPI.getStackedItem(drop).setStackAmount(Integer.parseInt(a[2]), true);
                    break;
                case "tick":
                    scheduler.tick(Integer.parseInt(a[1]));
                    break;
                case "inv":
                    out.println(contents(Bukkit.getPlayer(a[1]).getInventory().getContents()));
                    break;
                case "block":
                    Block block = block(a, 1);
                    out.println(block.getType() + (block.getState() instanceof Hopper ? contents(((Hopper) block.getState()).getInventory().getContents()) : ""));
                    break;
                case "items":
                    for (Item item : world.entities) {
                        out.println(item.getLocation() + " " + item.getItemStack() + ", amount " + WildStackerAPI.getItemAmount(item));
                    }
                    break;
                case "holograms":
                    HologramsAPI.getHolograms(plugin).forEach(out::println);
                    break;
                case "reload":
                    disable();
                    enable();
                    break;
                default:
                    dispatch(new CommandSender("CONSOLE", true), a);
            }
        } catch (RuntimeException ex) {
            out.println("Error: " + ex);
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) out.println("Unknown command: " + words[0]);
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private Block block(String[] a, int from) {
        return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private void place(Player player, int slot, Block block) {
        player.heldSlot = slot;
        ItemStack hand = player.getItemInHand();
        Material before = block.getType();
        block.setType(hand.getType());
        BlockPlaceEvent event = new BlockPlaceEvent(block, player);
        pluginManager.callEvent(event);
        if (event.isCancelled()) block.setType(before);
        else if (hand.getAmount() > 1) hand.setAmount(hand.getAmount() - 1);
        else player.getInventory().getContents()[slot] = null;
    }

    private String contents(ItemStack[] items) {
        String text = "";
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) text += " [" + slot + "] " + items[slot];
        }
        return text;
    }
}
