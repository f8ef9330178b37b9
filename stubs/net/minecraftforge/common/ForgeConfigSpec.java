// Stand-in for the host class ForgeConfigSpec: the entries of a config, their defaults and the loaded data.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private CommentedConfig config;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
		for (ConfigValue<?> value : values) {
			value.spec = this;
		}
	}

	/**
	 * Sets each missing or wrong value to its default; true when anything changed.
	 */
	public boolean correct(CommentedConfig data) {
		// Only fills missing or mistyped entries; the real spec also drops keys it does not
		// define.
		boolean changed = false;
		for (ConfigValue<?> value : values) {
			Object current = data.get(value.path);
			Object fallback = value.defaultSupplier.get();
			if (current == null || !fallback.getClass().isInstance(current)) {
				data.set(value.path, fallback);
				changed = true;
			}
			data.setComment(value.path, value.comment);
		}
		return changed;
	}

	public void setConfig(CommentedConfig config) {
		this.config = config;
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
			T holder = consumer.apply(this);
			return Pair.of(holder, new ForgeConfigSpec(values));
		}

		/**
		 * Adds the name whole; the real builder splits it at dots into several levels.
		 */
		public Builder push(String name) {
			path.add(name);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		/**
		 * Ignores the key, where the real builder records it for the entry.
		 */
		public Builder translation(String key) {
			return this;
		}

		public BooleanValue define(String name, Supplier<Boolean> defaultSupplier) {
			List<String> valuePath = new ArrayList<>(path);
			valuePath.add(name);
			BooleanValue value = new BooleanValue(valuePath, defaultSupplier, comment);
			comment = null;
			values.add(value);
			return value;
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final Supplier<T> defaultSupplier;
		private final String comment;
		private ForgeConfigSpec spec;

		ConfigValue(List<String> path, Supplier<T> defaultSupplier, String comment) {
			this.path = path;
			this.defaultSupplier = defaultSupplier;
			this.comment = comment;
		}

		public T get() {
			return spec.config.get(path);
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, Supplier<Boolean> defaultSupplier, String comment) {
			super(path, defaultSupplier, comment);
		}
	}
}
