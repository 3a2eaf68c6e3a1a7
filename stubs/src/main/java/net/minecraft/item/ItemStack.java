// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, count);
    }

    public Item func_77973_b() {
        return item;
    }

    public ITextComponent func_200301_q() {
        return new StringTextComponent(item == null ? "Air" : item.name);
    }

    public int func_190916_E() {
        return count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    /**
     * Always 64; Minecraft uses the item's limit.
     */
    public int func_77976_d() {
        return 64;
    }

    /**
     * Items only; Minecraft gives false if either distinct stack is empty.
     */
    public static boolean func_185132_d(ItemStack a, ItemStack b) {
        return a.item == b.item;
    }

    /** No stack here has NBT. */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return true;
    }
}
