/*
 * Holds the display settings as a lazily created singleton, stored as pretty-printed JSON in the
 * loader's config directory. Screens change the public fields directly and then call save, which
 * writes the whole object. Effects are kept as a list of names in which "NONE" stands for an empty
 * selection. addEffect removes that placeholder, while removeEffect, setEffects and resetEffects
 * put it back whenever the list would otherwise be empty.
 */
package com.torvalor.daycounterplus.config;

import com.torvalor.daycounterplus.client.TextEffect;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.neoforged.fml.loading.FMLPaths;

public class ClientConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ClientConfig INSTANCE;

    public float xOffset = 10f;
    public float yOffset = 10f;
    public float scale   = 1.0f;
    public int red   = 255;
    public int green = 255;
    public int blue  = 255;
    public int alpha = 255;
    /**
     * Kept as names rather than enum values, so unknown or oddly cased entries in the file still
     * load; getEffects turns unknown names into NONE.
     */
    private List<String> effects = new ArrayList<>(List.of("NONE"));
    public int   shadowOffsetX = 2;
    public int   shadowOffsetY = 2;
    public float shadowDarkness = 0.5f;

    public static ClientConfig get() {
        // The first call reads the file, and later calls return that same object, so every screen
        // shares one config.
        if (INSTANCE == null) INSTANCE = load();
        return INSTANCE;
    }

    public static Path path() {
        return FMLPaths.CONFIGDIR.get().resolve("daycounterplus.json");
    }

    public static ClientConfig load() {
        Path p = path();
        try {
            if (Files.exists(p)) {
                String json = Files.readString(p, StandardCharsets.UTF_8);
                ClientConfig cfg = GSON.fromJson(json, ClientConfig.class);
                // Gson returns null for an empty file; throwing here sends that case to the
                // fallback below.
                if (cfg == null) throw new IOException("Parsed null config");
                return cfg;
            } else {
                ClientConfig cfg = new ClientConfig();
                cfg.save();
                return cfg;
            }
        } catch (Exception e) {
            ClientConfig cfg = new ClientConfig();
            try { cfg.save(); } catch (IOException ignored) {}
            return cfg;
        }
    }

    public void save() throws IOException {
        String json = GSON.toJson(this);
        Files.writeString(path(), json, StandardCharsets.UTF_8);
    }

    public void resetPosition() { xOffset = 10f; yOffset = 10f; }
    public void resetScale()    { scale = 1.0f; }
    public void resetColors()   { red = 255; green = 255; blue = 255; alpha = 255; }
    public void resetEffects()  { effects = new ArrayList<>(List.of("NONE")); }
    public void resetShadow()   { shadowOffsetX = 2; shadowOffsetY = 2; shadowDarkness = 0.5f; }

    public Set<TextEffect> getEffects() {
        return effects.stream()
                .map(name -> {
                    // Case-insensitive, so "shadow" becomes SHADOW, and an unknown name becomes
                    // NONE; the EnumSet drops duplicates.
                    try { return TextEffect.valueOf(name.toUpperCase()); }
                    catch (Exception e) { return TextEffect.NONE; }
                })
                .collect(Collectors.toCollection(() -> EnumSet.noneOf(TextEffect.class)));
    }

    public void setEffects(Set<TextEffect> set) {
        if (set.isEmpty()) {
            effects = new ArrayList<>(List.of("NONE"));
        } else {
            effects = new ArrayList<>(set.stream().map(Enum::name).toList());
        }
    }

    public void addEffect(TextEffect effect) {
        if (effect == TextEffect.NONE) return;
        // Drops the placeholder before adding, so a chosen effect never sits beside NONE.
        effects.removeIf("NONE"::equalsIgnoreCase);
        if (!hasEffect(effect)) effects.add(effect.name());
    }

    public void removeEffect(TextEffect effect) {
        effects.removeIf(effect.name()::equalsIgnoreCase);
        if (effects.isEmpty()) effects.add("NONE");
    }

    public boolean hasEffect(TextEffect effect) {
        // Case-insensitive, as in getEffects, so hand-edited names match.
        return effects.stream().anyMatch(effect.name()::equalsIgnoreCase);
    }
}
