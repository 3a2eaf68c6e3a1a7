// Stand-in for Minecraft 1.16.5.
package net.minecraft.util;

public class SoundEvent {
    public final String name;

    public SoundEvent(String name) {
        this.name = name;
    }
}
