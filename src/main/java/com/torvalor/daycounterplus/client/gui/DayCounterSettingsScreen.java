/*
 * Main settings menu that links to the position, scale, colors and effects sub-screens, and also
 * offers a full reset. Each sub-screen is created on its first click and then kept in a field, so
 * its state lasts while this menu stays open. Each one gets this screen as its parent, so its Back
 * button comes back here. onClose drops the cached sub-screens and returns to the parent. When the
 * menu is opened by the key binding, that parent is null, so closing goes back to the game.
 */
package com.torvalor.daycounterplus.client.gui;

import com.torvalor.daycounterplus.config.ClientConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class DayCounterSettingsScreen extends Screen {
    private final Screen parent;
    /**
     * Lazily created sub-screens that are reused on later clicks. Because they are fields, they
     * survive the extra init calls that happen on resize.
     */
    private PositionSettingsScreen positionScreen;
    private ScaleSettingsScreen scaleScreen;
    private ColorsSettingsScreen colorsScreen;
    private EffectSettingsScreen effectScreen;

    public DayCounterSettingsScreen(Screen parent) {
        super(Component.literal("Day Counter Plus Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx = width / 2;
        int y = 60;
        int w = 120;
        int h = 20;

        // Botão de Position
        Button positionButton = Button.builder(Component.literal("Position"), b -> {
                    // Built only once, so the same sub-screen instance is shown again on later
                    // clicks until onClose clears it.
                    if (positionScreen == null) {
                        positionScreen = new PositionSettingsScreen(this);
                    }
                    minecraft.setScreen(positionScreen);
                })
                .bounds(cx - w / 2, y, w, h)
                .build();
        positionButton.setTooltip(Tooltip.create(Component.literal("Adjust counter position on screen")));
        addRenderableWidget(positionButton);
        y += 30;

        // Botão de Scale
        Button scaleButton = Button.builder(Component.literal("Scale"), b -> {
                    if (scaleScreen == null) {
                        scaleScreen = new ScaleSettingsScreen(this);
                    }
                    minecraft.setScreen(scaleScreen);
                })
                .bounds(cx - w / 2, y, w, h)
                .build();
        scaleButton.setTooltip(Tooltip.create(Component.literal("Change the size of the day counter")));
        addRenderableWidget(scaleButton);
        y += 30;

        // Botão de Colors
        Button colorsButton = Button.builder(Component.literal("Colors"), b -> {
                    if (colorsScreen == null) {
                        colorsScreen = new ColorsSettingsScreen(this);
                    }
                    minecraft.setScreen(colorsScreen);
                })
                .bounds(cx - w / 2, y, w, h)
                .build();
        colorsButton.setTooltip(Tooltip.create(Component.literal("Customize text colors and appearance")));
        addRenderableWidget(colorsButton);
        y += 30;

        // Botão de Effects
        Button effectsButton = Button.builder(Component.literal("Effects"), b -> {
                    if (effectScreen == null) {
                        effectScreen = new EffectSettingsScreen(this);
                    }
                    minecraft.setScreen(effectScreen);
                })
                .bounds(cx - w / 2, y, w, h)
                .build();
        effectsButton.setTooltip(Tooltip.create(Component.literal("Add special effects and animations")));
        addRenderableWidget(effectsButton);
        y += 30;

        // Botão de Reset
        Button resetButton = Button.builder(Component.literal("§6⚡ §fQuick Reset"), b -> quickReset())
                .bounds(cx - w / 2, y, w, h)
                .build();
        resetButton.setTooltip(Tooltip.create(Component.literal("Reset all settings to default")));
        addRenderableWidget(resetButton);
        // The larger 40-pixel step separates Back from the setting buttons.
        y += 40;

        // Botão de back
        Button backButton = Button.builder(Component.literal("← Back"), b ->
                        minecraft.setScreen(parent))
                .bounds(cx - w / 2, y, w, h)
                .build();
        // Back goes straight to the parent and leaves the cached sub-screens in place. Only
        // onClose (Escape) clears them.
        backButton.setTooltip(Tooltip.create(Component.literal("Return to previous screen")));
        addRenderableWidget(backButton);
    }

    /**
     * Every section is reset before a single save, so the file holds all defaults together. Any
     * exception from the resets or the save is caught and reported in chat when a player exists.
     */
    private void quickReset() {
        try {
            ClientConfig cfg = ClientConfig.get();
            cfg.resetPosition();
            cfg.resetScale();
            cfg.resetColors();
            cfg.resetEffects();
            cfg.resetShadow();
            cfg.save();

            if (minecraft.player != null) {
                minecraft.player.displayClientMessage(Component.literal("§aAll settings reset to default!"), false);
            }
        } catch (Exception e) {
            if (minecraft.player != null) {
                minecraft.player.displayClientMessage(Component.literal("§cReset failed!"), false);
            }
        }
    }

    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        // The 0xE0 alpha gives a mostly opaque dark backdrop for the menu.
        gg.fill(0, 0, width, height, 0xE01E1E1E);

        // Títulos
        String title = "Day Counter Plus Settings";
        int titleWidth = font.width(title);
        gg.drawString(font, "§6" + title, (width - titleWidth) / 2, 20, 0xFFFFFF, false);

        super.render(gg, mouseX, mouseY, partialTick);
    }

    /**
     * Kept empty so the fill in render is the only backdrop.
     */
    @Override
    public void renderBackground(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        // Não renderiza background
    }

    @Override
    public void onClose() {
        // The cached sub-screens are dropped so the next visit builds new ones from the current
        // config.
        positionScreen = null;
        scaleScreen = null;
        colorsScreen = null;
        effectScreen = null;
        minecraft.setScreen(parent);
    }
}
