// Stand-in for the host class FMLClientSetupEvent: posted on the mod's bus on a physical client.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
