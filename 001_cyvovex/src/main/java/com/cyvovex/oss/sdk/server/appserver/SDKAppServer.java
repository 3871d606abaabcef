package com.cyvovex.oss.sdk.server.appserver;

import com.cyvovex.oss.sdk.server.local.service.adapter.ServerAdapterManager;
import com.cyvovex.oss.shared.adapter.AdapterDeployListener;
import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.framework.AppServer;
import com.cyvovex.oss.shared.framework.Log4JTraceLogger;
import com.cyvovex.oss.shared.framework.TraceLogger;

import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.jms.ConnectionFactory;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The application server of the adapter SDK (system property applicationServer=adapterSDK): the
 * server side runs in the SDK's own process. Its naming service is the process's default JNDI
 * context (the java.naming.* system properties), where the JMS connection factory is bound as
 * "ConnectionFactory". Starting it starts the SDK's adapter manager, kept in step with the adapter
 * deploy topic.
 */
public class SDKAppServer extends AppServer {

	public static final String SERVER_NAME = "adapterSDK";

	private final TraceLogger logger = new Log4JTraceLogger();

	@Override
	protected void init() {
		AdapterDeployListener.onlyInstance().initialize(ServerAdapterManager.onlyInstance());
	}

	/**
	 * The process's default JNDI context, with or without load balancing.
	 */
	@Override
	public InitialContext getInitialContext(boolean allowLoadBalance) throws ResourceException {
		try {
			return new InitialContext();
		} catch (NamingException e) {
			throw new ResourceException("Cannot create the SDK's JNDI context", e);
		}
	}

	/**
	 * Looked up once, under getConnectionFactoryName().
	 */
	@Override
	public synchronized ConnectionFactory getConnectionFactory() throws ResourceException, NamingException {
		if (_jmsConn == null) {
			InitialContext context = getInitialContext(false);
			try {
				_jmsConn = (ConnectionFactory) context.lookup(getConnectionFactoryName());
			} finally {
				context.close();
			}
		}
		return _jmsConn;
	}

	@Override
	public ConnectionFactory getLoadBalancedConnectionFactory() throws ResourceException, NamingException {
		return getConnectionFactory();
	}

	/**
	 * The ossConfigDir system property, or else the working directory.
	 */
	@Override
	public String getConfigDirectory() {
		return System.getProperty("ossConfigDir", ".");
	}

	@Override
	public String getJndiPropertiesFile() {
		return "jndi.properties";
	}

	@Override
	public String getConnectionFactoryName() {
		return JBOSS_CONNECTION_FACTORY;
	}

	@Override
	public String getLoadBalancedConnectionFactoryName() {
		return JBOSS_CONNECTION_FACTORY;
	}

	@Override
	public TraceLogger getLogger() {
		return logger;
	}

	@Override
	public String getServerName() {
		return SERVER_NAME;
	}

	/**
	 * Only the SDK's own server is known, and it runs while this process does.
	 */
	@Override
	public boolean serverIsRunning(String serverName) {
		return SERVER_NAME.equals(serverName);
	}

	@Override
	public boolean serverIsRunning() {
		return true;
	}

	/**
	 * Empty: the default JNDI context takes its settings from the system properties.
	 */
	@Override
	public Properties getInitialContextProperties(String serverName) {
		return new Properties();
	}

	@Override
	public List<String> getClusterServerNames() {
		return Collections.singletonList(SERVER_NAME);
	}
}
