/*
 * Runs the chunk hopper plugin: on enable it loads hopper types from the config, registers the
 * give command and the place and break listeners, restores saved hoppers from the data file, and
 * starts a repeating task that makes each hopper collect items and rotate its hologram. The live
 * hoppers sit in one list that the listeners add to and remove from and that saveToFile writes
 * back on disable. Types must be loaded first, because restoring saved hoppers looks types up by
 * name and placing a hopper looks them up by item.
 */
package com.brisabex.chunkhopper;

import com.google.common.collect.Lists;
import com.brisabex.chunkhopper.commands.HopperCommand;
import com.brisabex.chunkhopper.library.WarringPlugin;
import com.brisabex.chunkhopper.library.events.EventStart;
import com.brisabex.chunkhopper.library.utils.YmlCreator;
import com.brisabex.chunkhopper.model.ChunkHopper;
import com.brisabex.chunkhopper.model.HopperType;
import com.brisabex.chunkhopper.utils.MessageUtils;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Main extends WarringPlugin {


    /**
     * Set in onEnable before types or hoppers are built, since the HopperType and ChunkHopper
     * constructors read the config and the hook flags through getInstance.
     */
    private static Main inst;
    private List<ChunkHopper> hopperList;
    private List<HopperType> typeList;
    private YmlCreator data;
    private boolean hologramHook;
    private boolean WSHook;

    public void onEnable() {
        saveDefaultConfig();
        inst = this;
        data = new YmlCreator("data");
        hopperList = Lists.newArrayList();
        typeList = Lists.newArrayList();
        registerHopperTypes();
        new HopperCommand();
        Plugin wildStacker = Bukkit.getPluginManager().getPlugin("WildStacker");
        // Only read through isWSHook, which makes ChunkHopper take large stacked item entities 64
        // at a time.
        WSHook = wildStacker != null && wildStacker.isEnabled();
        Plugin holographicDisplays = Bukkit.getPluginManager().getPlugin("HolographicDisplays");
        hologramHook = holographicDisplays != null && holographicDisplays.isEnabled();
        placeEvent();
        breakEvent();
        // This replaces the value set above, so from here the Options.Holograms setting and the
        // plugin being installed decide it; it must run before pullFromFile because each restored
        // ChunkHopper reads the flag when built.
        hologramHook = getConfig().getBoolean("Options.Holograms") && Bukkit.getPluginManager().getPlugin("HolographicDisplays") != null;
        pullFromFile();
        // First run after 100 ticks, then every 20 ticks, about once a second at the normal 20
        // ticks per second, on the main thread.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, () -> {
            if (!hopperList.isEmpty()) {
                for (ChunkHopper hopper : hopperList) {
                    hopper.pickupItems();
                    if (hologramHook) hopper.rotateItemsInHologram();
                }
            }

        }, 100, 20);
    }

    public YmlCreator getData() {
        return data;
    }

    public void onDisable() {
        saveToFile();
    }

    public void saveToFile() {
        // A one-element array because the lambda may only capture effectively final locals; it
        // numbers the entries 0, 1, 2 in list order.
        final int[] placed = {0};
        // Clear old entries so removed hoppers are not loaded again
        getData().getYmlFile().set("data", null);
        hopperList.forEach(chunkHopper -> {
            // Stored as x;y;z;world, for example 10.0;64.0;-3.0;world, which pullFromFile splits
            // back on the semicolons.
            String formatLoc = chunkHopper.getLoc().getX() + ";" + chunkHopper.getLoc().getY() + ";" + chunkHopper.getLoc().getZ() + ";" + chunkHopper.getLoc().getWorld().getName();
            getData().getYmlFile().set("data." + (placed[0]) + ".location", formatLoc);
            getData().getYmlFile().set("data." + (placed[0]) + ".type", chunkHopper.getType().getName());
            placed[0]++;
        });
        // Written to disk, then reloaded so the in-memory file matches what was saved.
        getData().saveResource();
        getData().reloadResource();
    }

    public void pullFromFile() {
        // With no data section, as on a first start, nothing is loaded.
        if (getData().getYmlFile().getConfigurationSection("data") != null) {
            for (String key : getData().getYmlFile().getConfigurationSection("data").getKeys(false)) {
                final ConfigurationSection sec = getData().getYmlFile().getConfigurationSection("data." + key);
                final HopperType type = validHopper(sec.getString("type"));
                // Entries whose type is no longer in the config are skipped, and because
                // saveToFile clears the data section they are gone after the next save.
                if (type == null) continue;
                String[] args = sec.getString("location").split(";");
                final Location loc = new Location(Bukkit.getWorld(args[3]), Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]));
                hopperList.add(new ChunkHopper(type, loc));
            }
        }
    }

    public void registerHopperTypes() {
        // Each direct key under Hoppers, such as Hoppers.Cactus, becomes one HopperType named by
        // that key.
        for (String key : getInstance().getConfig().getConfigurationSection("Hoppers").getKeys(false)) {
            typeList.add(new HopperType(key));
        }
    }

    public static Main getInstance() {
        return inst;
    }

    /**
     * Case-insensitive lookup that returns the first matching type or null; used for saved data
     * and the give command.
     */
    public HopperType validHopper(String name) {
        for (HopperType type : typeList) {
            if (type.getName().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Items without a display name or lore are rejected first; otherwise the item must be similar,
     * ignoring amount, to one type's configured item.
     */
    public boolean isHopperItem(ItemStack item) {
        if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasLore() || !item.getItemMeta().hasDisplayName())
            return false;

        for (HopperType type : typeList) {
            if (type.getItem().isSimilar(item)) return true;
        }
        return false;
    }

    public HopperType getTypeFromItem(ItemStack item) {
        for (HopperType type : typeList) {
            if (type.getItem().isSimilar(item)) return type;
        }
        return null;
    }

    /**
     * Types are compared by identity, so a chunk may hold one hopper of each type but never two of
     * the same type.
     */
    public boolean chunkHasHopper(HopperType t, Chunk chunk) {
        for (ChunkHopper hopper : hopperList) {
            if (hopper.getLoc().getChunk().equals(chunk) && hopper.getType() == t) {
                return true;
            }
        }
        return false;
    }

    public void placeEvent() {
        EventStart.start(BlockPlaceEvent.class, EventPriority.NORMAL).doEvent(event -> {
            BlockPlaceEvent e = (BlockPlaceEvent) event;
            Player p = e.getPlayer();
            ItemStack item = p.getItemInHand();
            // Looked up before the checks, but only used after isHopperItem has found a match, so
            // it is not null there.
            HopperType type = getTypeFromItem(item);
            // Events already cancelled by another listener are ignored, so no hopper is recorded
            // for a block that was never placed.
            if (!e.isCancelled() && isHopperItem(item)) {
                if (chunkHasHopper(type, e.getBlock().getChunk())) {
                    e.setCancelled(true);
                    MessageUtils.getInstance().sendMessage(p, "NoPlace");
                    return;
                }
                hopperList.add(new ChunkHopper(type, e.getBlockPlaced().getLocation()));
            }
        }).register(this);
    }

    /**
     * The world and the block coordinates are compared.
     */
    public boolean hopperAtLocation(Location location) {
        for (ChunkHopper hopper : hopperList) {
            if (hopper.getLoc().getX() == location.getX() && hopper.getLoc().getZ() == location.getZ() && hopper.getLoc().getY() == location.getY() && location.getWorld().equals(hopper.getLoc().getWorld())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same exact match as hopperAtLocation, returning the first hopper found or null.
     */
    public ChunkHopper getHopperFromLocation(Location location) {
        for (ChunkHopper hopper : hopperList) {
            if (hopper.getLoc().getX() == location.getX() && hopper.getLoc().getZ() == location.getZ() && hopper.getLoc().getY() == location.getY() && location.getWorld().equals(hopper.getLoc().getWorld())) {
                return hopper;
            }
        }
        return null;
    }

    public void breakEvent() {
        EventStart.start(BlockBreakEvent.class, EventPriority.NORMAL).doEvent(event -> {
            BlockBreakEvent e = (BlockBreakEvent) event;
            if (!e.isCancelled() && hopperAtLocation(e.getBlock().getLocation())) {
                ChunkHopper hopper = getHopperFromLocation(e.getBlock().getLocation());
                // The break is cancelled and the block cleared by hand, so the type's configured
                // item is dropped instead of whatever the block would drop itself.
                e.setCancelled(true);
                // Must run while the block is still a hopper, since delete only drops the
                // inventory when it finds one; clearing the block first would lose the contents.
                hopper.delete();
                e.getBlock().setType(Material.AIR);
                hopperList.remove(hopper);
                e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), hopper.getType().getItem());
            }
        }).register(this);
    }

    public boolean isWSHook() {
        return WSHook;
    }

    public boolean isHologramHook() {
        return hologramHook;
    }
}
