// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;

public class ClientPlayerEntity extends Entity {
    public final ItemStack[] inventory = Container.emptyInventory(36);
    public final PlayerContainer field_71069_bz = new PlayerContainer(inventory);
    public Container field_71070_bA = field_71069_bz;
    public final ClientPlayNetHandler field_71174_a = new ClientPlayNetHandler();

    /**
     * Unlike Minecraft, these three only print: no chat display, no chat packet, no sound played.
     */
    public void func_145747_a(ITextComponent message, UUID sender) {
        Main.print("[chat] " + Main.plain(message.getString()));
    }

    public void func_71165_d(String message) {
        Main.print("[send] " + message);
    }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        Main.print("[sound] " + sound.name);
    }
}
