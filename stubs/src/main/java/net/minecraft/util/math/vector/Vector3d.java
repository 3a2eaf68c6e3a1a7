// Stand-in for Minecraft 1.16.5.
package net.minecraft.util.math.vector;

public class Vector3d {
    public static final Vector3d field_186680_a = new Vector3d(0, 0, 0);
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vector3d(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    public Vector3d func_72441_c(double x, double y, double z) {
        return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public double func_72438_d(Vector3d to) {
        return Math.sqrt(Math.pow(to.field_72450_a - field_72450_a, 2) + Math.pow(to.field_72448_b - field_72448_b, 2) + Math.pow(to.field_72449_c - field_72449_c, 2));
    }
}
