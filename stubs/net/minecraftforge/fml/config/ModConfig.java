// Stand-in for the host class ModConfig: a mod's config file, read with night-config when a server starts.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public class ModConfig {
	/**
	 * Every config the mods registered, as the host's config tracker keeps them.
	 */
	public static final List<ModConfig> CONFIGS = new CopyOnWriteArrayList<>();

	private final Type type;
	private final ForgeConfigSpec spec;
	private final String modId;
	private final IEventBus bus;
	private CommentedFileConfig configData;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId, IEventBus bus) {
		this.type = type;
		this.spec = spec;
		this.modId = modId;
		this.bus = bus;
	}

	/**
	 * Reads each config of the type from the folder, sets missing or wrong values to their
	 * defaults and saves the file, hands the data to the spec and posts Loading on the mod's bus.
	 */
	public static void loadAll(Type type, Path folder) {
		for (ModConfig config : CONFIGS) {
			if (config.type != type) {
				continue;
			}
			try {
				Files.createDirectories(folder);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			// Unlike Forge, the file is not watched, so edits made while running post no Reloading
			// event.
			config.configData = CommentedFileConfig.builder(folder.resolve(config.getFileName()), TomlFormat.instance()).sync().build();
			config.configData.load();
			if (config.spec.correct(config.configData)) {
				config.configData.save();
			}
			config.spec.setConfig(config.configData);
			config.bus.post(new Loading(config));
		}
	}

	public ForgeConfigSpec getSpec() {
		return spec;
	}

	public String getFileName() {
		return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
	}

	public CommentedConfig getConfigData() {
		return configData;
	}

	public void save() {
		configData.save();
	}

	public enum Type {
		COMMON,
		CLIENT,
		SERVER
	}

	public static class ModConfigEvent extends Event {
		private final ModConfig config;

		ModConfigEvent(ModConfig config) {
			this.config = config;
		}

		public ModConfig getConfig() {
			return config;
		}
	}

	public static class Loading extends ModConfigEvent {
		Loading(ModConfig config) {
			super(config);
		}
	}
}
