// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.multiplayer;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

public class PlayerController {
    public ItemStack cursor = ItemStack.field_190927_a;

    /** PICKUP, left button: pick up, put down, add onto the same item up to its max, or swap. */
    public void func_187098_a(int windowId, int slotId, int mouseButton, ClickType type, ClientPlayerEntity player) {
        // Other click types and buttons do nothing here and nothing is sent; Minecraft passes
        // every click to the container's slotClick.
        if (type != ClickType.PICKUP || mouseButton != 0) return;
        Slot slot = (windowId == player.field_71070_bA.field_75152_c ? player.field_71070_bA : player.field_71069_bz).func_75139_a(slotId);
        ItemStack inSlot = slot.func_75211_c();
        if (cursor.func_190926_b() || inSlot.func_190926_b() || !ItemStack.func_185132_d(cursor, inSlot)) {
            slot.func_75215_d(cursor);
            cursor = inSlot;
        } else {
            int moved = Math.min(cursor.func_190916_E(), inSlot.func_77976_d() - inSlot.func_190916_E());
            inSlot.func_190920_e(inSlot.func_190916_E() + moved);
            cursor.func_190920_e(cursor.func_190916_E() - moved);
            if (cursor.func_190926_b()) cursor = ItemStack.field_190927_a;
        }
    }
}
