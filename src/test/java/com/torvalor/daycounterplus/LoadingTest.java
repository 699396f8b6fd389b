/*
 * Checks ClientConfig loading. A fresh game directory gets a defaults file, and a partial file
 * keeps its values and fills the rest with defaults. A file that is not JSON is replaced by
 * defaults.
 */
package com.torvalor.daycounterplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvalor.daycounterplus.client.TextEffect;
import com.torvalor.daycounterplus.config.ClientConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {
    @TempDir
    Path dir;

    @Test
    void freshDirectoryGetsDefaultsSavedValuesReadBackCorruptFileReplaced() throws Exception {
        TestClient game = new TestClient(dir);
        assertTrue(game.startup.contains("Loaded mod daycounterplus"));
        assertEquals(TestClient.DEFAULTS, game.saved());

        Path file = ClientConfig.path();
        Files.writeString(file, "{\"xOffset\": 42, \"effects\": [\"WAVE\", \"SPARKLE\"]}");
        ClientConfig read = ClientConfig.load();
        assertEquals(42f, read.xOffset);
        assertEquals(10f, read.yOffset);
        // SPARKLE does not come back, and NONE stays beside WAVE when read from a file, unlike
        // after addEffect.
        assertEquals(EnumSet.of(TextEffect.NONE, TextEffect.WAVE), read.getEffects());

        Files.writeString(file, "{ not json");
        assertEquals(10f, ClientConfig.load().xOffset);
        assertEquals(TestClient.DEFAULTS, game.saved());
    }
}
