// The stand-in client: does the game's and NeoForge's part for the mod and no more. It loads the
// mods found on the class path, then plays one typed command a line; see README.md.
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

public class StandInClient {
    static {
        // The bus logs through log4j, which has no backend here: use its built-in simple logger.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    private final PrintStream out;
    private final Minecraft minecraft = new Minecraft();
    private final IEventBus gameBus = BusBuilder.builder().build();
    private final List<KeyMapping> keyMappings = new ArrayList<>();
    private int mouseX;
    private int mouseY;

    public StandInClient(Path gameDir, PrintStream out) {
        this.out = out;
        FMLPaths.setGameDir(gameDir);
    }

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of("run");
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
        }
        StandInClient client = new StandInClient(gameDir, new PrintStream(System.out, true, StandardCharsets.UTF_8));
        client.loadMods();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            client.run(line);
        }
    }

    /**
     * Loads each mod as NeoForge does: the classes beside each neoforge.mods.toml are scanned, the
     * @Mod class is constructed with its own bus, and each client @EventBusSubscriber method goes
     * on the mod bus when its event is a mod bus event, else on the game bus.
     */
    public void loadMods() throws Exception {
        ClassLoader loader = StandInClient.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
            IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            String modId = null;
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod == null) continue;
                // Only a public constructor taking the bus alone is looked up, so any other
                // constructor fails here. NeoForge also accepts constructors that add the mod
                // container or the dist.
                type.getConstructor(IEventBus.class).newInstance(modBus);
                modId = mod.value();
                out.println("Loaded mod " + modId + " (" + type.getName() + ")");
            }
            for (Class<?> type : classes) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
                if (!subscriber.modid().isEmpty() && !subscriber.modid().equals(modId)) continue;
                for (Method method : type.getDeclaredMethods()) {
                    SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                    if (subscribe == null || !Modifier.isStatic(method.getModifiers())) continue;
                    Class<? extends Event> event = method.getParameterTypes()[0].asSubclass(Event.class);
                    listen(IModBusEvent.class.isAssignableFrom(event) ? modBus : gameBus, subscribe, event, method);
                }
            }
            // Only common setup and key-mapping registration are posted. NeoForge's other
            // lifecycle events, such as client setup, never reach the mod here.
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new RegisterKeyMappingsEvent(this::registerKeyMapping));
        }
    }

    private <T extends Event> void listen(IEventBus bus, SubscribeEvent subscribe, Class<T> event, Method method) {
        bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), event, e -> {
            try {
                method.invoke(null, e);
            } catch (ReflectiveOperationException failure) {
                throw new IllegalStateException(failure);
            }
        });
    }

    private void registerKeyMapping(KeyMapping mapping) {
        keyMappings.add(mapping);
        out.println("Registered key mapping " + mapping.name + ": key " + mapping.key + " (" + mapping.category + ")");
    }

    /** Plays one command line, and prints the open screen when the command changed it. */
    public void run(String line) {
        String[] words = line.trim().split(" ", 2);
        String args = words.length > 1 ? words[1] : "";
        Screen before = minecraft.screen;
        try {
            switch (words[0]) {
                case "join" -> join(Long.parseLong(args.trim()));
                case "leave" -> leave();
                case "tick" -> tick(Long.parseLong(args.trim()));
                case "key" -> key(Integer.parseInt(args.trim()));
                case "type" -> type(args);
                case "move" -> move(args);
                case "click" -> click(args);
                case "frame" -> frame();
                case "" -> { }
                default -> out.println("unknown command: " + words[0]);
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            out.println("bad arguments: " + line);
        }
        if (minecraft.screen != before) {
            out.println("screen: " + (minecraft.screen == null ? "none" : minecraft.screen.getClass().getSimpleName()));
        }
    }

    private void join(long dayTime) {
        minecraft.level = new ClientLevel(dayTime);
        minecraft.player = new LocalPlayer(out);
        out.println("joined a world at day time " + dayTime);
    }

    private void leave() {
        minecraft.level = null;
        minecraft.player = null;
        out.println("left the world");
    }

    private void tick(long ticks) {
        if (minecraft.level == null) {
            out.println("not in a world");
            return;
        }
        minecraft.level.tick(ticks);
        out.println("day time " + minecraft.level.getDayTime() + ", game time " + minecraft.level.getGameTime());
    }

    /** With no screen open a press counts a click on each mapping of that key; else the screen takes it. */
    private void key(int code) {
        if (minecraft.screen == null) {
            for (KeyMapping mapping : keyMappings) {
                if (mapping.key == code) mapping.clicks++;
            }
        } else {
            minecraft.screen.keyPressed(code);
        }
        // The event is posted once per typed press. The game also fires it for key releases and
        // repeats, which never happen here.
        gameBus.post(new InputEvent.Key());
    }

    private void type(String text) {
        if (minecraft.screen == null) return;
        for (char c : text.toCharArray()) minecraft.screen.charTyped(c);
    }

    private void move(String args) {
        String[] xy = args.trim().split("\\s+");
        mouseX = Integer.parseInt(xy[0]);
        mouseY = Integer.parseInt(xy[1]);
    }

    private void click(String args) {
        move(args);
        if (minecraft.screen != null) minecraft.screen.mouseClicked(mouseX, mouseY);
    }

    private void frame() {
        out.println("frame");
        GuiGraphics gg = new GuiGraphics(out);
        gameBus.post(new RenderGuiEvent.Post(gg));
        if (minecraft.screen != null) minecraft.screen.render(gg, mouseX, mouseY, 0f);
    }
}
