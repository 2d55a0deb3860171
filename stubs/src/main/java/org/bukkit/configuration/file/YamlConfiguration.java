// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bspfsystems.yamlconfiguration.file.YamlConfigurationOptions;

/**
 * Unlike Bukkit's YamlConfiguration, this class extends no configuration base type and only
 * forwards these few calls to the bspfsystems YamlConfiguration held in yaml.
 */
public class YamlConfiguration {

    private org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            config.yaml = org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file);
        }
        return config;
    }

    /**
     * Returns the bspfsystems options type, not Bukkit's YamlConfigurationOptions, so chained
     * option calls follow that library's methods.
     */
    public YamlConfigurationOptions options() {
        return yaml.options();
    }

    public void addDefault(String path, Object value) {
        yaml.addDefault(path, value);
    }

    public String getString(String path) {
        return yaml.getString(path);
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        yaml.save(file);
    }
}
