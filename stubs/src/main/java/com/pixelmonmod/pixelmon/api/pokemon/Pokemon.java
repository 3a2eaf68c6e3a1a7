// Stand-in for Pixelmon.
package com.pixelmonmod.pixelmon.api.pokemon;

import java.util.ArrayList;
import java.util.List;

import com.pixelmonmod.pixelmon.battles.attacks.Attack;

/**
 * Data sits in public final fields here, unlike Pixelmon's Pokemon, which keeps it behind getters
 * such as getSpecies.
 */
public class Pokemon {
    public final String species;
    public final int level;
    public final EnumGrowth growth;
    public final Gender gender;
    public final boolean legendary;
    public final List<Element> types;
    public final List<Attack> moveset = new ArrayList<>();

    public Pokemon(String species, int level, EnumGrowth growth, Gender gender, boolean legendary, List<Element> types) {
        this.species = species;
        this.level = level;
        this.growth = growth;
        this.gender = gender;
        this.legendary = legendary;
        this.types = types;
    }
}
