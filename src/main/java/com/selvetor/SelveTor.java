package com.selvetor;

import com.selvetor.client.AutoBot;
import com.selvetor.client.InventorySortHandler;
import com.selvetor.client.KeyBindings;
import com.selvetor.client.PokemonRenderer;
import com.selvetor.client.WelcomeNotification;
import com.selvetor.config.ConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Config is initialised before any event handler is registered, so handlers only read it after
 * init has run.
 */
@Mod("selvetor")
public class SelveTor {

    public static final String VERSION = "2.5.5";

    public static String searchQuery = "";
    public static String originalSearchQuery = "";

    public static boolean showSize = false;

    public static Map<String, PokemonFilter> pokemonFilters = new HashMap<>();

    public static class PokemonFilter {
        public List<String> sizeFilters = new ArrayList<>();
        public String genderFilter = "";
    }

    public SelveTor() {
        ConfigManager.init();

        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientSetup);

        MinecraftForge.EVENT_BUS.register(new KeyBindings());
        MinecraftForge.EVENT_BUS.register(new PokemonRenderer());
        MinecraftForge.EVENT_BUS.register(new AutoBot());
        MinecraftForge.EVENT_BUS.register(new InventorySortHandler());
        MinecraftForge.EVENT_BUS.register(new WelcomeNotification());
    }

    /**
     * Key bindings are built here rather than in the constructor, so KeyBindings fields stay null
     * until client setup; handlers null-check them.
     */
    private void clientSetup(FMLClientSetupEvent event) {
        KeyBindings.register();
    }

}
