// Stand-in for Pixelmon.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import net.minecraft.entity.Entity;

public class PixelmonEntity extends Entity {
    private final Pokemon pokemon;
    private final String bossTier;

    public PixelmonEntity(Pokemon pokemon, String bossTier) {
        this.pokemon = pokemon;
        this.bossTier = bossTier;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public boolean isBossPokemon() {
        return bossTier != null;
    }

    public String getBossTier() {
        return bossTier;
    }
}
