// Stand-in for the game's Button: a labelled box that runs its action when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    @Override
    public void onClick() {
        onPress.onPress(this);
    }

    @Override
    protected void renderWidget(GuiGraphics gg, boolean hovered) {
        Font font = Minecraft.getInstance().font;
        String label = message.getString();
        gg.fill(x, y, x + width, y + height, hovered ? 0xFF6A6A6A : 0xFF3C3C3C);
        gg.drawString(font, label, x + (width - font.width(label)) / 2, y + (height - 8) / 2, 0xFFFFFFFF, false);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        /**
         * Left unset, these stay 0, so a button built without bounds can never be hovered or
         * clicked. The game's builder starts at 150 by 20.
         */
        private int x, y, width, height;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button build() {
            return new Button(x, y, width, height, message, onPress);
        }
    }
}
