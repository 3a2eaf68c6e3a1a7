package com.selvetor.client;

import com.selvetor.config.ConfigManager;
import com.selvetor.gui.HelpScreen;
import com.selvetor.gui.SearchScreen;
import com.selvetor.gui.SettingsScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.lwjgl.glfw.GLFW;

/**
 * Holds the mod's key bindings and a client-side fly mode that overwrites the player's motion
 * every tick.
 */
public class KeyBindings {

    public static KeyBinding searchKey;
    public static KeyBinding autoBotKey;
    public static KeyBinding settingsKey;
    public static KeyBinding helpKey;
    public static KeyBinding sortInventoryKey;

    /**
     * Must run during client setup; until then every binding field is null.
     */
    public static void register() {
        searchKey = new KeyBinding("key.selvetor.search",
            KeyConflictContext.IN_GAME,
            InputMappings.Type.KEYSYM,
            GLFW.GLFW_KEY_DELETE,
            "key.categories.selvetor");

        autoBotKey = new KeyBinding("key.selvetor.autobot",
            KeyConflictContext.IN_GAME,
            InputMappings.Type.KEYSYM,
            GLFW.GLFW_KEY_INSERT,
            "key.categories.selvetor");

        // Shares Insert with autoBotKey, told apart only by the CONTROL modifier.
        settingsKey = new KeyBinding("key.selvetor.settings",
            KeyConflictContext.IN_GAME,
            KeyModifier.CONTROL,
            InputMappings.Type.KEYSYM,
            GLFW.GLFW_KEY_INSERT,
            "key.categories.selvetor");

        helpKey = new KeyBinding("key.selvetor.help",
            KeyConflictContext.IN_GAME,
            InputMappings.Type.KEYSYM,
            GLFW.GLFW_KEY_HOME,
            "key.categories.selvetor");

        sortInventoryKey = new KeyBinding("key.selvetor.sort_inventory",
            KeyConflictContext.GUI,
            InputMappings.Type.KEYSYM,
            GLFW.GLFW_KEY_UNKNOWN,
            "key.categories.selvetor");

        ClientRegistry.registerKeyBinding(searchKey);
        ClientRegistry.registerKeyBinding(autoBotKey);
        ClientRegistry.registerKeyBinding(settingsKey);
        ClientRegistry.registerKeyBinding(helpKey);
        ClientRegistry.registerKeyBinding(sortInventoryKey);
    }

    private static long lastSettingsOpen = 0;
    private static boolean settingsKeyWasDown = false;

    /**
     * Polls Ctrl+Insert straight from GLFW at highest priority, alongside the binding path in
     * onClientTick. Both share lastSettingsOpen, so whichever fires first blocks the other for 500
     * ms.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;

        long window = mc.func_228018_at_().func_198092_i();

        boolean ctrlDown = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_CONTROL) == GLFW.GLFW_PRESS ||
            GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_CONTROL) == GLFW.GLFW_PRESS;
        boolean insertDown = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_INSERT) == GLFW.GLFW_PRESS;

        boolean settingsKeyDown = ctrlDown && insertDown;

        // Edge-triggered: opens once per press, not every frame while held.
        if (settingsKeyDown && !settingsKeyWasDown) {
            if (System.currentTimeMillis() - lastSettingsOpen > 500) {
                lastSettingsOpen = System.currentTimeMillis();
                // The screen is set from a task passed to mc, not directly inside the render
                // event.
                mc.func_212871_a_(() -> {
                    mc.func_147108_a(new SettingsScreen());
                });
            }
        }

        settingsKeyWasDown = settingsKeyDown;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        long window = mc.func_228018_at_().func_198092_i();

        boolean ctrlDown = InputMappings.func_216506_a(window, GLFW.GLFW_KEY_LEFT_CONTROL) ||
            InputMappings.func_216506_a(window, GLFW.GLFW_KEY_RIGHT_CONTROL);

        // else-if chain: at most one binding acts per tick.
        if (settingsKey != null && settingsKey.func_151468_f()) {
            if (System.currentTimeMillis() - lastSettingsOpen > 500) {
                lastSettingsOpen = System.currentTimeMillis();
                mc.func_147108_a(new SettingsScreen());
            }
        } else if (searchKey != null && searchKey.func_151468_f()) {
            mc.func_147108_a(new SearchScreen());
        } else if (autoBotKey != null && autoBotKey.func_151468_f() && !ctrlDown) {
            AutoBot.toggle();
        } else if (helpKey != null && helpKey.func_151468_f()) {
            mc.func_147108_a(new HelpScreen());
        }
        
        // Runs only with creativeFly on, a player present and no screen open. Otherwise fly mode
        // is turned off, so opening any screen ends it.
        if (ConfigManager.getConfig().creativeFly && mc.field_71439_g != null && mc.field_71462_r == null) {
            boolean spaceDown = InputMappings.func_216506_a(window, GLFW.GLFW_KEY_SPACE);
            
            // Two Space presses under 300 ms apart toggle fly. lastSpacePress resets to 0 after a
            // toggle, so a third quick tap starts a new pair instead of toggling back.
            if (spaceDown && !spaceWasDown) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastSpacePress < DOUBLE_TAP_THRESHOLD) {
                    toggleFlyMode(mc);
                    lastSpacePress = 0;
                } else {
                    lastSpacePress = currentTime;
                }
            }
            spaceWasDown = spaceDown;
            
            if (flyModeActive && mc.field_71439_g != null) {
                handleFlyMovement(mc, window);
            }
        } else if (flyModeActive) {
            flyModeActive = false;
        }
    }
    
    private static void toggleFlyMode(Minecraft mc) {
        if (mc.field_71439_g == null) return;
        
        flyModeActive = !flyModeActive;
        
        String msg = flyModeActive ? "§aFly Mode enabled (SPACE=up, SHIFT=down)" : "§cFly Mode disabled";
        mc.field_71439_g.func_145747_a(new StringTextComponent(msg), mc.field_71439_g.func_110124_au());
    }
    
    private static void handleFlyMovement(Minecraft mc, long window) {
        if (mc.field_71439_g == null) return;
        
        Vector3d currentMotion = mc.field_71439_g.func_213322_ci();
        double motionX = currentMotion.field_72450_a;
        // Vertical motion starts at 0, so the player hovers unless Space or Shift is held.
        double motionY = 0;
        double motionZ = currentMotion.field_72449_c;
        
        boolean spaceHeld = InputMappings.func_216506_a(window, GLFW.GLFW_KEY_SPACE);
        boolean shiftHeld = InputMappings.func_216506_a(window, GLFW.GLFW_KEY_LEFT_SHIFT);
        
        if (spaceHeld) {
            motionY = VERTICAL_SPEED;
        } else if (shiftHeld) {
            motionY = -VERTICAL_SPEED;
        }
        
        float yaw = mc.field_71439_g.field_70177_z;
        double yawRad = Math.toRadians(yaw);
        
        boolean forward = InputMappings.func_216506_a(window, GLFW.GLFW_KEY_W);
        boolean backward = InputMappings.func_216506_a(window, GLFW.GLFW_KEY_S);
        boolean left = InputMappings.func_216506_a(window, GLFW.GLFW_KEY_A);
        boolean right = InputMappings.func_216506_a(window, GLFW.GLFW_KEY_D);
        
        double moveX = 0;
        double moveZ = 0;
        
        // Yaw 0 faces +Z: forward gives (-sin, cos) * 0.5 = (0, 0.5), left gives (0.5, 0).
        // Opposite keys cancel; a diagonal adds up to about 0.71.
        if (forward) {
            moveX -= Math.sin(yawRad) * FLY_SPEED;
            moveZ += Math.cos(yawRad) * FLY_SPEED;
        }
        if (backward) {
            moveX += Math.sin(yawRad) * FLY_SPEED;
            moveZ -= Math.cos(yawRad) * FLY_SPEED;
        }
        if (left) {
            moveX += Math.cos(yawRad) * FLY_SPEED;
            moveZ += Math.sin(yawRad) * FLY_SPEED;
        }
        if (right) {
            moveX -= Math.cos(yawRad) * FLY_SPEED;
            moveZ -= Math.sin(yawRad) * FLY_SPEED;
        }
        
        // Motion is set outright each tick, so releasing all keys stops the player at once.
        mc.field_71439_g.func_213293_j(moveX, motionY, moveZ);
        // Clearing fall distance stops the fly time from counting as a fall on landing.
        mc.field_71439_g.field_70143_R = 0;
    }
    
    private static boolean spaceWasDown = false;
    private static long lastSpacePress = 0;
    /**
     * Milliseconds. The two speeds below are blocks per tick.
     */
    private static final long DOUBLE_TAP_THRESHOLD = 300;
    private static boolean flyModeActive = false;
    private static final double FLY_SPEED = 0.5;
    private static final double VERTICAL_SPEED = 0.4;
    
    public static boolean isFlyModeActive() {
        return flyModeActive;
    }
}
