// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.main.Main;

/** Six pixels a glyph. */
public class FontRenderer {
    public int func_78256_a(String text) {
        return Main.plain(text).length() * 6;
    }

    /**
     * Records text instead of drawing it, unlike Minecraft.
     */
    public int func_238405_a_(MatrixStack matrixStack, String text, float x, float y, int color) {
        Main.text.add((int) x + "," + (int) y + " " + Main.plain(text));
        return (int) x + func_78256_a(text);
    }
}
