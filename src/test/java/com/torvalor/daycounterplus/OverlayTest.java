/*
 * Checks that the day overlay draws only while in a world, at the position, scale and colour from
 * the saved config file.
 */
package com.torvalor.daycounterplus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OverlayTest {
    @TempDir
    Path dir;

    @Test
    void drawsTheDayAtTheSavedPositionScaleAndColourOnlyInAWorld() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // Keys missing from the file keep their defaults, so red and alpha stay 255 and the colour
        // is #FFFF0000.
        Files.writeString(dir.resolve("config/daycounterplus.json"),
                "{\"xOffset\": 100, \"yOffset\": 50, \"scale\": 2.0, \"green\": 0, \"blue\": 0}");
        TestClient game = new TestClient(dir);
        assertEquals(List.of(), game.hud());

        game.run("join 47999");
        // Day time 47999 is one tick short of 48000 and shows day 2. Each character is 6 pixels
        // wide, doubled at scale 2, so x steps by 12.
        assertEquals(List.of(
                "text 100,50 scale 2 #FFFF0000 \"D\"",
                "text 112,50 scale 2 #FFFF0000 \"A\"",
                "text 124,50 scale 2 #FFFF0000 \"Y\"",
                "text 136,50 scale 2 #FFFF0000 \":\"",
                "text 148,50 scale 2 #FFFF0000 \" \"",
                "text 160,50 scale 2 #FFFF0000 \"2\""), game.hud());

        game.run("tick 1");
        assertEquals("text 160,50 scale 2 #FFFF0000 \"3\"", game.hud().get(5));
        game.run("leave");
        assertEquals(List.of(), game.hud());
    }
}
