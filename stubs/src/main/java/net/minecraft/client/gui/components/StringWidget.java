// Stand-in for the game's StringWidget: a line of text centred in its box.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class StringWidget extends AbstractWidget {
    private final Font font;

    public StringWidget(int x, int y, int width, int height, Component message, Font font) {
        super(x, y, width, height, message);
        this.font = font;
    }

    @Override
    protected void renderWidget(GuiGraphics gg, boolean hovered) {
        String text = message.getString();
        // The text is drawn without the drop shadow the game's widget gives it.
        gg.drawString(font, text, x + (width - font.width(text)) / 2, y + (height - 8) / 2, 0xFFFFFFFF, false);
    }
}
