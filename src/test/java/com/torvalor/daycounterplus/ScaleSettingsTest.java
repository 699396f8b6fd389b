/*
 * Checks the Scale screen: each click changes the scale by 0.1 and saves it, the value stays
 * within 0.5 to 5.0, and reset restores the defaults.
 */
package com.torvalor.daycounterplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScaleSettingsTest {
    @TempDir
    Path dir;

    @Test
    void stepsByATenthWithinHalfToFiveAndResetRestores() throws Exception {
        TestClient game = new TestClient(dir);
        game.run("join 0", "key 79", "click 320 100");
        game.run("click 380 90");
        assertEquals(1.1f, game.saved().get("scale").getAsFloat());

        // Ten lowers from 1.1 would pass 0.5, so a saved 0.5 shows the lower bound; fifty raises
        // likewise stop at 5.0.
        game.run(Collections.nCopies(10, "click 260 90").toArray(String[]::new));
        assertEquals(0.5f, game.saved().get("scale").getAsFloat());
        game.run(Collections.nCopies(50, "click 380 90").toArray(String[]::new));
        assertEquals(5.0f, game.saved().get("scale").getAsFloat());
        assertTrue(game.run("frame").contains("\"Current Scale: 5.0\""));

        game.run("click 320 130");
        assertEquals(TestClient.DEFAULTS, game.saved());
    }
}
