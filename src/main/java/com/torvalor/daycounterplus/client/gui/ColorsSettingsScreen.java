/*
 * Edits the RGB text color stored in ClientConfig, either through eight preset buttons or three
 * numeric fields with a live color swatch. init copies the config color into
 * currentRed/Green/Blue, and those values are then driven by the field responders and drawn by
 * render. Each preset, Apply and Reset click writes the color to the config through
 * applyAndSaveColors and saves it right away. Back returns to the screen given to the constructor.
 */
package com.torvalor.daycounterplus.client.gui;

import com.torvalor.daycounterplus.config.ClientConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * currentRed/Green/Blue hold the color being previewed, which can differ from the config until
 * Apply is pressed; preview* holds the swatch rectangle that init computes for render.
 */
public class ColorsSettingsScreen extends Screen {
    private final Screen parent;
    private EditBox redField, greenField, blueField;
    private int currentRed, currentGreen, currentBlue;

    private int previewX, previewY, previewWidth, previewHeight;

    public ColorsSettingsScreen(Screen parent) {
        super(Component.literal("§6Colors Settings"));
        this.parent = parent;
    }

    private void updateCurrentColors(int r, int g, int b) {
        this.currentRed = r;
        this.currentGreen = g;
        this.currentBlue = b;
    }

    /**
     * Writes the config first and then the preview, so the swatch and the "Current" line match
     * what was just saved.
     */
    private void applyAndSaveColors(ClientConfig cfg, int r, int g, int b) {
        cfg.red = r;
        cfg.green = g;
        cfg.blue = b;
        updateCurrentColors(r, g, b);
        save(cfg);
    }

    /**
     * Any exception from cfg.save is caught and reported in chat. The message is skipped when
     * there is no player, such as when no world is loaded.
     */
    private void save(ClientConfig cfg) {
        try {
            cfg.save();
            if (minecraft.player != null) {
                minecraft.player.displayClientMessage(Component.literal("§aSettings saved!"), false);
            }
        } catch (Exception e) {
            if (minecraft.player != null) {
                minecraft.player.displayClientMessage(Component.literal("§cSave failed!"), false);
            }
        }
    }

    /**
     * An empty field throws NumberFormatException, so it keeps the previous value instead of
     * turning into 0. A value such as "999" is clamped to 255.
     */
    private int parseAndClamp(String value, int defaultValue) {
        try {
            return clamp(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    /**
     * Runs from every field's responder, so the swatch follows each keystroke. Nothing is saved
     * here.
     */
    private void updatePreviewFromFields() {
        currentRed = parseAndClamp(redField.getValue(), currentRed);
        currentGreen = parseAndClamp(greenField.getValue(), currentGreen);
        currentBlue = parseAndClamp(blueField.getValue(), currentBlue);
    }

    @Override
    protected void init() {
        // The preview starts from the saved color each time init runs, which includes a window
        // resize.
        ClientConfig cfg = ClientConfig.get();
        currentRed = cfg.red;
        currentGreen = cfg.green;
        currentBlue = cfg.blue;

        int cx = width / 2;
        int y = 60;
        int buttonWidth = 70;
        int buttonHeight = 20;
        int spacing = 10;

        // Primeira linha de botões de cores predefinidas (4 botões)
        int firstRowStartX = cx - (buttonWidth * 2 + spacing * 1);
        // The row start is cx - 150. Each button takes 80 pixels (70 wide plus 10 spacing), so the
        // four buttons run from cx - 150 to cx + 160.
        for (int i = 0; i < 4; i++) {
            // The lambda needs an effectively final copy of the loop variable, because i itself
            // changes.
            int index = i; // Capturar índice para closure
            // Define cores predefinidas
            int[][] predefinedColors = new int[][]{
                    {172, 0, 230}, // Roxo do End Portal
                    {255, 0, 0},
                    {0, 255, 0},
                    {0, 0, 255},
                    {255, 255, 0},
                    {128, 0, 128},
                    {0, 255, 255},
                    {255, 255, 255}
            };
            // Nomes das cores predefinidas
            String[] colorNames = new String[]{
                    "Ender", "Red", "Green", "Blue", "Yellow", "Purple", "Cyan", "White"
            };
            // Presets apply and save at once and do not rewrite the text fields.
            addRenderableWidget(Button.builder(Component.literal(colorNames[i]), b ->
                            applyAndSaveColors(cfg, predefinedColors[index][0], predefinedColors[index][1], predefinedColors[index][2])
                    ).bounds(firstRowStartX + i * (buttonWidth + spacing), y, buttonWidth, buttonHeight)
                    .build());
        }

        y += buttonHeight + spacing;

        // Segunda linha de botões de cores predefinidas (4 botões)
        int secondRowStartX = cx - (buttonWidth * 2 + spacing * 1);
        // Indices 4 to 7 choose the last four presets, and (i - 4) puts them in the same four
        // columns as the first row.
        for (int i = 4; i < 8; i++) {
            int index = i; // Capturar índice para closure
            int[][] predefinedColors = new int[][]{
                    {172, 0, 230},
                    {255, 0, 0},
                    {0, 255, 0},
                    {0, 0, 255},
                    {255, 255, 0},
                    {128, 0, 128},
                    {0, 255, 255},
                    {255, 255, 255}
            };
            String[] colorNames = new String[]{
                    "Ender", "Red", "Green", "Blue", "Yellow", "Purple", "Cyan", "White"
            };
            addRenderableWidget(Button.builder(Component.literal(colorNames[i]), b ->
                            applyAndSaveColors(cfg, predefinedColors[index][0], predefinedColors[index][1], predefinedColors[index][2])
                    ).bounds(secondRowStartX + (i - 4) * (buttonWidth + spacing), y, buttonWidth, buttonHeight)
                    .build());
        }

        y += buttonHeight + 25;

        // Cabeçalho para seção personalizada
        addRenderableWidget(new StringWidget(cx - 150, y - 15, 300, 10, Component.literal("🔧 §6Custom RGB Values (0-255)"), font));

        // Campos de entrada centralizados
        int fieldWidth = 50;
        // The block is 3 fields of 50 plus 2 gaps of 10, so 170 pixels, and it starts at cx - 85.
        int totalFieldsWidth = fieldWidth * 3 + spacing * 2;
        int fieldsStartX = cx - totalFieldsWidth / 2;

        redField = new EditBox(font, fieldsStartX, y, fieldWidth, 20, Component.literal("R"));
        redField.setValue(String.valueOf(currentRed));
        redField.setMaxLength(3);
        // Only digits are accepted, and setMaxLength(3) caps the length, so parsing only ever sees
        // 0 to 999 or an empty string.
        redField.setFilter(s -> s.matches("\\d*"));
        redField.setResponder(text -> updatePreviewFromFields());
        addRenderableWidget(redField);

        greenField = new EditBox(font, fieldsStartX + fieldWidth + spacing, y, fieldWidth, 20, Component.literal("G"));
        greenField.setValue(String.valueOf(currentGreen));
        greenField.setMaxLength(3);
        greenField.setFilter(s -> s.matches("\\d*"));
        greenField.setResponder(text -> updatePreviewFromFields());
        addRenderableWidget(greenField);

        blueField = new EditBox(font, fieldsStartX + (fieldWidth + spacing) * 2, y, fieldWidth, 20, Component.literal("B"));
        blueField.setValue(String.valueOf(currentBlue));
        blueField.setMaxLength(3);
        blueField.setFilter(s -> s.matches("\\d*"));
        blueField.setResponder(text -> updatePreviewFromFields());
        addRenderableWidget(blueField);

        // Preview da cor ao lado dos campos
        previewWidth = 50;
        previewHeight = 20;
        // The swatch starts 30 pixels after the last field, which is cx + 115.
        previewX = fieldsStartX + totalFieldsWidth + spacing * 3;
        previewY = y;

        addRenderableWidget(new StringWidget(previewX - 15, previewY - 14, previewWidth+32, 10, Component.literal("Preview"), font));

        y += 36;

        // Botão para aplicar cor personalizada
        addRenderableWidget(Button.builder(Component.literal("§aApply & Save"), b -> {
                    // The fields are read again at click time, so the saved color is exactly what
                    // they show.
                    updatePreviewFromFields();
                    applyAndSaveColors(cfg, currentRed, currentGreen, currentBlue);
                }
        ).bounds(cx - 60, y, 120, 20).build());

        y += 36;

        // Botão de reset para cor padrão (branco)
        addRenderableWidget(Button.builder(Component.literal("§cReset to Default"), b -> {
            // White is saved first, and then the fields are rewritten so they match the saved
            // color.
            applyAndSaveColors(cfg, 255, 255, 255);
            redField.setValue("255");
            greenField.setValue("255");
            blueField.setValue("255");
        }).bounds(cx - 75, y, 150, 20).build());

        y += 36;

        // Botão de voltar
        addRenderableWidget(Button.builder(Component.literal("← Back"), b ->
                        minecraft.setScreen(parent))
                .bounds(cx - 40, y, 80, 20).build());
    }

    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        // The 0xE0 alpha gives a mostly opaque dark backdrop behind all widgets.
        gg.fill(0, 0, width, height, 0xE01E1E1E);

        // Títulos
        String title = "Colors Settings";
        int titleWidth = font.width(title);
        gg.drawString(font, "§6" + title, (width - titleWidth) / 2, 18, 0xFFFFFF, false);

        // Cor atual - exibir valores numéricos
        String currentText = String.format("Current: R:%d G:%d B:%d", currentRed, currentGreen, currentBlue);
        int currentWidth = font.width(currentText);
        gg.drawString(font, currentText, (width - currentWidth) / 2, 36, 0xAAAAAA, false);

        // Preview com borda
        int colorPreview = 0xFF000000 | (currentRed << 16) | (currentGreen << 8) | currentBlue;
        // A 2-pixel black frame is drawn first, and the swatch is filled inside it.
        gg.fill(previewX - 2, previewY - 2, previewX + previewWidth + 2, previewY + previewHeight + 2, 0xFF000000);
        gg.fill(previewX, previewY, previewX + previewWidth, previewY + previewHeight, colorPreview);

        // Called last, so buttons and fields are drawn over the backdrop and the swatch.
        super.render(gg, mouseX, mouseY, partialTick);
    }

    /**
     * Kept empty so the translucent fill in render is the only backdrop.
     */
    @Override
    public void renderBackground(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        // Não renderiza background
    }
}
