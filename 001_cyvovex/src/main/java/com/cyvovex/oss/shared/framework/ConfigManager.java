package com.cyvovex.oss.shared.framework;

import com.cyvovex.oss.shared.util.Trace;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.configuration.AbstractConfiguration;
import org.apache.commons.configuration.AbstractHierarchicalFileConfiguration;
import org.apache.commons.configuration.BaseConfiguration;
import org.apache.commons.configuration.CombinedConfiguration;
import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.DefaultConfigurationBuilder;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.XMLConfiguration;
import org.apache.commons.configuration.event.ConfigurationErrorEvent;
import org.apache.commons.configuration.event.ConfigurationErrorListener;
import org.apache.commons.configuration.tree.UnionCombiner;

/**
 * Class with static methods for accessing the application configurations.
 *
 * The configurations are stored as static data and are reloaded once they are older than
 * {@link #CONFIG_MANAGER_RELOAD_TIME_MSEC}. To reload the configurations manually, there is a reload() method.
 */
public final class ConfigManager {

    private static final Trace log = new Trace(ConfigManager.class);

    private static final String CONFIG_DIR_PROPERTY = "ossConfigDir";
    private static final String CONFIG_FILE_PROPERTY = "ossConfigFile";

    private static final String MAIN_CONFIG_KEY = "ossConfig";

    private static String configDir = null;
    private static Map<String, Configuration> configs = null;
    private static Map<String, ConfigurationFile> configFiles = null;

    private static boolean hasLoaded = false;
    private static long lastLoadTime = 0L;
    /**
     * Public and not final, so callers can change it at runtime. Getters reload once the elapsed
     * time since lastLoadTime is strictly greater than this many milliseconds; 60000 is one
     * minute.
     */
    public static long CONFIG_MANAGER_RELOAD_TIME_MSEC = 60000L;

    /** Private constructor to prevent instances of this class */
    private ConfigManager() {
    }

    /**
     * Sets up empty maps and the directory but registers no files. Because it sets hasLoaded, a
     * later loadSetup will not register the main file either. It also sets lastLoadTime, so
     * getters do not reload until the threshold passes.
     */
    public static synchronized void loadForTest() {
        if (!hasLoaded) {
            configFiles = new HashMap<String, ConfigurationFile>();
            configs = new HashMap<String, Configuration>();

            // The directory is resolved in this order: a value already set, then the ossConfigDir
            // system property, then AppServer. Once set, it is kept for the life of the process.
            if (configDir == null) {
                configDir = System.getProperty(CONFIG_DIR_PROPERTY);
                if (configDir == null) {
                    configDir = AppServer.getInstance().getConfigDirectory();
                }
            }
            hasLoaded = true;
            lastLoadTime = System.currentTimeMillis();
        }
    }
    /** Loads the configuration upon request */
    private static synchronized void loadSetup() {
        // This runs only once per process, because hasLoaded is never cleared. Later calls keep
        // the existing maps and registered files.
        if (!hasLoaded) {
            configFiles = new HashMap<String, ConfigurationFile>();
            configs = new HashMap<String, Configuration>();

            if (configDir == null) {
                configDir = System.getProperty(CONFIG_DIR_PROPERTY);
                if (configDir == null) {
                    configDir = AppServer.getInstance().getConfigDirectory();
                }
            }

            // The main file name comes from the ossConfigFile property, falling back to AppServer.
            // It is always registered as HIERARCHICAL under MAIN_CONFIG_KEY.
            String mainConfigFile = System.getProperty(CONFIG_FILE_PROPERTY);
            if (mainConfigFile == null) {
                mainConfigFile = AppServer.getInstance().getConfigFile();
            }
            configFiles.put(MAIN_CONFIG_KEY, new ConfigurationFile(mainConfigFile, ConfigurationFileType.HIERARCHICAL));

            hasLoaded = true;
        }
    }

    /**
     * Adds a config file
     * @param configKey The key under which the configuration is stored
     */
    public static synchronized void addConfigFile(String configKey, ConfigurationFile configFile) {
        // loadSetup runs first so the maps exist and the main file is registered. load() then
        // re-reads every registered file, not only the new one. Reusing a key replaces its earlier
        // file.
        loadSetup();
        configFiles.put(configKey, configFile);
        load();
    }

    /** Forcefully reload all of the configuration files.  Cannot add new config files with this method */
    public static boolean reload() throws RuntimeException {
        load();
        return true;
    }

    /** Forcefully reload the given configuration file */
    public static boolean reload(String configKey) throws RuntimeException {
        // Reads only this key's file. lastLoadTime is unchanged, so the time-based reload still
        // counts from the last full load.
        load(configKey, configFiles.get(configKey));
        return true;
    }

    /** Forcefully reloads the given configFile and key */
    public synchronized static void load(String configKey, ConfigurationFile configFile) throws RuntimeException {
        // configDir and the file name are joined with '/'. For example, "conf" and "app.xml" give
        // "conf/app.xml". A relative result resolves against user.dir, which is why the debug line
        // prints it.
        String configPath = configDir + '/' + configFile.getFileName();
        try {
            if (Trace.isDebugEnabled(ConfigManager.class)) {
                Trace.debug(ConfigManager.class, String.format("Reading Config File: %s/%s", System.getProperty("user.dir"), configPath));
            }
            else {
                Trace.info(ConfigManager.class, "Reading Config File: " + configPath);
            }
            File f = new File(configPath);
            // A missing file is not an error. The key maps to an empty BaseConfiguration, so
            // lookups return an empty configuration rather than null.
            if (f.exists()) {
                AbstractHierarchicalFileConfiguration builder = null;
                ConfigurationFileType configFileType = configFile.getType();
                // Only the PROPERTIES branch sets this. It stores its result directly and skips
                // the builder setup below.
                boolean configurationLoaded = false;
                switch (configFileType) {
                case XML:
                    builder = new XMLConfiguration();
                    break;
                case PROPERTIES:
                    Configuration config = new PropertiesConfiguration(f);
                    configs.put(configKey, config);
                    configurationLoaded = true;
                    break;
                case HIERARCHICAL:
                    builder = new DefaultConfigurationBuilder();
                    //Wildcard builder
                    ((DefaultConfigurationBuilder) builder).addConfigurationProvider(WildcardConfigurationProvider.WILDCARD_CONFIG_ELEMENT, new WildcardConfigurationProvider());
                    break;
                default:
                    throw new RuntimeException("Unknown config file type: " + configFileType);
                }
                if (!configurationLoaded) {
                    builder.setBasePath(System.getProperty("user.dir"));
                    builder.setFileName(configPath);
                    // Clearing first leaves ConfigurationManagerErrorListener as the only listener
                    // on this builder.
                    builder.clearErrorListeners();
                    builder.addErrorListener(new ConfigurationManagerErrorListener());
                    // For HIERARCHICAL, getConfiguration reads the definition file and builds the
                    // configuration it declares, and that result is stored. For XML, the loaded
                    // builder itself is stored.
                    if (configFile.getType().equals(ConfigurationFileType.HIERARCHICAL)) {
                        configs.put(configKey, ((DefaultConfigurationBuilder)builder).getConfiguration());
                    }
                    else {
                        builder.load();
                        configs.put(configKey, builder);
                    }
                }
            } else {
                configs.put(configKey, new BaseConfiguration());
            }
        } catch (Exception ex) {
            // Every failure, including parse errors, is rethrown unchecked. The key keeps its
            // previous configuration, because put runs only after a successful build.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Loads all of the configuration files established in the loadSetup block
     *
     * @throws RuntimeException if an error occurs
     */
    public synchronized static void load() throws RuntimeException {
        loadSetup();
        // This is set before any file is read, so a load that fails still restarts the reload
        // timer.
        lastLoadTime = System.currentTimeMillis();  // Update lastLoadTime.
        Log4JTraceLogger.reload();
        // The first file that fails stops the loop, leaving the remaining files unreloaded.
        // HashMap order is unspecified.
        for (Map.Entry<String, ConfigurationFile> configFile : configFiles.entrySet()) {
            load(configFile.getKey(), configFile.getValue());
            if (Trace.isDebugEnabled(ConfigManager.class)) {
                // With the default threshold, the getConfiguration call inside dumpProperties does
                // not start another full reload, since lastLoadTime was just set.
                Trace.debug(ConfigManager.class, "Loaded Properties for " + configFile.getKey() + ": " + dumpProperties(configFile.getKey()));
            }
        }
    }

    /**
     * Returns the configuration directory for all config files
     */
    public static String getConfigurationDirectory() {
        // A null directory means setup has not run yet. The full reload sets it as a side effect.
        if (configDir == null) {
            reload();
        }
        return configDir;
    }

    /**
     * Checks if time has exceeded {@link #CONFIG_MANAGER_RELOAD_TIME_MSEC} msec to reload
     * the configuration.
     * @return true if a reload is necessary.
     */
    public static boolean checkTimeBasedReload() {
        long timeNow = System.currentTimeMillis();
        // Before the first load, lastLoadTime is 0, so the first check returns true. If the clock
        // moves backwards, the difference is negative and no reload happens.
        if (timeNow - lastLoadTime > CONFIG_MANAGER_RELOAD_TIME_MSEC) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Returns all loaded configuration files in a map with the passed key from addConfigFile.
     */
    public static Map<String, Configuration> getConfigurations() {
        // The returned map is the internal one that loads write into.
        if (configs == null || checkTimeBasedReload()) {
            reload();
        }
        return configs;
    }

    /**
     * Returns the configuration file loaded in this Manager.
     */
    public static Configuration getConfiguration() {
        return getConfiguration(MAIN_CONFIG_KEY);
    }

    /**
     * Returns if a configuration file is in the local static memory of the ConfigManager
     *
     * @param configKey The name of the configuration to check
     * @return If the configuration exists
     */
    public static boolean isConfigLoaded(String configKey) {
        if (configs == null) {
            return false;
        }

        return configs.containsKey(configKey);
    }

    /**
     * Returns the given configuration file loaded in this manager.
     */
    public static synchronized Configuration getConfiguration(String configKey) {
        // A stale cache causes a full reload. A key that is registered but has no loaded
        // configuration reloads only that file. Keys never registered give null.
        if ((configs == null || checkTimeBasedReload())) {
            reload();
        }
        else if (!configs.containsKey(configKey) && configFiles.containsKey(configKey)) {
            // Reload the individual config:
            reload(configKey);
        }
        if (configs.containsKey(configKey)) {
            return configs.get(configKey);
        }
        else {
            return null;
        }
    }

    /**
     * Returns all configuration items DELIMITED BY COMMAS.
     *
     * Useful when you're not sure if the properties is a vector or a comma
     * separated string.
     */
    public static String getCSVString(String configKey, String propertyName) {
        String safeString = null;
        Configuration config = getConfiguration(configKey);
        if (config == null) {
            return null;
        }
        try {
            // A list-valued property takes the catch path and comes back joined. For example,
            // ["a","b","c"] gives "a,b,c".
            if (config.getStringArray(propertyName).length > 1) {
                throw new ClassCastException(propertyName);
            }
            safeString = config.getString(propertyName);
        } catch (ClassCastException e) {
            // A vector exists.
            StringBuffer sb = new StringBuffer();
            String[] s = config.getStringArray(propertyName);
            for (int i = 0; i < s.length; i++) {
                sb.append(s[i]);
                if (i < s.length - 1) {
                    sb.append(',');
                }
            }
            safeString = sb.toString();
        }
        return safeString;
    }

    /**
     * Returns all configuration items DELIMITED BY COMMAS for the main configuration.
     *
     * Useful when you're not sure if the properties is a vector or a comma
     * separated string.
     */
    public static String getCSVString(String propertyName) {
        return getCSVString(MAIN_CONFIG_KEY, propertyName);
    }

    /**
     * Dumps all properties for the main Application Configuration file with a comma delimited String.
     */
    public static String dumpProperties() {
        return dumpProperties(MAIN_CONFIG_KEY);
    }

    /**
     * Dumps all properties for the given Configuration file key with a comma delimited String.
     */
    @SuppressWarnings("unchecked")
    public static String dumpProperties(String configKey) {
        Configuration config = getConfiguration(configKey);
        if (config == null) {
            return null;
        }
        // Every pair is followed by ", ", including the last. For example: "a=1, b=2, ".
        StringBuffer sb = new StringBuffer();
        Iterator<String> itor = config.getKeys();
        while (itor.hasNext()) {
            String key = itor.next();
            sb.append(key)
              .append('=')
              .append(config.getProperty(key))
              .append(", ");
        }

        return sb.toString();
    }

    /**
     * Return all properties for all configuration files (first level) with a comma delimited String
     */
    public static String dumpAllProperties(String configKey) {
        StringBuffer sb = new StringBuffer();
        Map<String, Configuration> map = getConfigurations();

        // The per-key dumps are appended back to back, separated only by each dump's trailing ",
        // ".
        for (String key : map.keySet()) {
            sb.append(dumpProperties(key));
        }

        return sb.toString();
    }

    /**
     * Inner class to handle the any configuration error
     */
    private static class ConfigurationManagerErrorListener implements ConfigurationErrorListener {
        @Override
        public void configurationError(ConfigurationErrorEvent event) {
            // Property Name is null if the error was not a key-lookup error.
            if (event.getPropertyName() != null) {
                Trace.warn(ConfigManager.class, "Commons configuration internal error", event.getCause());
            }
        }
    }

    /**
     * Combined configuration that searches a relative directory path for additional xml config files, as defined by xml-wildcard.
     */
    public static final class WildcardCombinedConfiguration extends CombinedConfiguration {

        private static final long serialVersionUID = 1L;
        private String fileNamePattern;

        public WildcardCombinedConfiguration() {
            // UnionCombiner merges the node trees of every matched file into one tree.
            this.setNodeCombiner(new UnionCombiner());
        }

        public void setFileNamePattern(String fileNamePattern) {
                this.fileNamePattern = fileNamePattern;
        }

        private void addMatchedFiles(String basePath) throws ConfigurationException {
                Path wildcardPath = Paths.get(basePath, fileNamePattern);
                log.info("Searching for additional config files: " + wildcardPath);
                // Entries come in no guaranteed order. A missing directory raises IOException,
                // which is rethrown unchecked.
                try (DirectoryStream<Path> st = Files.newDirectoryStream(
                                wildcardPath.getParent(),
                                wildcardPath.getFileName().toString())) {

                        for (Path newConfigPath : st) {
                                log.info("Loading additional config file: " + newConfigPath);
                                // Each match is parsed as XML. A parse failure propagates as
                                // ConfigurationException.
                                XMLConfiguration newCfg = new XMLConfiguration(newConfigPath.toString());
                                addConfiguration(newCfg);
                        }
                } catch (IOException e) {
                        throw new RuntimeException("Exception while loading xml-search files: " + wildcardPath, e);
                }
        }
    }

    /**
     * Configuration Provider that enables the wildcard command
     */
    public static final class WildcardConfigurationProvider extends DefaultConfigurationBuilder.ConfigurationProvider {

        public static final String WILDCARD_CONFIG_ELEMENT = "xml-wildcard";
        /**
         * Names the declaration attribute that corresponds to setFileNamePattern.
         */
        public static final String FILENAME_PATTERN_ATTRIBUTE = "fileNamePattern";

        public WildcardConfigurationProvider() {
            // The superclass creates the configuration as an instance of this class.
            super(WildcardCombinedConfiguration.class);
        }

        @Override
        public AbstractConfiguration getConfiguration(DefaultConfigurationBuilder.ConfigurationDeclaration decl)
            throws Exception
        {
            WildcardCombinedConfiguration cc = (WildcardCombinedConfiguration) super.getConfiguration(decl);
            // Patterns resolve against the definition builder's base path, which load sets to
            // user.dir.
            cc.addMatchedFiles(decl.getConfigurationBuilder().getBasePath());

            return cc;
        }
    }

    /**
     * Returns the last time the configurations were loaded.
     */
    public static long getLastLoadTime() {
        return lastLoadTime;
    }
}
