/*
 * Checks that key 79 (GLFW O) opens the settings menu from the game but does nothing while a
 * screen is open, and that 256 (Escape) closes the screen.
 */
package com.torvalor.daycounterplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeyMappingTest {
    @TempDir
    Path dir;

    @Test
    void keyOOpensTheMenuOnlyWhileNoScreenIsOpen() throws Exception {
        TestClient game = new TestClient(dir);
        assertTrue(game.startup.contains("Registered key mapping key.daycounterplus.open_settings: key 79"));
        game.run("join 0");
        assertEquals("screen: DayCounterSettingsScreen", game.run("key 79").trim());
        assertEquals("screen: PositionSettingsScreen", game.run("click 320 70").trim());
        // With a screen open the press goes to the screen, not to the mapping, so nothing prints.
        assertEquals("", game.run("key 79"));
        assertEquals("screen: none", game.run("key 256").trim());
    }
}
