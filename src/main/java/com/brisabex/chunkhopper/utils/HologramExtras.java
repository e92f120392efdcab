/*
 * Builds and updates HolographicDisplays holograms: text holograms filled from a template list
 * with %time%, %type% and %tier% placeholders, and two-line holograms with a text line above an
 * item. The create methods offset the given Location and change the caller's object. The update
 * methods rewrite existing lines in place and expect the layout their matching create method
 * built.
 */
package com.brisabex.chunkhopper.utils;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.line.ItemLine;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;
import com.brisabex.chunkhopper.Main;
import com.brisabex.chunkhopper.library.utils.Utils;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class HologramExtras {

	public static Hologram createHologram(Location location, List<String> holoText, String name, int tier) {
		// Raises the hologram 2.2 blocks and shifts it by 0.5 on X and 0.47 on Z; the caller's
		// Location keeps this offset, so reusing it adds the offset again.
		location.setY(location.getY() + 2.2);
		location.setX(location.getX() + 0.5);
		location.setZ(location.getZ() + 0.47);
		Hologram hologram = HologramsAPI.createHologram(Main.getInstance(), location);
		for (String text : holoText) {
			text = Utils.toColor(text);
			// %time% starts blank here; editTime fills it later on the same lines.
			text = text.replaceAll("%time%", "");
			text = text.replaceAll("%type%", name);
			text = text.replaceAll("%tier%", tier + "");
			hologram.appendTextLine(text);
		}
		return hologram;
	}

	public static Hologram editHolo(Hologram hologram, String[] newText, String[] replace, String[] replacements) {
		hologram.clearLines();

		for (String text : newText) {
			text = Utils.toColor(text);

			// Patterns and replacements pair by index, so replacements needs at least
			// replace.length entries.
			for (int i = 0; i < replace.length; i++)
				text = text.replaceAll(replace[i], replacements[i]);
			hologram.appendTextLine(text);
		}
		return hologram;
	}

	public static Hologram editTime(Hologram hologram, int seconds, String type, int tier) {
		int place = 0;
		// Template line i overwrites hologram line i, so the hologram needs at least as many lines
		// as this config list, each a text line.
		for (String holo : Main.getInstance().getConfig().getStringList("options.hologram")) {
			TextLine line = (TextLine) hologram.getLine(place);
			holo = Utils.toColor(holo);
			holo = holo.replaceAll("%time%", seconds + "");
			holo = holo.replaceAll("%type%", type);
			holo = holo.replaceAll("%tier%", tier + "");
			line.setText(holo);
			place++;
		}
		return hologram;
	}

	
	public static Hologram createHologramItem(Location location, String holoText, ItemStack displayItem) {
		location.setY(location.getY() + 2.2);
		location.setX(location.getX() + 0.5);
		location.setZ(location.getZ() + 0.47);
		Hologram hologram = HologramsAPI.createHologram(Main.getInstance(), location);
		holoText = Utils.toColor(holoText);
		hologram.appendTextLine(holoText);
		hologram.appendItemLine(displayItem);
		return hologram;
	}

	public static void changeHologramItemContents(Hologram hologram, String holoText, ItemStack displayItem) {
		holoText = Utils.toColor(holoText);
		// Assumes the createHologramItem layout, with text at index 0 and the item at 1; any other
		// layout fails these casts.
		TextLine text = (TextLine) hologram.getLine(0);
		ItemLine item = (ItemLine) hologram.getLine(1);
		text.setText(holoText);
		item.setItemStack(displayItem);
	}

	public static void deleteHologram(Hologram hologram) {
		hologram.delete();
	}
}
