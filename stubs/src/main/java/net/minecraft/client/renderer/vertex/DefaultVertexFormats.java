// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.renderer.vertex;

/** Stands for its own vertex formats. */
public class DefaultVertexFormats {
    /**
     * Minecraft's field is a VertexFormat, not an instance of this class.
     */
    public static final DefaultVertexFormats field_181706_f = new DefaultVertexFormats();
}
