// Stand-in for the host class ForgeRegistry: entries of one type by their registry names.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
	private final Class<?> type;
	private final Map<ResourceLocation, V> entries = new ConcurrentHashMap<>();

	ForgeRegistry(Class<?> type) {
		this.type = type;
	}

	@Override
	public Class<?> getRegistrySuperType() {
		return type;
	}

	@Override
	@SafeVarargs
	public final void registerAll(V... values) {
		for (V value : values) {
			entries.put(value.getRegistryName(), value);
		}
	}

	@Override
	public V getValue(ResourceLocation key) {
		// Unknown names give null for every registry here; Forge's item registry gives air
		// instead.
		return entries.get(key);
	}

	@Override
	public Collection<V> getValues() {
		return entries.values();
	}
}
