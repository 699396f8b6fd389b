// Stand-in for NeoForge's RegisterKeyMappingsEvent: hands each mapping to the client's key registry.
package net.neoforged.neoforge.client.event;

import java.util.function.Consumer;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    private final Consumer<KeyMapping> registry;

    public RegisterKeyMappingsEvent(Consumer<KeyMapping> registry) {
        this.registry = registry;
    }

    public void register(KeyMapping mapping) {
        registry.accept(mapping);
    }
}
