/*
 * Runs the chunk hopper plugin end to end on the stub server through Console lines: placing,
 * collecting, stacked drops, breaking, holograms and saving across reloads. Expected text follows
 * stub formats such as "[slot] MATERIAL xN". As timed here, the first collection runs at tick 100,
 * then every 20 ticks.
 */
package com.brisabex.chunkhopper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brisabex.chunkhopper.library.events.EventStart;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChunkHopperTest {

    @TempDir
    File folder;

    // Steve keeps a Crops hopper in slot 0 and a Mobs one in slot 1; a Crops one is at 0 64 0.
    private Console start(String... standIns) {
        Console console = new Console(folder, standIns);
        console.run("join Steve op", "hoppers give Steve Crops 2", "hoppers give Steve Mobs 1", "place Steve 0 0 64 0");
        return console;
    }

    @Test
    void placingRegistersOneHopperPerTypePerChunk() {
        Console console = start();
        // Both spots lie in chunk 0,0 (5 >> 4 = 0): the second Crops hopper is refused, while the
        // Mobs one is placed silently.
        assertTrue(console.run("place Steve 0 5 64 5", "place Steve 1 1 64 0").endsWith("already has a hopper of that type."));
        // This plain hopper fills slot 1, emptied by the Mobs placement; placed at 2 64 0, it
        // collects nothing.
        Bukkit.getPlayer("Steve").getInventory().addItem(new ItemStack(Material.HOPPER));
        assertEquals("", console.run("place Steve 1 2 64 0", "drop WHEAT 1 5 64 5", "drop BONE 1 5 64 5", "tick 100"));
        assertEquals("HOPPER [0] WHEAT x1 HOPPER [0] BONE x1 HOPPER", console.run("block 0 64 0", "block 1 64 0", "block 2 64 0").replace("\n", " "));
    }

    @Test
    void theTaskPullsItsMaterialsFromItsOwnChunk() {
        Console console = start();
        // 15 70 15 is still chunk 0,0, but 16 64 0 is chunk 1,0; after 99 ticks nothing is
        // collected yet.
        assertEquals("HOPPER", console.run("drop WHEAT 10 3 64 3", "drop CARROT 4 15 70 15", "drop BONE 5 3 64 3", "drop WHEAT 7 16 64 0", "tick 99", "block 0 64 0"));
        assertEquals("HOPPER [0] WHEAT x10 [1] CARROT x4", console.run("tick 1", "block 0 64 0"));
        assertTrue(console.run("items").matches("(?s).*BONE x5.*WHEAT x7, amount 7"));
        // WHEAT and CARROT fill two of the five slots, so only three of these four POTATO stacks
        // fit and one stays on the ground.
        for (int drop = 0; drop < 4; drop++) console.run("drop POTATO 64 3 64 3");
        assertTrue(console.run("tick 20", "items").endsWith("POTATO x64, amount 64"));
    }

    @Test
    void aStackedDropIsTakenSixtyFourAtATime() {
        Console console = start("WildStacker");
        // The single 150-item drop shows as 64; each pull takes 64, leaving 86, then 22, then
        // nothing.
        assertTrue(console.run("drop WHEAT 150 3 64 3", "tick 100", "items").endsWith("WHEAT x64, amount 86"));
        assertTrue(console.run("tick 20", "items").endsWith("WHEAT x22, amount 22"));
        assertEquals("HOPPER [0] WHEAT x64 [1] WHEAT x64 [2] WHEAT x22", console.run("tick 20", "items", "block 0 64 0"));
    }

    @Test
    void breakingDropsTheContentsAndTheHopperItem() {
        Console console = start();
        Bukkit.getPluginManager().callEvent(new BlockBreakEvent(new World("nether").getBlockAt(0, 64, 0), null));
        String items = console.run("drop WHEAT 10 3 64 3", "tick 100", "break Steve 0 64 0", "items");
        // Only the collected WHEAT and the named hopper item drop, not the stub's plain HOPPER
        // item.
        assertTrue(items.matches("world 0.0 64.0 0.0 WHEAT x10, amount 10\nworld 0.0 64.0 0.0 HOPPER x1 .*Crop Hopper.*, amount 1"));
        assertEquals("AIR", console.run("block 0 64 0"));
        assertEquals("HOPPER", console.run("place Steve 0 5 64 5", "block 5 64 5"));
        // A first-run listener cancels every block event, so the break and both placements below
        // change nothing.
        EventStart.start(BlockEvent.class, EventPriority.LOWEST).doEvent(event -> ((BlockEvent) event).setCancelled(true)).register(Main.getInstance());
        assertEquals("HOPPER", console.run("break Steve 5 64 5", "place Steve 1 20 64 3", "place Steve 1 20 64 3", "block 5 64 5"));
    }

    @Test
    void aHologramShowsTheMaterialsInTurnAndGoesWithItsHopper() {
        Console console = start("HolographicDisplays");
        // The hologram sits at 0.5 66.2 0.47 above the hopper showing WHEAT; by tick 120 it shows
        // CARROT.
        assertTrue(console.run("holograms").matches("world 0.5 66.2 0.47 \\[.*WHEAT, WHEAT x1]"));
        assertTrue(console.run("tick 120", "holograms").endsWith("CARROT, CARROT x1]"));
        assertEquals("", console.run("break Steve 0 64 0", "holograms"));
    }

    @Test
    void hoppersAreSavedOnDisableAndRestoredOnReload() throws Exception {
        Console console = start("HolographicDisplays");
        console.run("place Steve 1 17 64 0", "reload");
        File dataFile = new File(folder, "plugins/ChunkHopper/data.yml");
        YamlConfiguration data = YamlConfiguration.loadConfiguration(dataFile);
        assertEquals("0.0;64.0;0.0;world Crops Mobs", data.getString("data.0.location") + " " + data.getString("data.0.type") + " " + data.getString("data.1.type"));
        assertEquals(2, console.run("holograms").split("\n").length);
        assertEquals("HOPPER [0] WHEAT x3", console.run("drop WHEAT 3 2 64 2", "tick 100", "block 0 64 0"));
        console.run("break Steve 17 64 0", "reload");
        assertEquals(null, YamlConfiguration.loadConfiguration(dataFile).getString("data.1.type"));
        // An entry whose type is unknown loads without any hologram.
        Files.write(dataFile.toPath(), "data: {0: {location: 0;64;0;world, type: Gone}}".getBytes());
        assertEquals("", new Console(folder, "HolographicDisplays").run("holograms"));
    }
}
