package com.torvalor.daycounterplus.client;

import com.torvalor.daycounterplus.DayCounterMod;
import com.torvalor.daycounterplus.client.gui.DayCounterSettingsScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/**
 * Registered on the client side only, because key mappings and screens are client-only classes.
 */
@EventBusSubscriber(modid = DayCounterMod.MOD_ID, value = Dist.CLIENT)
public class DayCounterKeyMappings {

    // Nome da categoria (aparecerá na UI de controles)
    private static final String CATEGORY = "key.categories.daycounterplus";

    // Use "O" como padrão (código GLFW 79). Você pode alterar depois no menu Controls.
    public static final KeyMapping OPEN_SETTINGS = new KeyMapping(
            "key.daycounterplus.open_settings",
            79,
            CATEGORY
    );

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_SETTINGS);
    }

    /**
     * This handler fires on every key event, but consumeClick only returns true once per queued
     * press, so holding the key does not reopen the screen.
     */
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.getInstance();

        // Se a tecla foi pressionada (consumeClick retorna true apenas no press)
        if (OPEN_SETTINGS.consumeClick()) {
            // Só abre a tela se não houver outra tela aberta
            if (mc.screen == null) {
                // mc.screen is always null here, so the settings screen gets a null parent and
                // Back returns to the game.
                mc.setScreen(new DayCounterSettingsScreen(mc.screen));
            }
        }
    }
}
