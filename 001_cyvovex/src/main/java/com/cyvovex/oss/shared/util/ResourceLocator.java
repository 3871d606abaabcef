/*
 * Declares lookups for application-server resources, each addressed by a ResourceInfo: EJB homes
 * and beans, data sources, URLs, strings, JMS connection factories, queues and topics. Static
 * helpers get the current implementation from ResourceLocatorFactory and wrap a plain JNDI name in
 * a ResourceInfoImpl. The default methods forward to the three-argument bean lookups with null
 * constructor types and arguments.
 */
package com.cyvovex.oss.shared.util;

import com.cyvovex.oss.shared.exception.ResourceException;

import java.net.URL;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.sql.DataSource;

/**
 * This class gets resources such as JMS queues from the appserver.
 */
public interface ResourceLocator
{
    /**
     * Each call asks the factory again rather than caching the locator in this interface.
     */
    public static ResourceLocator getInstance() {
    	return ResourceLocatorFactory.getResourceLocator();
    }
    
    public static EJBObject getBean(String jndiName) throws ResourceException {
        // Passes null constructor types and arguments, the same as the default
        // getBean(ResourceInfo).
        return getInstance().getBean(new ResourceInfoImpl(jndiName), null, null);
    }
    
    public static EJBLocalObject getLocalBean(String jndiName) throws ResourceException {
        return getInstance().getLocalBean(new ResourceInfoImpl(jndiName), null, null);
    }
    
    /**
     * Looks the name up under the standard java:module/ namespace, meaning the calling module's
     * own beans. T is inferred from the caller's assignment, so a type mismatch surfaces as a
     * ClassCastException at the call site.
     */
    public static <T> T getLocalBean3FromModule(String jndiName) throws ResourceException {
        return getInstance().getLocalBean3(new ResourceInfoImpl("java:module/", jndiName));
    }
    
    
    public static <T> T getLocalBean3FromApp(String moduleName, String jndiName) throws ResourceException {
        // The name is resolved under java:app/ followed by the module name and a slash. For
        // example, module "orders" and name "Svc" give the prefix "java:app/orders/" and the name
        // "Svc".
        return getInstance().getLocalBean3(new ResourceInfoImpl("java:app/"+moduleName+"/", jndiName));
    }
    
    EJBLocalHome getEJBLocalHome(ResourceInfo reInfo) throws ResourceException;

    /**
     * homeClass is passed separately, next to the lookup information, so the implementation
     * receives the expected home type as well.
     */
    EJBHome getEJBHome(ResourceInfo reInfo, Class<?> homeClass) throws ResourceException;

    default EJBObject getBean(ResourceInfo reInfo) throws ResourceException {
        return getBean(reInfo, null, null);
    }

    EJBObject getBean(ResourceInfo reInfo, Class<?>[] constructorParamTypes, Object[] constructorArgs) throws ResourceException;

    default EJBLocalObject getLocalBean(ResourceInfo reInfo) throws ResourceException {
        return getLocalBean(reInfo, null, null);
    }

    <T> T getLocalBean3(ResourceInfo reInfo) throws ResourceException;

    /**
     * constructorParamTypes and constructorArgs are expected to run in parallel; the default and
     * static helpers always pass null for both.
     */
    EJBLocalObject getLocalBean(ResourceInfo reInfo, Class<?>[] constructorParamTypes, Object[] constructorArgs) throws ResourceException;

    DataSource getDataSource(ResourceInfo reInfo) throws ResourceException;

    URL getUrl(ResourceInfo reInfo) throws ResourceException;

    String getString(ResourceInfo reInfo) throws ResourceException;

    QueueConnectionFactory getQueueConnectionFactory(ResourceInfo reInfo) throws ResourceException;

    /**
     * Get the specified queue.
     *
     * @param	reInfo	the resource lookup information.
     * @return	the queue.
     * @exception	ResourceException
     */
    Queue getQueue(ResourceInfo reInfo) throws ResourceException;

    TopicConnectionFactory getTopicConnectionFactory(ResourceInfo reInfo) throws ResourceException;

    /**
     * Get the specified topic.
     *
     * @param	reInfo	the resource lookup information.
     * @return	the topic.
     * @exception	ResourceException
     */
    Topic getTopic(ResourceInfo reInfo) throws ResourceException;
}
