// Stand-in for the Bukkit API: the two chat colours the plug-in sends and the '&' code translation.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(java.util.regex.Pattern.quote("" + altColorChar) + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}
}
