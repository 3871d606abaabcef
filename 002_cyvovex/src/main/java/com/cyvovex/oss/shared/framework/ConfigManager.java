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
import java.util.Set;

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

/******************************************************************************
 * <b>Static class to manage configuration data.</b>
 * <p>
 * Configuration data is read from the config directory of the application server. This class
 * loads the config files and provides methods to retrieve the contained properties.
 * <p>
 * 
 *****************************************************************************/
public final class ConfigManager {

    /** Logger. */
    private static final Trace log = new Trace(ConfigManager.class);

    /** System property giving the location of configuration information. */
    private static final String CONFIG_DIR_PROPERTY = "ossConfigDir";

    /** System property giving the configuration file. */
    private static final String CONFIG_FILE_PROPERTY = "ossConfigFile";

    /**
     * Key under which loadSetup registers the main configuration file, and which the getters
     * without a key read.
     */
    private static final String MAIN_CONFIG_KEY = "ossConfig";

    /**
     * Resolved once, from the ossConfigDir system property or else from AppServer. Every
     * registered file name is resolved against it.
     */
    private static String configDir = null;

    /**
     * All of the configuration data (key is the configuration name,by default, the main config is
     * called ossConfig)
     */
    @SuppressWarnings("rawtypes")
    private static Map<String, Configuration> configs = null;

    /**
     * Files registered by key. load() rebuilds configs from every entry here, and configs holds
     * the loaded results under the same keys.
     */
    private static Map<String, ConfigurationFile> configFiles = null;

    /** Tracks whether the configuration has been loaded yet. */
    private static boolean hasLoaded = false;

    /** The last time configurations were loaded **/
    private static long lastLoadTime = 0L;

    /** Constant that defines how often the configuration may be reloaded **/
    public static long CONFIG_MANAGER_RELOAD_TIME_MSEC = 60000;

    /**
     * Private constructor to disallow instantiation.
     */
    private ConfigManager() {

    }

    /**
     * Prepares empty maps and the directory without registering or reading any file. Because
     * hasLoaded becomes true, later loadSetup calls do nothing, so the main ossConfig entry is
     * never registered afterwards.
     */
    public static synchronized void loadForTest() {

        if (!hasLoaded) {

            configFiles = new HashMap<String, ConfigurationFile>();
            configs = new HashMap<String, Configuration>();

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

    /**
     * Initialize
     * 
     */
    private static synchronized void loadSetup() {

        // Runs once per JVM, so later changes to ossConfigDir or ossConfigFile are not seen.
        // Unlike loadForTest it leaves lastLoadTime untouched.
        if (!hasLoaded) {

            configFiles = new HashMap<String, ConfigurationFile>();
            configs = new HashMap<String, Configuration>();

            // Retrieve the config directory location.
            if (configDir == null) {

                configDir = System.getProperty(CONFIG_DIR_PROPERTY);

                if (configDir == null) {

                    configDir = AppServer.getInstance().getConfigDirectory();
                }
            }

            // Taken from the ossConfigFile system property, else from AppServer. This file is
            // always treated as a builder definition file.
            String mainConfigFile = System.getProperty(CONFIG_FILE_PROPERTY);

            if (mainConfigFile == null) {

                mainConfigFile = AppServer.getInstance().getConfigFile();
            }

            configFiles.put(MAIN_CONFIG_KEY,
                    new ConfigurationFile(mainConfigFile, ConfigurationFileType.HIERARCHICAL));

            hasLoaded = true;
        }
    }

    /**
     * Add a config file
     * 
     * 
     */
    public static synchronized void addConfigFile(String configKey, ConfigurationFile configFile) {

        // Ensures the maps exist and the main file is registered before the new entry is added.
        loadSetup();

        configFiles.put(configKey, configFile);

        // Reloads every registered file, not only the new one, and resets the reload timer.
        load();

    }

    public static boolean reload() throws RuntimeException {

        load();
        return true;
    }

    /**
     * Reads only this key's file and leaves the other entries and lastLoadTime unchanged.
     */
    public static boolean reload(String configKey) throws RuntimeException {

        load(configKey, configFiles.get(configKey));
        return true;
    }

    /**
     * Load the configuration
     * 
     * @throws RuntimeException
     */
    public synchronized static void load(String configKey, ConfigurationFile configFile)
            throws RuntimeException {

        // Append directory path to obtain absolute file name
        String configPath = configDir + '/' + configFile.getFileName();
        // The path is configDir + '/' + file name; for example, /etc/oss and a.xml give
        // /etc/oss/a.xml. The debug message also shows user.dir in front of it.
        try {
            if (Trace.isDebugEnabled(ConfigManager.class)) {
                Trace.debug(ConfigManager.class, String.format("Reading Config File: %s/%s",
                        System.getProperty("user.dir"), configPath));
            } else {
                Trace.info(ConfigManager.class, "Reading Config File: " + configPath);
            }

            File file = new File(configPath);

            if (file.exists()) {

                @SuppressWarnings("rawtypes")
                Object config = null;
                ConfigurationFileType configFileType = configFile.getType();

                // True only for PROPERTIES. PropertiesConfiguration reads the file in its
                // constructor, so the base-path and error-listener setup below is skipped for it.
                boolean configurationLoaded = false;

                switch (configFileType) {
                case XML:
                    config = new XMLConfiguration();

                    break;
                case PROPERTIES:
                    PropertiesConfiguration configuration = new PropertiesConfiguration(file);
                    configs.put(configKey, configuration);

                    configurationLoaded = true;
                    break;
                case HIERARCHICAL:
                    // The main file is a builder definition file. Registering the provider lets it
                    // declare <xml-wildcard> elements, and this tag must equal
                    // WildcardConfigurationProvider.WILDCARD_CONFIG_ELEMENT.
                    config = new DefaultConfigurationBuilder();
                    ((DefaultConfigurationBuilder) config).addConfigurationProvider("xml-wildcard",
                            new WildcardConfigurationProvider());
                    break;
                default:
                    throw new RuntimeException("Unknown config file type: " + configFileType);
                }

                // XMLConfiguration and DefaultConfigurationBuilder are both
                // AbstractHierarchicalFileConfiguration subclasses, so the casts hold for the XML
                // and HIERARCHICAL cases.
                if (!configurationLoaded) {

                    ((AbstractHierarchicalFileConfiguration) config)
                            .setBasePath(System.getProperty("user.dir"));

                    ((AbstractHierarchicalFileConfiguration) config).setFileName(configPath);

                    // Replace any previous error listeners with our own
                    ((AbstractHierarchicalFileConfiguration) config).clearErrorListeners();
                    ((AbstractHierarchicalFileConfiguration) config)
                            .addErrorListener(new ConfigurationManagerErrorListener());

                    // For HIERARCHICAL the stored value is the combined configuration built from
                    // the definition file, not the builder itself.
                    if (configFile.getType().equals(ConfigurationFileType.HIERARCHICAL)) {
                        configs.put(configKey,
                                ((DefaultConfigurationBuilder) config).getConfiguration());

                    } else {
                        ((AbstractHierarchicalFileConfiguration) config).load();
                        configs.put(configKey, (Configuration) config);
                    }
                }

            } else {
                // A missing file still gets an entry, an empty configuration. The key then counts
                // as loaded, and getters find no properties instead of failing.
                configs.put(configKey, new BaseConfiguration());
            }
        } catch (Exception ex) {
            // Any failure, checked or unchecked, surfaces as a RuntimeException. The entry for
            // this key keeps whatever it held before.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Load the configurations
     * 
     * @throws RuntimeException
     * 
     */
    public synchronized static void load() throws RuntimeException {

        loadSetup();

        // Stamped before any file is read, so even a failed load postpones the next time-based
        // reload by CONFIG_MANAGER_RELOAD_TIME_MSEC.
        lastLoadTime = System.currentTimeMillis();

        if (AppServer.getAppServerType().getId() != 1) {

            // Reload the logging configuration as well
            Log4JTraceLogger.reload();
        }

        // Files load in HashMap order. An exception stops the loop, so the remaining entries keep
        // their previous contents.
        for (Map.Entry<String, ConfigurationFile> configFile : configFiles.entrySet()) {

            load(configFile.getKey(), configFile.getValue());

            // dumpProperties goes through getConfiguration, but lastLoadTime was just stamped, so
            // this normally starts no second reload.
            if (Trace.isDebugEnabled(ConfigManager.class)) {
                Trace.debug(ConfigManager.class, "Loaded Properties for " + configFile.getKey()
                        + ": " + dumpProperties(configFile.getKey()));
            }
        }
    }


    /**
     * Returns the configuration directory, loading the configuration first if needed.
     * 
     * @return the configuration directory
     */
    public static String getConfigurationDirectory() {

        // A null directory means setup has not run. reload() calls loadSetup, which resolves it.
        if (configDir == null) {

            reload();
        }

        return configDir;
    }

    public static boolean checkTimeBasedReload() {

        long timeNow = System.currentTimeMillis();

        // The comparison is strictly greater. With the 60000 ms default and lastLoadTime 100000, a
        // call at 160000 returns false and one at 160001 returns true.
        if (timeNow - lastLoadTime > CONFIG_MANAGER_RELOAD_TIME_MSEC) {

            return true;
        }

        return false;
    }

    /**
     * Get all configurations
     * 
     * @return the configurations by key
     * 
     */
    @SuppressWarnings("rawtypes")
    public static Map<String, Configuration> getConfigurations() {

        // Non-null once loadForTest or loadSetup has run, even if no file has been read yet.
        if ((configs == null) || checkTimeBasedReload()) {

            reload();
        }

        return configs;
    }

    /**
     * Get the main configuration
     * 
     * @return the main Configuration
     * 
     */
    public static Configuration getConfiguration() {

        return getConfiguration(MAIN_CONFIG_KEY);
    }

    /**
     * Check if the config is already loaded.
     * 
     * @param configKey
     * @return boolean whether the configuration file is loaded
     */
    public static boolean isConfigLoaded(String configKey) {

        if (configs == null) {

            return false;
        }

        return configs.containsKey(configKey);
    }

    /**
     * Get the configuration
     * 
     * @param configKey
     * @return the Configuration
     * 
     */
    public static synchronized Configuration getConfiguration(String configKey) {

        // Once the reload interval has passed, any getter call triggers a full reload of all
        // registered files.
        if ((configs == null) || checkTimeBasedReload()) {

            // Config not yet initialised, or reload requested
            reload();
        } else {
            // Config was initialised correctly
            if (!configs.containsKey(configKey)) {
                // Key requested is not defined in config
                if (configFiles.containsKey(configKey)) {
                    // But it is in the config loaders
                    reload(configKey);
                }
            }

        }

        // Null for a key that is neither loaded nor registered; such a key never causes a load.
        if (configs.containsKey(configKey)) {

            return configs.get(configKey);
        }

        return null;
    }


    /**
     * Get the Value
     * 
     * @param configKey
     * @param propertyName
     * @return the Value
     * 
     */
    public static String getCSVString(String configKey, String propertyName) {

        String safeString = null;

        @SuppressWarnings("rawtypes")
        Configuration config = getConfiguration(configKey);

        if (config == null) {

            return null;
        }

        try {

            if (config.getStringArray(propertyName).length > 1) {
                throw new ClassCastException(propertyName);
            }
            safeString = config.getString(propertyName);
        } catch (ClassCastException e) {
            // When the property holds several values, all values are joined with
            // commas and no trailing delimiter. For example, [a, b, c] gives "a,b,c", and an empty
            // array gives "".
            StringBuffer sb = new StringBuffer();
            String[] s = config.getStringArray(propertyName);
            for (int i = 0; i < s.length; i++) {
                sb.append(s[i]);

                // Dont put delimiter at end
                if (i < s.length - 1) {
                    sb.append(',');
                }
            }

            safeString = sb.toString();
        }

        return safeString;
    }

    /**
     * Get the Value
     * 
     * @param propertyName
     * @return the Value
     * 
     */
    public static String getCSVString(String propertyName) {

        return getCSVString(MAIN_CONFIG_KEY, propertyName);
    }

    /**
     * Print out all of the properties of the main configuration.
     * 
     * @return the properties
     */
    public static String dumpProperties() {

        return dumpProperties(MAIN_CONFIG_KEY);
    }

    /**
     * Print out all of the properties for a given key.
     * 
     * @return the properties
     */
    public static String dumpProperties(String configKey) {

        Configuration config = getConfiguration(configKey);

        if (config == null) {

            return null;
        }

        StringBuffer sb = new StringBuffer();

        Iterator<?> itor = config.getKeys();

        while (itor.hasNext()) {
            String key = (String) itor.next();

            // The output has the form "k1=v1, k2=v2, " with a trailing separator. An empty
            // configuration gives "".
            sb.append(key).append('=').append(config.getProperty(key)).append(", ");
        }

        return sb.toString();
    }

    /**
     * Print out all of the properties of all configurations.
     * 
     * @return the properties
     */
    @SuppressWarnings("rawtypes")
    public static String dumpAllProperties(String configKey) {

        StringBuffer sb = new StringBuffer();

        // May trigger a reload. Each dump is appended directly after the previous one, with no
        // separator between configurations.
        Map<String, Configuration> map = getConfigurations();

        Set<String> keys = map.keySet();

        for (String key : keys) {

            sb.append(dumpProperties(key));
        }

        return sb.toString();
    }

    /**
     * Inner class which implements ConfigurationErrorListener.
     */
    private static class ConfigurationManagerErrorListener implements ConfigurationErrorListener {

        /**
         * See ConfigurationErrorListener.
         */
        public void configurationError(ConfigurationErrorEvent event) {

            // Events without a property name are dropped without any log output.
            if (event.getPropertyName() != null) {
                // Log a warning if the Property is present
                Trace.warn(ConfigManager.class, "Commons configuration internal error",
                        event.getCause());
            }


        }
    }


    /**
     * Combined configuration which unites all XML config files matching a file name pattern.
     */
    public static final class WildcardCombinedConfiguration extends CombinedConfiguration {

        private static final long serialVersionUID = 1L;

        private String fileNamePattern;


        /**
         * Constructor.
         * 
         */
        public WildcardCombinedConfiguration() {

            // UnionCombiner merges the node trees of all matched files into one union.
            setNodeCombiner(new UnionCombiner());
        }


        /**
         * @param fileNamePattern
         *            the fileNamePattern to set
         */
        public void setFileNamePattern(String fileNamePattern) {

            this.fileNamePattern = fileNamePattern;
        }


        /**
         * Adds every XML file matching the file name pattern, resolved against the given base
         * path.
         * 
         * @throws ConfigurationException
         */
        private void addMatchedFiles(String basePath) throws ConfigurationException {

            // Only the last path element is a glob. For example, base /opt/cfg with pattern
            // sub/a*.xml lists /opt/cfg/sub for files matching a*.xml. A missing parent directory
            // raises IOException.
            Path wildcardPath = Paths.get(basePath, fileNamePattern);

            log.info("Searching for additional config files: " + wildcardPath);

            try (DirectoryStream<Path> st =
                    Files.newDirectoryStream(wildcardPath.getParent(),
                            wildcardPath.getFileName().toString())) {
                // Directory stream order is unspecified, so the order in which files are combined
                // can vary between systems. No match adds nothing and is not an error.
                for (Path newConfigPath : st) {
                    log.info("Loading additional config file: " + newConfigPath);

                    XMLConfiguration newCfg = new XMLConfiguration(newConfigPath.toString());

                    addConfiguration(newCfg);
                }


            } catch (IOException e) {
                throw new RuntimeException("Exception while loading xml-search files: "
                        + wildcardPath, e);
            }

        }

    }


    /**
     * Special XML Configuration provider which searches for additional XML config files matching a
     * given wildcard pattern.
     * <p>
     * The wildcard pattern is relative to the configuration builder's base path. Only the file
     * name part may contain wildcards.
     * <p>
     * Example:
     * 
     * <pre>
     * {@code
     * <xml-wildcard fileNamePattern="alert*ions.xml" />
     * }
     * </pre>
     * 
     * 
     */
    public static final class WildcardConfigurationProvider extends
            DefaultConfigurationBuilder.ConfigurationProvider {

        /**
         * Must equal the tag name passed to addConfigurationProvider in ConfigManager.load.
         */
        public static final String WILDCARD_CONFIG_ELEMENT = "xml-wildcard";

        /**
         * Attribute holding the glob; it reaches setFileNamePattern as a bean property.
         */
        public static final String FILENAME_PATTERN_ATTRIBUTE = "fileNamePattern";

        /**
         * Constructor.
         */
        public WildcardConfigurationProvider() {

            super(WildcardCombinedConfiguration.class);
        }


        /**
         * super.getConfiguration creates the instance and applies the element's attributes, so
         * fileNamePattern is set before addMatchedFiles runs.
         */
        @Override
        public AbstractConfiguration getConfiguration(
                DefaultConfigurationBuilder.ConfigurationDeclaration decl) throws Exception {

            WildcardCombinedConfiguration cc =
                    (WildcardCombinedConfiguration) super.getConfiguration(decl);

            // Resolve the pattern against the builder's base path
            cc.addMatchedFiles(decl.getConfigurationBuilder().getBasePath());

            return cc;
        }
    }


    /**
     * @return the last time configurations were loaded
     */
    public static long getLastLoadTime() {

        return lastLoadTime;
    }
}
