// Stand-in for WildStacker's API: the stack amount of each dropped item.
package com.bgsoftware.wildstacker.api;

import com.bgsoftware.wildstacker.api.objects.StackedItem;

import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.entity.Item;

public class WildStackerAPI {

    static final Map<Item, Integer> amounts = new WeakHashMap<>();

    public static int getItemAmount(Item item) {
        return amounts.getOrDefault(item, item.getItemStack().getAmount());
    }

    public static StackedItem getStackedItem(Item item) {
        // updateName is ignored here; WildStacker uses it to refresh the item's name.
        return (amount, updateName) -> {
            amounts.put(item, amount);
            item.getItemStack().setAmount(Math.min(amount, 64));
        };
    }
}
