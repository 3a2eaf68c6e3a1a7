// Stand-in for Minecraft 1.16.5.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.world.ClientWorld;

public class Minecraft {
    private static Minecraft instance;
    private final MainWindow window;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final KeyboardListener field_195559_v = new KeyboardListener(this);
    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public PlayerController field_71442_b;
    public Screen field_71462_r;

    public Minecraft() {
        instance = this;
        window = new MainWindow(this);
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public MainWindow func_228018_at_() {
        return window;
    }

    public ClientPlayNetHandler func_147114_u() {
        return field_71439_g == null ? null : field_71439_g.field_71174_a;
    }

    public void func_212871_a_(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /**
     * Unlike Minecraft, no Forge GuiOpenEvent is posted and the old screen gets no close call.
     */
    public void func_147108_a(Screen screen) {
        if (screen == null && field_71439_g != null) field_71439_g.field_71070_bA = field_71439_g.field_71069_bz;
        field_71462_r = screen;
        if (screen != null) screen.func_231158_b_(this, window.func_198107_o(), window.func_198087_p());
    }
}
