// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

public class ItemGroup {
    private final String path;

    public ItemGroup(String path) {
        this.path = path;
    }

    public String func_200300_c() {
        return path;
    }
}
