/*
 * Finds a product's install properties file and serves it through ConfigManager's cache.
 * getInstallConfiguration builds the key "install-<product>" and returns the already loaded
 * configuration if there is one. Otherwise it searches the config directory for a matching file,
 * registers it as a properties file and reads it back. Registering through addConfigFile reloads
 * every registered configuration, so the first lookup for each product costs a full reload.
 */
package com.cyvovex.oss.shared.framework;

import com.cyvovex.oss.shared.util.Trace;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.configuration.Configuration;

/**
 * <p>
 * The class which reads the install-&lt;product&gt;-*.properties file of a product.
 * </p>
 * 
 */
public class InstallPropertyConfigurationReader {

    /**
     * Log category
     */
    private static final Trace log = new Trace(InstallPropertyConfigurationReader.class);


    /**
     * Constructor
     */
    private InstallPropertyConfigurationReader() {


    }

    public static Configuration getInstallConfiguration(String productName){

        InstallPropertyConfigurationReader configReader = new InstallPropertyConfigurationReader();

        String configKey = configReader.getConfigurationKey(productName);

        // isConfigLoaded only checks the cached map, so it is false until ConfigManager has loaded
        // something.
        if (ConfigManager.isConfigLoaded(configKey)) {
            return ConfigManager.getConfiguration(configKey);
        } else {

            // If no file matches, this is null; load then checks the path "<dir>/null" and, unless
            // that file exists, stores an empty BaseConfiguration.
            String configPath = configReader.findProductInstallPropertiesFile(productName);

            ConfigurationFile configurationFile =
                    new ConfigurationFile(configPath, ConfigurationFileType.PROPERTIES);

            ConfigManager.addConfigFile(configKey, configurationFile);

            return ConfigManager.getConfiguration(configKey);
        }
    }

    private String getConfigurationKey(String productName) {
        return "install-" + productName;
    }


    /**
     * @param productName
     * @return the file name of the first matching install properties file, or null if none found
     */
    private String findProductInstallPropertiesFile(String productName) {
         // For product "abc" the glob is "install-abc-*.properties".
         String pattern = String.format("install-%s-*.properties", productName);

        try (DirectoryStream<Path> dirStream =
                Files.newDirectoryStream( Paths.get((ConfigManager.getConfigurationDirectory()) ),
                        pattern)) {
            for (Path configPath : dirStream) {
                // The first entry the stream yields is used, and directory order is unspecified,
                // so which of several matches wins is arbitrary.
                if (Files.exists(configPath)) {
                    log.info("Using installer configuration from " + configPath.getFileName());

                    // Only the bare name is returned, because ConfigManager adds the directory
                    // itself.
                    return configPath.getFileName().toString();
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(String.format(
                    "Exception while searching for %s, productName=%s", pattern, productName), e);
        }

        log.error(String.format("Could not find install properties file for product name '%s'",
                productName));

        return null;
    }

}
