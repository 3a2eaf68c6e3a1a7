// Stand-in for Minecraft 1.16.5.
package net.minecraft.inventory.container;

public class ChestContainer extends Container {
    /**
     * Adds no slots, unlike Minecraft's chest container.
     */
    public ChestContainer(int windowId) {
        super(windowId);
    }
}
