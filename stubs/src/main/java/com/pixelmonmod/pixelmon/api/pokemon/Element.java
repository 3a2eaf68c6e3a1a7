// Stand-in for Pixelmon.
package com.pixelmonmod.pixelmon.api.pokemon;

import java.util.List;

public enum Element {
    Normal, Fire, Water, Electric, Grass, Ice, Fighting, Poison, Ground, Flying, Psychic, Bug, Rock, Ghost, Dragon, Dark, Steel, Fairy;

    /** Rows attack, columns defend, in the order above; h is a half. */
    private static final String[] CHART = {
        "111111111111h011h1",
        "1hh122111112h1h121",
        "12h1h111211121h111",
        "112hh111021111h111",
        "1h21h11h2h1h21h1h1",
        "1hh12h1122111121h1",
        "2111121h1hhh20122h",
        "1111211hh111hh1102",
        "1212h112101h211121",
        "111h21211112h111h1",
        "1111112211h11110h1",
        "1h1121hh1h211h12hh",
        "121112h1h2121111h1",
        "011111111121121h11",
        "1111111111111121h0",
        "111111h11121121h1h",
        "1hhh121111112111h2",
        "1h11112h11111122h1"
    };

    /** The multiplier of an attack of this type on a Pokemon of the given types: the product over them. */
    public static float getTotalEffectiveness(List<Element> defenders, Element attacker) {
        float total = 1f;
        for (Element defender : defenders) {
            char c = CHART[attacker.ordinal()].charAt(defender.ordinal());
            total *= c == 'h' ? 0.5f : c - '0';
        }
        return total;
    }
}
