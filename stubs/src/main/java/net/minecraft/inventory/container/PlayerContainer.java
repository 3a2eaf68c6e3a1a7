// Stand-in for Minecraft 1.16.5.
package net.minecraft.inventory.container;

import net.minecraft.item.ItemStack;

/** 0 to 8 crafting and armour (off the panel), 9 to 35 main inventory, 36 to 44 hotbar. */
public class PlayerContainer extends Container {
    public PlayerContainer(ItemStack[] inventory) {
        super(0);
        // Nine empty slots here, and no offhand slot 45 as in Minecraft.
        addGrid(emptyInventory(9), 0, 9, -100);
        addPlayerSlots(inventory);
    }
}
