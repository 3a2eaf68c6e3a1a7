// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.util;

import org.lwjgl.glfw.GLFW;

public class InputMappings {
    private static final boolean[] DOWN = new boolean[GLFW.GLFW_KEY_LAST + 1];

    public enum Type {
        KEYSYM
    }

    /**
     * Ignores the window and reads what set() stored; Minecraft asks GLFW.
     */
    public static boolean func_216506_a(long window, int key) {
        return key >= 0 && key < DOWN.length && DOWN[key];
    }

    public static void set(int key, boolean down) {
        if (key >= 0 && key < DOWN.length) DOWN[key] = down;
    }
}
