/*
 * Abstract strategy that rewrites a JNDI provider URL. One implementation, named by the
 * jndiLoadBalancerClass system property or a default class name, is created once when this class
 * initializes.
 */
package com.cyvovex.oss.shared.util;

/**
 * An abstract class to manage mapping a logically provided jndi name to a physical
 * target jndi name.
 *
 */
public abstract class JndiLoadBalancer {
	public static final String JNDI_LOAD_BALANCER_PROP = "jndiLoadBalancerClass";
	
	private static final String DEFAULT_CLASS = "com.cyvovex.oss.shared.appserver.bea.framework.WeblogicJndiLoadBalancer";

	
	public static final JndiLoadBalancer getInstance() { return INSTANCE; }
	
	private static final JndiLoadBalancer INSTANCE = createInstance();

	
	private static final JndiLoadBalancer createInstance() {
		try {
			String clsName = System.getProperty(JNDI_LOAD_BALANCER_PROP, DEFAULT_CLASS );
			ClassLoader cl = JndiLoadBalancer.class.getClassLoader();
			Class<?> cls = cl.loadClass(clsName);
			// The class must extend JndiLoadBalancer and have an accessible no-argument
			// constructor; a loading failure becomes a RuntimeException, which makes class
			// initialization fail.
			return cls.asSubclass(JndiLoadBalancer.class).newInstance();
		}
		catch (ClassNotFoundException|InstantiationException|IllegalAccessException e) {
			throw new RuntimeException("Failed to create JndiLoadBalancer implementation", e);
		}

	}
	 
	
	 public abstract String getLoadBalancedJndiProperty(String jndiProperty );
	
}
