// Stand-in for the host class ForgeRegistryEntry: an entry that carries its registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
	private ResourceLocation registryName;

	@SuppressWarnings("unchecked")
	public final V setRegistryName(String modID, String name) {
		// The name can be set again here; Forge throws once it is set.
		registryName = new ResourceLocation(modID, name);
		return (V) this;
	}

	public final ResourceLocation getRegistryName() {
		return registryName;
	}
}
