package com.cyvovex.oss.shared.framework;

import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.util.ContextUtil;
import com.cyvovex.oss.shared.util.Trace;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Properties;

import javax.jms.ConnectionFactory;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.DefaultConfigurationBuilder;
import org.apache.commons.configuration.XMLConfiguration;
import org.apache.commons.configuration.event.ConfigurationErrorEvent;
import org.apache.commons.configuration.event.ConfigurationErrorListener;

/**
 * 
 * Application server abstraction
 *
 */
public abstract class AppServer {

	public static final String AGENT_NAMINGSERVICE_URL_PROPERTY = "server.agent.namingservice-url";
	public static final String AGENT_JNP_CONNECTION_TIMEOUT_PROPERTY = "server.agent.connection-timeout";

	private static final String I8LN_ACT_STATE = "system.activity.server.state";
	private static final String I8LN_MSG_STARTED = "system.message.server.started";
	private static final String I8LN_MSG_SHUTTINGDOWN = "system.message.server.shuttingdown";

	/** 
	 * The name of the connection factory, for use in BEA
	 */
	public static final String BEA_CONNECTION_FACTORY = "jms/ConnectionFactory";
	/**
	 * The name of the load balanced connection factory, for use in BEA
	 */
	public static final String BEA_LOAD_BALANCED_CONNECTION_FACTORY = "jms/LoadBalancedConnectionFactory";
	/** 
	 * The name of the connection factory, for use in JBoss
	 */
	public static final String JBOSS_CONNECTION_FACTORY = "ConnectionFactory";

	private static final Class<?> thisClass = AppServer.class;
	protected static AppServer _instance = null;
	protected static AppServerType _type = null;

	// Load-balanced and non-load-balanced connections
	protected ConnectionFactory _jmsConn = null;
	protected ConnectionFactory _loadBalancedJmsConn = null;

	/**
	 * 
	 * Finds the type of application server that the current process
	 * is running inside
	 * 
	 * @return the type, or {@link AppServerType#NOCONTAINER} if the type of app server
	 * 	could not be determined
	 */
	public static AppServerType getAppServerType() {
		// Once detected, the type is cached. System properties are not read again until
		// resetInstance or setInstance clears or replaces it.
		if (_type!=null) {
			return _type;
		}

		String propVal = null;
		try {
			// Order matters: if several markers are set, jboss.home.dir wins, then weblogic.Name,
			// then ProxyProcess, then applicationServer.
			propVal = System.getProperty("jboss.home.dir");
			if (propVal != null) {
				Trace.debug(thisClass,"Running under JBoss Application Server");
				_type = AppServerType.JBOSS;
				return _type;
			}

			propVal = System.getProperty("weblogic.Name");
			if (propVal != null) {
				Trace.debug(thisClass,"Running under BEA Application Server");
				_type = AppServerType.BEA;
				return _type;
			}

			propVal = System.getProperty("ProxyProcess");
			if (propVal != null) {
				Trace.debug(thisClass,"Running under the Proxy Process");
				_type = AppServerType.PROXY;
				return _type;
			}

			// These values are compared case-sensitively. An unrecognised value falls through to
			// the NOCONTAINER default with a warning.
			propVal = System.getProperty("applicationServer");
			
			//Check if running in sdk using adapter
			if (propVal != null) {
				if (propVal.equals("adapterSDK")) {
					Trace.debug(thisClass,"Running under Adapter SDK");
					_type= AppServerType.ADAPTER_SDK;
					return _type;
				}
				
				//Check if running outside of the container.
				if (propVal.equals("noContainer")) {
					Trace.debug(thisClass,"Running outside the container");
					_type= AppServerType.NOCONTAINER;
					return _type;
				}

				// Check if running in Spring Container.
				if (propVal.equals("springContainer")) {
					Trace.debug(thisClass,"Running in a Spring Container");
					_type= AppServerType.SPRINGCONTAINER;
					return _type;
				}

				// Check if running in DBMigrate.
				if (propVal.equals("dbMigrate")) {
					Trace.debug(thisClass,"Running in DBMigrate");
					_type= AppServerType.DBMIGRATE;
					return _type;
				}

				// Check if running in OpenEJB.
				if (propVal.equals("OpenEJB")) {
					Trace.debug(thisClass,"Running in OpenEJB");
					_type= AppServerType.OPENEJB;
					return _type;
				}
			}
		} catch (Throwable t) {
			// Any throwable while reading properties is logged, and detection then falls back to
			// NOCONTAINER.
			Trace.error(thisClass,"getAppServerType: caught throwable",t);
		}

		Trace.warn(thisClass,"could not determine app server type, assuming no container");
		// The fallback is cached too, so the warning is logged only on the first call.
		_type = AppServerType.NOCONTAINER;
		return _type;
	}
	/**
	 * 
	 * Returns an instance of the <code>AppServer</code> by determining which
	 * application server this process is running inside
	 * 
	 * @return the app server instance
	 */
	public static synchronized AppServer getInstance() {
		if (_instance != null) {
			return _instance;
		}

		URL configURL;
		try {
			// try to load the appserverfactory using commons-configuration
			configURL = thisClass.getResource("/config-appserverfactory.xml");
			if (configURL != null) {
				DefaultConfigurationBuilder builder = new DefaultConfigurationBuilder(configURL);
				// Default listeners are replaced by one that logs only events carrying a property
				// name. Other errors are dropped.
				builder.clearErrorListeners();
				builder.addErrorListener(new ConfigurationErrorListener(){

					public void configurationError(ConfigurationErrorEvent event) {
						if (event.getPropertyName()!=null) {
							Trace.warn(thisClass,"Commons configuration internal error",event.getCause());
						}	
					}

				});

				Configuration config = builder.getConfiguration();

				String className = config.getString("class.name");
				// A missing or empty class.name is not an error; detection continues with the next
				// attempt.
				if (className != null && className.length()!=0) {
					Trace.info(thisClass, "Instantiating: " + className);
					Class<? extends AppServerFactory> appServerFactory = 
							Class.forName(className).asSubclass(AppServerFactory.class);
					// The factory decides the concrete class. init runs here because this path
					// returns before the common init below.
					_instance = appServerFactory.newInstance().createAppServer();
					_instance.init();
					return _instance;
				}

			}
		} catch (ConfigurationException e) {
			Trace.warn(thisClass, "Configuration Exception while loading config-appserverfactory.xml", e);
		} catch (Exception e) {
			Trace.error(thisClass, "Unexpected exception while loading config-appserverfactory.xml", e);
		}

		InputStream xmlStream = null;
		try {
			// try to load the appserverfactory from the resource stream
			Trace.info(thisClass, "Trying getResourceAsStream");
			xmlStream = thisClass.getResourceAsStream("/config-appserverfactory.xml");
			if ( xmlStream == null ) {
				Trace.info(thisClass, "getResourceAsStream found nothing");
			}
			else {
				XMLConfiguration xmlConfig = new XMLConfiguration();
				xmlConfig.load(xmlStream);

				// Listeners are added after load, so they see errors only from later reads such as
				// getString, not from parsing.
				xmlConfig.clearErrorListeners();
				xmlConfig.addErrorListener(new ConfigurationErrorListener(){

					public void configurationError(ConfigurationErrorEvent event) {
						if (event.getPropertyName()!=null) {
							Trace.warn(thisClass,"Commons configuration internal error", event.getCause());
						}	
					}

				});

				String className = xmlConfig.getString("class.name");
				if (className != null && className.length()!=0) {
					Trace.info(thisClass, "Instantiating: " + className);
					Class<? extends AppServerFactory> appServerFactory = 
							Class.forName(className).asSubclass(AppServerFactory.class);
							_instance = appServerFactory.newInstance().createAppServer();
							_instance.init();
							return _instance;
				}
			}
		} catch (ConfigurationException e) {
			Trace.warn(thisClass, "Configuration Exception while loading config-appserverfactory.xml", e);
		} catch (Exception e) {
			Trace.error(thisClass, "Unexpected exception while loading config-appserverfactory.xml", e);
		} finally {
			if (xmlStream != null) {
				try {
					xmlStream.close();
				} catch (IOException e) {
					Trace.warn(thisClass, "Failed to close config-appserverfactory.xml stream", e);
				}
			}
		}



		AppServerType type = getAppServerType();
		if (type==null) {
			Trace.warn(thisClass,"Could not determine Application Server type, defaulting to JBoss");
			type = AppServerType.JBOSS;
		}
		
		
		// Final fallback maps the detected type id to a built-in class name. Any other id leaves
		// the instance null.
		switch (type.getId()) {
		case AppServerType.JBOSS_ID:
			_instance = loadAppServer("com.nokia.nosfw.framework.JBossAppServer");
			break;
		case AppServerType.BEA_ID:
			_instance = loadAppServer("com.cyvovex.oss.server.appserver.bea.framework.BEAAppServer");
			break;
		case AppServerType.SDK_ID:
			_instance = loadAppServer("com.cyvovex.oss.sdk.server.appserver.SDKAppServer");
			break;
		case AppServerType.NOCONTAINER_ID:
			_instance = loadAppServer("com.cyvovex.oss.server.af.app.impl.NoContainerAppServer");
			break;
		case AppServerType.SPRINGCONTAINER_ID:
			_instance = loadAppServer("com.cyvovex.oss.junit.server.appserver.SpringContainerAppServer");
			break;
		case AppServerType.DBMIGRATE_ID:
			_instance = loadAppServer("com.cyvovex.oss.tool.dbmigrate.db5_1__6_1.target.DbMigrateAppServer");
			break;
		case AppServerType.OPENEJB_ID:
			_instance = loadAppServer("com.cyvovex.oss.server.appserver.openejb.OpenEJBAppServer");
			break;
		case AppServerType.PROXY_ID:
			_instance = loadAppServer("com.cyvovex.oss.proxy.util.ProxyAppServer");
			break;

		default:
			break;
		}
		// A null instance is logged and returned as null. Nothing is cached, so the next call
		// retries the whole lookup.
		if (_instance!=null) {
			_instance.init();
		} else {
			Trace.error(thisClass,"Could not find Application Server");
		}

		return _instance;
	}

	/**
	 * @param clazz fully qualified name of the app server class
	 * @return a new instance of the class, or <code>null</code> if it could not be loaded
	 */
	private static AppServer loadAppServer(String clazz) {
		try {
			Class<?> cls = Class.forName(clazz);
			// A missing class, a class that is not an AppServer, or one without an accessible
			// no-arg constructor is logged, and the method returns null.
			return (AppServer)cls.newInstance();
		} catch (Exception e) {
			Trace.warn(thisClass,"Failed to load Application Server",e);
		}
		return null;
	}

	/**
	 * @return whether this instance should be using load-balanced JNDI
	 */
	public boolean isUseLoadBalancedJndi() {
		// The base class never uses load-balanced JNDI.
		return false;
	}

	/**
	 * Convenience method, equivalent to {@link #getInitialContext(boolean)}
	 * with <code>allowLoadBalance</code> set to <code>true</code>
	 * 
	 * @return our <code>InitialContext</code>
	 */
	public InitialContext getInitialContext() throws ResourceException {
		return getInitialContext(true);
	}

	/**
	 * Builds the <code>InitialContext</code> from the jndi properties file
	 * in the configuration directory.
	 * 
	 * @param allowLoadBalance whether or not new objects should be initiated
	 * 		from a load-balanced server instance
	 * 
	 * @return our <code>InitialContext</code>
	 * 
	 * @throws ResourceException if this instance is not properly configured
	 * 		and as such cannot build the necessary naming context
	 */
	public InitialContext getInitialContext(boolean allowLoadBalance) throws ResourceException {
		// This base version ignores allowLoadBalance, so every overload reads the same jndi file.
		// The path is joined with "/" rather than the platform separator.
		return ContextUtil.getInstance().getInitialContext(getConfigDirectory() + "/" + getJndiPropertiesFile());
	}

	/**
	 * 
	 * @return the InitialContext that should be used to lookup the JMS ConnectionFactory
	 * 
	 * @throws Exception
	 */
	public InitialContext getJMSConnectionFactoryInitialContext() throws Exception {
		// JMS lookups always request a non-load-balanced context.
		return getInitialContext(false);
	}

	/**
	 * 
	 * @param topicName a topic name for us to try to resolve the InitialContext
	 * 		by,
	 * 		<p>(not used by this implementation)
	 * 
	 * @return the InitialContext that should be used to lookup JMS Topics
	 * 
	 * @throws Exception
	 */
	public InitialContext getJMSTopicInitialContext(String topicName) throws Exception {
		return getInitialContext(false);
	}

	/**
	 * 
	 * @param queueName a queue name for us to try to resolve the InitialContext
	 * 		by,
	 * 		<p>(not used by this implementation)
	 * 
	 * @return the InitialContext that should be used to lookup JMS Queues
	 * 
	 * @throws Exception
	 */
	public InitialContext getJMSQueueInitialContext(String queueName) throws Exception {
		return getInitialContext(false);
	}

	/**
	 * 
	 * @return the full path to the OSS Configuration file
	 */
	public String getConfigPath() {
		// With directory "conf" this gives "conf/oss-config.xml" on Unix and "conf\oss-config.xml"
		// on Windows.
		return getConfigDirectory() + File.separatorChar + getConfigFile();
	}

	public String getConfigFile() {
		return "oss-config.xml";
	}

	/**
	 * Initialize the AppServer object
	 */
	protected void init()
	{
	}

	/**
	 * Gets the JMS Connection Factory
	 *  
	 * @return JMS Connection Factory
	 */
	public abstract ConnectionFactory getConnectionFactory() throws ResourceException, NamingException;

	/**
	 * Gets the load balanced JMS Connection Factory
	 *  
	 * @return load balanced JMS Connection Factory
	 */
	public abstract ConnectionFactory getLoadBalancedConnectionFactory() throws ResourceException, NamingException;

	/**
	 * Finds the path to the OSS configuration directory
	 * 
	 * @return Path to the OSS configuration directory
	 */
	public abstract String getConfigDirectory();

	/**
	 * Finds the jndi properties file to use when setting up the
	 * initial context for this app server
	 * 
	 * @return path to the appropriate jndi.properties file
	 * 
	 * @throws ResourceException if the properties file cannot be loaded
	 */
	public abstract String getJndiPropertiesFile() throws ResourceException;

	/**
	 * @return Name of the connection factory
	 * 
	 * @throws ResourceException if this instance is not properly configured
	 * 		and as such cannot build the necessary naming context
	 */
	public abstract String getConnectionFactoryName() throws ResourceException;

	/**
	 * @return Name of the load balanced connection factory
	 * 
	 * @throws ResourceException if this instance is not properly configured
	 * 		and as such cannot build the necessary naming context
	 */
	public abstract String getLoadBalancedConnectionFactoryName() throws ResourceException;

	/**
	 * @return the TraceLogger
	 */
	public abstract TraceLogger getLogger();

	/**
	 * @return the name of the server.
	 */
	public abstract String getServerName();

	/**
	 * <p> Determines whether or not the given application server is up and running
	 * 
	 * @return <code>true</code> if the app server is running,
	 * 		<code>false</code> if it is not <em>OR</em> the status could not be
	 * 		ascertained for the application server which this instance
	 * 		represents
	 */
	public abstract boolean serverIsRunning(String serverName);

	/**
	 * Waits until the app server has finished starting up, polling once a second
	 * and giving up after 120 attempts.
	 */
	public void waitUntilRunning() {
		int count = 0;
		int maxCount = 120;
		// The status is checked before count is incremented, so a server that never starts gets
		// 120 checks with 119 one-second sleeps between them. count reaches 120 only in that case.
		while (!serverIsRunning() && ++count<maxCount) {
			Trace.info(thisClass,"Waiting for app server to finish starting");
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// An interrupt is logged and waiting continues.
				Trace.error(thisClass,"Unexpected exception",e);
			}
		}
		if (count>=maxCount) {
			Trace.error(thisClass,String.format("Gave up waiting for app server startup notification after %s seconds",count));
		} else {
			Trace.info(thisClass,"App server has finished starting");
		}
	}

	/**
	 * Get the appropriate Properties for instantiating an {@link InitialContext}
	 * for the given server
	 * 
	 * @param serverName is the name of server to which we need to connect
	 * 
	 * @return the appropriate Properties for instantiating an {@link InitialContext}
	 * 		<strong>if</strong> the given server can be resolved to an application server
	 * @throws ResourceException if the properties file cannot be loaded
	 */
	public abstract Properties getInitialContextProperties(String serverName) throws ResourceException;

	/**
	 * Return a list of server names suitable for passing to getInitialContextProperties.
	 *
	 * @return a list of server names belonging to this cluster
	 * @throws ResourceException if the server names cannot be determined
	 */
	public abstract List<String> getClusterServerNames() throws ResourceException;

	/**
	 * Reset app server singleton instance so that it gets recreated next time.
	 * For use in junit tests only.
	 */
	public static void resetInstance() {
		// Clearing both fields makes the next getInstance and getAppServerType detect everything
		// again.
		_instance = null;
		_type = null;
	}

	/**
	 * Set a mock instance of the app server into the singleton
	 * 
	 * @param instance the app server instance
	 * @param type the app server type
	 */
	public static void setInstance(AppServer instance, AppServerType type) {
		// The given instance is stored without calling init. A null type lets getAppServerType
		// detect the type again.
		_instance = instance;
		_type = type;
	}

	/**
	 * <p>
	 * 
	 * Determines if the app server is available
	 *
	 * @return <code>true</code> if the app server is available,
	 * 		<code>false</code> if it is <em>not</em>
	 */
	public abstract boolean serverIsRunning();

}
