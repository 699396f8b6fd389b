/*
 * Shows a grid of toggle buttons, one per text effect except NONE, followed by shadow controls
 * that appear only while SHADOW is on, a reset-all button and a back button. Every button changes
 * the shared ClientConfig and saves it. Toggles and reset-all also rebuild the widgets, so init
 * runs again and the labels and the shadow section follow the new state. render reads the config
 * every frame to show the title and the list of active effects.
 */
package com.torvalor.daycounterplus.client.gui;

import com.torvalor.daycounterplus.client.TextEffect;
import com.torvalor.daycounterplus.config.ClientConfig;

import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * ============================================================
 * Effect Settings Screen
 *
 * Features:
 * - Grid layout for effect selection
 * - Visual feedback for active effects
 * - Shadow configuration
 * ============================================================
 */
public class EffectSettingsScreen extends Screen {

    /**
     * Screen shown again when Back is pressed.
     */
    private final Screen parent;

    public EffectSettingsScreen(Screen parent) {
        super(Component.literal("§6Effect Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // The button lambdas below all capture this one singleton, so each click changes the live
        // config that render and the other screens read.
        ClientConfig cfg = ClientConfig.get();
        int cx = this.width / 2;
        // y tracks the top of the next section and grows after each block; starting at 60 leaves
        // room for the title at 20 and the active list at 40.
        int y = 60;
        int h = 20;
        int spacing = 10;
        int w = 120;
        int buttonsPerRow = 3;
        int count = 0;

        // ============ EFFECT TOGGLES (Grid Layout) ============
        for (TextEffect effect : TextEffect.values()) {
            // NONE only stands for an empty selection, so it gets no button and does not advance
            // count, which keeps the grid free of gaps.
            if (effect == TextEffect.NONE) continue;

            // Read once for the label; the click handler asks the config again when clicked.
            final boolean active = cfg.hasEffect(effect);

            int row = count / buttonsPerRow;
            int col = count % buttonsPerRow;

            // Each row is centred as a whole: 3*120 + 2*10 = 380 wide, so startX = cx - 190 and
            // the third column starts at cx - 190 + 2*130 = cx + 70; rows sit 25 pixels apart.
            int totalRowWidth = buttonsPerRow * w + (buttonsPerRow - 1) * spacing;
            int startX = cx - totalRowWidth / 2;
            int x = startX + col * (w + spacing);
            int by = y + row * (h + 5);

            addRenderableWidget(Button.builder(
                    Component.literal(effect.name() + ": " + (active ? "✅" : "❌")),
                    b -> {
                        if (cfg.hasEffect(effect)) {
                            cfg.removeEffect(effect);
                        } else {
                            cfg.addEffect(effect);
                        }
                        // Rebuilding runs init again, which refreshes every toggle label and adds
                        // or removes the shadow controls when SHADOW changes.
                        saveAndRebuild(cfg);
                    }
            ).bounds(x, by, w, h).build());

            count++;
        }

        // Ceiling division: seven toggles give (7 + 2) / 3 = 3 rows and zero toggles give none, so
        // the next section starts below a row that is only partly filled.
        int rowsUsed = (count + buttonsPerRow - 1) / buttonsPerRow;
        y += rowsUsed * (h + 5) + 20;

        // ============ SHADOW SETTINGS (if shadow active) ============
        if (cfg.hasEffect(TextEffect.SHADOW)) {
            int smallW = 40;
            int smallCount = 4;
            // Four 40-wide buttons with 10-pixel gaps span 190 pixels, centred from cx - 95.
            int totalSmallWidth = smallCount * smallW + (smallCount - 1) * spacing;
            int smallStartX = cx - totalSmallWidth / 2;

            // Shadow offset controls
            addRenderableWidget(Button.builder(Component.literal("X-"), b -> {
                // The offset buttons save without a rebuild, because no label on this screen shows
                // these values; the offsets have no limit.
                cfg.shadowOffsetX--;
                save(cfg);
            }).bounds(smallStartX, y, smallW, h).build());

            addRenderableWidget(Button.builder(Component.literal("X+"), b -> {
                cfg.shadowOffsetX++;
                save(cfg);
            }).bounds(smallStartX + smallW + spacing, y, smallW, h).build());

            addRenderableWidget(Button.builder(Component.literal("Y-"), b -> {
                cfg.shadowOffsetY--;
                save(cfg);
            }).bounds(smallStartX + (smallW + spacing) * 2, y, smallW, h).build());

            addRenderableWidget(Button.builder(Component.literal("Y+"), b -> {
                cfg.shadowOffsetY++;
                save(cfg);
            }).bounds(smallStartX + (smallW + spacing) * 3, y, smallW, h).build());

            y += h + 5;

            // Darkness controls
            int medW = 60;
            int medCount = 3;
            int totalMedWidth = medCount * medW + (medCount - 1) * spacing;
            int medStartX = cx - totalMedWidth / 2;

            addRenderableWidget(Button.builder(Component.literal("Dark-"), b -> {
                // Darkness moves in steps of 0.1 and stays within 0 to 1.
                cfg.shadowDarkness = Math.max(0.0f, cfg.shadowDarkness - 0.1f);
                save(cfg);
            }).bounds(medStartX, y, medW, h).build());

            addRenderableWidget(Button.builder(Component.literal("Dark+"), b -> {
                cfg.shadowDarkness = Math.min(1.0f, cfg.shadowDarkness + 0.1f);
                save(cfg);
            }).bounds(medStartX + medW + spacing, y, medW, h).build());

            addRenderableWidget(Button.builder(Component.literal("§cReset"), b -> {
                cfg.resetShadow();
                save(cfg);
            }).bounds(medStartX + (medW + spacing) * 2, y, medW, h).build());

            y += h + 20;
        }

        // ============ RESET ALL EFFECTS ============
        addRenderableWidget(Button.builder(Component.literal("§cReset All Effects"), b -> {
            // Both are reset because shadow settings outlive their effect being toggled off; the
            // rebuild refreshes the labels and hides the shadow controls.
            cfg.resetEffects();
            cfg.resetShadow();
            saveAndRebuild(cfg);
        }).bounds(cx - 75, y, 150, h).build());

        y += h + 20;

        // ============ BACK BUTTON ============
        addRenderableWidget(Button.builder(Component.literal("← Back"), b ->
                minecraft.setScreen(parent)
        ).bounds(cx - 40, y, 80, h).build());
    }

    /**
     * Write errors are caught, and a chat message appears only when a player exists, so with no
     * world loaded a failure passes silently.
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

    private void saveAndRebuild(ClientConfig cfg) {
        save(cfg);
        rebuildWidgets();
    }

    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        // A nearly opaque dark backdrop drawn first, beneath the title, the active list and the
        // widgets that super.render draws.
        gg.fill(0, 0, this.width, this.height, 0xE01E1E1E);

        String title = "Effect Settings";
        int titleWidth = font.width(title);
        gg.drawString(font, "§6" + title, (this.width - titleWidth) / 2, 20, 0xFFFFFF, false);

        // Show active effects
        ClientConfig cfg = ClientConfig.get();
        // Built again each frame from the config, so it shows toggles at once; when nothing is
        // chosen, the stored placeholder shows as NONE.
        String activeEffects = cfg.getEffects().stream()
                .map(Enum::name)
                .collect(Collectors.joining(", "));

        String activeText = "Active: " + activeEffects;
        int activeWidth = font.width(activeText);
        gg.drawString(font, activeText, (this.width - activeWidth) / 2, 40, 0xAAAAAA, false);

        super.render(gg, mouseX, mouseY, partialTick);
    }

    /**
     * Left empty so the default screen background does not paint over the custom fill.
     */
    @Override
    public void renderBackground(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {}
}
