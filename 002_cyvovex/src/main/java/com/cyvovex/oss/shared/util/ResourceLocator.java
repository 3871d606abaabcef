/*
 * Looks up EJB homes and beans, data sources, URLs, strings, and JMS queues, topics and their
 * connection factories, each identified by a ResourceInfo. The static helpers fetch the current
 * implementation from ResourceLocatorFactory on every call and wrap a plain name in a
 * ResourceInfoImpl. The default methods call the full getBean and getLocalBean with null parameter
 * types and values.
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

public interface ResourceLocator {

	static ResourceLocator getInstance(){
		// Resolved on every call, so a supplier set later in ResourceLocatorFactory affects all
		// following static lookups.
		return ResourceLocatorFactory.getResourceLocator();
	}

	static EJBObject getBean(String jndiName) throws ResourceException {
		return getInstance().getBean(new ResourceInfoImpl(jndiName), null, null);
	}

	static EJBLocalObject getLocalBean(String jndiName) throws ResourceException {
		return getInstance().getLocalBean(new ResourceInfoImpl(jndiName), null, null);
	}

	static <T> T getLocalBean3FromModule(String jndiName) throws ResourceException {
		// The name is paired with the prefix "java:module/".
		return getInstance().getLocalBean3(new ResourceInfoImpl("java:module/", jndiName));
	}

	static <T> T getLocalBean3FromApp(String moduleName, String jndiName) throws ResourceException {
		// For example, module "core" gives the prefix "java:app/core/" ahead of the name.
		return getInstance().getLocalBean3(new ResourceInfoImpl("java:app/"+moduleName+"/", jndiName));
	}

	EJBLocalHome getEJBLocalHome(ResourceInfo reInfo) throws ResourceException ;
	EJBHome getEJBHome(ResourceInfo reInfo, Class<?> homeClass) throws ResourceException;
	/**
	 * Same as the three-argument form with null parameter types and values.
	 */
	default EJBObject getBean(ResourceInfo reInfo) throws ResourceException {
		return getBean(reInfo, null, null);
	}
	EJBObject getBean(ResourceInfo reInfo, Class<?>[] paramTypes, Object[] params) throws ResourceException;

	
	default EJBLocalObject getLocalBean(ResourceInfo reInfo) throws ResourceException {
		return getLocalBean(reInfo, null, null);
	}
	<T> T getLocalBean3(ResourceInfo reInfo) throws ResourceException;
	
	
	/**
	 * No prefix is added; the name is passed as given.
	 */
	static <T> T getLocalBean3(String jndiName) throws ResourceException {
		return getInstance().getLocalBean3(new ResourceInfoImpl(jndiName));
	}
	
	EJBLocalObject getLocalBean(ResourceInfo reInfo, Class<?>[] paramTypes, Object[] params) throws ResourceException;
	
	DataSource getDataSource(ResourceInfo reInfo) throws ResourceException;
	URL getUrl(ResourceInfo reInfo) throws ResourceException;
	String getString(ResourceInfo reInfo) throws ResourceException;
	
	QueueConnectionFactory getQueueConnectionFactory(ResourceInfo reInfo) throws ResourceException;
	Queue getQueue(ResourceInfo reInfo) throws ResourceException;
	TopicConnectionFactory getTopicConnectionFactory(ResourceInfo reInfo) throws ResourceException;
	Topic getTopic(ResourceInfo reInfo) throws ResourceException;
}
