// Stand-in for Forge 36.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraftforge.eventbus.api.Event;

/** Frames are drawn at whole ticks here, so partialTicks is 1. */
public class RenderWorldLastEvent extends Event {
    /**
     * New stack per call; Forge returns one.
     */
    public MatrixStack getMatrixStack() {
        return new MatrixStack();
    }

    public float getPartialTicks() {
        return 1.0F;
    }
}
