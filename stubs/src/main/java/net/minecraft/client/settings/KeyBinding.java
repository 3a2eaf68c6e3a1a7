// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.settings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

import org.lwjgl.glfw.GLFW;

public class KeyBinding {
    public static final List<KeyBinding> REGISTERED = new ArrayList<>();
    public final String description;
    private final KeyConflictContext context;
    private final KeyModifier modifier;
    private int keyCode;
    private int pressTime;

    public KeyBinding(String description, KeyConflictContext context, InputMappings.Type type, int keyCode, String category) {
        this(description, context, KeyModifier.NONE, type, keyCode, category);
    }

    /**
     * Type and category are ignored here, so nothing groups bindings by category as Minecraft
     * does.
     */
    public KeyBinding(String description, KeyConflictContext context, KeyModifier modifier, InputMappings.Type type, int keyCode, String category) {
        this.description = description;
        this.context = context;
        this.modifier = modifier;
        this.keyCode = keyCode;
    }

    public boolean func_151468_f() {
        return pressTime > 0 && pressTime-- > 0;
    }

    /**
     * Builds the name from GLFW constant names, adding "Ctrl + " for CONTROL only, rather than
     * Minecraft's translated key text.
     */
    public ITextComponent func_238171_j_() {
        String name = "Not bound";
        for (Field field : GLFW.class.getFields()) {
            if (field.getName().startsWith("GLFW_KEY_") && keyCode != GLFW.GLFW_KEY_UNKNOWN && keyCode == keyCode(field.getName().substring(9))) {
                name = field.getName().charAt(9) + field.getName().substring(10).toLowerCase();
            }
        }
        return new StringTextComponent(modifier == KeyModifier.CONTROL ? "Ctrl + " + name : name);
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public static int keyCode(String name) {
        try {
            return GLFW.class.getField("GLFW_KEY_" + name.toUpperCase()).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no key " + name);
        }
    }

    /** Presses the key's bindings whose context is active and modifier held; a CONTROL binding wins over none. */
    public static void onKey(int key, boolean ctrl) {
        boolean screenOpen = Minecraft.func_71410_x().field_71462_r != null;
        KeyModifier held = KeyModifier.NONE;
        for (KeyBinding binding : REGISTERED) if (ctrl && binding.keyCode == key && binding.modifier == KeyModifier.CONTROL) held = KeyModifier.CONTROL;
        for (KeyBinding binding : REGISTERED) {
            if (binding.keyCode == key && binding.modifier == held && (binding.context == KeyConflictContext.GUI) == screenOpen) binding.pressTime++;
        }
    }
}
