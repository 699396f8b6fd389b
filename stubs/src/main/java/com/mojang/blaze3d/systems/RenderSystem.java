// Stand-in for the game's RenderSystem: nothing is drawn, so there is no blend state to change.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {
    }

    public static void disableBlend() {
    }
}
