/*
 * Drives the stub server in tests: the constructor starts a server printing into a buffer, and run
 * feeds it lines and returns only that call's trimmed output.
 */
package com.brisabex.chunkhopper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;

class Console {

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    Console(File folder, String... standIns) {
        new Server(folder, new PrintStream(printed, true), standIns);
    }

    String run(String... lines) {
        printed.reset();
        for (String line : lines) {
            org.bukkit.Bukkit.getServer().run(line);
        }
        return printed.toString().trim();
    }
}
