// Stand-in for the Bukkit API (stubs/): the values read from a plug-in's config.yml.
package org.bukkit.configuration.file;

import java.util.Map;

public abstract class FileConfiguration {

	private final Map<String, Object> values;

	protected FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public Object get(String path) {
		return values.get(path);
	}
}
