package com.cyvovex.adapter.base.agent.api.base;

import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.configuration.AbstractHierarchicalFileConfiguration;
import org.apache.commons.configuration.CombinedConfiguration;
import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.XMLConfiguration;
import org.apache.commons.configuration.tree.OverrideCombiner;

/**
 * This class is responsible for loading and caching any adapter overrides and
 * modifications for adapter configuration.
 * 
 * The core adapter jar contains a resource called:
 * adapter-configuration.xml
 * 
 * The configuration override directory is determined using the following:
 *  adapterConfigurationOverride in the current directory, otherwise
 *  config/adapterConfigurationOverride in the current directory
 *  
 * The AdapterConfigurationManager builds up a hierarchy of adapter configuration,
 * from highest to lowest precedence:
 *  
 *  - Override of adapter Vendor and Model and ne version (vendor-model-version-configuration-override.xml)
 *  - Override of adapter Vendor and Model (vendor-model-configuration-override.xml)
 *  - Override of adapter Vendor (vendor-configuration-override.xml)
 *  - Adapter configuration from the adapter jar
 *
 *  If the specified override file does not exist, the next level of the hierarchy is used.  
 */

public class AdapterConfigurationManager {
    /**
     * Looked up first under user.dir, then under user.dir/config; the first directory holding the
     * file wins.
     */
    private static final String CONFIGURATION_OVERRIDE_DIRECTORY = "adapterConfigurationOverride";

    /** The String which is appended to the file name for the configuration  */
    private static final String CONFIGURATION_FILE_EXTENSION = "-configuration";
    
    /** The String which is appended to the file name for the override configuration */
    private static final String OVERRIDE_FILE_EXTENSION = "-override";
    
    private static final String XML_FILE_TYPE = ".xml";
    
    /** The name of the configuration file in the jar which describes the adapter configuration.*/
    private static final String CONFIGURATION_FILE_NAME = "adapter-configuration.xml";
    
    /** Time in millis after which the configuration in the cache is reloaded (5 minutes). */
    private static final long CACHE_TIMEOUT = 5 * (60 * 1000);

    /**
     * Keyed only by adapter name, so vendor, model and NE version are not part of the key. Each
     * value pairs the load time in millis with the combined configuration, and all access
     * synchronizes on this map.
     */
    private static Map<String, Pair<Long, CombinedConfiguration>> configCache = new HashMap<String, Pair<Long, CombinedConfiguration>>();  
    

    /**
     * This method checks if the configuration has been added to the configuration cache. 
     * 
     * @param configName    the name of the configuration to load. 
     * 
     * @return  the configuration, if present in the cache
     */
    private static CombinedConfiguration getCacheEntry(String configName)
    {
        // Reading an entry, checking its expiry and removing it all happen under one lock on the
        // cache map.
        synchronized (configCache) {
            // Adapter configuration may already exist in the configuration cache
            Pair<Long, CombinedConfiguration> cacheEntry = configCache.get(configName);
            if(cacheEntry == null){
                return null;
            }
            else {
                // Only return if it exists in the cache and not timed out.
                if ((System.currentTimeMillis() - CACHE_TIMEOUT) < cacheEntry.getFirst()) {
                    // An entry is fresh while now minus 300000 ms is still below its load time. An
                    // entry loaded at 1,000,000 is returned up to 1,299,999 and dropped at
                    // 1,300,000.
                    return cacheEntry.getSecond();
                }
                else {
                    // Remove from the cache if time out
                    configCache.remove(configName);
                    // Removing the expired entry makes the caller rebuild and re-cache the
                    // configuration.
                    return null;
                }
            }
        }
    }

    
    /**
     * This methods adds the adapter overrides file to the configuration file if exists. This file should have the file name in
     * this format - overrideName-configuration-override.xml and located in the 
     * adapterConfigurationOverride directory in the current directory or in its config directory. 
     * 
     * @param config         the temporary combine configuration to add override from the override name specified.
     * @param overrideName   the name of the override configuration to add to the combine configuration.
     * 
     * @throws RequestFailure if the override file cannot be parsed
     */
    private static void addOverrideIfExists(CombinedConfiguration config, String overrideName) throws RequestFailure {
        File overrideDir;
        File overrideFile;
        String error;

        // override file name which comprises of the override name specified plus "-configuration-override.xml"
        String overrideFileName = overrideName + CONFIGURATION_FILE_EXTENSION + OVERRIDE_FILE_EXTENSION + XML_FILE_TYPE;

        // check for possible existence in the override directory within the current directory
        overrideDir = new File(System.getProperty("user.dir"), CONFIGURATION_OVERRIDE_DIRECTORY);
        // Example: override name "V-M" gives the file "V-M-configuration-override.xml".
        overrideFile = new File(overrideDir, overrideFileName);
        // The config subdirectory is searched only when the file is missing from the first
        // location; files from the two locations are never merged.
        if(!overrideFile.exists()) {
            // check for possible existence in the override directory within the config directory of the current directory
            overrideDir = new File(System.getProperty("user.dir") + "/config", CONFIGURATION_OVERRIDE_DIRECTORY);
            overrideFile = new File(overrideDir, overrideFileName);
            if (!overrideFile.exists()) {
                /*
                 *  No override exists, return without adding override file.  This is not an error.
                 *  The current base configuration should be sufficient.
                 */
                return;
            }
        }

        Trace.info(AdapterConfigurationManager.class, "Using adapter override file: " + overrideFile);

        // create the configuration file from the specifed override file
        AbstractHierarchicalFileConfiguration overrideConfig = new XMLConfiguration();
        overrideConfig.setFile(overrideFile);

        // load the override configuration and combine it to the combined configuration
        try {
            // A parse error leaves getAdapterConfiguration as a RequestFailure before the cache
            // put, so nothing is cached and the next call tries again.
            overrideConfig.load();
            // With OverrideCombiner a configuration added earlier takes precedence over later
            // ones, so the call order in getAdapterConfiguration sets the precedence.
            config.addConfiguration(overrideConfig);
        }
        catch(ConfigurationException e) {
            error = "Error parsing Adapter configuration override file '" + overrideFileName + "': " + e.getMessage();
            Trace.error(AdapterConfigurationManager.class, error, e);

            throw new RequestFailure(error);
        }
    }
    

    /**
     * This method gets the configuration for an adapter specified based from the adapter overrides from
     * the local directory, combined with the default configuration from the adapter jar.
     * 
     * @param baseCommand   the object of the adapter, to get the configuration from the adapter override
     * 
     * @return  the adapter configuration
     * 
     * @throws RequestFailure if a configuration file cannot be parsed
     */
    public static Configuration getAdapterConfiguration(BaseCommand baseCommand) throws RequestFailure {
        AdapterInterface adapter = baseCommand.getAdapterInterface();

        // Adapter configuration may already exist in the configuration cache
        String cacheEntryName = adapter.getName();
        CombinedConfiguration config = getCacheEntry(cacheEntryName);
    
        // The cache lookup and the put below are separate locked sections, so concurrent callers
        // may each build a configuration; the later put replaces the earlier one.
        if (config == null) {
            // configuration file is not cached and will try to load override file/s
            config = new CombinedConfiguration(new OverrideCombiner());
            String vendorOverrideName = adapter.getVendor();
            String vendorModelOverrideName = vendorOverrideName + "-" + adapter.getModel();
            // Example: vendor "V", model "M" and NE version "2" give the override names "V", "V-M"
            // and "V-M-2". A null part appears as the text "null" in the name.
            String vendorModelVersionOverrideName = vendorModelOverrideName + "-" + adapter.getNEVersion();
            
            /* the override configuration files are added from high to low precedence: 
             * configurations added first override those added later, so vendorModelVersion
             * overrides vendorModel, which overrides vendor.
             */
            addOverrideIfExists(config, vendorModelVersionOverrideName);
            addOverrideIfExists(config, vendorModelOverrideName);
            addOverrideIfExists(config, vendorOverrideName);

            // load the default configuration and add to the combined configuration
            try {
                AbstractHierarchicalFileConfiguration basicConfig = new XMLConfiguration(); 
                // An AdapterException here means the jar has no default file. It is ignored, which
                // leaves only the overrides, possibly none at all.
                byte[] configFile = adapter.getResource(CONFIGURATION_FILE_NAME);
                basicConfig.load(new ByteArrayInputStream(configFile));
                // Added last, so the jar defaults have the lowest precedence and only supply keys
                // that no override sets.
                config.addConfiguration(basicConfig);
            } 
            catch (AdapterException e) {
                // no default configuration exists for the adapter
            } 
            catch(ConfigurationException e) {
                String error = "Error parsing Adapter configuration file '" + CONFIGURATION_FILE_NAME + "': " + e.getMessage();
                Trace.error(AdapterConfigurationManager.class, error, e);    
                throw new RequestFailure(error);
            }

            // Cache the configuration
            synchronized (configCache) {
                // The timestamp is taken after loading, so the five minutes count from when the
                // configuration was built.
                configCache.put(cacheEntryName, new Pair<Long,CombinedConfiguration>(System.currentTimeMillis(), config));
            }
        }
        // The cached instance itself is returned, so all callers within the timeout share one
        // object.
        return config;
    }
}
