// Stand-in for the Bukkit API: a plug-in's config.yml, read and written as YAML with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final Map<String, Object> root;

	private FileConfiguration(Map<String, Object> root)
	{
		this.root = root;
	}

	/** The file's contents, or an empty configuration when there is no such file. */
	public static FileConfiguration load(File file)
	{
		Map<String, Object> root = null;
		if (file.exists())
		{
			try (Reader in = new FileReader(file, StandardCharsets.UTF_8))
			{
				root = new Yaml().load(in);
			}
			catch (IOException e)
			{
				throw new IllegalStateException("Could not read " + file, e);
			}
		}
		return new FileConfiguration(root == null ? new LinkedHashMap<>() : root);
	}

	/** Sets the value at a dotted path, where each part but the last names a nested section. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		section.put(keys[keys.length - 1], value);
	}

	public void save(File file) throws IOException
	{
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file, StandardCharsets.UTF_8))
		{
			new Yaml(options).dump(root, out);
		}
	}
}
