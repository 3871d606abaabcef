// Stand-in for the application server the code loads when it runs outside a container
// (AppServer.getInstance() with no app-server system property: type NOCONTAINER). Starting it
// starts the NMS server stand-in (InMemoryNmsServer). Its naming context is the in-memory one
// (InMemoryInitialContextFactory); the JMS connection factory and the topics are whatever is bound
// there, the factory under "ConnectionFactory".
package com.cyvovex.oss.server.af.app.impl;

import com.cyvovex.oss.server.appserver.naming.InMemoryInitialContextFactory;
import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.framework.AppServer;
import com.cyvovex.oss.shared.framework.Log4JTraceLogger;
import com.cyvovex.oss.shared.framework.TraceLogger;

import java.io.File;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import javax.jms.ConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class NoContainerAppServer extends AppServer {

    private final TraceLogger logger = new Log4JTraceLogger();

    @Override
    protected void init() {
        InMemoryNmsServer.start();
    }

    @Override
    public InitialContext getInitialContext(boolean allowLoadBalance) throws ResourceException {
        Hashtable<String, String> env = new Hashtable<>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, InMemoryInitialContextFactory.class.getName());
        try {
            return new InitialContext(env);
        } catch (NamingException e) {
            throw new ResourceException(e);
        }
    }

    /** Looked up under getConnectionFactoryName() on every call. */
    @Override
    public ConnectionFactory getConnectionFactory() throws ResourceException, NamingException {
        InitialContext context = getInitialContext(false);
        try {
            return (ConnectionFactory) context.lookup(getConnectionFactoryName());
        } finally {
            context.close();
        }
    }

    @Override
    public ConnectionFactory getLoadBalancedConnectionFactory() throws ResourceException, NamingException {
        return getConnectionFactory();
    }

    @Override
    public String getConfigDirectory() {
        return new File(System.getProperty("user.dir"), "config").getPath();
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
        return "noContainer";
    }

    @Override
    public boolean serverIsRunning(String serverName) {
        return getServerName().equals(serverName);
    }

    @Override
    public boolean serverIsRunning() {
        return true;
    }

    @Override
    public Properties getInitialContextProperties(String serverName) {
        Properties props = new Properties();
        props.put(Context.INITIAL_CONTEXT_FACTORY, InMemoryInitialContextFactory.class.getName());
        return props;
    }

    @Override
    public List<String> getClusterServerNames() {
        return Collections.singletonList(getServerName());
    }
}
