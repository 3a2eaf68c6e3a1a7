// Stand-in for Minecraft 1.16.5.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

public class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();
    public final int field_75152_c;

    public Container(int windowId) {
        this.field_75152_c = windowId;
    }

    public Slot func_75139_a(int slotId) {
        return field_75151_b.get(slotId);
    }

    public static ItemStack[] emptyInventory(int size) {
        ItemStack[] stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.field_190927_a);
        return stacks;
    }

    /** count slots over inventory[first...], nine a row from y on a 176x166 panel. */
    public void addGrid(ItemStack[] inventory, int first, int count, int y) {
        for (int i = 0; i < count; i++) {
            Slot slot = new Slot(inventory, first + i, 8 + i % 9 * 18, y + i / 9 * 18);
            slot.field_75222_d = field_75151_b.size();
            field_75151_b.add(slot);
        }
    }

    /**
     * Minecraft has no such helper: 27 main slots from index 9, then hotbar 0 to 8 below.
     */
    public void addPlayerSlots(ItemStack[] inventory) {
        addGrid(inventory, 9, 27, 84);
        addGrid(inventory, 0, 9, 142);
    }
}
