// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.network.play;

/**
 * This is empty, so nothing here can send a packet.
 */
public class ClientPlayNetHandler {
}
