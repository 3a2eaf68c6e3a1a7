// Stand-in launcher for Minecraft 1.16.5 with Forge (see README.md).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.EnumGrowth;
import com.pixelmonmod.pixelmon.api.pokemon.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.client.ClientProxy;
import com.pixelmonmod.pixelmon.client.gui.battles.BattleScreen;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.lwjgl.glfw.GLFW;

/**
 * Unlike Minecraft's Main, which parses launch options and hands over to the game loop, this takes
 * a mod class name as its only argument, builds the client and world itself, and runs a tick every
 * 50 ms that handles at most one console line.
 */
public class Main {
    /** What was printed; the frame's text ("x,y text"), boxes and world lines {from, to, colour}. */
    public static final List<String> log = new ArrayList<>();
    public static final List<String> text = new ArrayList<>();
    public static final List<int[]> boxes = new ArrayList<>();
    public static final List<double[]> lines = new ArrayList<>();
    public static final Queue<String> console = new ConcurrentLinkedQueue<>();
    private static volatile boolean inputClosed;
    private static int waitTicks;
    private static int releaseKey;
    private static boolean ctrlHeld;
    private static double mouseX;
    private static double mouseY;
    public static String frame = "";

    public static void main(String[] args) throws Exception {
        start(args[0]);
        Thread reader = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in)).lines().forEach(console::add);
            inputClosed = true;
        });
        reader.setDaemon(true);
        reader.start();
        for (boolean running = true; running && !(inputClosed && idle()); Thread.sleep(50)) running = tick();
        GLFW.glfwTerminate();
    }

    public static void start(String modClass) throws ReflectiveOperationException {
        Minecraft mc = new Minecraft();
        // The mod is built by class name instead of being found by Forge's scan for @Mod classes,
        // and only FMLClientSetupEvent is posted on the mod bus.
        Class<?> mod = Class.forName(modClass);
        mod.getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        mc.field_71441_e = new ClientWorld();
        mc.field_71442_b = new PlayerController();
        mc.field_71439_g = new ClientPlayerEntity();
        mc.field_71439_g.func_70107_b(0, 64, 0);
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedInEvent());
        print("[game] loaded " + mod.getAnnotation(Mod.class).value() + ", joined at 0 64 0");
    }

    public static boolean idle() {
        return console.isEmpty() && waitTicks == 0 && releaseKey == 0;
    }

    public static boolean tick() {
        Minecraft mc = Minecraft.func_71410_x();
        GLFW.glfwPollEvents();
        boolean running = true;
        if (releaseKey != 0) {
            release(releaseKey);
            releaseKey = 0;
        } else if (waitTicks > 0) {
            waitTicks--;
        } else if (!console.isEmpty()) {
            String line = console.poll().trim();
            try {
                running = run(mc, line, line.split("\\s+"));
            } catch (RuntimeException e) {
                print("[game] " + line + ": " + e);
            }
        }
        mc.runTasks();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        mc.field_71439_g.func_70071_h_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        frame(mc);
        return running;
    }

    private static boolean run(Minecraft mc, String line, String[] words) {
        ClientPlayerEntity player = mc.field_71439_g;
        Screen screen = mc.field_71462_r;
        switch (words[0]) {
            case "press": press(words); break;
            case "key": releaseKey = press(words); break;
            case "release": release(KeyBinding.keyCode(words[1])); break;
            case "type": line.substring(5).chars().forEach(c -> mc.field_195559_v.func_197963_a(window(), c, 0)); break;
            case "click":
            case "drag": mouse(screen, number(words, 1), number(words, 2), number(words, words.length - 2), number(words, words.length - 1)); break;
            case "scroll": screen.func_231043_a_(mouseX, mouseY, number(words, 1)); break;
            case "give":
                player.field_71070_bA.func_75139_a(Integer.parseInt(words[1])).func_75215_d(
                    new ItemStack(Item.byName(words[2], words.length > 4 ? words[4] : null), Integer.parseInt(words[3])));
                break;
            case "inventory": mc.func_147108_a(new InventoryScreen(player)); break;
            case "chest":
            case "furnace": // a storage container, and one that is not
                boolean chest = words[0].equals("chest");
                player.field_71070_bA = chest ? new ChestContainer(1) : new Container(1);
                player.field_71070_bA.addGrid(Container.emptyInventory(27), 0, chest ? 27 : 3, 18);
                player.field_71070_bA.addPlayerSlots(player.inventory);
                mc.func_147108_a(new ContainerScreen<>(player.field_71070_bA, new StringTextComponent(capitalized(words[0]))));
                break;
            case "slots":
                for (Slot slot : player.field_71070_bA.field_75151_b) {
                    ItemStack stack = slot.func_75211_c();
                    if (!stack.func_190926_b()) print("[slot] " + slot.field_75222_d + " " + stack.func_200301_q().getString() + " x" + stack.func_190916_E());
                }
                break;
            case "spawn": spawn(mc, words); break;
            case "battle":
                Pokemon own = new Pokemon("Partner", 50, null, null, false, null);
                for (String move : words[2].substring(6).split(",")) own.moveset.add(new Attack(move.split(":")[0], types(move.split(":")[1]).get(0)));
                for (Entity entity : mc.field_71441_e.func_217416_b()) {
                    Pokemon opponent = ((PixelmonEntity) entity).getPokemon();
                    if (opponent.species.equalsIgnoreCase(words[1])) ClientProxy.battleManager.opponent = opponent;
                }
                ClientProxy.battleManager.ownPokemon = own;
                mc.func_147108_a(new BattleScreen());
                break;
            case "endbattle":
                ClientProxy.battleManager.opponent = null;
                mc.func_147108_a(null);
                break;
            case "bind": // as in the controls screen
                for (KeyBinding binding : KeyBinding.REGISTERED) if (binding.description.equals(words[1])) binding.setKeyCode(KeyBinding.keyCode(words[2]));
                break;
            case "wait": waitTicks = Integer.parseInt(words[1]); break;
            case "quit": return false;
            default: throw new IllegalArgumentException("no such line, see README.md");
        }
        return true;
    }

    private static double number(String[] words, int index) {
        return Double.parseDouble(words[index]);
    }

    private static long window() {
        return Minecraft.func_71410_x().func_228018_at_().func_198092_i();
    }

    private static void key(int key, int action, int modifiers) {
        Minecraft.func_71410_x().field_195559_v.func_197961_a(window(), key, 0, action, modifiers);
    }

    private static int press(String[] words) {
        ctrlHeld = words.length > 2 && words[2].equals("ctrl");
        if (ctrlHeld) key(GLFW.GLFW_KEY_LEFT_CONTROL, GLFW.GLFW_PRESS, GLFW.GLFW_MOD_CONTROL);
        key(KeyBinding.keyCode(words[1]), GLFW.GLFW_PRESS, ctrlHeld ? GLFW.GLFW_MOD_CONTROL : 0);
        return KeyBinding.keyCode(words[1]);
    }

    private static void release(int keyCode) {
        key(keyCode, GLFW.GLFW_RELEASE, 0);
        if (ctrlHeld) key(GLFW.GLFW_KEY_LEFT_CONTROL, GLFW.GLFW_RELEASE, 0);
        ctrlHeld = false;
    }

    /** Press, drag if it moves, release; the screen gets the press unless its Forge event is canceled. */
    private static void mouse(Screen screen, double x1, double y1, double x2, double y2) {
        mouseX = x2;
        mouseY = y2;
        if (!MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseClickedEvent.Pre().at(screen, x1, y1))) screen.func_231044_a_(x1, y1, 0);
        // The drag and release events are posted, but the screen's own drag and release handlers
        // never run and no Post events follow, unlike Forge.
        if (x1 != x2 || y1 != y2) MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseDragEvent.Pre().at(screen, x2, y2));
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseReleasedEvent.Pre().at(screen, x2, y2));
    }

    private static void spawn(Minecraft mc, String[] words) {
        String options = String.join(" ", words) + " ";
        Pokemon pokemon = new Pokemon(words[1], Integer.parseInt(option(options, "level", "5")),
            EnumGrowth.valueOf(capitalized(option(options, "size", "ordinary"))), Gender.valueOf(capitalized(option(options, "gender", "male"))),
            options.contains(" legendary "), types(option(options, "types", "normal")));
        PixelmonEntity entity = new PixelmonEntity(pokemon, option(options, "boss", null));
        entity.func_70107_b(number(words, 2), number(words, 3), number(words, 4));
        mc.field_71441_e.func_217411_a(entity.func_145782_y(), entity);
        print("[game] spawned " + words[1]);
    }

    private static String option(String options, String name, String otherwise) {
        int start = options.indexOf(" " + name + "=") + name.length() + 2;
        return start > name.length() + 1 ? options.substring(start, options.indexOf(' ', start)) : otherwise;
    }

    private static String capitalized(String name) {
        return name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
    }

    private static List<Element> types(String names) {
        List<Element> types = new ArrayList<>();
        for (String name : names.split(",")) types.add(Element.valueOf(capitalized(name)));
        return types;
    }

    /** Prints the frame when it changes. */
    private static void frame(Minecraft mc) {
        text.clear();
        boxes.clear();
        lines.clear();
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent());
        // Each overlay event is posted once per frame here, where Forge posts Pre and Post for
        // every overlay element type.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre());
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post());
        // No GuiScreenEvent.DrawScreenEvent is posted around the screen's render, unlike Forge.
        if (mc.field_71462_r != null) mc.field_71462_r.func_230430_a_(new MatrixStack(), (int) mouseX, (int) mouseY, 1.0F);
        StringBuilder shown = new StringBuilder();
        for (double[] l : lines) shown.append(String.format("  line %.1f %.1f %.1f to %.1f %.1f %.1f #%06X%n", l[0], l[1], l[2], l[3], l[4], l[5], (int) l[6] & 0xFFFFFF));
        for (String t : text) shown.append("  ").append(t).append('\n');
        Vector3d at = mc.field_71439_g.func_213303_ch();
        shown.append(String.format("  player at %.1f %.1f %.1f%n", at.field_72450_a, at.field_72448_b, at.field_72449_c));
        if (!shown.toString().equals(frame)) System.out.print("[frame]\n" + (frame = shown.toString()));
    }

    public static void print(String line) {
        log.add(line);
        System.out.println(line);
    }

    public static String plain(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
