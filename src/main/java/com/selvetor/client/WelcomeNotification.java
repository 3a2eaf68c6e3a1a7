/*
 * Shows a timed banner after login: the login handler sets a static flag and start time, the tick
 * handler clears the flag once WELCOME_DURATION has passed, and the overlay handler draws a
 * centred box with two text lines while the flag is set. The handlers share state only through the
 * static fields, so every instance sees the same banner, and rendering rechecks the elapsed time
 * itself to fade out over the last two seconds.
 */
package com.selvetor.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Shows a welcome notification when the player logs in
 */
public class WelcomeNotification {

    /**
     * Static and set only by the login handler; the tick handler is the one place that clears it.
     */
    private static boolean isShowingWelcome = false;
    private static long welcomeStartTime = 0;
    /**
     * Milliseconds, compared against differences of System.currentTimeMillis().
     */
    private static final long WELCOME_DURATION = 15000; // 15 seconds

    @SubscribeEvent
    public void onPlayerLogin(ClientPlayerNetworkEvent.LoggedInEvent event) {
        // Show welcome notification
        isShowingWelcome = true;
        // A later login resets this, so the banner restarts its full 15000 ms window.
        welcomeStartTime = System.currentTimeMillis();
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Ticks fire in a start and an end phase, and only the end phase runs the check, once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        if (isShowingWelcome) {
            long elapsed = System.currentTimeMillis() - welcomeStartTime;
            // For example, a login at t and a tick at t + 15000 clears the flag.
            if (elapsed >= WELCOME_DURATION) {
                isShowingWelcome = false;
            }
        }
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Post fires once per overlay element, and filtering to ALL draws the banner once per
        // frame.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        if (!isShowingWelcome) return;

        Minecraft mc = Minecraft.func_71410_x();
        // Nothing is drawn while field_71439_g is null.
        if (mc.field_71439_g == null) return;

        MatrixStack matrixStack = event.getMatrixStack();
        FontRenderer font = mc.field_71466_p;

        int screenWidth = mc.func_228018_at_().func_198107_o();
        int screenHeight = mc.func_228018_at_().func_198087_p();

        // Get keybind for help
        String helpKeyName = KeyBindings.helpKey != null
                ? KeyBindings.helpKey.func_238171_j_().getString().toUpperCase()
                : "HOME";

        String line1 = "\u00a76Pokemon Utility is installed!";
        String line2 = "\u00a7fFor more details press \u00a7b" + helpKeyName;

        // Calculate box size
        int line1Width = font.func_78256_a(line1);
        int line2Width = font.func_78256_a(line2);
        int maxWidth = Math.max(line1Width, line2Width);
        // Adds 10 pixels of padding on each side; a widest line of 180 gives a 200-pixel box.
        int boxWidth = maxWidth + 20;
        int boxHeight = 36;

        // Position in bottom-middle, 60 pixels above the bottom edge
        int boxX = (screenWidth - boxWidth) / 2;
        // With a screen height of 240, boxY is 240 - 36 - 60 = 144.
        int boxY = screenHeight - boxHeight - 60;

        // Calculate alpha for fade out effect
        long elapsed = System.currentTimeMillis() - welcomeStartTime;
        // The flag can stay set until the next tick after expiry; without this return a larger
        // elapsed would make alpha negative.
        if (elapsed >= WELCOME_DURATION) return;
        float alpha = 1.0f;

        // Fade out in last 2 seconds (13000-15000ms)
        if (elapsed > 13000) {
            // 13000 and 2000 follow WELCOME_DURATION; elapsed 14000 gives alpha 0.5.
            alpha = (WELCOME_DURATION - elapsed) / 2000.0f;
        }

        // Scales 0..1 to 0..255; alpha 0.5 gives 127.
        int alphaInt = (int)(alpha * 255);
        // The background tops out at 0xAA alpha, so even at full opacity it stays see-through;
        // alpha 0.5 gives 85 here.
        int bgColor = ((int)(alpha * 0xAA) << 24) | 0x000000; // Black background with alpha
        int borderColor = (alphaInt << 24) | 0xFFAA00; // Orange border with alpha

        // Draw background
        AbstractGui.func_238467_a_(matrixStack, boxX, boxY, boxX + boxWidth, boxY + boxHeight,
                bgColor);

        // Draw border
        AbstractGui.func_238467_a_(matrixStack, boxX, boxY, boxX + boxWidth, boxY + 1, borderColor);
        // The top edge was drawn just above, and this and the next two calls draw the bottom, left
        // and right edges as one-pixel strips.
        AbstractGui.func_238467_a_(matrixStack, boxX, boxY + boxHeight - 1, boxX + boxWidth, boxY + boxHeight, borderColor);
        AbstractGui.func_238467_a_(matrixStack, boxX, boxY, boxX + 1, boxY + boxHeight, borderColor);
        AbstractGui.func_238467_a_(matrixStack, boxX + boxWidth - 1, boxY, boxX + boxWidth, boxY + boxHeight, borderColor);

        // Draw text
        int textColor = (alphaInt << 24) | 0xFFAA00;
        int textColor2 = (alphaInt << 24) | 0xFFFFFF;
        // Each line is centred in the box by its own width, with the two rows 8 and 20 pixels
        // below the top of the 36-pixel box.
        font.func_238405_a_(matrixStack, line1, boxX + (boxWidth - line1Width) / 2, boxY + 8, textColor);
        font.func_238405_a_(matrixStack, line2, boxX + (boxWidth - line2Width) / 2, boxY + 20, textColor2);
    }
}
