/*
 * Drives the colour screen through TestClient. A preset is saved at once, while typed values show
 * on screen but reach the file only when applied, and reset writes back every default.
 */
package com.torvalor.daycounterplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ColorsSettingsTest {
    @TempDir
    Path dir;

    /**
     * Joins the three channels as "r,g,b" for a one-line compare; a missing key prints as null.
     */
    private static String rgb(JsonObject saved) {
        return saved.get("red") + "," + saved.get("green") + "," + saved.get("blue");
    }

    @Test
    void presetTypedValuesAndResetAreSaved() throws Exception {
        TestClient game = new TestClient(dir);
        game.run("join 0", "key 79", "click 320 130");
        assertTrue(game.run("click 285 70").contains("[chat] §aSettings saved!"));
        assertEquals("255,0,0", rgb(game.saved()));

        // Key 259 is GLFW backspace, so three presses empty a field before typing; the letter in
        // 1a2 is dropped, and red reads 12.
        game.run("click 260 145", "key 259", "key 259", "key 259", "type 1a2",
                "click 320 145", "key 259", "key 259", "key 259", "type 999",
                "click 380 145", "key 259", "key 259", "key 259");
        String frame = game.run("frame");
        assertTrue(frame.contains("\"Current: R:12 G:255 B:2\""));
        // The green field still shows 999 while the current value reads 255.
        assertTrue(frame.contains("\"12\"") && frame.contains("\"999\""));
        assertEquals("255,0,0", rgb(game.saved()));

        game.run("click 320 181");
        assertEquals("12,255,2", rgb(game.saved()));

        game.run("click 320 217");
        assertEquals(TestClient.DEFAULTS, game.saved());
        assertTrue(game.run("frame").contains("\"Current: R:255 G:255 B:255\""));
    }
}
