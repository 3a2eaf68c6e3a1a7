// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

import org.lwjgl.glfw.GLFW;

/** Typing appends, Backspace deletes, Ctrl+A selects all. */
public class TextFieldWidget extends Widget {
    private String text = "";
    private int maxLength = 32;
    private boolean focused;
    private boolean allSelected;

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent title) {
        super(x, y, width, height, title);
    }

    public void func_146180_a(String text) {
        this.text = text.substring(0, Math.min(text.length(), maxLength));
        allSelected = false;
    }

    public String func_146179_b() {
        return text;
    }

    public void func_146203_f(int length) {
        // Unlike Minecraft, text already longer than the new limit is not cut.
        maxLength = length;
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        Minecraft.func_71410_x().field_71466_p.func_238405_a_(matrixStack, text + (focused ? "_" : ""), field_230690_l_ + 4, field_230691_m_ + 6, 0xE0E0E0);
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        focused = super.func_231044_a_(mouseX, mouseY, button);
        return focused;
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        if (focused && keyCode == GLFW.GLFW_KEY_A && (modifiers & GLFW.GLFW_MOD_CONTROL) != 0) {
            allSelected = true;
        } else if (focused && keyCode == GLFW.GLFW_KEY_BACKSPACE) {
            func_146180_a(allSelected || text.isEmpty() ? "" : text.substring(0, text.length() - 1));
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean func_231042_a_(char codePoint, int modifiers) {
        // Any char is taken, with no allowed-character check as Minecraft makes, and it always
        // lands at the end, there being no cursor.
        if (focused) func_146180_a((allSelected ? "" : text) + codePoint);
        return focused;
    }
}
