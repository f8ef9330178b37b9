// Stand-in for the host's mod loader: finds the mod through META-INF/mods.toml and brings it up as Forge does.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.Reader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

public class ModLoader {
	/**
	 * Constructs the mod of the modId in mods.toml, registers its subscribers, fills the
	 * registries and the object holders, then posts the setup events of this physical side.
	 */
	public static void load() {
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			URL modsToml = loader.getResource("META-INF/mods.toml");
			String modId;
			try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
				List<Config> mods = new TomlParser().parse(reader).get("mods");
				modId = mods.get(0).get("modId");
			}
			// The mod's own compiled classes sit beside META-INF; the host's (net/) are not the mod's.
			Path root = Paths.get(modsToml.toURI()).getParent().getParent();
			List<String> names;
			try (Stream<Path> files = Files.walk(root)) {
				names = files.map(file -> root.relativize(file).toString())
						.filter(name -> name.endsWith(".class") && !name.startsWith("net/"))
						.map(name -> name.substring(0, name.length() - 6).replace('/', '.'))
						.sorted().collect(Collectors.toList());
			}
			List<Class<?>> classes = new ArrayList<>();
			for (String name : names) {
				classes.add(Class.forName(name, false, loader));
			}

			EventBus bus = new EventBus();
			ModLoadingContext.activate(new ModLoadingContext(modId, bus));
			for (Class<?> type : classes) {
				Mod mod = type.getAnnotation(Mod.class);
				if (mod != null && mod.value().equals(modId)) {
					type.getConstructor().newInstance();
				}
			}
			for (Class<?> type : classes) {
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
						&& Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(type);
				}
			}
			for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
				bus.post(new RegistryEvent.Register<>(registry));
			}
			for (Class<?> type : classes) {
				for (Field field : type.getDeclaredFields()) {
					// Only static fields carrying their own ObjectHolder are filled, each from the
					// full registry name in value; Forge also reads ObjectHolder on a class and
					// builds entry names from its field names.
					ObjectHolder holder = field.getAnnotation(ObjectHolder.class);
					if (holder == null || !Modifier.isStatic(field.getModifiers())) {
						continue;
					}
					for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
						if (registry.getRegistrySuperType().isAssignableFrom(field.getType())) {
							field.setAccessible(true);
							field.set(null, registry.getValue(new ResourceLocation(holder.value())));
						}
					}
				}
			}
			bus.post(new FMLCommonSetupEvent());
			if (FMLEnvironment.dist == Dist.CLIENT) {
				bus.post(new FMLClientSetupEvent());
			}
		} catch (Exception e) {
			throw new IllegalStateException("the mod did not load", e);
		}
	}
}
