// Stand-in for the game's Font: every character is 6 pixels wide, and "§x" format codes take none.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        int chars = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '§') i++;
            else chars++;
        }
        return chars * 6;
    }
}
