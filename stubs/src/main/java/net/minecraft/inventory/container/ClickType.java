// Stand-in for Minecraft 1.16.5, not the real game.
package net.minecraft.inventory.container;

public enum ClickType {
    PICKUP, QUICK_MOVE
}
