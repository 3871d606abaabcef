/*
 * Creates a fresh instance of a class whose name is read from a Commons Configuration key, falling
 * back to a default class name. The two static factories only choose the configuration source: the
 * shared ConfigManager one or one the caller supplies. Each get() call repeats the lookup, loading
 * and instantiation, so no instance is cached here.
 */
package com.cyvovex.oss.shared.singleton;

import com.cyvovex.oss.shared.framework.ConfigManager;
import com.cyvovex.oss.shared.util.Trace;

import java.util.function.Supplier;

import org.apache.commons.configuration.Configuration;

public class ConfigurableDefaultInstanceSupplier<T> implements Supplier<T> {

	private static final Trace log = new Trace(ConfigurableDefaultInstanceSupplier.class);

	public static final <T> Supplier<T> fromConfigManager(String configKey, String defaultClassName,
			ClassLoader classLoader) {
		return new ConfigurableDefaultInstanceSupplier<>(ConfigManager.getConfiguration(), configKey, defaultClassName,
				classLoader);
	}

	public static final <T> Supplier<T> fromConfiguration(Configuration cfg, String configKey, String defaultClassName,
			ClassLoader classLoader) {
		return new ConfigurableDefaultInstanceSupplier<>(cfg, configKey, defaultClassName, classLoader);
	}

	private final Configuration configuration;
	private final String configKey;
	private final String defaultClassName;
	private final ClassLoader classLoader;

	private ConfigurableDefaultInstanceSupplier(Configuration configuration, String configKey, String defaultClassName,
			ClassLoader classLoader) {
		this.configuration = configuration;
		this.configKey = configKey;
		this.defaultClassName = defaultClassName;
		this.classLoader = classLoader;
	}

	public T get() {
		// This is read again on every call, so a changed configuration value affects later calls.
		// A null here means neither the key nor the default supplied a value.
		String clsName = configuration.getString(configKey, defaultClassName);
		if (clsName == null)
			throw new RuntimeException("Received null for configKey: " + configKey);
		log.info(String.format("Retrieved value '%s' for config key '%s'", clsName, configKey));
		try {
			@SuppressWarnings("unchecked")
			Class<? extends T> cls = (Class<? extends T>) classLoader.loadClass(clsName);
			// This needs an accessible no-argument constructor. Loading and construction failures
			// are rethrown wrapped in a RuntimeException that names the class.
			T ret = cls.newInstance();
			return ret;
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
			throw new RuntimeException("Failed to load class: " + clsName, e);
		}
	}

}
