package com.cyvovex.oss.shared.singleton;

import com.cyvovex.oss.shared.framework.ConfigManager;
import com.cyvovex.oss.shared.util.Trace;

import java.util.Objects;
import java.util.function.Supplier;

/**
 * Lazily created holder for one instance. The supplier runs on first get() unless set() has
 * already supplied an instance.
 */
public class SingletonSupport<T> {
	
	private static final Trace log = new Trace(SingletonSupport.class);
	
	
	/**
	 * Constructor for when you have a factory from which to create the implementation of your service.
	 * @param defaultSupplier
	 * @return
	 */
	public static <T> SingletonSupport<T> withDefaultSupplier(Supplier<T> defaultSupplier){
		return new SingletonSupport<>(defaultSupplier);
	}
	
	/**
	 * Constructor for when you want the value for a particular config key to override the
	 * default value and instantiate the implementation of your service based on that. If no value
	 * is found for the config key, then the given default value for the class that is to be
	 * instantiated is used. If that is null, then a {@link NullPointerException} is thrown.
	 * @param configKey the config key for which to check its value for the implementation class name
	 * @param defaultClassName the class name to use if nothing is found for that config key.
	 * @param cl
	 * @return
	 */
	public static <T> SingletonSupport<T> withConfigurableClass(String configKey,String defaultClassName, ClassLoader cl){
		// The config lookup runs inside the supplier, so the key is read on first get(), not when
		// this factory method is called.
		return withDefaultSupplier( ()->  loadClass(getConfiguredClassName(configKey,defaultClassName),cl) );
	}
	
	private static String getConfiguredClassName(String configKey, String defaultClassName) {
		log.debug(()->String.format("Looking up configured classname: %s; with default: %s",configKey,defaultClassName));
		String ret =  ConfigManager.getConfiguration().getString(configKey, defaultClassName);
		if (ret == null) {
			throw new NullPointerException("No configured value or default for configkey: "+configKey);
		}
		return ret;
	}
	
	public static <T> SingletonSupport<T> withDefaultClass(String defaultClassName, ClassLoader cl){
		return new SingletonSupport<>(()->loadClass(defaultClassName, cl));
	}
	
	@SuppressWarnings("unchecked")
	private static <T> T loadClass(String defaultClassName, ClassLoader cl) {
		try {
			Class<? extends T> cls = (Class<? extends T>) cl.loadClass(defaultClassName);
			T ret = cls.newInstance();
			return ret;
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
			throw new RuntimeException("Failed to create factory of type: "+defaultClassName,e );
		}
	}

	/**
	 * volatile so the unlocked read in get() sees an instance fully published by createInstance()
	 * or set().
	 */
	private volatile T instance;
	private final Supplier<T> defaultSupplier;
	
	/**
	 * Constructor for when you have a way to create your instance
	 * @param defaultSupplier
	 */
	protected SingletonSupport(Supplier<T> defaultSupplier) {
		this.defaultSupplier = defaultSupplier;
	}
	
	/**
	 * Get the singleton instance. If it hasn't yet been instantiated, then the defaultSupplier
	 * is used to do that.
	 * @return
	 */
	public final T get() {
		// Fast path without the lock. createInstance() checks again under the lock, so concurrent
		// first calls run the supplier once. If the supplier throws or returns null, the next
		// get() tries again.
		if (instance == null) {
			createInstance();
		}
		return instance;
	}
	
	private synchronized void createInstance() {
		if (instance == null) {
			instance = defaultSupplier.get();
		}
	}
	/**
	 * Set the instance, for which there can be only one.
	 * @param instance
	 */
	public final void set(T instance) {
		// Null is rejected so that null keeps meaning "not yet created" for get() and isSet(). Any
		// existing instance is replaced without taking the lock.
		Objects.requireNonNull(instance);
		this.instance = instance;
	}
	
	/**
	 * Check if the singleton instance has been instantiated or not. Unless messed with, calls
	 * to {@link #get()} will ensure that there is an instance.
	 * @return true if the singleton has been instantiated.
	 */
	public final boolean isSet() {
		return instance != null;
	}
}
