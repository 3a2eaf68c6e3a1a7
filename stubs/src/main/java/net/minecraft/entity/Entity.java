// Stand-in for Minecraft 1.16.5.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.math.vector.Vector3d;

public class Entity {
    private static int nextId = 1;
    private final int id = nextId++;
    private Vector3d position = Vector3d.field_186680_a;
    private Vector3d motion = Vector3d.field_186680_a;
    public float field_70177_z;
    public float field_70143_R;

    public int func_145782_y() {
        return id;
    }

    public UUID func_110124_au() {
        return new UUID(0, id);
    }

    public Vector3d func_213303_ch() {
        return position;
    }

    public void func_70107_b(double x, double y, double z) {
        position = new Vector3d(x, y, z);
    }

    /**
     * Fixed 1.62 eye height with partialTicks ignored; Minecraft interpolates and varies the
     * height.
     */
    public Vector3d func_174824_e(float partialTicks) {
        return position.func_72441_c(0, 1.62, 0);
    }

    public float func_70032_d(Entity other) {
        return (float) position.func_72438_d(other.position);
    }

    public Vector3d func_213322_ci() {
        return motion;
    }

    public void func_213293_j(double x, double y, double z) {
        motion = new Vector3d(x, y, z);
    }

    /**
     * Just adds motion to position and zeroes motion.
     */
    public void func_70071_h_() {
        position = position.func_72441_c(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
        motion = Vector3d.field_186680_a;
    }
}
