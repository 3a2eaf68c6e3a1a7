// Stand-in for Minecraft 1.16.5.
package net.minecraft.inventory.container;

public class ShulkerBoxContainer extends Container {
    /**
     * Adds no slots, unlike Minecraft's.
     */
    public ShulkerBoxContainer(int windowId) {
        super(windowId);
    }
}
