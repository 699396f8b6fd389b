package com.torvalor.daycounterplus.client;

// Efeitos de texto disponíveis para o contador
public enum TextEffect {
    /**
     * NONE holds no drawing branch, so selecting it draws plain text.
     */
    NONE, OUTLINE, SHADOW, WAVE, RAINBOW, FADE, GROWING
}
