// Stand-in for Forge 36.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    private final MatrixStack matrixStack = new MatrixStack();

    public MatrixStack getMatrixStack() {
        return matrixStack;
    }

    /**
     * Always ALL; Forge posts per element type too.
     */
    public ElementType getType() {
        return ElementType.ALL;
    }

    public enum ElementType {
        ALL
    }

    public static class Pre extends RenderGameOverlayEvent {
    }

    public static class Post extends RenderGameOverlayEvent {
    }
}
