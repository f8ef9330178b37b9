// Stand-in for the host class FMLCommonSetupEvent: posted on the mod's bus after registration.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
