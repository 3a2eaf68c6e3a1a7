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

    private final Set<Integer> notified = new HashSet<>();
    private final Set<Integer> bossesNotified = new HashSet<>();
    private boolean alarmActive = false;
    private int alarmTicks = 0;

    /** {x, y, width, height} as last drawn; null when not shown. */
    private int[] weaknessBounds;
    private int[] movesBounds;
    /** True while the Weakness HUD is dragged, false for the other, null for none. */
    private Boolean draggingWeakness;
    private double dragOffsetX;
    private double dragOffsetY;

    @SubscribeEvent
    public void onRenderWorld(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        Vector3d eyes = mc.field_71439_g.func_174824_e(event.getPartialTicks());
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181706_f);
        for (Entity entity : mc.field_71441_e.func_217416_b()) {
            if (!(entity instanceof PixelmonEntity)) continue;
            PixelmonEntity pixelmon = (PixelmonEntity) entity;
            Vector3d target = entity.func_213303_ch();
            if (matchesSearch(pixelmon.getPokemon())) line(buffer, eyes, target, 255, 255, 0);
            if (pixelmon.getPokemon().legendary) line(buffer, eyes, target, 255, 0, 0);
            if (pixelmon.isBossPokemon()) line(buffer, eyes, target, 0, 0, 255);
        }
        tessellator.func_78381_a();
    }

    private static void line(BufferBuilder buffer, Vector3d from, Vector3d to, int red, int green, int blue) {
        buffer.func_225582_a_(from.field_72450_a, from.field_72448_b, from.field_72449_c).func_225586_a_(red, green, blue, 255).func_181675_d();
        buffer.func_225582_a_(to.field_72450_a, to.field_72448_b, to.field_72449_c).func_225586_a_(red, green, blue, 255).func_181675_d();
    }

    /** A searched species, ignoring case, that passes its size and gender filters. */
    private static boolean matchesSearch(Pokemon pokemon) {
        SelveTor.PokemonFilter filter = SelveTor.pokemonFilters.get(pokemon.species.toLowerCase());
        if (filter == null) return false;
        if (!filter.sizeFilters.isEmpty()
                && !filter.sizeFilters.contains(pokemon.growth.name().toLowerCase())) return false;
        return filter.genderFilter.isEmpty()
                || pokemon.gender.name().toLowerCase().startsWith(filter.genderFilter);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        for (Entity entity : mc.field_71441_e.func_217416_b()) {
            if (!(entity instanceof PixelmonEntity)) continue;
            PixelmonEntity pixelmon = (PixelmonEntity) entity;
            Pokemon pokemon = pixelmon.getPokemon();

            if ((pokemon.legendary || matchesSearch(pokemon)) && notified.add(entity.func_145782_y())) {
                String size = SelveTor.showSize ? " \u00A7f(" + pokemon.growth.name() + ")" : "";
                chat(mc, (pokemon.legendary ? "\u00A7c[Legendary] " : "\u00A7e[Finder] ") + pokemon.species
                        + " \u00A7fLv." + pokemon.level + size + " \u00A77- "
                        + (int) mc.field_71439_g.func_70032_d(entity) + " blocks away");
                AutoBot.stop();
                if (ConfigManager.getConfig().alarmEnabled) {
                    alarmActive = true;
                    alarmTicks = 0;
                }
            }
            if (pixelmon.isBossPokemon() && bossesNotified.add(entity.func_145782_y())) {
                chat(mc, "\u00A79[Boss] " + pokemon.species + " \u00A7f- " + pixelmon.getBossTier() + " boss");
            }
        }

        if (alarmActive && (ClientProxy.battleManager.isBattling() || !ConfigManager.getConfig().alarmEnabled)) {
            alarmActive = false;
        } else if (alarmActive && alarmTicks++ % 20 == 0) {
            mc.field_71439_g.func_184185_a(SoundEvents.field_187682_dG, 1.0F, 1.0F);
        }
    }

    private static void chat(Minecraft mc, String message) {
        mc.field_71439_g.func_145747_a(new StringTextComponent(message), mc.field_71439_g.func_110124_au());
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;
        MatrixStack matrixStack = event.getMatrixStack();
        FontRenderer font = mc.field_71466_p;

        if (AutoBot.isEnabled()) {
            font.func_238405_a_(matrixStack, "\u00A7a[AutoBot] \u00A7fNext command in " + AutoBot.getRemainingSeconds() + "s", 5, 5, 0xFFFFFF);
        }

        weaknessBounds = null;
        movesBounds = null;
        if (!ClientProxy.battleManager.isBattling()) return;
        Pokemon opponent = ClientProxy.battleManager.opponent;
        ConfigManager.Config config = ConfigManager.getConfig();

        List<String> weak = new ArrayList<>();
        List<String> resists = new ArrayList<>();
        List<String> immune = new ArrayList<>();
        for (Element type : Element.values()) {
            float multiplier = Element.getTotalEffectiveness(opponent.types, type);
            String entry = type.name() + " " + formatMultiplier(multiplier);
            if (multiplier > 1) weak.add(entry);
            else if (multiplier == 0) immune.add(entry);
            else if (multiplier < 1) resists.add(entry);
        }
        List<String> weaknessLines = new ArrayList<>();
        weaknessLines.add("\u00A7d" + opponent.species + " \u00A77" + opponent.types);
        addGroup(weaknessLines, "\u00A7cWeak to:", weak);
        addGroup(weaknessLines, "\u00A7aResists:", resists);
        addGroup(weaknessLines, "\u00A79Immune to:", immune);
        weaknessBounds = drawHud(matrixStack, font, weaknessLines, config.weaknessHudX, config.weaknessHudY, 0xFFFF69B4);

        List<String> moveLines = new ArrayList<>();
        moveLines.add("\u00A7bMoves vs " + opponent.species);
        for (Attack attack : ClientProxy.battleManager.ownPokemon.moveset) {
            float multiplier = Element.getTotalEffectiveness(opponent.types, attack.type);
            String colour = multiplier > 1 ? "\u00A7a" : multiplier == 1 ? "\u00A77" : "\u00A7c";
            moveLines.add("\u00A7f" + attack.name + " " + colour + formatMultiplier(multiplier));
        }
        movesBounds = drawHud(matrixStack, font, moveLines, config.movesHudX, config.movesHudY, 0xFF00FFFF);
    }

    private static String formatMultiplier(float multiplier) {
        return multiplier == (int) multiplier ? "x" + (int) multiplier : "x" + multiplier;
    }

    /** Four entries to a line. */
    private static void addGroup(List<String> lines, String heading, List<String> entries) {
        if (entries.isEmpty()) return;
        lines.add(heading);
        for (int i = 0; i < entries.size(); i += 4) {
            lines.add("\u00A7f " + String.join(", ", entries.subList(i, Math.min(i + 4, entries.size()))));
        }
    }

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
        return bounds != null && x >= bounds[0] && y >= bounds[1] && x < bounds[0] + bounds[2] && y < bounds[1] + bounds[3];
    }

    @SubscribeEvent
    public void onMouseClicked(GuiScreenEvent.MouseClickedEvent.Pre event) {
        if (!(event.getGui() instanceof BattleScreen)) return;
        int[] bounds = inside(weaknessBounds, event.getMouseX(), event.getMouseY()) ? weaknessBounds
                : inside(movesBounds, event.getMouseX(), event.getMouseY()) ? movesBounds : null;
        if (bounds == null) return;
        draggingWeakness = bounds == weaknessBounds;
        dragOffsetX = event.getMouseX() - bounds[0];
        dragOffsetY = event.getMouseY() - bounds[1];
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onMouseDragged(GuiScreenEvent.MouseDragEvent.Pre event) {
        if (draggingWeakness == null) return;
        ConfigManager.Config config = ConfigManager.getConfig();
        int x = (int) (event.getMouseX() - dragOffsetX);
        int y = (int) (event.getMouseY() - dragOffsetY);
        if (draggingWeakness) {
            config.weaknessHudX = x;
            config.weaknessHudY = y;
        } else {
            config.movesHudX = x;
            config.movesHudY = y;
        }
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onMouseReleased(GuiScreenEvent.MouseReleasedEvent.Pre event) {
        if (draggingWeakness == null) return;
        draggingWeakness = null;
        ConfigManager.save();
        event.setCanceled(true);
    }
}
