/*
 * Lets the player move the text's x and y offsets in steps of 5 with four arrow buttons, reset
 * them, or return to the parent screen. Each click changes the shared ClientConfig and saves it
 * right away. render reads the config every frame to show the current values, so no widget rebuild
 * is needed.
 */
package com.torvalor.daycounterplus.client.gui;

import com.torvalor.daycounterplus.config.ClientConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * ============================================================
 * Position Settings Screen
 *
 * Controls for X/Y position of the text
 * ============================================================
 */
public class PositionSettingsScreen extends Screen {

    private final Screen parent;

    public PositionSettingsScreen(Screen parent) {
        super(Component.literal("Position Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        ClientConfig cfg = ClientConfig.get();
        int cx = this.width / 2;
        int y = 80;
        int w = 40;
        int h = 20;

        // Row 1: Left / Right
        addRenderableWidget(Button.builder(Component.literal("←"), b -> {
            // Offsets change by 5 per click, with no limit in either direction.
            cfg.xOffset -= 5;
            save(cfg);
        }).bounds(cx - 60, y, w, h).build());

        addRenderableWidget(Button.builder(Component.literal("→"), b -> {
            cfg.xOffset += 5;
            save(cfg);
        }).bounds(cx + 20, y, w, h).build());

        y += 30;
        // Row 2: Up / Down
        addRenderableWidget(Button.builder(Component.literal("↑"), b -> {
            cfg.yOffset -= 5;
            save(cfg);
        }).bounds(cx - 20, y - 30, w, h).build());

        addRenderableWidget(Button.builder(Component.literal("↓"), b -> {
            cfg.yOffset += 5;
            save(cfg);
        }).bounds(cx - 20, y, w, h).build());

        // Reset and Back follow below the cross, 40 pixels apart.
        y += 40;
        addRenderableWidget(Button.builder(Component.literal("§cReset Position"), b -> {
            cfg.resetPosition();
            save(cfg);
        }).bounds(cx - 60, y, 120, h).build());

        y += 40;
        addRenderableWidget(Button.builder(Component.literal("← Back"), b ->
                minecraft.setScreen(parent)
        ).bounds(cx - 40, y, 80, h).build());
    }

    /**
     * The exception is dropped, and a chat line is shown only when a player exists.
     */
    private void save(ClientConfig cfg) {
        try {
            cfg.save();
        } catch (Exception e) {
            if (Minecraft.getInstance().player != null) {
                Minecraft.getInstance().player.displayClientMessage(
                        Component.literal("§cSave failed"), false);
            }
        }
    }

    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        gg.fill(0, 0, this.width, this.height, 0xE01E1E1E);

        String title = "Position Settings";
        int titleWidth = font.width(title);
        gg.drawString(font, "§6" + title, (this.width - titleWidth) / 2, 20, 0xFFFFFF, false);

        ClientConfig cfg = ClientConfig.get();
        // Read again each frame, so the numbers follow every click.
        String posText = "X: " + cfg.xOffset + " Y: " + cfg.yOffset;
        int posWidth = font.width(posText);
        gg.drawString(font, posText, (this.width - posWidth) / 2, 50, 0xAAAAAA, false);

        super.render(gg, mouseX, mouseY, partialTick);
    }

    /**
     * Empty so Screen.render does not draw the default background over the fill.
     */
    @Override
    public void renderBackground(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {}
}
