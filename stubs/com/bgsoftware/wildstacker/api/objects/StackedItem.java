// Stand-in for WildStacker's StackedItem.
package com.bgsoftware.wildstacker.api.objects;

public interface StackedItem {

    void setStackAmount(int amount, boolean updateName);
}
