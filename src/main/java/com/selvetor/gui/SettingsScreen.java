/*
 * A screen that copies the config's AutoBot commands, interval and three switches into local text
 * fields and toggles. It writes them back to the shared Config and the file only when Save passes
 * the interval check. Cancel, or leaving the screen any other way, drops every edit, since nothing
 * touches the config before Save.
 */
package com.selvetor.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.selvetor.config.ConfigManager;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

/**
 * Edits the AutoBot commands and interval and the three switches. Nothing reaches the config until
 * Save, which refuses an interval that is not a whole number of at least 1.
 */
public class SettingsScreen extends Screen {

    private static final String[] FIELD_NAMES = {"Command 1", "Command 2", "Interval (seconds)"};
    private static final String[] TOGGLE_NAMES = {"Creative Fly", "Sort Inventory", "Alarm"};

    /**
     * The live shared config: the toggles take its values when the screen is constructed, and the
     * text fields take them at each setup.
     */
    private final ConfigManager.Config config = ConfigManager.getConfig();
    private final TextFieldWidget[] fields = new TextFieldWidget[3];
    /**
     * Indexes match TOGGLE_NAMES and the order used in save: 0 fly, 1 sort inventory, 2 alarm.
     */
    private final boolean[] toggles = {config.creativeFly, config.sortInventoryEnabled, config.alarmEnabled};
    private String error = "";

    public SettingsScreen() {
        super(new StringTextComponent("SelveTor Settings"));
    }

    @Override
    protected void func_231160_c_() {
        int centerX = this.field_230708_k_ / 2;
        // Setup runs again when the window is resized, which refills the fields from the config
        // and drops unsaved text, while the toggles live in this object and keep their state.
        String[] values = {config.command1, config.command2, String.valueOf(config.intervalSeconds)};
        for (int i = 0; i < fields.length; i++) {
            // Fields sit 35 px apart starting at y 35, and render draws each label 10 px above its
            // field.
            fields[i] = new TextFieldWidget(this.field_230712_o_, centerX - 100, 35 + i * 35, 200, 20, this.field_230704_d_);
            fields[i].func_146203_f(256);
            fields[i].func_146180_a(values[i]);
            this.field_230705_e_.add(fields[i]);
        }

        for (int i = 0; i < TOGGLE_NAMES.length; i++) {
            // Copies i so that each lambda flips its own toggle; the three 110 px buttons are 120
            // px apart.
            int index = i;
            this.func_230480_a_(new Button(centerX - 175 + i * 120, 135, 110, 20, toggleLabel(index), button -> {
                toggles[index] = !toggles[index];
                button.func_238482_a_(toggleLabel(index));
            }));
        }

        this.func_230480_a_(new Button(centerX - 105, this.field_230709_l_ - 40, 100, 20,
                new StringTextComponent("Save"), button -> save()));
        this.func_230480_a_(new Button(centerX + 5, this.field_230709_l_ - 40, 100, 20,
                new StringTextComponent("Cancel"), button -> this.func_231175_as__()));
    }

    private StringTextComponent toggleLabel(int index) {
        return new StringTextComponent(TOGGLE_NAMES[index] + ": " + (toggles[index] ? "ON" : "OFF"));
    }

    private void save() {
        int interval;
        try {
            // Text that is not an integer, such as 2.5 or an empty field, counts as 0 and fails
            // the check below.
            interval = Integer.parseInt(fields[2].func_146179_b().trim());
        } catch (NumberFormatException e) {
            interval = 0;
        }
        if (interval < 1) {
            error = "Interval must be a whole number of seconds, at least 1";
            return;
        }

        // Commands are stored as typed, without trimming.
        config.command1 = fields[0].func_146179_b();
        config.command2 = fields[1].func_146179_b();
        config.intervalSeconds = interval;
        config.creativeFly = toggles[0];
        config.sortInventoryEnabled = toggles[1];
        config.alarmEnabled = toggles[2];
        // Writes the whole shared config to the file, HUD positions included.
        ConfigManager.save();
        this.func_231175_as__();
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        int centerX = this.field_230708_k_ / 2;
        func_238471_a_(matrixStack, this.field_230712_o_, "§6§lSelveTor Settings", centerX, 10, 0xFFFFFF);
        for (int i = 0; i < fields.length; i++) {
            func_238476_c_(matrixStack, this.field_230712_o_, FIELD_NAMES[i], centerX - 100, 25 + i * 35, 0xAAAAAA);
            fields[i].func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        func_238471_a_(matrixStack, this.field_230712_o_, "§c" + error, centerX, 165, 0xFFFFFF);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }
}
