/*
 * Changes the text scale in steps of 0.1 between 0.5 and 5.0, resets it, or returns to the parent
 * screen. The buttons write straight into the shared ClientConfig and save it. render shows the
 * current scale, read from the config each frame.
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
 * Scale Settings Screen
 *
 * Controls for text scale
 * ============================================================
 */
public class ScaleSettingsScreen extends Screen {

    private final Screen parent;

    public ScaleSettingsScreen(Screen parent) {
        super(Component.literal("Scale Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        ClientConfig cfg = ClientConfig.get();
        int cx = this.width / 2;
        int y = 80;
        // Both buttons are 80 wide, at cx - 100 and cx + 20, leaving a 40-pixel gap centred on cx.
        int w = 80;
        int h = 20;

        addRenderableWidget(Button.builder(Component.literal("Scale §6-"), b -> {
            // Held at 0.5 below and 5.0 above; for example, from 0.55 a click gives max(0.5, 0.45)
            // = 0.5.
            cfg.scale = Math.max(0.5f, cfg.scale - 0.1f);
            save(cfg);
        }).bounds(cx - 100, y, w, h).build());

        addRenderableWidget(Button.builder(Component.literal("Scale §6+"), b -> {
            cfg.scale = Math.min(5.0f, cfg.scale + 0.1f);
            save(cfg);
        }).bounds(cx + 20, y, w, h).build());

        y += 40;
        addRenderableWidget(Button.builder(Component.literal("§cReset Scale"), b -> {
            // Restores 1.0, the field's default.
            cfg.resetScale();
            save(cfg);
        }).bounds(cx - 40, y, 80, h).build());

        y += 40;
        addRenderableWidget(Button.builder(Component.literal("← Back"), b ->
                minecraft.setScreen(parent)
        ).bounds(cx - 40, y, 80, h).build());
    }

    /**
     * Errors from writing the file are swallowed; a chat message appears only when a player is
     * present.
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

        String title = "Scale Settings";
        int titleWidth = font.width(title);
        gg.drawString(font, "§6" + title, (this.width - titleWidth) / 2, 20, 0xFFFFFF, false);

        ClientConfig cfg = ClientConfig.get();
        // Read every frame, so it updates right after each click.
        String scaleText = "Current Scale: " + cfg.scale;
        int scaleWidth = font.width(scaleText);
        gg.drawString(font, scaleText, (this.width - scaleWidth) / 2, 50, 0xAAAAAA, false);

        super.render(gg, mouseX, mouseY, partialTick);
    }

    /**
     * Kept empty so the default background does not cover the fill in render.
     */
    @Override
    public void renderBackground(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {}
}
