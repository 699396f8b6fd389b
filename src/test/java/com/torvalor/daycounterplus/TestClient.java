package com.torvalor.daycounterplus;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.StandInClient;

/**
 * Starts the stand-in client on a game directory, loading the mod as the game does, and plays
 * commands as a user types them.
 */
final class TestClient {
    /**
     * This is the file written for a fresh directory. JsonObject equality ignores key order and
     * compares numbers by value, so 10 matches a saved 10.0.
     */
    static final JsonObject DEFAULTS = JsonParser.parseString("{\"xOffset\": 10, \"yOffset\": 10, \"scale\": 1,"
            + " \"red\": 255, \"green\": 255, \"blue\": 255, \"alpha\": 255, \"effects\": [\"NONE\"],"
            + " \"shadowOffsetX\": 2, \"shadowOffsetY\": 2, \"shadowDarkness\": 0.5}").getAsJsonObject();

    private final Path gameDir;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final StandInClient client;
    /** What loading printed. */
    final String startup;

    TestClient(Path gameDir) throws Exception {
        this.gameDir = gameDir;
        // The stream flushes into the buffer automatically, so startup holds all that loading
        // printed.
        client = new StandInClient(gameDir, new PrintStream(output, true, StandardCharsets.UTF_8));
        client.loadMods();
        startup = output.toString(StandardCharsets.UTF_8);
    }

    /** Plays the commands and returns what they printed. */
    String run(String... commands) {
        // Cleared first so each call returns only its own output.
        output.reset();
        for (String command : commands) client.run(command);
        return output.toString(StandardCharsets.UTF_8);
    }

    /** The overlay's draws in a frame: those before an open screen's backdrop. */
    List<String> hud() {
        // skip(1) drops the "frame" header line.
        return run("frame").lines().skip(1).map(String::trim)
                .takeWhile(line -> !line.startsWith("fill 0,0 to 640,360")).toList();
    }

    JsonObject saved() throws IOException {
        return JsonParser.parseString(Files.readString(gameDir.resolve("config/daycounterplus.json"))).getAsJsonObject();
    }
}
