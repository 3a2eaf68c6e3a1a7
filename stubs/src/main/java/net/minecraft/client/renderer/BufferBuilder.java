// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.opengl.GL11;

/** Records GL_LINES vertex pairs as the frame's lines. */
public class BufferBuilder {
    private final List<double[]> vertices = new ArrayList<>();
    private int mode;

    public void func_181668_a(int mode, DefaultVertexFormats format) {
        this.mode = mode;
        vertices.clear();
    }

    public BufferBuilder func_225582_a_(double x, double y, double z) {
        vertices.add(new double[] {x, y, z, 0});
        return this;
    }

    public BufferBuilder func_225586_a_(int red, int green, int blue, int alpha) {
        vertices.get(vertices.size() - 1)[3] = alpha << 24 | red << 16 | green << 8 | blue;
        return this;
    }

    public void func_181675_d() {
    }

    void finishDrawing() {
        // Only GL_LINES pairs are kept, with the first vertex's colour; Minecraft draws every mode
        // with per-vertex colour.
        for (int i = 0; mode == GL11.GL_LINES && i + 1 < vertices.size(); i += 2) {
            double[] from = vertices.get(i), to = vertices.get(i + 1);
            Main.lines.add(new double[] {from[0], from[1], from[2], to[0], to[1], to[2], from[3]});
        }
        vertices.clear();
    }
}
