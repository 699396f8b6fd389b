// Stand-in for NeoForge's InputEvent: Key is posted on the game bus after every key press.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class InputEvent extends Event {
    /**
     * Carries no key, scancode or action, unlike NeoForge's Key.
     */
    public static class Key extends InputEvent {
    }
}
