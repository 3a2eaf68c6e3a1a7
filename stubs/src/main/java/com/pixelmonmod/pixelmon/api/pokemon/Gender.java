// Stand-in for Pixelmon.
package com.pixelmonmod.pixelmon.api.pokemon;

public enum Gender {
    Male, Female, None
}
