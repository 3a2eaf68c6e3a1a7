package com.selvetor.client;

import com.selvetor.config.ConfigManager;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * While enabled, sends config.command1 and config.command2 in turn as chat, one per
 * intervalSeconds. All state is static, so every instance shares it.
 */
public class AutoBot {

    private static boolean enabled = false;
    private static int tickCounter = 0;
    private static boolean sendFirst = true;
    private static boolean firstCommand = false;

    /**
     * Turning on sets firstCommand, so command1 goes out on the next tick instead of after a full
     * interval.
     */
    public static void toggle() {
        enabled = !enabled;
        tickCounter = 0;
        sendFirst = true;
        firstCommand = enabled;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g != null) {
            if (enabled) {
                mc.field_71439_g.func_145747_a(new StringTextComponent("§a[AutoBot] Activat!"), mc.field_71439_g.func_110124_au());
            } else {
                mc.field_71439_g.func_145747_a(new StringTextComponent("§c[AutoBot] Dezactivat!"), mc.field_71439_g.func_110124_au());
            }
        }
    }

    public static void stop() {
        if (enabled) {
            enabled = false;
            tickCounter = 0;
            sendFirst = true;
            firstCommand = false;

            Minecraft mc = Minecraft.func_71410_x();
            if (mc.field_71439_g != null) {
                mc.field_71439_g.func_145747_a(new StringTextComponent("§c[AutoBot] Stopped - Pokemon found!"), mc.field_71439_g.func_110124_au());
            }
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Whole seconds until the next send, rounded down, at 20 ticks per second: intervalSeconds 5
     * and tickCounter 30 give (100 - 30) / 20 = 3.
     */
    public static int getRemainingSeconds() {
        if (!enabled) {
            return 0;
        }

        ConfigManager.Config config = ConfigManager.getConfig();
        int ticksPerCycle = config.intervalSeconds * 20;
        int remainingTicks = ticksPerCycle - tickCounter;
        return remainingTicks / 20;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!enabled) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.func_147114_u() == null) return;

        ConfigManager.Config config = ConfigManager.getConfig();
        int ticksPerCycle = config.intervalSeconds * 20;

        // The first tick after enabling sends at once and restarts the count.
        if (firstCommand) {
            firstCommand = false;
            String command = sendFirst ? config.command1 : config.command2;
            mc.field_71439_g.func_71165_d(command);
            sendFirst = !sendFirst;
            tickCounter = 0;
            return;
        }

        tickCounter++;

        // >= rather than ==, so lowering intervalSeconds below the current count still fires on
        // the next tick; an interval of 0 or less fires every tick.
        if (tickCounter >= ticksPerCycle) {
            tickCounter = 0;
            String command = sendFirst ? config.command1 : config.command2;
            mc.field_71439_g.func_71165_d(command);
            sendFirst = !sendFirst;
        }
    }
}
