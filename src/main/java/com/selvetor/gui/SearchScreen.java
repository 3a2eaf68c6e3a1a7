/*
 * A screen that parses the finder query into per-species filters and installs them in SelveTor's
 * shared search state, which PokemonRenderer reads each frame. Search, Enter and Clear all end
 * with a chat message and close the screen, except when parsing fails; then the screen stays open
 * and shows the error. The text field is refilled from the last accepted query each time the
 * screen is set up.
 */
package com.selvetor.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.selvetor.SelveTor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

import org.lwjgl.glfw.GLFW;

/**
 * Pokemon Finder query: comma-separated names, each followed by any (size:GROWTH) and (gen:m|f)
 * parts. A bad size or gender shows an error and changes nothing; an empty query clears.
 */
public class SearchScreen extends Screen {

    /**
     * The growth names accepted after size:, compared with the value once it has been lower-cased.
     */
    private static final List<String> SIZES = Arrays.asList("runt", "small", "ordinary", "large", "huge",
            "ginormous", "enormous", "microscopic", "pygmy");
    /**
     * Matches one (size:x) or (gen:x) group, with the key in group 1 and the raw value up to the
     * next ) in group 2; text between groups that does not match is skipped.
     */
    private static final Pattern FILTER = Pattern.compile("\\((size|gen):([^)]*)\\)");

    private TextFieldWidget searchField;
    private String error = "";

    public SearchScreen() {
        super(new StringTextComponent("Pokemon Finder"));
    }

    @Override
    protected void func_231160_c_() {
        int centerX = this.field_230708_k_ / 2;
        searchField = new TextFieldWidget(this.field_230712_o_, centerX - 150, 50, 300, 20, this.field_230704_d_);
        // Caps the query at 256 characters.
        searchField.func_146203_f(256);
        // Refills the field with the query as typed, not the lower-cased list of names.
        searchField.func_146180_a(SelveTor.originalSearchQuery);
        searchField.func_146195_b(true);
        this.field_230705_e_.add(searchField);

        this.func_230480_a_(new Button(centerX - 155, 80, 100, 20, new StringTextComponent("Search"), button -> search()));
        this.func_230480_a_(new Button(centerX - 50, 80, 100, 20, new StringTextComponent("Clear"), button -> clear()));
        this.func_230480_a_(new Button(centerX + 55, 80, 100, 20, showSizeLabel(), button -> {
            SelveTor.showSize = !SelveTor.showSize;
            button.func_238482_a_(showSizeLabel());
        }));
    }

    private static StringTextComponent showSizeLabel() {
        return new StringTextComponent("Show Size: " + (SelveTor.showSize ? "ON" : "OFF"));
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        // Enter runs the search instead of reaching the field; other keys get the default
        // handling.
        if (keyCode == GLFW.GLFW_KEY_ENTER) {
            search();
            return true;
        }
        return super.func_231046_a_(keyCode, scanCode, modifiers);
    }

    private void search() {
        String query = searchField.func_146179_b();
        // A blank or whitespace-only query clears the search.
        if (query.trim().isEmpty()) {
            clear();
            return;
        }

        Map<String, SelveTor.PokemonFilter> filters = new LinkedHashMap<>();
        // For example, Pichu(size:runt)(gen:f), Mew gives key pichu with size runt and gender f,
        // and key mew with no filters.
        for (String entry : query.split(",")) {
            int paren = entry.indexOf('(');
            // The name is everything before the first (, trimmed and lower-cased with the root
            // locale so that it matches the keys matchesSearch looks up.
            String name = (paren < 0 ? entry : entry.substring(0, paren)).trim().toLowerCase(Locale.ROOT);
            // Empty pieces, such as the one after a trailing comma, are skipped.
            if (name.isEmpty()) continue;
            SelveTor.PokemonFilter filter = new SelveTor.PokemonFilter();
            Matcher matcher = FILTER.matcher(paren < 0 ? "" : entry.substring(paren));
            while (matcher.find()) {
                String value = matcher.group(2).trim().toLowerCase(Locale.ROOT);
                if (matcher.group(1).equals("gen")) {
                    // Returning here leaves the previous search untouched and the screen open.
                    if (!value.equals("m") && !value.equals("f")) {
                        error = "Gender must be m or f";
                        return;
                    }
                    // With several gen groups only the last one counts, while several size groups
                    // add up, so any listed size matches.
                    filter.genderFilter = value;
                } else if (SIZES.contains(value)) {
                    filter.sizeFilters.add(value);
                } else {
                    error = "Unknown size: " + value;
                    return;
                }
            }
            // A repeated name replaces its earlier filter but keeps its first place in the
            // LinkedHashMap.
            filters.put(name, filter);
        }

        // The shared state is written only once every entry has parsed.
        SelveTor.originalSearchQuery = query;
        // Holds the normalised names joined by commas, such as pichu,mew.
        SelveTor.searchQuery = String.join(",", filters.keySet());
        SelveTor.pokemonFilters = filters;
        chat("§a[Finder] Searching for: " + SelveTor.searchQuery);
    }

    private void clear() {
        SelveTor.originalSearchQuery = "";
        SelveTor.searchQuery = "";
        SelveTor.pokemonFilters = new HashMap<>();
        chat("§e[Finder] Search cleared");
    }

    private void chat(String message) {
        this.field_230706_i_.field_71439_g.func_145747_a(new StringTextComponent(message),
                this.field_230706_i_.field_71439_g.func_110124_au());
        // Every chat message also closes the screen.
        this.func_231175_as__();
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        int centerX = this.field_230708_k_ / 2;
        func_238471_a_(matrixStack, this.field_230712_o_, "§e§lPokemon Finder", centerX, 15, 0xFFFFFF);
        searchField.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        // Drawn every frame; it stays empty until a parse fails, and a successful search closes
        // the screen.
        func_238471_a_(matrixStack, this.field_230712_o_, "§c" + error, centerX, 110, 0xFFFFFF);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }
}
