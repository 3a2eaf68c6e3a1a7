// Stand-in for Pixelmon, not the real mod.
package com.pixelmonmod.pixelmon.api.pokemon;

public enum Gender {
    Male, Female, None
}
