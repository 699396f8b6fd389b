// Stand-in for NeoForge's FMLCommonSetupEvent, posted on the mod bus once the mods are constructed.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
}
