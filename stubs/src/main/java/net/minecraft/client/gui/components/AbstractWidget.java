// Stand-in for the game's AbstractWidget: a box on a screen that can be hovered, clicked and typed into.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    protected final Component message;
    private Tooltip tooltip;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // No active or visible check here, unlike the game's widgets.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /** Draws the widget, then its tooltip beside the mouse while it is hovered. */
    public void render(GuiGraphics gg, int mouseX, int mouseY) {
        boolean hovered = isMouseOver(mouseX, mouseY);
        renderWidget(gg, hovered);
        if (hovered && tooltip != null) {
            gg.drawString(Minecraft.getInstance().font, tooltip.message.getString(), mouseX + 12, mouseY - 12, 0xFFFFFFFF, false);
        }
    }

    protected abstract void renderWidget(GuiGraphics gg, boolean hovered);

    public void onClick() {
    }

    public void charTyped(char c) {
    }

    public void keyPressed(int key) {
    }
}
