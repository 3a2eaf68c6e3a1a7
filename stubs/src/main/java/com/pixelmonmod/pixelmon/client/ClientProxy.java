// Stand-in for Pixelmon.
package com.pixelmonmod.pixelmon.client;

public class ClientProxy {
    public static final ClientBattleManager battleManager = new ClientBattleManager();
}
