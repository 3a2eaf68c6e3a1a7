// Stand-in for Minecraft 1.16.5.
package net.minecraft.inventory.container;

import net.minecraft.item.ItemStack;

public class Slot {
    private final ItemStack[] inventory;
    private final int index;
    public final int field_75223_e;
    public final int field_75221_f;
    public int field_75222_d;

    public Slot(ItemStack[] inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public ItemStack func_75211_c() {
        return inventory[index];
    }

    /**
     * Just stores; Minecraft's also marks the slot changed.
     */
    public void func_75215_d(ItemStack stack) {
        inventory[index] = stack;
    }
}
