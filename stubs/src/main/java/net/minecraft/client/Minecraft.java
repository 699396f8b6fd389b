// Stand-in for the game's Minecraft client: the world, the player, the open screen and the font.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    /** GUI size of a 1920x1080 window at GUI scale 3. */
    static final int GUI_WIDTH = 640;
    static final int GUI_HEIGHT = 360;

    private static Minecraft instance;

    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Font font = new Font();

    Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // The game also calls the old screen's removed().
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }
}
