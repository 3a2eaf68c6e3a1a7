// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.text.ITextComponent;

public class Widget extends AbstractGui {
    public int field_230690_l_;
    public int field_230691_m_;
    protected int field_230688_j_;
    protected int field_230689_k_;
    private ITextComponent message;

    public Widget(int x, int y, int width, int height, ITextComponent message) {
        this.field_230690_l_ = x;
        this.field_230691_m_ = y;
        this.field_230688_j_ = width;
        this.field_230689_k_ = height;
        this.message = message;
    }

    /** As [label]: what to click. */
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        func_238471_a_(matrixStack, Minecraft.func_71410_x().field_71466_p, "[" + message.getString() + "]", field_230690_l_ + field_230688_j_ / 2, field_230691_m_ + 6, 0xFFFFFF);
    }

    public void func_238482_a_(ITextComponent message) {
        this.message = message;
    }

    /**
     * Unlike Minecraft, any mouse button counts, inactive or hidden state is not checked, and no
     * click sound plays.
     */
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        boolean over = mouseX >= field_230690_l_ && mouseY >= field_230691_m_ && mouseX < field_230690_l_ + field_230688_j_ && mouseY < field_230691_m_ + field_230689_k_;
        if (over) func_230982_a_(mouseX, mouseY);
        return over;
    }

    public void func_230982_a_(double mouseX, double mouseY) {
    }

    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean func_231042_a_(char codePoint, int modifiers) {
        return false;
    }
}
