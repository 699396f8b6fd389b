// Stand-in for the game's GuiGraphics: draws nothing, and prints each fill and text instead, with
// its screen coordinates after the pose, its scale and its colour as #AARRGGBB.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.PrintStream;
import java.math.BigDecimal;

public class GuiGraphics {
    private final PrintStream out;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(PrintStream out) {
        this.out = out;
    }

    public PoseStack pose() {
        return pose;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        out.printf("  fill %s to %s scale %s #%08X%n", point(x1, y1), point(x2, y2), number(pose.last()[2]), color);
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        // A colour given without alpha, such as 0xFFFFFF, is drawn opaque.
        if ((color >>> 24) == 0) color |= 0xFF000000;
        out.printf("  text %s scale %s #%08X \"%s\"%n", point(x, y), number(pose.last()[2]), color, text);
    }

    private String point(int x, int y) {
        float[] m = pose.last();
        return number(m[0] + m[2] * x) + "," + number(m[1] + m[3] * y);
    }

    private static String number(float value) {
        return BigDecimal.valueOf(Math.round(value * 100) / 100.0).stripTrailingZeros().toPlainString();
    }
}
