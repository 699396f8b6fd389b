/*
 * Checks that NONE in the config's effect set only marks an empty list: a real effect replaces it,
 * and removing the last real effect brings NONE back.
 */
package com.torvalor.daycounterplus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torvalor.daycounterplus.client.TextEffect;
import com.torvalor.daycounterplus.config.ClientConfig;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class ClientConfigTest {
    @Test
    void theNonePlaceholderStandsOnlyForAnEmptyEffectList() {
        ClientConfig cfg = new ClientConfig();
        cfg.addEffect(TextEffect.NONE);
        cfg.addEffect(TextEffect.WAVE);
        // A second WAVE still leaves one entry, since the result is compared with a set.
        cfg.addEffect(TextEffect.WAVE);
        assertEquals(EnumSet.of(TextEffect.WAVE), cfg.getEffects());

        cfg.removeEffect(TextEffect.WAVE);
        assertEquals(EnumSet.of(TextEffect.NONE), cfg.getEffects());
    }
}
