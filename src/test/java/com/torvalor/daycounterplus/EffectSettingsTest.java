/*
 * Walks the Effects screen. Toggles are saved at once, and the shadow offset and darkness controls
 * show only while SHADOW is on. Darkness is held between 0 and 1, and reset restores every
 * default.
 */
package com.torvalor.daycounterplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EffectSettingsTest {
    @TempDir
    Path dir;

    @Test
    void togglesShadowControlsAndResetAllEffects() throws Exception {
        TestClient game = new TestClient(dir);
        game.run("join 0", "key 79", "click 320 160", "click 190 70");
        assertEquals("[\"OUTLINE\"]", game.saved().get("effects").toString());
        // There are no shadow controls yet, since only OUTLINE is on.
        assertFalse(game.run("frame").contains("\"X-\""));

        // Turns SHADOW on, then moves X down and Y up by one from their default of 2.
        game.run("click 320 70", "click 245 140", "click 395 140");
        String frame = game.run("frame");
        assertTrue(frame.contains("\"OUTLINE: ✅\"") && frame.contains("\"SHADOW: ✅\"") && frame.contains("\"Dark+\""));
        assertEquals("[\"OUTLINE\",\"SHADOW\"]", game.saved().get("effects").toString());
        assertEquals(1, game.saved().get("shadowOffsetX").getAsInt());
        assertEquals(3, game.saved().get("shadowOffsetY").getAsInt());

        // Six raises from 0.5 end at 1.0, and eleven lowers end at 0.0, the two bounds.
        game.run(Collections.nCopies(6, "click 320 165").toArray(String[]::new));
        assertEquals(1.0f, game.saved().get("shadowDarkness").getAsFloat());
        game.run(Collections.nCopies(11, "click 250 165").toArray(String[]::new));
        assertEquals(0.0f, game.saved().get("shadowDarkness").getAsFloat());

        game.run("click 320 205");
        assertEquals(TestClient.DEFAULTS, game.saved());
        frame = game.run("frame");
        assertTrue(frame.contains("\"Active: NONE\""));
        // After reset the effect list is back to NONE, so no toggle shows ✅ and the shadow
        // controls are gone.
        assertFalse(frame.contains("✅") || frame.contains("\"X-\"") || frame.contains("\"Dark-\""));
    }
}
