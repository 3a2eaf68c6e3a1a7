package com.selvetor.client;

import com.selvetor.config.ConfigManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.inventory.container.ShulkerBoxContainer;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Sorts by replaying PICKUP clicks through the player controller, the same route as manual clicks.
 * Order is creative tab label, then display name ignoring case.
 */
public class InventorySortHandler {

    @SubscribeEvent
    public void onGuiInit(GuiScreenEvent.InitGuiEvent.Post event) {
        if (!(event.getGui() instanceof InventoryScreen)) return;

        InventoryScreen screen = (InventoryScreen) event.getGui();

        // Recomputes the 176x166 inventory panel position from screen size; width 427 gives
        // guiLeft (427 - 176) / 2 = 125, and the button sits 5 px right of the panel.
        int guiLeft = (screen.field_230708_k_ - 176) / 2;
        int guiTop = (screen.field_230709_l_ - 166) / 2;

        Button sortButton = new Button(guiLeft + 176 + 5, guiTop + 61, 32, 14,
            new StringTextComponent("Sort"),
            button -> {
                // Config is read on every click, so changing the setting applies without reopening
                // the screen.
                if (isSortInventoryEnabled()) {
                    sortInventory();
                }
            });

        event.addWidget(sortButton);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!isSortInventoryEnabled()) return;

        // This binding's default is GLFW_KEY_UNKNOWN, so it does nothing until the user assigns a
        // key.
        if (KeyBindings.sortInventoryKey != null && KeyBindings.sortInventoryKey.func_151468_f()) {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc.field_71462_r instanceof ContainerScreen) {
                ContainerScreen<?> containerScreen = (ContainerScreen<?>) mc.field_71462_r;
                Slot hoveredSlot = containerScreen.getSlotUnderMouse();
                if (hoveredSlot != null) {
                    Container container = containerScreen.func_212873_a_();
                    int slotIndex = hoveredSlot.field_75222_d;

                    if (containerScreen instanceof InventoryScreen) {
                        sortInventory();
                    } else {
                        // Treats the last 36 slots as the player's 27 main slots plus 9 hotbar
                        // slots; everything before them is the container's. A 63-slot container
                        // gives containerSlots 27.
                        int containerSlots = container.field_75151_b.size() - 36;
                        if (slotIndex < containerSlots) {
                            // Only a storage container's own slots are sorted; a furnace's or a
                            // crafting table's hold outputs and restricted inputs.
                            if (container instanceof ChestContainer || container instanceof ShulkerBoxContainer) {
                                sortContainerSection(container, 0, containerSlots - 1);
                            }
                        } else {
                            int playerMainStart = containerSlots;
                            // Only the 27 main slots are sorted; the hotbar, the final 9, stays
                            // put.
                            int playerMainEnd = containerSlots + 26;
                            sortContainerSection(container, playerMainStart, playerMainEnd);
                        }
                    }
                }
            }
        }
    }

    /**
     * endSlot is inclusive; indices past the container size are skipped.
     */
    private static void sortContainerSection(Container container, int startSlot, int endSlot) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71442_b == null) return;

        // Merging first combines partial stacks, so fewer stacks are collected and moved.
        mergeStacksInSection(mc, container, startSlot, endSlot);

        List<SlotItem> currentItems = new ArrayList<>();
        for (int slot = startSlot; slot <= endSlot; slot++) {
            if (slot < container.field_75151_b.size()) {
                ItemStack stack = container.func_75139_a(slot).func_75211_c();
                if (!stack.func_190926_b()) {
                    // A copy, so the sort key holds while the clicks below change the live stacks.
                    currentItems.add(new SlotItem(slot, stack.func_77946_l()));
                }
            }
        }

        if (currentItems.isEmpty()) return;

        // Group labels compare case-sensitively, names case-insensitively.
        currentItems.sort((a, b) -> {
            String groupA = getItemGroup(a.stack.func_77973_b());
            String groupB = getItemGroup(b.stack.func_77973_b());
            int cmp = groupA.compareTo(groupB);
            if (cmp == 0) {
                return a.stack.func_200301_q().getString().compareToIgnoreCase(b.stack.func_200301_q().getString());
            }
            return cmp;
        });

        // Each sorted item is swapped into the next slot from startSlot. The record already at
        // that target is given the item's old slot, keeping the list in step with the container.
        // Slots past the last item end up empty.
        int targetSlot = startSlot;
        for (SlotItem item : currentItems) {
            if (item.slot != targetSlot) {
                swapSlots(mc, container, item.slot, targetSlot);

                for (SlotItem other : currentItems) {
                    if (other.slot == targetSlot) {
                        other.slot = item.slot;
                        break;
                    }
                }
                item.slot = targetSlot;
            }
            targetSlot++;
        }
    }

    private static void mergeStacksInSection(Minecraft mc, Container container, int startSlot, int endSlot) {
        for (int i = startSlot; i <= endSlot && i < container.field_75151_b.size(); i++) {
            ItemStack stackA = container.func_75139_a(i).func_75211_c();
            if (stackA.func_190926_b() || stackA.func_190916_E() >= stackA.func_77976_d()) {
                continue;
            }

            for (int j = i + 1; j <= endSlot && j < container.field_75151_b.size(); j++) {
                ItemStack stackB = container.func_75139_a(j).func_75211_c();
                if (stackB.func_190926_b()) continue;

                if (ItemStack.func_185132_d(stackA, stackB) && ItemStack.func_77970_a(stackA, stackB)) {
                    // Pick up j, click i to add onto it up to its max, then click j to put any
                    // remainder back.
                    mc.field_71442_b.func_187098_a(container.field_75152_c, j, 0, ClickType.PICKUP, mc.field_71439_g);
                    mc.field_71442_b.func_187098_a(container.field_75152_c, i, 0, ClickType.PICKUP, mc.field_71439_g);
                    mc.field_71442_b.func_187098_a(container.field_75152_c, j, 0, ClickType.PICKUP, mc.field_71439_g);

                    // Re-read after the clicks; once i is full the inner scan stops.
                    stackA = container.func_75139_a(i).func_75211_c();
                    if (stackA.func_190916_E() >= stackA.func_77976_d()) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Works on the player container's main slots 9 to 35 only; hotbar, armour and crafting slots
     * are not touched.
     */
    private static void sortInventory() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71442_b == null) return;

        PlayerContainer container = mc.field_71439_g.field_71069_bz;

        mergeStacksInPlace(mc, container);

        List<SlotItem> currentItems = new ArrayList<>();
        for (int slot = 9; slot <= 35; slot++) {
            ItemStack stack = container.func_75139_a(slot).func_75211_c();
            if (!stack.func_190926_b()) {
                currentItems.add(new SlotItem(slot, stack.func_77946_l()));
            }
        }

        if (currentItems.isEmpty()) return;

        currentItems.sort((a, b) -> {
            String groupA = getItemGroup(a.stack.func_77973_b());
            String groupB = getItemGroup(b.stack.func_77973_b());
            int cmp = groupA.compareTo(groupB);
            if (cmp == 0) {
                return a.stack.func_200301_q().getString().compareToIgnoreCase(b.stack.func_200301_q().getString());
            }
            return cmp;
        });

        int targetSlot = 9;
        for (SlotItem item : currentItems) {
            if (item.slot != targetSlot) {
                swapSlots(mc, container, item.slot, targetSlot);

                for (SlotItem other : currentItems) {
                    if (other.slot == targetSlot) {
                        other.slot = item.slot;
                        break;
                    }
                }
                item.slot = targetSlot;
            }
            targetSlot++;
        }
    }

    private static void mergeStacksInPlace(Minecraft mc, PlayerContainer container) {
        for (int i = 9; i <= 35; i++) {
            ItemStack stackA = container.func_75139_a(i).func_75211_c();
            if (stackA.func_190926_b() || stackA.func_190916_E() >= stackA.func_77976_d()) {
                continue;
            }

            for (int j = i + 1; j <= 35; j++) {
                ItemStack stackB = container.func_75139_a(j).func_75211_c();
                if (stackB.func_190926_b()) continue;

                if (ItemStack.func_185132_d(stackA, stackB) && ItemStack.func_77970_a(stackA, stackB)) {
                    mc.field_71442_b.func_187098_a(container.field_75152_c, j, 0, ClickType.PICKUP, mc.field_71439_g);
                    mc.field_71442_b.func_187098_a(container.field_75152_c, i, 0, ClickType.PICKUP, mc.field_71439_g);
                    mc.field_71442_b.func_187098_a(container.field_75152_c, j, 0, ClickType.PICKUP, mc.field_71439_g);

                    stackA = container.func_75139_a(i).func_75211_c();
                    if (stackA.func_190916_E() >= stackA.func_77976_d()) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Pick up A, click B, click A. When B holds a different item the second click trades it onto
     * the cursor and the third drops it into A. Expects an empty cursor at the start.
     */
    private static void swapSlots(Minecraft mc, Container container, int slotA, int slotB) {
        mc.field_71442_b.func_187098_a(container.field_75152_c, slotA, 0, ClickType.PICKUP, mc.field_71439_g);
        mc.field_71442_b.func_187098_a(container.field_75152_c, slotB, 0, ClickType.PICKUP, mc.field_71439_g);
        mc.field_71442_b.func_187098_a(container.field_75152_c, slotA, 0, ClickType.PICKUP, mc.field_71439_g);
    }

    /**
     * Items with no creative tab sort under "misc".
     */
    private static String getItemGroup(Item item) {
        if (item.func_77640_w() != null) {
            return item.func_77640_w().func_200300_c();
        }
        return "misc";
    }

    /**
     * Reads sortInventoryEnabled by reflection, so it only finds a public field. A null config, a
     * missing field or any value other than Boolean.FALSE counts as enabled.
     */
    private static boolean isSortInventoryEnabled() {
        ConfigManager.Config config = ConfigManager.getConfig();
        if (config == null) return true;
        try {
            Object enabled = config.getClass().getField("sortInventoryEnabled").get(config);
            return !Boolean.FALSE.equals(enabled);
        } catch (ReflectiveOperationException e) {
            return true;
        }
    }

    private static class SlotItem {
        int slot;
        ItemStack stack;

        SlotItem(int slot, ItemStack stack) {
            this.slot = slot;
            this.stack = stack;
        }
    }
}
