// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.main.Main;

/** Records strings and boxes in the frame. */
public class AbstractGui {
    /**
     * This ignores the matrix stack, so translated or scaled drawing records untransformed
     * coordinates, unlike Minecraft.
     */
    public static void func_238467_a_(MatrixStack matrixStack, int x1, int y1, int x2, int y2, int color) {
        Main.boxes.add(new int[] {x1, y1, x2, y2, color});
    }

    public static void func_238471_a_(MatrixStack matrixStack, FontRenderer font, String text, int x, int y, int color) {
        font.func_238405_a_(matrixStack, text, x - font.func_78256_a(text) / 2, y, color);
    }

    public static void func_238476_c_(MatrixStack matrixStack, FontRenderer font, String text, int x, int y, int color) {
        font.func_238405_a_(matrixStack, text, x, y, color);
    }
}
