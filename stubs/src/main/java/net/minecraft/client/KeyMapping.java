// Stand-in for the game's KeyMapping: counts the presses of its key until they are consumed.
package net.minecraft.client;

public class KeyMapping {
    final String name;
    final int key;
    final String category;
    int clicks;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    /** True once for each press counted since the last call. */
    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
