package com.torvalor.daycounterplus.client;

import com.torvalor.daycounterplus.config.ClientConfig;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(Dist.CLIENT)
public class OverlayRenderer {

    /**
     * This draws after the vanilla HUD each frame and returns early when there is no player or
     * level, for example on the title screen.
     */
    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        ClientConfig cfg = ClientConfig.get();

        long ticks = mc.level.getGameTime();               // tempo em ticks para animações
        // A day is 24000 ticks, and the count is 1-based, so tick 0 is DAY: 1 and tick 24000 is
        // DAY: 2.
        long day = (mc.level.getDayTime() / 24000L) + 1L; // dia (1-based)

        String text = "DAY: " + day;

        // cor base (alpha, R, G, B)
        int baseColor = ((cfg.alpha & 0xFF) << 24) | ((cfg.red & 0xFF) << 16) | ((cfg.green & 0xFF) << 8) | (cfg.blue & 0xFF);

        GuiGraphics gg = event.getGuiGraphics();
        Font font = mc.font;

        // Pushing the pose keeps the offset and scale from leaking into other HUD rendering, and
        // it is balanced by the pop at the end of the method.
        gg.pose().pushPose();

        // Translate para posição desejada (xOffset, yOffset) e scale
        gg.pose().translate(cfg.xOffset, cfg.yOffset, 0.0F);
        gg.pose().scale(cfg.scale, cfg.scale, 1f);

        // Cor de sombreamento (quanto mais perto de 0 mais escuro)
        float f = Math.max(0f, Math.min(1f, cfg.shadowDarkness)); // 0..1

        // Para animações precisamos percorrer caractere a caractere
        int xCursor = 0; // posição X acumulada em pixels (antes do scale)
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            // cor final do caractere
            int color = baseColor;

            // APLICA RAINBOW (sobrescreve cor)
            if (cfg.hasEffect(TextEffect.RAINBOW)) {
                // Each letter is offset by 0.15 in hue and the cycle moves 0.02 per tick, so the
                // full spectrum takes 50 ticks. Only the RGB is replaced, so the configured alpha
                // is kept.
                float hue = (i * 0.15f + (ticks * 0.02f)) % 1.0f;
                color = (baseColor & 0xFF000000) | (Color.HSBtoRGB(hue, 1f, 1f) & 0x00FFFFFF);
            }

            // APLICA FADE (alpha variável) - combinar com cor atual
            int alphaOverride = cfg.alpha;
            if (cfg.hasEffect(TextEffect.FADE)) {
                // Sine is mapped from -1..1 to 0..1, and at 0.1 rad per tick one full fade cycle
                // is about 63 ticks.
                float fade = (float)((Math.sin(ticks * 0.1f) + 1.0) / 2.0); // 0..1
                alphaOverride = ((int)(fade * 255f)) & 0xFF;
                // FADE replaces only the alpha byte, so the rainbow or base RGB is kept.
                color = (alphaOverride << 24) | (color & 0x00FFFFFF);
            }

            // Cores de sombreamento e outline (ARGB)
            int shadowR = (int)(cfg.red * f);
            int shadowG = (int)(cfg.green * f);
            int shadowB = (int)(cfg.blue * f);
            int shadowColor = (alphaOverride << 24) | (shadowR << 16) | (shadowG << 8) | shadowB;
            // The outline is black with the same alpha as the letter.
            int outlineColor = (alphaOverride << 24);

            // cálculo de y para onda (wave)
            int yOffset = 0;
            if (cfg.hasEffect(TextEffect.WAVE)) {
                // senoidal suave; afeta letras diferentes por i
                yOffset += (int)(Math.sin((ticks * 0.3f) + (i * 0.5f)) * 5.0);
            }

            // escala dinâmica para efeito GROWING
            float dynamicScale = 1.0f;
            if (cfg.hasEffect(TextEffect.GROWING)) {
                // The scale oscillates between 0.8 and 1.2. It also scales xCursor, so the letters
                // drift from their unscaled spacing.
                dynamicScale = 1.0f + 0.2f * (float) Math.sin(ticks * 0.1f);
            }

            // Desenha cada caractere separadamente para permitir efeitos por caractere.
            // Usamos pose transforms para scale dinâmico por letra.
            gg.pose().pushPose();
            // This scales about the overlay origin rather than the letter, and the pop below keeps
            // it from compounding across letters.
            gg.pose().scale(dynamicScale, dynamicScale, 1f);

            // Desenha sombra (se habilitado) — a mesma letra deslocada, na cor base escurecida por f
            if (cfg.hasEffect(TextEffect.SHADOW)) {
                gg.drawString(font, String.valueOf(c), xCursor + cfg.shadowOffsetX, yOffset + cfg.shadowOffsetY, shadowColor, false);
            }

            // Desenha contorno (4 direções) se habilitado
            if (cfg.hasEffect(TextEffect.OUTLINE)) {
                // left
                gg.drawString(font, String.valueOf(c), xCursor - 1, yOffset, outlineColor, false);
                // right
                gg.drawString(font, String.valueOf(c), xCursor + 1, yOffset, outlineColor, false);
                // up
                gg.drawString(font, String.valueOf(c), xCursor, yOffset - 1, outlineColor, false);
                // down
                gg.drawString(font, String.valueOf(c), xCursor, yOffset + 1, outlineColor, false);
            }

            // Desenha o caractere por cima
            gg.drawString(font, String.valueOf(c), xCursor, yOffset, color, false);

            gg.pose().popPose();

            // Avança xCursor pela largura real do caractere (em pixels)
            xCursor += font.width(String.valueOf(c));
        }

        // fim do loop de caracteres

        // disable blend se foi ativado (não foi aqui), manter padrão
        RenderSystem.disableBlend();

        gg.pose().popPose();
    }
}
