// Stand-in for the host class RecipeManager: the server's recipes by id.
package net.minecraft.item.crafting;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;

public class RecipeManager {
	/**
	 * Holds only what addRecipe puts in; the game loads its recipes from data packs.
	 */
	private final Map<ResourceLocation, IRecipe<?>> recipes = new ConcurrentHashMap<>();

	public void addRecipe(ResourceLocation id, IRecipe<?> recipe) {
		recipes.put(id, recipe);
	}

	public Stream<ResourceLocation> func_215378_c() {
		return recipes.keySet().stream();
	}

	public Optional<? extends IRecipe<?>> func_215367_a(ResourceLocation id) {
		return Optional.ofNullable(recipes.get(id));
	}
}
