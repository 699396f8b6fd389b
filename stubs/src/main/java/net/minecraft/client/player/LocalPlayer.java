// Stand-in for the game's LocalPlayer: its chat is printed as "[chat] text".
package net.minecraft.client.player;

import java.io.PrintStream;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    private final PrintStream out;

    public LocalPlayer(PrintStream out) {
        this.out = out;
    }

    /**
     * actionBar is ignored here; the game shows such messages above the hotbar instead of in chat.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        out.println("[chat] " + message.getString());
    }
}
