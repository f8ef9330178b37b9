// Stand-in for the host class I18n: gives the key back, as no language is loaded.
package net.minecraft.client.resources;

public class I18n {
	public static String func_135052_a(String key, Object... args) {
		return key;
	}
}
