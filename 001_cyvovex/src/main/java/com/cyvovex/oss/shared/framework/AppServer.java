package com.cyvovex.oss.shared.framework;

import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.util.ContextUtil;
import com.cyvovex.oss.shared.util.Trace;

import java.io.File;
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
 * Provides supported functions for each different app server type
 *
 */
public abstract class AppServer {
    public static final String JBOSS_CONNECTION_FACTORY = "ConnectionFactory";
    public static final String BEA_CONNECTION_FACTORY = "jms/ConnectionFactory";
    public static final String BEA_LOAD_BALANCED_CONNECTION_FACTORY = "jms/LoadBalancedConnectionFactory";

    /**
     * Fixed logging source for the static methods, which have no instance to call getClass() on.
     */
    private static final Class<?> thisClass = AppServer.class;

    /**
     * Both caches are filled on first resolution and stay until resetInstance or setInstance.
     */
    protected static AppServer _instance = null;
    protected static AppServerType _type = null;
    protected ConnectionFactory _jmsConn = null;
    protected ConnectionFactory _loadBalancedJmsConn = null;


    /**
     * System properties are checked in a fixed order and the first match wins, so a JVM with both
     * jboss.home.dir and weblogic.Name counts as JBOSS. Any Throwable while reading is logged, and
     * the result is NOCONTAINER. Whatever is chosen, the fallback included, is cached in _type.
     */
    public static AppServerType getAppServerType() {
        if (_type != null) {
            return _type;
        }

        String propVal = null;

        try {
            propVal = System.getProperty("jboss.home.dir");
            if (propVal != null) {
                Trace.debug(thisClass, "Running under JBoss Application Server");
                _type = AppServerType.JBOSS;
                return _type;
            }

            propVal = System.getProperty("weblogic.Name");
            if (propVal != null) {
                Trace.debug(thisClass, "Running under BEA Application Server");
                _type = AppServerType.BEA;
                return _type;
            }

            propVal = System.getProperty("ProxyProcess");
            if (propVal != null) {
                Trace.debug(thisClass, "Running under the Proxy Process");
                _type = AppServerType.PROXY;
                return _type;
            }

            // Values are matched exactly and case-sensitively. Any other value falls through to
            // NOCONTAINER.
            propVal = System.getProperty("applicationServer");
            if (propVal != null) {
                if (propVal.equals("adapterSDK")) {
                    Trace.debug(thisClass, "Running under Adapter SDK");
                    _type = AppServerType.ADAPTER_SDK;
                    return _type;
                } else if (propVal.equals("noContainer")) {
                    Trace.debug(thisClass, "Running outside the container");
                    _type = AppServerType.NOCONTAINER;
                    return _type;
                } else if (propVal.equals("springContainer")) {
                    Trace.debug(thisClass, "Running in a Spring Container");
                    _type = AppServerType.SPRINGCONTAINER;
                    return _type;
                } else if (propVal.equals("dbMigrate")) {
                    Trace.debug(thisClass, "Running in DBMigrate");
                    _type = AppServerType.DBMIGRATE;
                    return _type;
                } else if (propVal.equals("OpenEJB")) {
                    Trace.debug(thisClass, "Running in OpenEJB");
                    _type = AppServerType.OPENEJB;
                    return _type;
                }
            }
        } catch (Throwable t) {
            Trace.error(thisClass, "getAppServerType: caught throwable", t);
        }

        Trace.warn(thisClass, "could not determine app server type, assuming no container");
        // system parameter not found, must be running outside container
        _type = AppServerType.NOCONTAINER;
        return _type;
    }

    /**
     * Checks to see if we are running in the Agent.
     * @return true if the application server is the netagent
     */
    public static boolean isAgent() {
        try {
            String propVal = System.getProperty("jboss.home.dir");

            if (null == propVal)
                return false;
                
            // Matches a JBoss home ending in "agent", with or without a trailing slash or
            // backslash. For example, "/opt/netagent/" is true and "/opt/agentx" is false.
            return ( propVal.endsWith("agent") || propVal.endsWith("agent/") || propVal.endsWith("agent\\"));
        } catch (Throwable e) {
            return false;
        }

    }

    public static synchronized AppServer getInstance() {
        if (_instance != null) {
            return _instance;
        }
        
        /**
         * First, attempt to find the property "class.name" in a config-appserverfactory.xml file.  
         * Use this as the name of a class to instantiate to provide the appserver factory implementation.
         * If that fails, the file is read again as a stream, and finally the app server type decides.
         */
        try {
            URL configURL = thisClass.getResource("/config-appserverfactory.xml");
            if (configURL != null) {
                final DefaultConfigurationBuilder builder = new DefaultConfigurationBuilder(configURL);

                // Replace the default error listeners with one that only logs property errors
                builder.clearErrorListeners();
                builder.addErrorListener(
                	new ConfigurationErrorListener() {
                		public void configurationError(ConfigurationErrorEvent event) {
                			if (event.getPropertyName() != null) {
                				Trace.warn(thisClass, "Commons configuration internal error", event.getCause());
                			}
                		}
                	}
                );
                
                final Configuration config = builder.getConfiguration();

                final String className = config.getString("class.name");

                // A missing or empty class.name is not an error; the next lookup step runs.
                if (className != null && className.length() != 0) {
                    Trace.info(thisClass, "Instantiating: " + className);                    
                    // asSubclass throws ClassCastException for a class that is not an
                    // AppServerFactory. The generic catch below logs it, and the stream read is
                    // then tried.
                    final Class<? extends AppServerFactory> appServerFactory = Class.forName(className).asSubclass(
                            AppServerFactory.class);
                    
                    // _instance is assigned before init() runs.
                    _instance = appServerFactory.newInstance().createAppServer();
    				_instance.init();

                    return _instance;
                }
            } 
        } catch (final ConfigurationException e) {
            Trace.warn(thisClass, "Configuration Exception while loading config-appserverfactory.xml", e);
		} catch (Exception e) {
            Trace.error(thisClass, "Unexpected exception while loading config-appserverfactory.xml", e);
		}

        try {

            // Second attempt at the same resource, read as a stream into an XMLConfiguration
            // instead of through the builder.
            Trace.info(thisClass, "Trying getResourceAsStream");

        	InputStream xmlStream = thisClass.getResourceAsStream("/config-appserverfactory.xml");
        	
        	if (xmlStream == null) {
        		Trace.info(thisClass, "getResourceAsStream found nothing");
        	} else {

        		XMLConfiguration xmlConfig = new XMLConfiguration();
        		try {
        			xmlConfig.load(xmlStream);
        		} finally {
        			xmlStream.close();
        		}
        		
                // Replace the default error listeners with one that only logs property errors
        		xmlConfig.clearErrorListeners();
        		xmlConfig.addErrorListener(
                	new ConfigurationErrorListener() {
                		public void configurationError(ConfigurationErrorEvent event) {
                			if (event.getPropertyName() != null) {
                				Trace.warn(thisClass, "Commons configuration internal error", event.getCause());
                			}
                		}
                	}
                );
        		

        		final String className = xmlConfig.getString("class.name");
        		
        		if (className != null && className.length() != 0) {
                    Trace.info(thisClass, "Instantiating: " + className);                    
                    final Class<? extends AppServerFactory> appServerFactory = Class.forName(className).asSubclass(
                            AppServerFactory.class);
                    
                    _instance = appServerFactory.newInstance().createAppServer();
    				_instance.init();

                    return _instance;
        		}

        	}
        } catch (final ConfigurationException e) {
            Trace.warn(thisClass, "Configuration Exception while loading config-appserverfactory.xml", e);
		} catch (Exception e) {
            Trace.error(thisClass, "Unexpected exception while loading config-appserverfactory.xml", e);
		}
        
        // Last step: when neither configuration read produced a factory, the choice falls to the
        // detected server type.
        AppServerType type = getAppServerType();

        if (type == null) { 
            Trace.warn(thisClass, "Could not determine Application Server type, defaulting to JBoss");
            type = AppServerType.JBOSS;
        }

        // Cases are keyed on AppServerType.getId(), so the ids and these cases must change
        // together. An id with no case loads nothing here.
        switch (type.getId()) {
        case 1:
            // The JBoss type is split further, by the jboss.home.dir path, into the agent and the
            // regular server.
            if (isAgent()) {
                _instance = loadAppServer("com.cyvovex.oss.netagent.appserver.jboss.framework.AgentAppServer");
            } else {
                _instance = loadAppServer("com.cyvovex.oss.server.appserver.jboss.framework.JBossAppServer");
            }
            break;
        case 2:
            _instance = loadAppServer("com.cyvovex.oss.server.appserver.bea.framework.BEAAppServer");
            break;
        case 3:
            _instance = loadAppServer("com.cyvovex.oss.sdk.server.appserver.SDKAppServer");
            break;
        case 4:
            _instance = loadAppServer("com.cyvovex.oss.server.af.app.impl.NoContainerAppServer");
            break;
        case 5:
            _instance = loadAppServer("com.cyvovex.oss.junit.server.appserver.SpringContainerAppServer");
            break;
        case 6:
            _instance = loadAppServer("com.cyvovex.oss.tool.dbmigrate.db5_1__6_1.target.DbMigrateAppServer");
            break;
        case 7:
        	_instance = loadAppServer("com.cyvovex.oss.server.appserver.openejb.OpenEJBAppServer");
        	break;
        case 8:
            _instance = loadAppServer("com.cyvovex.oss.proxy.util.ProxyAppServer");
            break;
        default:
            break;
        }

        // Callers receive null when nothing could be loaded. init() runs only on an instance that
        // was actually created.
        if (_instance == null) {
            Trace.error(thisClass, "Could not find Application Server");
        } else {
            _instance.init();
        }

        return _instance;
    }

    /**
     * Loading by name lets this class compile without the implementation classes. Any failure,
     * such as a missing class, a class of the wrong type or a constructor error, is logged and
     * yields null.
     */
    private static AppServer loadAppServer(String className) {
        AppServer server = null;

        try {
            server = (AppServer) Class.forName(className).newInstance();
        } catch (Exception e) {
            Trace.warn(thisClass, "Failed to load Application Server", e);
        }

        return server;
    }

    /**
     * Whether the InitialContext should be built from the list of servers in the cluster.
     * @return boolean
     */
    public boolean isUseLoadBalancedJndi() {
        // Defaults to false. Implementations may override it to build the context from the cluster
        // server list.
        return false;
    }

    /**
     * Get the connection factory.
 
     * @return - {@link ConnectionFactory} 
     * @throws ResourceException 
     * @throws NamingException 
     */
    public abstract ConnectionFactory getConnectionFactory() throws ResourceException, NamingException;

    public abstract ConnectionFactory getLoadBalancedConnectionFactory() throws ResourceException, NamingException;

    public abstract String getConfigDirectory();

    /**
     * Returns the name of the JNDI properties file, relative to the config directory.
     * @return 
     */ 
    public abstract String getJndiPropertiesFile() throws ResourceException;

    public abstract String getConnectionFactoryName() throws ResourceException;
    
    public abstract String getLoadBalancedConnectionFactoryName() throws ResourceException;

    public abstract TraceLogger getLogger();

    /**
     * Gets the name of the Server
     */
    public abstract String getServerName();

    public abstract boolean serverIsRunning(String host);

    public abstract boolean serverIsRunning();

    /**
     * Gets the initial context properties for the context name supplied 
     * @param contextName
     */
    public abstract Properties getInitialContextProperties(String contextName) throws ResourceException;

    /**
     * Return a list of the server names in the cluster
     * 
     * @return A string list of all the server names in the cluster
     */
    public abstract List<String> getClusterServerNames() throws ResourceException;

    protected void init() {
    }

    /**
     * Gets the initial context, allowing load balancing.
     */
    public InitialContext getInitialContext() throws ResourceException {
        // Passes true, but the base getInitialContext(boolean) ignores the flag.
        return getInitialContext(true);
    }

    /**
     * Gets the initial context from the JNDI properties file in the config directory.
     * @param allowLoadBalance true to allow load balancing; not used by this implementation.
     * @throws ResourceException
     */
    public InitialContext getInitialContext(boolean allowLoadBalance) throws ResourceException {
        // Always joins with "/", whatever the platform. For example, config directory "/opt/cfg"
        // and file "jndi.properties" give "/opt/cfg/jndi.properties".
        return ContextUtil.getInstance().getInitialContext(getConfigDirectory() + "/" + getJndiPropertiesFile());
    }

    /**
     * Gets the initial context for a JMS Connection Factory
     * @return InitialContext jndi context for connection factory
     */
    public InitialContext getJMSConnectionFactoryInitialContext() throws Exception {
        // JMS lookups pass false so that overriding implementations can keep them off load
        // balancing.
        return getInitialContext(false);
    }

    /**
     * Gets the initial context for a JMS Topic
     * @return InitialContext jndi context for the topic
     */
    public InitialContext getJMSTopicInitialContext(String topicName) throws Exception {
        // topicName is not used by this implementation.
        return getInitialContext(false);
    }

    /**
     * Gets the initial context for a JMS Queue
     * @return InitialContext jndi context for the queue
     */
    public InitialContext getJMSQueueInitialContext(String queueName) throws Exception {
        // queueName is not used by this implementation.
        return getInitialContext(false);
    }

    public String getConfigPath() {
        // Uses the platform separator, unlike getInitialContext. For example, "/opt/cfg" gives
        // "/opt/cfg/oss-config.xml" on Unix.
        return getConfigDirectory() + File.separatorChar + getConfigFile();
    }

    /**
     * Get config file (no path); the file is assumed to be in the config directory
     * which is defined by concrete implementation classes
     * @return String
     */
    public String getConfigFile() {
        return "oss-config.xml";
    }
    
    /**
     * Unit test support:  clears the cached AppServer instance and type
     */
    public static void resetInstance() {
    	// Clears both caches, so the next calls read the system properties and the factory
    	// configuration again.
    	_instance = null;
        _type = null;
	}

    /**
     * Unit test support:  explicitly sets the AppServer instance 
     */
    public static void setInstance(AppServer instance, AppServerType type) {
        // Sets both caches directly, without calling init(). getAppServerType then returns the
        // given type without checking any system property.
        _instance = instance;
        _type = type;
    }
}
