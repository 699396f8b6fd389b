/*
 * Turns each overlay effect on by itself in the Effects screen and checks how the per-character
 * draws differ from the plain white ones at 10,10.
 */
package com.torvalor.daycounterplus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OverlayEffectsTest {
    @TempDir
    Path dir;

    /** Turns one effect on in the open Effects screen, returns the overlay's draws, and turns it off. */
    private static List<String> hudWith(TestClient game, String toggle) {
        game.run(toggle);
        List<String> hud = game.hud();
        game.run(toggle);
        return hud;
    }

    @Test
    void eachEffectChangesWhatIsDrawn() throws Exception {
        TestClient game = new TestClient(dir);
        game.run("join 0", "key 79", "click 320 160");

        // Outline draws four black copies, one pixel left, right, up and down, before the white
        // letter.
        assertEquals(List.of(
                "text 9,10 scale 1 #FF000000 \"D\"",
                "text 11,10 scale 1 #FF000000 \"D\"",
                "text 10,9 scale 1 #FF000000 \"D\"",
                "text 10,11 scale 1 #FF000000 \"D\"",
                "text 10,10 scale 1 #FFFFFFFF \"D\""), hudWith(game, "click 190 70").subList(0, 5));

        // Shadow draws one copy at the default offset of 2,2 in grey: 0.5 darkness of white gives
        // 7F.
        assertEquals(List.of(
                "text 12,12 scale 1 #FF7F7F7F \"D\"",
                "text 10,10 scale 1 #FFFFFFFF \"D\""), hudWith(game, "click 320 70").subList(0, 2));

        // Wave keeps the 6-pixel step along x and moves each letter's y.
        assertEquals(List.of("10,10", "16,12", "22,14", "28,14", "34,14", "40,12"),
                hudWith(game, "click 450 70").stream().map(line -> line.split(" ")[1]).toList());

        List<String> rainbow = hudWith(game, "click 190 95");
        assertEquals("text 10,10 scale 1 #FFFF0000 \"D\"", rainbow.get(0));
        // Field 4 of a draw line is its colour, so six letters get six colours.
        assertEquals(6, rainbow.stream().map(line -> line.split(" ")[4]).distinct().count());

        assertEquals("text 10,10 scale 1 #7FFFFFFF \"D\"", hudWith(game, "click 320 95").get(0));

        // Sixteen ticks on, this effect draws at scale 1.2, so the letters step 6 × 1.2 = 7.2, and
        // 10 + 7.2 = 17.2.
        game.run("tick 16");
        assertEquals(List.of("text 10,10 scale 1.2 #FFFFFFFF \"D\"", "text 17.2,10 scale 1.2 #FFFFFFFF \"A\""),
                hudWith(game, "click 450 95").subList(0, 2));
    }
}
