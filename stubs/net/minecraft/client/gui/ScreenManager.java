// Stand-in for the host class ScreenManager: the screen factory of each container type.
package net.minecraft.client.gui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
	public static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new ConcurrentHashMap<>();

	public static <M extends Container, U extends ContainerScreen<M>> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
		FACTORIES.put(type, factory);
	}

	/**
	 * On the client thread: the client's container from the type's factory, then the screen bound
	 * to the type, made current and set up. A type with no screen opens nothing.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Container> void openScreen(ContainerType<T> type, Minecraft minecraft, int windowId, ITextComponent title) {
		IScreenFactory<T, ?> factory = (IScreenFactory<T, ?>) FACTORIES.get(type);
		if (factory == null) {
			return;
		}
		PlayerInventory inv = minecraft.player.field_71071_by;
		T container = type.create(windowId, inv);
		minecraft.player.openContainer = container;
		minecraft.currentScreen = factory.create(container, inv, title);
		// The size is fixed at 427 by 240, where the game uses the window's scaled size.
		minecraft.currentScreen.init(minecraft, 427, 240);
	}

	public interface IScreenFactory<T extends Container, U extends ContainerScreen<T>> {
		U create(T container, PlayerInventory inv, ITextComponent title);
	}
}
