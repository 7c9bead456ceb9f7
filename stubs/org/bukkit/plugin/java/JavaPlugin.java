// Stand-in for the Bukkit API (stubs/): the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;

	/** Called by the server that loads the plug-in, before onEnable. */
	public final void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml in the data folder again; without that file the config is empty. */
	public void reloadConfig() {
		Map<String, Object> values = null;
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			try (Reader in = new FileReader(file)) {
				values = new Yaml().load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		config = new FileConfiguration(values == null ? new HashMap<String, Object>() : values) {
		};
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
