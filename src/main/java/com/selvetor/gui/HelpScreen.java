/*
 * Renders a scrollable page of fixed help text about the mod's key bindings and features. Every
 * frame the render method rebuilds the whole page, starting a running y cursor at 20 minus
 * scrollOffset and moving it down after each heading and line, so the mouse-wheel handler only has
 * to change scrollOffset. Key labels are read from KeyBindings on each frame, so a rebound key
 * shows its new name without the screen being reopened. The close button is added once during
 * initialisation at a fixed spot, so scrolling does not move it.
 */
package com.selvetor.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.selvetor.SelveTor;
import com.selvetor.client.KeyBindings;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

/**
 * In-game help screen showing all features and controls
 */
public class HelpScreen extends Screen {

    /**
     * Pixels the content is shifted upward, kept between 0 and 400 by the scroll handler.
     */
    private int scrollOffset = 0;
    /**
     * Spacing between ordinary body lines; gaps after headings and between sections use literal
     * 14, 16, 18 or 20.
     */
    private final int lineHeight = 12;

    public HelpScreen() {
        // The title component passed to the Screen superclass.
        super(new StringTextComponent("Pixelmon Utility - Help"));
    }

    /**
     * The superclass version runs first, then a 100 by 20 button is added whose callback calls
     * func_231175_as__.
     */
    @Override
    protected void func_231160_c_() {
        // The close button is centred, 30 pixels above the bottom edge.
        super.func_231160_c_();

        // Close button
        this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 50, this.field_230709_l_ - 30, 100, 20,
                new StringTextComponent("Close"), button -> this.func_231175_as__()));
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // Called before any text, so everything drawn later paints over it.
        this.func_230446_a_(matrixStack);

        int centerX = this.field_230708_k_ / 2;
        // All positions derive from this one cursor; at scrollOffset 0 the title sits at y 20, and
        // at 400 it sits at -380, off screen.
        int y = 20 - scrollOffset;

        // Title
        func_238471_a_(matrixStack, this.field_230712_o_, "\u00A76\u00A7lPixelmon Utility v" + SelveTor.VERSION, centerX, y, 0xFFFFFF);
        // Headings pass centerX to func_238471_a_, while body lines pass a fixed x 120 pixels left
        // of centre to func_238476_c_.
        y += 25;

        // Keybinds Section
        func_238471_a_(matrixStack, this.field_230712_o_, "\u00A7e\u00A7l=== KEYBINDS ===", centerX, y, 0xFFFFFF);
        // Each heading is followed by an 18-pixel gap before its first body line.
        y += 18;

        // Get keybind names
        String searchKeyName = KeyBindings.searchKey != null
                ? KeyBindings.searchKey.func_238171_j_().getString().toUpperCase() : "DELETE";
        String autoBotKeyName = KeyBindings.autoBotKey != null
                ? KeyBindings.autoBotKey.func_238171_j_().getString().toUpperCase() : "INSERT";
        String settingsKeyName = KeyBindings.settingsKey != null
                ? KeyBindings.settingsKey.func_238171_j_().getString().toUpperCase() : "CTRL+INSERT";
        String helpKeyName = KeyBindings.helpKey != null
                ? KeyBindings.helpKey.func_238171_j_().getString().toUpperCase() : "HOME";
        // With no sort key, the text shows UNBOUND, and that same label is reused in the sorting
        // section below.
        String sortInventoryKeyName = KeyBindings.sortInventoryKey != null
                ? KeyBindings.sortInventoryKey.func_238171_j_().getString().toUpperCase() : "UNBOUND";

        // The key labels are joined with formatting codes, so the colour comes from the codes and
        // the 0xFFFFFF argument only sets the base colour.
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A7b" + searchKeyName + "\u00A7f - Pokemon Finder (Search)", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A7b" + autoBotKeyName + "\u00A7f - Toggle Auto-Bot ON/OFF", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A7b" + settingsKeyName + "\u00A7f - Open Settings Menu", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A7b" + helpKeyName + "\u00A7f - This Help Screen", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A7b" + sortInventoryKeyName + "\u00A7f - Sort Inventory/Chest", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        // This line is literal text and uses no binding.
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A7bDouble-tap SPACE\u00A7f - Toggle Creative Fly", centerX - 120, y, 0xFFFFFF);
        // A 20-pixel gap closes the key section, more than the 12 used between its lines.
        y += 20;

        // Pokemon Finder Section
        func_238471_a_(matrixStack, this.field_230712_o_, "\u00A7e\u00A7l=== POKEMON FINDER ===", centerX, y, 0xFFFFFF);
        y += 18;
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A7a\u00A7lSearch for any Pokemon by name", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        // Descriptive lines use 0xAAAAAA as the base colour, so they appear dimmer than the
        // headings.
        func_238476_c_(matrixStack, this.field_230712_o_, "  Draws \u00A7ayellow lines\u00A7f to matching Pokemon", centerX - 120, y, 0xAAAAAA);
        // A 16-pixel step separates the description from the filter examples.
        y += 16;
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A77Filter Examples:", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u00A7fpikachu \u00A77- Find any Pikachu", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u00A7fditto(size:runt) \u00A77- Find runt-sized Ditto", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u00A7ftorchic(gen:f) \u00A77- Find female Torchic", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u00A7fcharizard(size:huge)(gen:m) \u00A77- Huge male Charizard", centerX - 120, y, 0xFFFFFF);
        // A 14-pixel step, the usual gap between subgroups within a section.
        y += 14;
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A77Sizes: \u00A7frunt, small, ordinary, large, huge,", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        // Continues the size list with leading spaces so it lines up under the text after the
        // label on the line above.
        func_238476_c_(matrixStack, this.field_230712_o_, "        \u00A7fginormous, enormous, microscopic, pygmy", centerX - 120, y, 0xFFFFFF);
        y += 18;

        // Auto-Bot Section
        func_238471_a_(matrixStack, this.field_230712_o_, "\u00A7e\u00A7l=== AUTO-BOT ===", centerX, y, 0xFFFFFF);
        y += 18;
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A76\u00A7lAutomatic command execution", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        // The settings key name is reused here, so this line follows any rebinding.
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 Configure commands in Settings (" + settingsKeyName + ")", centerX - 120, y, 0xAAAAAA);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 Set interval between commands", centerX - 120, y, 0xAAAAAA);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 HUD shows countdown timer when active", centerX - 120, y, 0xAAAAAA);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 \u00A7cAlarm stops automatically when in battle", centerX - 120, y, 0xAAAAAA);
        y += 18;

        // Detection Features Section
        func_238471_a_(matrixStack, this.field_230712_o_, "\u00A7e\u00A7l=== DETECTION FEATURES ===", centerX, y, 0xFFFFFF);
        y += 18;
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A7c\u00A7lLegendary Detection", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 Draws \u00A7cred lines\u00A7f to legendaries", centerX - 120, y, 0xAAAAAA);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 Plays alarm sound (if enabled)", centerX - 120, y, 0xAAAAAA);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 Shows notification with level & distance", centerX - 120, y, 0xAAAAAA);
        y += 14;
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A79\u00A7lBoss Detection", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 Draws \u00A79blue lines\u00A7f to boss Pokemon", centerX - 120, y, 0xAAAAAA);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 Shows boss tier (Epic/Legendary/Ultimate)", centerX - 120, y, 0xAAAAAA);
        y += 18;

        // HUDs Section
        func_238471_a_(matrixStack, this.field_230712_o_, "\u00A7e\u00A7l=== BATTLE HUDs ===", centerX, y, 0xFFFFFF);
        y += 18;
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A7d\u00A7lWeakness HUD \u00A77(Pink border - draggable!)", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  Shows opponent's type weaknesses in battle:", centerX - 120, y, 0xAAAAAA);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 \u00A7cWeak to\u00A7f - 2x/4x damage types", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 \u00A7aResistant to\u00A7f - 0.5x/0.25x damage types", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 \u00A79Immune to\u00A7f - 0x damage types", centerX - 120, y, 0xFFFFFF);
        y += 14;
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A7b\u00A7lMove Effectiveness HUD \u00A77(Cyan border - draggable!)", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  Shows effectiveness of your moves vs opponent:", centerX - 120, y, 0xAAAAAA);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 \u00A7ax2\u00A7f = Super effective move", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 \u00A77x1\u00A7f = Normal damage move", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u00A7eDrag HUDs in battle to reposition!", centerX - 120, y, 0xFFFFFF);
        y += 18;

        // Inventory Sorting Section
        func_238471_a_(matrixStack, this.field_230712_o_, "\u00A7e\u00A7l=== INVENTORY SORTING ===", centerX, y, 0xFFFFFF);
        y += 18;
        // Uses the same sort key name as the key section, including its UNBOUND fallback.
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A72\u00A7lUse " + sortInventoryKeyName + " to sort", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 Works in inventory and chests", centerX - 120, y, 0xAAAAAA);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 Auto-stacks partial stacks", centerX - 120, y, 0xAAAAAA);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 Sorts by item type then name", centerX - 120, y, 0xAAAAAA);
        y += 18;

        // Creative Fly Section
        func_238471_a_(matrixStack, this.field_230712_o_, "\u00A7e\u00A7l=== CREATIVE FLY ===", centerX, y, 0xFFFFFF);
        y += 18;
        func_238476_c_(matrixStack, this.field_230712_o_, "\u00A75\u00A7lDouble-tap SPACE to toggle fly", centerX - 120, y, 0xFFFFFF);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 \u00A7bSPACE\u00A7f = fly up", centerX - 120, y, 0xAAAAAA);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 \u00A7bSHIFT\u00A7f = fly down", centerX - 120, y, 0xAAAAAA);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 \u00A7bWASD\u00A7f = move horizontally", centerX - 120, y, 0xAAAAAA);
        y += lineHeight;
        func_238476_c_(matrixStack, this.field_230712_o_, "  \u2022 Enable in Settings first!", centerX - 120, y, 0xAAAAAA);
        y += 20;
        // The final hint is centred and drawn in 0x888888 after a 20-pixel gap.
        func_238471_a_(matrixStack, this.field_230712_o_, "\u00A77Scroll with mouse wheel for more", centerX, y, 0x888888);

        // Called last, so the superclass draws its widgets, such as the close button, over the
        // help text.
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_231043_a_(double mouseX, double mouseY, double delta) {
        // Each wheel step moves the page 15 pixels; a positive delta lowers the offset, so delta 1
        // at offset 10 gives -5.
        scrollOffset -= (int) (delta * 15);
        // Clamps to 0..400, so the -5 above becomes 0 and the top of the page cannot be scrolled
        // past.
        scrollOffset = Math.max(0, Math.min(scrollOffset, 400));
        // Returns true so the scroll event counts as handled.
        return true;
    }

    @Override
    public boolean func_231177_au__() {
        // Overrides the Screen default; in the standard Screen this flag decides whether opening
        // the screen pauses a single-player game.
        return false;
    }
}
