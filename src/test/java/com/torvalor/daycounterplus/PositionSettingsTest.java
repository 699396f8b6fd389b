/*
 * Checks the Position screen: each arrow click moves the counter by 5, each change is saved, and
 * reset restores the defaults.
 */
package com.torvalor.daycounterplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PositionSettingsTest {
    @TempDir
    Path dir;

    @Test
    void arrowsMoveByFiveAndResetRestores() throws Exception {
        TestClient game = new TestClient(dir);
        game.run("join 0", "key 79", "click 320 70");
        // The six clicks net one step of +5 on each axis, from the default of 10 to 15.
        game.run("click 360 90", "click 360 90", "click 280 90", "click 320 90", "click 320 120", "click 320 120");
        assertTrue(game.run("frame").contains("\"X: 15.0 Y: 15.0\""));
        assertEquals(15f, game.saved().get("xOffset").getAsFloat());
        assertEquals(15f, game.saved().get("yOffset").getAsFloat());

        game.run("click 320 160");
        assertEquals(TestClient.DEFAULTS, game.saved());
    }
}
