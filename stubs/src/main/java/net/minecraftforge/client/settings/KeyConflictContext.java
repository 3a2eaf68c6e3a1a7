// Stand-in for Forge 36, not the real loader.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    GUI, IN_GAME
}
