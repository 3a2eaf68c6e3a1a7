// Stand-in for Pixelmon.
package com.pixelmonmod.pixelmon.client.gui.battles;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.StringTextComponent;

public class BattleScreen extends Screen {
    public BattleScreen() {
        super(new StringTextComponent("Battle"));
    }
}
