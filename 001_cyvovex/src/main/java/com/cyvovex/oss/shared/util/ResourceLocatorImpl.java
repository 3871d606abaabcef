/*
 * Looks up server resources by JNDI name, namely EJB homes and beans, data sources, URL and string
 * entries, JMS connection factories, queues and topics, and turns every lookup failure into
 * ResourceException. One eager singleton serves all callers. Local homes and getLocalBean3 results
 * are kept in two synchronized maps, while every other lookup opens a fresh context and closes it
 * before returning. Remote and environment lookups take their context from AppServer, and local
 * ones use a default InitialContext. getBean and getLocalBean first fetch a home, then call its
 * create method reflectively.
 */
package com.cyvovex.oss.shared.util;

import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.framework.AppServer;
import com.cyvovex.oss.shared.lang.AutoCloser;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

public final class ResourceLocatorImpl implements ResourceLocator {
	/**
	 * Built when the class loads, so getInstance needs no locking.
	 */
	private static final ResourceLocatorImpl INSTANCE = new ResourceLocatorImpl();
	/**
	 * Keyed by the bare name without prefix; shown code never removes entries, so a cached home is
	 * reused for the life of the class.
	 */
	private final Map<String, EJBLocalHome> localHomeCache = Collections.synchronizedMap(new HashMap<String, EJBLocalHome>());
	/**
	 * Keyed by prefix plus name and holding whatever the lookup returned, whatever type a caller
	 * later casts it to.
	 */
	private final Map<String, Object> localBeanCache = Collections.synchronizedMap(new HashMap<String, Object>());

	public static final ResourceLocatorImpl getInstance() {
		return INSTANCE;
	}

	// We want no other instances
	private ResourceLocatorImpl() {
	}

	/**
	 * Serves cached homes first; on a miss it looks the name up in a default InitialContext and
	 * caches the result. Any failure, including a ClassCastException when the bound object is not
	 * an EJBLocalHome, becomes ResourceException, and errors from closing the context are ignored.
	 */
	public EJBLocalHome getEJBLocalHome(ResourceInfo resourceInfo) throws ResourceException {
		String jndiName = resourceInfo.getName();
		InitialContext icx = null;
		try {
			icx = new InitialContext();
			if (localHomeCache.containsKey(jndiName)) {
				// already in cache
				return localHomeCache.get(jndiName);
			} else {
				EJBLocalHome home = (EJBLocalHome) icx.lookup(jndiName);
				localHomeCache.put(jndiName, home);
				return home;
			}
		} catch (Exception ex) {
			throw new ResourceException(ex);
		} finally {
			if (icx != null) {
				try {
					icx.close();
				} catch (Exception ignore) {
				}
			}
		}
	}

	/**
	 * Narrows the looked-up object to narrowToCls through PortableRemoteObject, as RMI-IIOP stubs
	 * need, then casts it to EJBHome; results are not cached. A NamingException gets a message
	 * naming the JNDI name, and anything else, including failures from AppServer or narrow, is
	 * wrapped as is.
	 */
	public EJBHome getEJBHome(ResourceInfo resourceInfo, Class<?> narrowToCls) throws ResourceException {
		String jndiName = resourceInfo.getName();
		try {
			// The inner try closes the context before the outer catches run, so errors from
			// closing are wrapped too.
			try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance().getInitialContext())) {
				return (EJBHome) PortableRemoteObject.narrow(context.get().lookup(jndiName), narrowToCls);
			}
		} catch (NamingException ne) {
			throw new ResourceException("Can not find EJB home " + jndiName, ne);
		} catch (Exception ex) {
			throw new ResourceException(ex);
		}
	}

	/**
	 * A ResourceException from getEJBHome passes through unchanged, and InvocationTargetException
	 * carries whatever create itself threw.
	 */
	public EJBObject getBean(ResourceInfo resourceInfo, Class<?>[] paramType, Object[] param) throws ResourceException {
		try {
			EJBHome home = getEJBHome(resourceInfo, EJBHome.class);
			// getMethod finds only public methods whose parameter types equal paramType exactly,
			// e.g. new Class[]{String.class} for create(String); an empty array selects the
			// no-argument create.
			return (EJBObject) home.getClass().getMethod("create", paramType).invoke(home, param);
		} catch (NoSuchMethodException e) {
			throw new ResourceException("Can not find method create()", e);
		} catch (IllegalAccessException e) {
			throw new ResourceException("Illegal access exception occurred invoking create() method", e);
		} catch (InvocationTargetException e) {
			throw new ResourceException("Invocation target exception occurred invoking create() method", e);
		}
	}

	/**
	 * Lets an InitialContext serve as a try-with-resources resource; doClose closes the wrapped
	 * context.
	 */
	private class InitialContextAutoClose extends AutoCloser<InitialContext> {
		public InitialContextAutoClose(InitialContext delegate) {
			super(delegate);
		}

		protected void doClose(InitialContext delegate) throws Exception {
			delegate.close();
		}
	}

	/**
	 * Unlike getEJBLocalHome, the cache is checked before any context is made, so hits skip JNDI
	 * entirely. The cast to T is unchecked, so a wrong T only shows up where the caller uses the
	 * result.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getLocalBean3(ResourceInfo resourceInfo) throws ResourceException {
		String jndiString = resourceInfo.getPrefix() + resourceInfo.getName();

		if (localBeanCache.containsKey(jndiString)) {
			// already in cache
			return (T) localBeanCache.get(jndiString);
		}

		try (InitialContextAutoClose context = new InitialContextAutoClose(new InitialContext())) {
			T localBean = (T) context.get().lookup(jndiString);
			localBeanCache.put(jndiString, localBean);
			return localBean;
		} catch (NamingException ne) {
			throw new ResourceException("Cannot find Local Bean " + jndiString, ne);
		}
	}

	/**
	 * Same flow as getBean but through the cached local home, so no narrowing is done and repeated
	 * calls reuse one home.
	 */
	public EJBLocalObject getLocalBean(ResourceInfo resourceInfo, Class<?>[] paramType, Object[] param) throws ResourceException {
		try {
			EJBLocalHome home = getEJBLocalHome(resourceInfo);
			return (EJBLocalObject) home.getClass().getMethod("create", paramType).invoke(home, param);
		} catch (NoSuchMethodException e) {
			throw new ResourceException("Can not find method create()", e);
		} catch (IllegalAccessException e) {
			throw new ResourceException("Illegal access exception occurred invoking create() method", e);
		} catch (InvocationTargetException e) {
			throw new ResourceException("Invocation target exception occurred invoking create() method", e);
		}
	}

	/**
	 * Looked up afresh on every call; a bound object that is not a DataSource fails the cast and
	 * is wrapped by the generic catch.
	 */
	public DataSource getDataSource(ResourceInfo resourceInfo) throws ResourceException {
		String dataSourceName = resourceInfo.getName();

		try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance().getInitialContext())) {
			return (DataSource) context.get().lookup(dataSourceName);
		} catch (NamingException ne) {
			throw new ResourceException("Can not find data source " + dataSourceName, ne);
		} catch (Exception ex) {
			throw new ResourceException(ex);
		}

	}

	public URL getUrl(ResourceInfo resourceInfo) throws ResourceException {
		String envName = resourceInfo.getName();

		try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance().getInitialContext())) {
			return (URL) context.get().lookup(envName);
		} catch (NamingException ne) {
			throw new ResourceException("Can not find URL " + envName, ne);
		} catch (Exception ex) {
			throw new ResourceException(ex);
		}
	}

	public String getString(ResourceInfo resourceInfo) throws ResourceException {
		String envName = resourceInfo.getName();

		try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance().getInitialContext())) {
			return (String) context.get().lookup(envName);
		} catch (NamingException ne) {
			throw new ResourceException("Can not find env entry " + envName, ne);
		} catch (Exception ex) {
			throw new ResourceException(ex);
		}
	}

	/**
	 * Queue and topic connection factories share the context from
	 * getJMSConnectionFactoryInitialContext.
	 */
	public QueueConnectionFactory getQueueConnectionFactory(ResourceInfo resourceInfo) throws ResourceException {
		String qConnFactoryName = resourceInfo.getName();
		try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance().getJMSConnectionFactoryInitialContext())) {
			return (QueueConnectionFactory) context.get().lookup(qConnFactoryName);
		} catch (NamingException ne) {
			throw new ResourceException("Can not find JMS queue connection factory " + qConnFactoryName, ne);
		} catch (Exception ex) {
			throw new ResourceException(ex);
		}
	}

	public Queue getQueue(ResourceInfo resourceInfo) throws ResourceException {
		String queueName = resourceInfo.getName();
		// The queue name both selects the context from AppServer and is looked up within it;
		// getTopic does the same for topics.
		try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance().getJMSQueueInitialContext(queueName))) {
			return (Queue) context.get().lookup(queueName);
		} catch (NamingException ne) {
			throw new ResourceException("Can not find message queue " + queueName, ne);
		} catch (Exception ex) {
			throw new ResourceException(ex);
		}
	}

	public TopicConnectionFactory getTopicConnectionFactory(ResourceInfo resourceInfo) throws ResourceException {
		String topicConnFactoryName = resourceInfo.getName();
		try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance().getJMSConnectionFactoryInitialContext())) {
			return (TopicConnectionFactory) context.get().lookup(topicConnFactoryName);
		} catch (NamingException ne) {
			throw new ResourceException("Can not find JMS topic connection factory " + topicConnFactoryName, ne);
		} catch (Exception ex) {
			throw new ResourceException(ex);
		}
	}

	public Topic getTopic(ResourceInfo resourceInfo) throws ResourceException {
		String topicName = resourceInfo.getName();
		try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance().getJMSTopicInitialContext(topicName))) {
			return (Topic) context.get().lookup(topicName);
		} catch (NamingException ne) {
			throw new ResourceException("Can not find topic " + topicName, ne);
		} catch (Exception ex) {
			throw new ResourceException(ex);
		}
	}
}
