// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.Collections;
import java.util.List;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;

public abstract class JavaPlugin {

    public YamlConfiguration description;

    public abstract void onEnable();

    public abstract void onDisable();

    public Bukkit getServer() {
        return Bukkit.getServer();
    }

    /**
     * Returns the plugin itself in place of Bukkit's PluginDescriptionFile, so getVersion and
     * getAuthors read the plugin.yml held in description.
     */
    public JavaPlugin getDescription() {
        return this;
    }

    /**
     * Reads only the author key, giving a one-item list holding null if it is absent; Bukkit also
     * adds the authors list.
     */
    public List<String> getAuthors() {
        return Collections.singletonList(description.getString("author"));
    }

    public String getVersion() {
        return description.getString("version");
    }
}
