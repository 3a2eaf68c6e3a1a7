/*
 * Client event handlers that each frame draw a line from the player's eyes to every Pixelmon
 * entity that passes the search filters (yellow), is legendary (red) or is a boss (blue), and post
 * a chat message the first time each entity id is seen. A first search or legendary sighting also
 * stops AutoBot and arms the alarm, which onClientTick plays every 20 ticks until a battle starts
 * or the alarm setting is off. During battle the overlay handler draws a type-chart HUD and a move
 * HUD at positions held in the config. It records where it drew them so the mouse handlers can
 * drag them: a click picks a HUD, a drag moves it, and the release saves the config.
 */
package com.selvetor.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.client.ClientProxy;
import com.pixelmonmod.pixelmon.client.gui.battles.BattleScreen;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.selvetor.SelveTor;
import com.selvetor.config.ConfigManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.opengl.GL11;

/**
 * Yellow, red and blue lines to searched, legendary and boss Pokemon, first-sight notifications,
 * the alarm, the AutoBot countdown and the two draggable battle HUDs.
 */
public class PokemonRenderer {

    /**
     * Entity ids already announced by the finder or legendary message; ids are only ever added, so
     * an entity is announced once for the life of this renderer, even if it leaves and comes back.
     */
    private final Set<Integer> notified = new HashSet<>();
    /**
     * Kept apart from notified so that a legendary boss gets both its legendary and its boss
     * message.
     */
    private final Set<Integer> bossesNotified = new HashSet<>();
    /**
     * Set by a sighting and cleared by onClientTick; alarmTicks counts end-of-tick phases since
     * arming, so the sound plays on counts 0, 20, 40 and so on.
     */
    private boolean alarmActive = false;
    private int alarmTicks = 0;

    /** {x, y, width, height} as last drawn; null when not shown. */
    private int[] weaknessBounds;
    private int[] movesBounds;
    /** The config position of the HUD being dragged, null for none. */
    private int[] dragged;
    /**
     * Mouse position minus the HUD's top-left corner at the click, so the corner keeps its offset
     * from the cursor while dragging; for example, a click at 10,25 on a HUD at 5,20 stores 5,5.
     */
    private double dragOffsetX;
    private double dragOffsetY;

    /** Draws the lines each frame, and notifies the first time a Pokemon is seen. */
    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // There is nothing to draw or announce until both a player and a world exist.
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        // The eye position is interpolated by partial ticks, so the lines start at the camera
        // between ticks.
        Vector3d eyes = mc.field_71439_g.func_174824_e(event.getPartialTicks());
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        // One GL_LINES batch holds two vertices per line for all entities and is drawn once, after
        // the loop.
        buffer.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181706_f);
        for (Entity entity : mc.field_71441_e.func_217416_b()) {
            if (!(entity instanceof PixelmonEntity)) continue;
            PixelmonEntity pixelmon = (PixelmonEntity) entity;
            Pokemon pokemon = pixelmon.getPokemon();
            Vector3d target = entity.func_213303_ch();
            // One entity can get up to three lines, one per group, drawn over one another.
            boolean searched = matchesSearch(pokemon);
            if (searched) line(buffer, eyes, target, 255, 255, 0);
            if (pokemon.legendary) line(buffer, eyes, target, 255, 0, 0);
            if (pixelmon.isBossPokemon()) line(buffer, eyes, target, 0, 0, 255);

            // Set.add returns false for an id already present, so the message, the AutoBot stop
            // and the alarm happen only on the first sighting; a legendary that also matches the
            // search is announced once, with the legendary tag.
            if ((searched || pokemon.legendary) && notified.add(entity.func_145782_y())) {
                // The size suffix appears only while Show Size is on in the finder screen.
                String size = SelveTor.showSize ? " §f(" + pokemon.growth.name() + ")" : "";
                chat(mc, (pokemon.legendary ? "§c[Legendary] " : "§e[Finder] ") + pokemon.species
                        + " §fLv." + pokemon.level + size + " §7- "
                        + (int) mc.field_71439_g.func_70032_d(entity) + " blocks away");
                AutoBot.stop();
                // Arming follows the current alarm setting; resetting alarmTicks to 0 makes the
                // first sound come on the next end-of-tick phase.
                alarmActive = ConfigManager.getConfig().alarmEnabled;
                alarmTicks = 0;
            }
            if (pixelmon.isBossPokemon() && bossesNotified.add(entity.func_145782_y())) {
                chat(mc, "§9[Boss] " + pokemon.species + " §f- " + pixelmon.getBossTier() + " boss");
            }
        }
        // The batch is drawn even when no line was added, so every begin above is matched by a
        // draw each frame.
        tessellator.func_78381_a();
    }

    /**
     * Each line is two opaque vertices, given as a position and a colour to match the format the
     * batch was begun with.
     */
    private static void line(BufferBuilder buffer, Vector3d from, Vector3d to, int red, int green, int blue) {
        buffer.func_225582_a_(from.field_72450_a, from.field_72448_b, from.field_72449_c).func_225586_a_(red, green, blue, 255).func_181675_d();
        buffer.func_225582_a_(to.field_72450_a, to.field_72448_b, to.field_72449_c).func_225586_a_(red, green, blue, 255).func_181675_d();
    }

    /** A searched species, ignoring case, that passes its size and gender filters. */
    private static boolean matchesSearch(Pokemon pokemon) {
        // Filters are keyed by lower-case species name, as SearchScreen builds them, so the
        // species Pichu finds the key pichu.
        SelveTor.PokemonFilter filter = SelveTor.pokemonFilters.get(pokemon.species.toLowerCase());
        if (filter == null) return false;
        // An empty size list allows every size; otherwise the lower-cased growth name must be
        // listed, for example Runt as runt.
        if (!filter.sizeFilters.isEmpty()
                && !filter.sizeFilters.contains(pokemon.growth.name().toLowerCase())) return false;
        // The gender filter is tested as a prefix of the lower-cased gender name: f matches
        // female, m matches male, and an empty filter matches any gender, None included.
        return filter.genderFilter.isEmpty()
                || pokemon.gender.name().toLowerCase().startsWith(filter.genderFilter);
    }

    /** The alarm sounds once a second until the player is in battle. */
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // The handler acts once per tick, in the END phase, and only while the alarm is armed.
        if (event.phase != TickEvent.Phase.END || !alarmActive) return;
        // A battle or the alarm setting being off disarms the alarm, and only a new sighting arms
        // it again.
        if (ClientProxy.battleManager.isBattling() || !ConfigManager.getConfig().alarmEnabled) {
            alarmActive = false;
        } else if (alarmTicks++ % 20 == 0) {
            Minecraft.func_71410_x().field_71439_g.func_184185_a(SoundEvents.field_187682_dG, 1.0F, 1.0F);
        }
    }

    private static void chat(Minecraft mc, String message) {
        // The message is shown in the player's own chat, with the player's UUID as sender.
        mc.field_71439_g.func_145747_a(new StringTextComponent(message), mc.field_71439_g.func_110124_au());
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // The Post event fires for each overlay element; checking for ALL limits drawing to once
        // per frame.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;
        MatrixStack matrixStack = event.getMatrixStack();
        FontRenderer font = mc.field_71466_p;

        // The countdown is drawn whether or not a battle is running.
        if (AutoBot.isEnabled()) {
            font.func_238405_a_(matrixStack, "§a[AutoBot] §fNext command in " + AutoBot.getRemainingSeconds() + "s", 5, 5, 0xFFFFFF);
        }

        // The bounds are cleared every frame before the battle check, so outside battle no old
        // rectangle can catch a click.
        weaknessBounds = null;
        movesBounds = null;
        if (!ClientProxy.battleManager.isBattling()) return;
        Pokemon opponent = ClientProxy.battleManager.opponent;
        ConfigManager.Config config = ConfigManager.getConfig();

        List<String> weak = new ArrayList<>();
        List<String> resists = new ArrayList<>();
        List<String> immune = new ArrayList<>();
        // Every element is tried as an attacking type against the opponent's types; on
        // Fire/Flying, Ground gives 2*0 = 0 (Immune) and Rock gives 2*2 = 4 (Weak).
        for (Element type : Element.values()) {
            float multiplier = Element.getTotalEffectiveness(opponent.types, type);
            String entry = type.name() + " " + formatMultiplier(multiplier);
            // A multiplier of exactly 1 goes in no group, so neutral types are not listed.
            if (multiplier > 1) weak.add(entry);
            else if (multiplier == 0) immune.add(entry);
            else if (multiplier < 1) resists.add(entry);
        }
        List<String> weaknessLines = new ArrayList<>();
        weaknessLines.add("§d" + opponent.species + " §7" + opponent.types);
        addGroup(weaknessLines, "§cWeak to:", weak);
        addGroup(weaknessLines, "§aResists:", resists);
        addGroup(weaknessLines, "§9Immune to:", immune);
        // The position array is read every frame, so a drag that changes it shows on the next
        // frame.
        weaknessBounds = drawHud(matrixStack, font, weaknessLines, config.weaknessHud[0], config.weaknessHud[1], 0xFFFF69B4);

        List<String> moveLines = new ArrayList<>();
        moveLines.add("§bMoves vs " + opponent.species);
        for (Attack attack : ClientProxy.battleManager.ownPokemon.moveset) {
            float multiplier = Element.getTotalEffectiveness(opponent.types, attack.type);
            // Green above x1, grey at x1 and red below it, including x0.
            String colour = multiplier > 1 ? "§a" : multiplier == 1 ? "§7" : "§c";
            moveLines.add("§f" + attack.name + " " + colour + formatMultiplier(multiplier));
        }
        movesBounds = drawHud(matrixStack, font, moveLines, config.movesHud[0], config.movesHud[1], 0xFF00FFFF);
    }

    private static String formatMultiplier(float multiplier) {
        // Whole values print without a fraction: 2.0 gives x2 and 0 gives x0, while 0.25 stays
        // x0.25.
        return multiplier == (int) multiplier ? "x" + (int) multiplier : "x" + multiplier;
    }

    /** Four entries to a line. */
    private static void addGroup(List<String> lines, String heading, List<String> entries) {
        // An empty group adds no heading either.
        if (entries.isEmpty()) return;
        lines.add(heading);
        // Six entries give a line of 4 and a line of 2; min stops the last subList at the end of
        // the list.
        for (int i = 0; i < entries.size(); i += 4) {
            lines.add("§f " + String.join(", ", entries.subList(i, Math.min(i + 4, entries.size()))));
        }
    }

    /**
     * Width is the widest line plus 4 px each side, and height is 10 px per line plus 6, so 3
     * lines give 36. A border-coloured rectangle is filled first and a nearly opaque black one 1
     * px inside it, leaving a 1 px border. The returned rectangle is used for click tests.
     */
    private static int[] drawHud(MatrixStack matrixStack, FontRenderer font, List<String> lines, int x, int y, int borderColor) {
        int width = 0;
        for (String line : lines) width = Math.max(width, font.func_78256_a(line));
        width += 8;
        int height = lines.size() * 10 + 6;
        AbstractGui.func_238467_a_(matrixStack, x, y, x + width, y + height, borderColor);
        AbstractGui.func_238467_a_(matrixStack, x + 1, y + 1, x + width - 1, y + height - 1, 0xEE000000);
        for (int i = 0; i < lines.size(); i++) {
            font.func_238405_a_(matrixStack, lines.get(i), x + 4, y + 4 + i * 10, 0xFFFFFF);
        }
        return new int[] {x, y, width, height};
    }

    private static boolean inside(int[] bounds, double x, double y) {
        // The right and bottom edges fall outside; null bounds, meaning the HUD was not drawn this
        // frame, never match.
        return bounds != null && x >= bounds[0] && y >= bounds[1] && x < bounds[0] + bounds[2] && y < bounds[1] + bounds[3];
    }

    @SubscribeEvent
    public void onMouseClicked(GuiScreenEvent.MouseClickedEvent.Pre event) {
        // HUDs can be dragged only while the battle screen is open.
        if (!(event.getGui() instanceof BattleScreen)) return;
        ConfigManager.Config config = ConfigManager.getConfig();
        // The type-chart HUD is tested first, so it wins where the two overlap; dragged refers to
        // the config's own array, so moves write straight into the config.
        dragged = inside(weaknessBounds, event.getMouseX(), event.getMouseY()) ? config.weaknessHud
                : inside(movesBounds, event.getMouseX(), event.getMouseY()) ? config.movesHud : null;
        if (dragged == null) return;
        dragOffsetX = event.getMouseX() - dragged[0];
        dragOffsetY = event.getMouseY() - dragged[1];
        // Cancelling keeps the battle screen from also handling a click that landed on a HUD.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onMouseDragged(GuiScreenEvent.MouseDragEvent.Pre event) {
        // With no HUD grabbed, the drag reaches the screen as usual.
        if (dragged == null) return;
        // With a 5,5 offset and the mouse at 110,75, the HUD moves to 105,70.
        dragged[0] = (int) (event.getMouseX() - dragOffsetX);
        dragged[1] = (int) (event.getMouseY() - dragOffsetY);
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onMouseReleased(GuiScreenEvent.MouseReleasedEvent.Pre event) {
        if (dragged == null) return;
        // Saving only on release writes the file once per drag rather than on every move.
        dragged = null;
        ConfigManager.save();
        event.setCanceled(true);
    }
}
