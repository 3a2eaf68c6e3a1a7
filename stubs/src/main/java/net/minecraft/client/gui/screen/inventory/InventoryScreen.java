// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.util.text.StringTextComponent;

public class InventoryScreen extends ContainerScreen<PlayerContainer> {
    public InventoryScreen(ClientPlayerEntity player) {
        super(player.field_71069_bz, new StringTextComponent("Inventory"));
    }
}
