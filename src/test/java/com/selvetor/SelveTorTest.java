/*
 * End-to-end tests that start the client with the mod once, then drive it with scripted console
 * lines and check the log entries, the text of the last frame and the saved config file. Before
 * each test the alarm is off, the player is at 0,64,0, no battle is running and AutoBot is
 * stopped. Tests change the shared config object directly, so other values they set carry into
 * later tests unless those tests set them again.
 */
package com.selvetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvetor.client.AutoBot;
import com.selvetor.client.KeyBindings;
import com.selvetor.config.ConfigManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SelveTorTest {

    /**
     * The live shared config, so a change here acts on the running mod at once.
     */
    private static ConfigManager.Config config;
    private static Minecraft mc;

    @BeforeAll
    static void launch() throws Exception {
        Main.start("com.selvetor.SelveTor");
        config = ConfigManager.getConfig();
        mc = Minecraft.func_71410_x();
    }

    @BeforeEach
    void reset() {
        // Keeping the alarm off means sightings add no sound entries to the log.
        config.alarmEnabled = false;
        mc.field_71439_g.func_70107_b(0, 64, 0);
        play("endbattle");
        AutoBot.stop();
    }

    private static void play(String... lines) {
        // The log holds only what this batch produced, because it is cleared first.
        Main.log.clear();
        Main.console.addAll(Arrays.asList(lines));
        while (!Main.idle()) Main.tick();
        Main.tick();
    }

    private static void assertShown(String... texts) {
        for (String text : texts) assertTrue(Main.frame.contains(text), text);
    }

    private static String savedConfig() throws Exception {
        return new String(Files.readAllBytes(Paths.get("config", "selvetor.json")), "UTF-8");
    }

    @Test
    void loadingBindsTheFiveKeysAndLoginWelcomes() {
        List<String> keys = new ArrayList<>();
        // Lists the bindings in the order they were registered, each with its default key;
        // sort_inventory has no default key.
        for (KeyBinding binding : KeyBinding.REGISTERED) keys.add(binding.description + "=" + binding.func_238171_j_().getString());
        assertEquals("[key.selvetor.search=Delete, key.selvetor.autobot=Insert, key.selvetor.settings=Ctrl + Insert, "
            + "key.selvetor.help=Home, key.selvetor.sort_inventory=Not bound]", keys.toString());
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedInEvent());
        play();
        assertShown("For more details press HOME");
    }

    @Test
    void autoBotSendsBothCommandsInTurnAndCountsDown() {
        config.command1 = "/first";
        config.command2 = "/second";
        // With 2 seconds, the countdown shows 1s right after activation, and 40 ticks later the
        // second command is due.
        config.intervalSeconds = 2;
        play("key INSERT");
        assertEquals("[[chat] [AutoBot] Activat!, [send] /first]", Main.log.toString());
        assertShown("[AutoBot] Next command in 1s");
        play("wait 40", "key INSERT");
        assertEquals("[[send] /second, [chat] [AutoBot] Dezactivat!]", Main.log.toString());
        assertFalse(Main.frame.contains("[AutoBot]"));
    }

    @Test
    void settingsRefuseABadIntervalAndSaveEdits() throws Exception {
        boolean fly = config.creativeFly;
        // Ctrl+Insert opens settings; a click at y 115 lands in the interval field and one at y 45
        // in the first command field, Ctrl+A selects all so typing replaces, and 150,210 is Save.
        play("key INSERT ctrl", "click 200 115", "key A ctrl", "type 0", "click 150 210");
        // Interval 0 is refused, so the screen stays open for the second round.
        assertShown("Interval must be a whole number of seconds, at least 1");
        play("click 200 45", "key A ctrl", "type /hello", "click 200 115", "key A ctrl", "type 7", "click 90 145", "click 150 210");
        assertNull(mc.field_71462_r);
        // Checks that opening settings with Ctrl+Insert did not also start AutoBot.
        assertFalse(Main.log.contains("[chat] [AutoBot] Activat!"));
        String saved = savedConfig();
        // creativeFly follows intervalSeconds in the JSON because Gson writes fields in
        // declaration order.
        assertTrue(saved.contains("\"command1\": \"/hello\"") && saved.contains("\"intervalSeconds\": 7,\n  \"creativeFly\": " + !fly), saved);
    }

    @Test
    void finderLinesOnlyToFilteredPokemonAndStopsAutoBot() {
        // Each of the three Pichu differs in size or gender, and only the female runt at 3,64,4
        // passes both filters; AutoBot is started first so the sighting can stop it.
        play("spawn Pichu 3 64 4 size=runt gender=female", "spawn Pichu 0 64 9 size=huge gender=female",
            "spawn Pichu 0 64 -9 size=runt gender=male", "key INSERT", "key DELETE", "type Pichu(size:runt)(gen:f)", "key ENTER");
        assertEquals(1, Main.lines.size());
        assertShown("to 3.0 64.0 4.0 #FFFF00");
        // Five blocks is the distance from 0,64,0 to 3,64,4: sqrt(9 + 16).
        assertTrue(Main.log.containsAll(Arrays.asList("[chat] [Finder] Pichu Lv.5 - 5 blocks away", "[chat] [AutoBot] Stopped - Pokemon found!")));
        play("key DELETE", "key A ctrl", "type pichu(size:tiny)", "key ENTER");
        // A failed parse keeps the earlier search, whose key is pichu.
        assertShown("Unknown size: tiny");
        assertEquals("pichu", SelveTor.searchQuery);
        // Deleting the whole query and pressing Enter clears the filters, and with them the lines.
        play("key A ctrl", "key BACKSPACE", "key ENTER");
        assertTrue(SelveTor.pokemonFilters.isEmpty() && Main.lines.isEmpty());
    }

    @Test
    void helpScrollsBetweenZeroAnd400AndCloses() {
        // The title's y is 20 minus the scroll offset, so -380 shows the offset at its maximum of
        // 400 and 20 shows it back at 0.
        play("key HOME", "scroll -100");
        assertShown(",-380 Pixelmon Utility v2.5.5");
        play("scroll 100");
        assertShown(",20 Pixelmon Utility v2.5.5");
        play("click 213 215");
        assertNull(mc.field_71462_r);
    }

    @Test
    void sortButtonAndBoundKeySortTheirPart() {
        // Stone 10 + 60 becomes 64 and 6 ahead of the Apple, while the Dirt in slot 37 stays where
        // it is.
        play("give 9 Stone 10 building", "give 10 Apple 5 food", "give 11 Stone 60 building", "give 37 Dirt 1 building", "inventory", "click 310 100", "slots");
        assertEquals("[[slot] 9 Stone x64, [slot] 10 Stone x6, [slot] 11 Apple x5, [slot] 37 Dirt x1]", Main.log.toString());
        // In the chest, slots 0 and 1 come out as Bricks then Wheat while 27 and 28 stay; in the
        // furnace, Wheat stays in slot 0. The key is unbound at the end so later tests do not sort
        // on S.
        play("key ESCAPE", "bind key.selvetor.sort_inventory S", "chest", "give 0 Wheat 1 food", "give 1 Bricks 1 building",
            "give 27 Torch 1 decorations", "give 28 Arrow 1 combat", "click 135 57", "key S", "slots",
            "furnace", "give 0 Wheat 1 food", "give 1 Bricks 1 building", "key S", "slots", "bind key.selvetor.sort_inventory UNKNOWN");
        assertEquals("[[slot] 0 Bricks x1, [slot] 1 Wheat x1, [slot] 27 Torch x1, [slot] 28 Arrow x1]", Main.log.subList(0, 4).toString());
        assertTrue(Main.log.contains("[slot] 0 Wheat x1"));
    }

    @Test
    void creativeFlyTogglesOnDoubleSpaceAndEndsWithAScreen() {
        config.creativeFly = true;
        // With creativeFly set, two Space presses in a row turn fly mode on.
        play("key SPACE", "key SPACE");
        assertTrue(KeyBindings.isFlyModeActive() && Main.log.contains("[chat] Fly Mode enabled (SPACE=up, SHIFT=down)"));
        play("press SPACE", "wait 5", "release SPACE");
        // Holding Space for 5 ticks lifts the player from 64 to above 66.
        assertTrue(mc.field_71439_g.func_213303_ch().field_72448_b > 66);
        // Opening a screen ends fly mode.
        play("key HOME", "key ESCAPE");
        assertFalse(KeyBindings.isFlyModeActive());
    }

    @Test
    void legendaryAndBossAreLinedAndAnnouncedAndTheAlarmRingsUntilBattle() {
        config.alarmEnabled = true;
        // Waiting 40 ticks after arming covers two seconds of alarm.
        play("key INSERT", "spawn Mewtwo 0 64 30 level=70 legendary", "spawn Onix 0 64 -20 boss=Epic", "wait 40");
        assertShown("to 0.0 64.0 30.0 #FF0000", "to 0.0 64.0 -20.0 #0000FF");
        assertTrue(Main.log.containsAll(Arrays.asList("[chat] [Legendary] Mewtwo Lv.70 - 30 blocks away",
            "[chat] [AutoBot] Stopped - Pokemon found!", "[chat] [Boss] Onix - Epic boss")));
        // Sounds come at counts 0, 20 and 40, so three fit in this batch.
        assertEquals(3, Collections.frequency(Main.log, "[sound] block.note_block.harp"));
        play("battle Mewtwo moves=Tackle:normal", "wait 40");
        // A battle disarms the alarm, and play cleared the log, so no sound entry is left.
        assertFalse(Main.log.contains("[sound] block.note_block.harp"));
        config.alarmEnabled = false;
        play("endbattle", "spawn Mew 0 64 5 legendary", "wait 40");
        // With the alarm off, a legendary is still announced but no sound follows, and no AutoBot
        // message appears since reset stopped it.
        assertEquals("[[game] spawned Mew, [chat] [Legendary] Mew Lv.5 - 5 blocks away]", Main.log.toString());
    }

    @Test
    void battleHudsFollowTheTypeChartAndDragToASavedPlace() throws Exception {
        config.weaknessHud = new int[] {5, 20};
        // The drag from 200,200 misses both HUDs, so the type-chart HUD stays at 5,20.
        play("spawn Charizard 9 64 0 types=fire,flying", "battle Charizard moves=Thunderbolt:electric,Ember:fire", "drag 200 200 250 230");
        // The expected values follow the Element chart for Fire/Flying, for example Rock 2*2 = x4
        // and Ground 2*0 = x0.
        assertShown("Weak to:\n", "Water x2, Electric x2, Rock x4", "Fire x0.5, Grass x0.25, Fighting x0.5, Bug x0.25", "Immune to:\n",
            "Ground x0", "Thunderbolt x2", "Ember x0.5");
        assertEquals(5, config.weaknessHud[0]);
        // Dragging from 10,25 to 110,75 keeps the 5,5 grab offset, which gives corner 105,70, text
        // drawn 4 px inside at 109,74, and a save on release.
        play("drag 10 25 110 75");
        assertShown("109,74 Charizard");
        assertTrue(savedConfig().contains("\"weaknessHud\": [\n    105,\n    70\n  ]"));
        play("endbattle");
        // Once the battle ends, the HUD is no longer drawn.
        assertFalse(Main.frame.contains("Weak to:"));
    }
}
