// Stand-in for NeoForge's FMLPaths: the config folder inside the game directory.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir = Path.of("run");

    /** Set by the stand-in client from its --gameDir option. */
    public static void setGameDir(Path dir) {
        gameDir = dir;
    }

    /** The folder, created when missing, as the game does. */
    public Path get() {
        Path dir = gameDir.resolve("config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
