package com.torvalor.daycounterplus;

import com.torvalor.daycounterplus.config.ClientConfig;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod(DayCounterMod.MOD_ID)
public class DayCounterMod {
    public static final String MOD_ID = "daycounterplus";

    public DayCounterMod(IEventBus modEventBus) {
        // The config is loaded in the constructor, before any overlay render reads it, so the
        // first frame already sees saved values.
        modEventBus.addListener(this::commonSetup);

        // Forçar carregamento da config ANTES de qualquer renderizador
        ClientConfig.get();

        // Não registre aqui o ClientForgeEvents/MOD_BUS (auto handled pelo EventBusSubscriber)
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
    }
}
