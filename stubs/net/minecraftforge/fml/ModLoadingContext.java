// Stand-in for the host class ModLoadingContext: the mod being loaded, its bus and its configs.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	/**
	 * One context for the whole JVM, set by activate; Forge keeps one per thread.
	 */
	private static ModLoadingContext current;

	private final String modId;
	private final IEventBus bus;

	ModLoadingContext(String modId, IEventBus bus) {
		this.modId = modId;
		this.bus = bus;
	}

	static void activate(ModLoadingContext context) {
		current = context;
	}

	public static ModLoadingContext get() {
		return current;
	}

	public IEventBus getModEventBus() {
		return bus;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		ModConfig.CONFIGS.add(new ModConfig(type, spec, modId, bus));
	}
}
