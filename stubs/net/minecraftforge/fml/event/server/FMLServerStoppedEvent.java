// Stand-in for the host class FMLServerStoppedEvent: posted when a server started in this JVM has stopped.
package net.minecraftforge.fml.event.server;

import net.minecraftforge.eventbus.api.Event;

public class FMLServerStoppedEvent extends Event {
}
