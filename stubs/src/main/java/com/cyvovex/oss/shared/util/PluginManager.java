// Stand-in for the NMS server's business-tier plugin registry. It reads a plugin file (such as
// businessTierPlugins.xml) from the configuration directory; each top-level element names a
// plugin and holds the implementation class name, e.g.
// <plugins><sectionTraceComputer>com.example.MyComputer</sectionTraceComputer></plugins>.
package com.cyvovex.oss.shared.util;

import com.cyvovex.oss.shared.framework.ConfigManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.XMLConfiguration;

public class PluginManager {

    private static final Map<String, PluginManager> INSTANCES = new HashMap<String, PluginManager>();

    private final XMLConfiguration plugins;

    private PluginManager(File file) {
        XMLConfiguration config = new XMLConfiguration();
        if (file.exists()) {
            try {
                config.load(file);
            } catch (ConfigurationException e) {
                throw new IllegalArgumentException("Cannot read plugin file " + file, e);
            }
        } else {
            Trace.warn(PluginManager.class, "No plugin file " + file + ": no plugins configured");
        }
        this.plugins = config;
    }

    /**
     * The registry of the named plugin file in the configuration directory, read on first use.
     */
    public static synchronized PluginManager onlyInstance(String xmlFile) {
        PluginManager pm = INSTANCES.get(xmlFile);
        if (pm == null) {
            pm = new PluginManager(new File(ConfigManager.getConfigurationDirectory(), xmlFile));
            INSTANCES.put(xmlFile, pm);
        }
        return pm;
    }

    /**
     * @return the configured value (a class name) of the plugin, or null if it is not configured
     */
    public Object getPlugin(String name) {
        return plugins.getString(name);
    }
}
