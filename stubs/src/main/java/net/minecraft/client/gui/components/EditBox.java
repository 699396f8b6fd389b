// Stand-in for the game's EditBox: one line of text, edited at its end, through a filter and a
// maximum length, with a responder told of every change.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private static final int KEY_BACKSPACE = 259;

    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Predicate<String> filter = text -> true;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setValue(String text) {
        if (!filter.test(text)) return;
        change(text.length() > maxLength ? text.substring(0, maxLength) : text);
    }

    public String getValue() {
        return value;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setFilter(Predicate<String> filter) {
        this.filter = filter;
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    @Override
    public void charTyped(char c) {
        // Each typed character is appended at the end because this stub has no cursor, unlike the
        // game's box, which inserts at its cursor.
        String next = value + c;
        if (next.length() <= maxLength && filter.test(next)) change(next);
    }

    @Override
    public void keyPressed(int key) {
        if (key == KEY_BACKSPACE && !value.isEmpty()) {
            // Backspace always removes the last character, not the one before a cursor.
            String next = value.substring(0, value.length() - 1);
            if (filter.test(next)) change(next);
        }
    }

    private void change(String next) {
        value = next;
        if (responder != null) responder.accept(next);
    }

    @Override
    protected void renderWidget(GuiGraphics gg, boolean hovered) {
        gg.fill(x, y, x + width, y + height, 0xFF000000);
        gg.drawString(font, value, x + 4, y + (height - 8) / 2, 0xFFE0E0E0, false);
    }
}
