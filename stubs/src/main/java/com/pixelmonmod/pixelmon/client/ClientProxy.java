// Stand-in for Pixelmon, not the real mod.
package com.pixelmonmod.pixelmon.client;

public class ClientProxy {
    public static final ClientBattleManager battleManager = new ClientBattleManager();
}
