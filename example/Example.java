// The host's part of a single-player game, run in the stand-in of Minecraft and Forge (stubs/):
// load the mod, start a server in a world folder (the first argument, else a fresh one), join a
// player, then use each enchantment as a player would.

import com.zalratix.ssench.config.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Runs one whole session from main. Each enchantment's section gives a new sword to hotbar slot 0,
 * which replaces the sword from the section before it.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// With no argument a new temporary folder is made on each run, so the config file is
		// created fresh and the printed flags are its defaults. A folder passed in keeps whatever
		// ssench-server.toml it already holds.
		Path world = args.length > 0 ? Paths.get(args[0]) : Files.createTempDirectory("ssench-world");
		// The steps run in the same order as Game.join in the tests: load the mod, build the
		// server on the world folder, start it, then have the client join.
		ModLoader.load();
		MinecraftServer server = new MinecraftServer(world);
		server.start();
		Minecraft minecraft = Minecraft.func_71410_x();
		minecraft.join(server);
		// Registry names are sorted before printing, so the line reads the same on every run.
		System.out.println("enchantments: " + names(ForgeRegistries.ENCHANTMENTS.getValues()));
		System.out.println("container types: " + names(ForgeRegistries.CONTAINERS.getValues()));
		System.out.println("screens bound: " + ScreenManager.FACTORIES.size());
		// The flags are read after the join, when the world's config file has been loaded.
		System.out.println("config " + world.resolve("serverconfig/ssench-server.toml") + ": enableCraftable=" + Config.enableCraftable
				+ " enableStorage=" + Config.enableStorage + " enableTeleport=" + Config.enableTeleport);

		// Craftable: a right-click opens the grid; three planks over two, then shift-click the result.
		minecraft.give(0, enchanted("ssench:craftable", 1));
		// Hotbar slots 1 and 2 appear as window slots 11 and 12 once the crafting window is open.
		minecraft.give(1, new ItemStack(Items.OAK_PLANKS, 3));
		minecraft.give(2, new ItemStack(Items.OAK_PLANKS, 2));
		minecraft.rightClick(Hand.MAIN_HAND);
		draw(minecraft);
		// The clicks pick up the 3 planks, drop them on grid slot 1, pick up the 2 planks and drop
		// them on grid slot 4, one row below. That vertical pair of planks allows two crafts,
		// because the smaller pile holds 2.
		for (int slot : new int[] {11, 1, 12, 4}) {
			minecraft.clickSlot(slot, 0, ClickType.PICKUP);
		}
		// This reads the server player's window, not the client's.
		Container grid = minecraft.connection.player.openContainer;
		System.out.println("craftable: result slot " + slots(grid, 0, 1));
		// Shift-clicking the result crafts as many times as the grid allows. In CraftableTest this
		// gives 8 sticks and leaves 1 plank in grid slot 1.
		minecraft.clickSlot(0, 0, ClickType.QUICK_MOVE);
		// The inventory is window slots 10 to 45, and the grid is slots 1 to 9.
		System.out.println("craftable: after shift-click, inventory " + slots(grid, 10, 46) + ", grid " + slots(grid, 1, 10));
		minecraft.closeScreen();

		// Storage: a level-2 store in the main hand; five stacks of cobblestone shift-clicked in.
		minecraft.give(0, enchanted("ssench:storage", 2));
		// Five stacks of 64 make 320, more than one level-2 store slot holds (256). The store
		// should therefore show 256 in slot 0 and 64 in slot 1.
		for (int i = 1; i <= 5; ++i) {
			minecraft.give(i, new ItemStack(Items.COBBLESTONE, 64));
		}
		minecraft.rightClick(Hand.MAIN_HAND);
		draw(minecraft);
		// In the storage window the store is slots 0 to 53 and the inventory starts at 54, so
		// hotbar slots 1 to 5 are slots 55 to 59.
		for (int slot = 55; slot <= 59; ++slot) {
			minecraft.clickSlot(slot, 0, ClickType.QUICK_MOVE);
		}
		System.out.println("storage: store " + slots(minecraft.connection.player.openContainer, 0, 54));
		minecraft.closeScreen();
		// The second right-click builds a new window. It shows the same contents only if closing
		// wrote them into the sword.
		minecraft.rightClick(Hand.MAIN_HAND);
		System.out.println("storage: opened again, read from the item " + slots(minecraft.connection.player.openContainer, 0, 54));
		minecraft.closeScreen();

		// Teleport: the client looks at a point, the player right-clicks.
		minecraft.give(0, enchanted("ssench:teleport", 1));
		// This sets what the client is looking at, and the teleport aims at that point.
		minecraft.field_71476_x = new RayTraceResult(new Vec3d(12.5, 70.0, -3.5));
		PlayerEntity player = minecraft.connection.player;
		System.out.println("teleport: before " + player.posX + ", " + player.posY + ", " + player.posZ);
		minecraft.rightClick(Hand.MAIN_HAND);
		System.out.println("teleport: after " + player.posX + ", " + player.posY + ", " + player.posZ);
	}

	/**
	 * Each call makes a new sword, so a new Storage sword starts with an empty store.
	 */
	private static ItemStack enchanted(String enchantment, int level) {
		ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
		sword.func_77966_a(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(enchantment)), level);
		return sword;
	}

	private static void draw(Minecraft minecraft) {
		// Returns early when the right-click opened nothing, so render is never called on null.
		if (minecraft.currentScreen == null) {
			System.out.println("  no screen opened (switched off in the config?)");
			return;
		}
		// The list is cleared first so that only this frame's lines are printed.
		minecraft.drawn.clear();
		minecraft.currentScreen.render(0, 0, 0.0f);
		minecraft.drawn.forEach(line -> System.out.println("  drew: " + line));
	}

	/**
	 * Lists the non-empty stacks in slots from up to, but not including, to, each with its slot
	 * number. A 54-slot store holding 320 cobblestone prints only "[slot 0: 256 cobblestone, slot
	 * 1: 64 cobblestone]".
	 */
	private static String slots(Container container, int from, int to) {
		if (container == null) {
			return "[nothing open]";
		}
		StringBuilder text = new StringBuilder("[");
		for (int i = from; i < to; ++i) {
			ItemStack stack = container.func_75139_a(i).func_75211_c();
			// A builder length above 1 means an entry already follows "[", so a separator is
			// needed.
			text.append(stack.func_190926_b() ? "" : (text.length() > 1 ? ", " : "") + "slot " + i + ": " + stack);
		}
		return text.append("]").toString();
	}

	private static String names(Collection<? extends ForgeRegistryEntry<?>> entries) {
		return entries.stream().map(entry -> entry.getRegistryName().toString()).sorted().collect(Collectors.joining(", "));
	}
}
