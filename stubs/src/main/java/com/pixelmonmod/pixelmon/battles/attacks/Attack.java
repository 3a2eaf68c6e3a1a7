// Stand-in for Pixelmon.
package com.pixelmonmod.pixelmon.battles.attacks;

import com.pixelmonmod.pixelmon.api.pokemon.Element;

public class Attack {
    public final String name;
    public final Element type;

    public Attack(String name, Element type) {
        this.name = name;
        this.type = type;
    }
}
