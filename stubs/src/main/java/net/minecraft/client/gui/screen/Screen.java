// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.glfw.GLFW;

public class Screen extends AbstractGui {
    protected final ITextComponent field_230704_d_;
    protected Minecraft field_230706_i_;
    protected FontRenderer field_230712_o_;
    public int field_230708_k_;
    public int field_230709_l_;
    protected final List<Widget> field_230710_m_ = new ArrayList<>();
    protected final List<Widget> field_230705_e_ = new ArrayList<>();

    protected Screen(ITextComponent title) {
        this.field_230704_d_ = title;
    }

    /**
     * Unlike Minecraft, the widget lists are not cleared first and no InitGuiEvent.Pre is posted,
     * so a repeat call duplicates widgets.
     */
    public void func_231158_b_(Minecraft mc, int width, int height) {
        field_230706_i_ = mc;
        field_230712_o_ = mc.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        func_231160_c_();
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, this::func_230480_a_));
    }

    protected void func_231160_c_() {
    }

    protected <T extends Widget> T func_230480_a_(T button) {
        field_230710_m_.add(button);
        field_230705_e_.add(button);
        return button;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        for (Widget button : field_230710_m_) button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    public void func_230446_a_(MatrixStack matrixStack) {
    }

    public void func_231175_as__() {
        field_230706_i_.func_147108_a(null);
    }

    public boolean func_231177_au__() {
        return true;
    }

    /** Escape closes; all else goes to every child (text fields act only while focused). */
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        // Escape closes even where func_231177_au__ returns false, unlike Minecraft, which checks
        // it; keys reach every child, not only the focused one.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) func_231175_as__();
        boolean taken = keyCode == GLFW.GLFW_KEY_ESCAPE;
        for (Widget child : field_230705_e_) taken |= child.func_231046_a_(keyCode, scanCode, modifiers);
        return taken;
    }

    public boolean func_231042_a_(char codePoint, int modifiers) {
        boolean taken = false;
        for (Widget child : field_230705_e_) taken |= child.func_231042_a_(codePoint, modifiers);
        return taken;
    }

    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        boolean taken = false;
        for (Widget child : new ArrayList<>(field_230705_e_)) taken |= child.func_231044_a_(mouseX, mouseY, button);
        return taken;
    }

    public boolean func_231043_a_(double mouseX, double mouseY, double delta) {
        return false;
    }
}
