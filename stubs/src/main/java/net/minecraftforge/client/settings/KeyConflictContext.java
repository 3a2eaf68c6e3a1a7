// Stand-in for Forge 36.
package net.minecraftforge.client.settings;

/**
 * No UNIVERSAL, unlike Forge.
 */
public enum KeyConflictContext {
    GUI, IN_GAME
}
