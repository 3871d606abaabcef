/*
 * Picks an AppServer implementation class name from JVM system properties, then creates it
 * reflectively through its no-argument constructor. createAppServer does not call init;
 * AppServer.getInstance calls init on the returned object.
 */
package com.cyvovex.oss.shared.framework;

/**
 * 
 * Default implementation for creating app server objects.
 */
public class AppServerFactoryImpl implements AppServerFactory {

	@Override
	public AppServer createAppServer() {
		String implClassName = determineAppServerType();

		return createAppServerInstance(implClassName);
	}

	/**
	 * weblogic.Name is checked first, so it wins over applicationServer. applicationServer values
	 * match ignoring case, so "openejb" also selects OpenEJB; null or any other value throws.
	 */
	private String determineAppServerType() {
		if (System.getProperty("weblogic.Name") != null) {
			return "com.cyvovex.oss.shared.appserver.bea.framework.BEAAppServerBase";
		} else {
			String propVal = System.getProperty("applicationServer");
			if ("OpenEJB".equalsIgnoreCase(propVal)) {
				return "com.cyvovex.oss.junit.server.appserver.OpenEJBAppServer";
			} else if ("noContainer".equalsIgnoreCase(propVal)) {
				return "com.cyvovex.oss.server.af.app.impl.NoContainerAppServer";
			} else {
				throw new IllegalStateException("cannot create app server instance.  System.getProperty(applicationServer)=" + propVal);
			}
		}
	}

	private AppServer createAppServerInstance(String implClassName) {
		try {
			Class<?> cls = Class.forName(implClassName);
			AppServer appServer = cls.asSubclass(AppServer.class).newInstance();
			return appServer;
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException exc) {
			// Checked reflection failures become unchecked here; AppServer.getInstance catches and
			// logs them and falls back to other lookups.
			throw new RuntimeException("Could not instantiate AppServer class: " + implClassName, exc);
		}
	}

}
