/*
 * Checks the main settings menu. Each button opens its screen, and that screen's back click
 * returns to the menu. Quick reset restores every default, and the click at 320,230 closes the
 * menu.
 */
package com.torvalor.daycounterplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsMenuTest {
    @TempDir
    Path dir;

    @Test
    void eachButtonOpensItsScreenBackReturnsAndQuickResetRestoresDefaults() throws Exception {
        TestClient game = new TestClient(dir);
        game.run("join 0", "key 79");
        // Each row holds the click that opens a screen, the screen expected, and the click that
        // goes back, whose place differs per screen.
        String[][] screens = {
                {"click 320 70", "PositionSettingsScreen", "click 320 200"},
                {"click 320 100", "ScaleSettingsScreen", "click 320 170"},
                {"click 320 130", "ColorsSettingsScreen", "click 320 253"},
                {"click 320 160", "EffectSettingsScreen", "click 320 180"}};
        for (String[] screen : screens) {
            assertEquals("screen: " + screen[1], game.run(screen[0]).trim());
            assertEquals("screen: DayCounterSettingsScreen", game.run(screen[2]).trim());
        }

        // Changes one setting in each screen and goes back, so the quick reset below has a change
        // in every screen to undo.
        game.run("click 320 70", "click 360 90", "click 320 200",
                "click 320 100", "click 380 90", "click 320 170",
                "click 320 130", "click 285 70", "click 320 253",
                "click 320 160", "click 320 70", "click 295 140", "click 250 165", "click 320 245");
        assertNotEquals(TestClient.DEFAULTS, game.saved());
        assertTrue(game.run("click 320 190").contains("[chat] §aAll settings reset to default!"));
        assertEquals(TestClient.DEFAULTS, game.saved());
        assertEquals("screen: none", game.run("click 320 230").trim());
    }
}
