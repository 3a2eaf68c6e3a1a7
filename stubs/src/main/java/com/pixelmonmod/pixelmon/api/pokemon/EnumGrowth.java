// Stand-in for Pixelmon.
package com.pixelmonmod.pixelmon.api.pokemon;

public enum EnumGrowth {
    Microscopic, Pygmy, Runt, Small, Ordinary, Large, Huge, Enormous, Ginormous
}
