// Stand-in for Bukkit's Inventory: slots filled up to 64 a stack.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {

    private final ItemStack[] contents;

    public Inventory(int size) {
        contents = new ItemStack[size];
    }

    public ItemStack[] getContents() {
        return contents;
    }

    public int firstEmpty() {
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] == null) return slot;
        }
        return -1;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int index = 0; index < items.length; index++) {
            ItemStack item = items[index];
            int rest = item.getAmount();
            for (int pass = 0; pass < 2; pass++) {
                for (int slot = 0; slot < contents.length && rest > 0; slot++) {
                    if (pass == 1 && contents[slot] == null) {
                        contents[slot] = item.clone();
                        contents[slot].setAmount(0);
                    }
                    if (contents[slot] != null && contents[slot].isSimilar(item)) {
                        // Every stack is capped at 64 and the material's own max stack size is
                        // ignored, unlike Bukkit, where tools, for example, stack to 1.
                        int put = Math.min(rest, 64 - contents[slot].getAmount());
                        contents[slot].setAmount(contents[slot].getAmount() + put);
                        rest -= put;
                    }
                }
            }
            if (rest > 0) {
                left.put(index, item.clone());
                left.get(index).setAmount(rest);
            }
        }
        return left;
    }
}
