/*
 * Checks config loading and the hoppers give command on a fresh stub server in a temporary folder,
 * matching printed chat lines by pattern or ending so colour codes need not be spelled out.
 */
package com.brisabex.chunkhopper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HopperCommandTest {

    @TempDir
    File folder;

    @Test
    void anUnknownMaterialIsSkipped() throws Exception {
        new File(folder, "plugins/ChunkHopper").mkdirs();
        // The config is written before the server starts so the plugin reads it; NOPE names no
        // Material, so only WHEAT and BONE remain.
        Files.write(new File(folder, "plugins/ChunkHopper/config.yml").toPath(), "Hoppers: {Crops: {Collection: [WHEAT, NOPE, BONE]}}".getBytes());
        new Console(folder);
        assertEquals("[WHEAT, BONE]", Main.getInstance().validHopper("Crops").getMaterialList().toString());
    }

    @Test
    void giveHandsHopperItemsToAnOnlinePlayer() {
        Console console = new Console(folder);
        // Names are matched ignoring case, and both the receiver and the console get a message.
        assertTrue(console.run("join Steve", "hoppers give steve crops 2").matches("\\[Steve] .*You received 2 Crops.*\n\\[CONSOLE] .*Gave 2 Crops hopper\\(s\\) to Steve."));
        assertTrue(console.run("inv Steve").matches("\\[0] HOPPER x2 .*Crop Hopper \\[.*Collects the crops.*]"));
    }

    @Test
    void giveRefusesBadArgumentsAndSendersWithoutPermission() {
        Console console = new Console(folder);
        assertTrue(console.run("join Steve", "hoppers give Steve Nope 1").endsWith("no hopper type called Nope."));
        assertTrue(console.run("hoppers give Steve Crops two").endsWith("two is not a whole number."));
        assertTrue(console.run("hoppers give Alex Crops 1").endsWith("Alex is not online."));
        assertTrue(console.run("hoppers take Steve Crops 1").endsWith("/hoppers give <player> <type> <amount>"));
        // Steve is not op, so the stub refuses the command; the empty inventory shows that none of
        // the failed gives added items.
        assertTrue(console.run("as Steve hoppers give Steve Crops 1").endsWith("do not have permission to use this command."));
        assertEquals("", console.run("inv Steve"));
    }
}
