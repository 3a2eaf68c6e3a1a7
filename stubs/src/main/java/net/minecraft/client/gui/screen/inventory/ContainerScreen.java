// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.text.ITextComponent;

public class ContainerScreen<T extends Container> extends Screen {
    protected final T field_147002_h;
    private Slot hoveredSlot;

    public ContainerScreen(T container, ITextComponent title) {
        super(title);
        this.field_147002_h = container;
    }

    public T func_212873_a_() {
        return field_147002_h;
    }

    public Slot getSlotUnderMouse() {
        return hoveredSlot;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // Width and height are fixed at 176 and 166, and slots get no one-pixel hover margin as in
        // Minecraft.
        int left = (field_230708_k_ - 176) / 2, top = (field_230709_l_ - 166) / 2;
        hoveredSlot = null;
        for (Slot slot : field_147002_h.field_75151_b) {
            int x = mouseX - left - slot.field_75223_e, y = mouseY - top - slot.field_75221_f;
            if (x >= 0 && x < 16 && y >= 0 && y < 16) hoveredSlot = slot;
        }
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }
}
