// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

public class Item {
    /** One Item per name, as in the registry. */
    private static final Map<String, Item> REGISTRY = new HashMap<>();
    final String name;
    private final ItemGroup group;

    private Item(String name, ItemGroup group) {
        this.name = name;
        this.group = group;
    }

    public static Item byName(String name, String group) {
        // Makes a new ItemGroup per item; Minecraft shares one per group.
        return REGISTRY.computeIfAbsent(name, n -> new Item(n, group == null ? null : new ItemGroup(group)));
    }

    public ItemGroup func_77640_w() {
        return group;
    }
}
