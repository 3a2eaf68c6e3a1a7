// Stand-in for Forge 36.
package net.minecraftforge.client.event;

import java.util.function.Consumer;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraftforge.eventbus.api.Event;

public class GuiScreenEvent extends Event {
    private Screen gui;
    private double mouseX;
    private double mouseY;
    Consumer<Widget> add;

    public GuiScreenEvent at(Screen gui, double mouseX, double mouseY) {
        this.gui = gui;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        return this;
    }

    public Screen getGui() {
        return gui;
    }

    public double getMouseX() {
        return mouseX;
    }

    public double getMouseY() {
        return mouseY;
    }

    public static class InitGuiEvent extends GuiScreenEvent {
        public void addWidget(Widget widget) {
            add.accept(widget);
        }

        public static class Post extends InitGuiEvent {
            public Post(Screen gui, Consumer<Widget> add) {
                at(gui, 0, 0);
                this.add = add;
            }
        }
    }

    /** Posted before the screen gets the mouse; canceling keeps it from the screen. */
    public static class MouseClickedEvent extends GuiScreenEvent {
        /**
         * Carries no mouse button, unlike Forge's.
         */
        public static class Pre extends MouseClickedEvent {
        }
    }

    /**
     * No button or drag deltas, unlike Forge's.
     */
    public static class MouseDragEvent extends GuiScreenEvent {
        public static class Pre extends MouseDragEvent {
        }
    }

    /**
     * No button, unlike Forge's.
     */
    public static class MouseReleasedEvent extends GuiScreenEvent {
        public static class Pre extends MouseReleasedEvent {
        }
    }
}
