// Stand-in for Pixelmon.
package com.pixelmonmod.pixelmon.client;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

/** The player's battle: the opponent and the player's own active Pokemon, null when none. */
public class ClientBattleManager {
    public Pokemon opponent;
    public Pokemon ownPokemon;

    public boolean isBattling() {
        return opponent != null;
    }
}
