// Stand-in for Minecraft 1.16.5.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;

import org.lwjgl.glfw.GLFW;

/** The one keyboard path, for the window and the console. */
public class KeyboardListener {
    private final Minecraft mc;

    KeyboardListener(Minecraft mc) {
        this.mc = mc;
    }

    /**
     * Unlike Minecraft, this ignores the sending window and fires bindings even while a screen is
     * open.
     */
    public void func_197961_a(long window, int key, int scanCode, int action, int modifiers) {
        InputMappings.set(key, action != GLFW.GLFW_RELEASE);
        if (action == GLFW.GLFW_RELEASE) return;
        if (mc.field_71462_r != null) mc.field_71462_r.func_231046_a_(key, scanCode, modifiers);
        KeyBinding.onKey(key, InputMappings.func_216506_a(window, GLFW.GLFW_KEY_LEFT_CONTROL) || InputMappings.func_216506_a(window, GLFW.GLFW_KEY_RIGHT_CONTROL));
    }

    public void func_197963_a(long window, int codePoint, int modifiers) {
        if (mc.field_71462_r != null) mc.field_71462_r.func_231042_a_((char) codePoint, modifiers);
    }
}
