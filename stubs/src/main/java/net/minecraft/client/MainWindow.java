// Stand-in for Minecraft 1.16.5.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

/** A real GLFW window, no graphics context. */
public class MainWindow {
    private final long handle;

    MainWindow(Minecraft mc) {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW needs a display: use xvfb-run");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(854, 480, "Minecraft 1.16.5 (stand-in)", 0, 0);
        GLFW.glfwSetKeyCallback(handle, mc.field_195559_v::func_197961_a);
        GLFW.glfwSetCharCallback(handle, (window, codePoint) -> mc.field_195559_v.func_197963_a(window, codePoint, 0));
    }

    public long func_198092_i() {
        return handle;
    }

    /**
     * This is fixed at half the 854 by 480 window, where Minecraft derives it from framebuffer
     * size and GUI scale.
     */
    public int func_198107_o() {
        return 427;
    }

    public int func_198087_p() {
        return 240;
    }
}
