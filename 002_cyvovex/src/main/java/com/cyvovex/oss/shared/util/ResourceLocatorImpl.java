/*
 * Looks up EJB homes, local beans, data sources, URL and String env entries, and JMS connection
 * factories, queues and topics by JNDI name, turning lookup failures into ResourceException.
 * Callers share the one instance from getInstance, which keeps two synchronized caches: local
 * homes keyed by bare name and local beans keyed by full JNDI string. All other lookups go to JNDI
 * on every call. Local lookups use a new InitialContext, the rest use contexts from AppServer, and
 * each context is closed before the method returns. getBean and getLocalBean fetch a home through
 * getEJBHome or getEJBLocalHome, then call its create method by reflection.
 */
package com.cyvovex.oss.shared.util;

import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.framework.AppServer;
import com.cyvovex.oss.shared.lang.AutoCloser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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
     * Built when the class loads, so getInstance needs no locking and every caller sees the same
     * two caches.
     */
    private static final ResourceLocatorImpl INSTANCE = new ResourceLocatorImpl();

    /**
     * Maps the bare name from ResourceInfo.getName to its local home; nothing in this class
     * removes entries, so a home stays cached for the life of the instance.
     */
    private final Map<String, EJBLocalHome> localHomeCache = Collections.synchronizedMap(new HashMap<String, EJBLocalHome>());
    /**
     * Keyed by the full JNDI string, so both getLocalBean3 overloads share an entry when their
     * strings are equal. The synchronized wrapper makes each get and put atomic, but not a check
     * followed by a put.
     */
    private final Map<String, Object> localBeanCache = Collections.synchronizedMap(new HashMap<String, Object>());

    public static final ResourceLocatorImpl getInstance() {

        return INSTANCE;
    }

    /**
     * Private so INSTANCE stays the only object and the caches are never split across copies.
     */
    private ResourceLocatorImpl() { super(); }

    /* (non-Javadoc)
     * @see com.cyvovex.oss.shared.util.ResourceLocator#getEJBLocalHome(com.cyvovex.oss.shared.util.ResourceInfo)
     */
    @Override
    public EJBLocalHome getEJBLocalHome(ResourceInfo reInfo) throws ResourceException {

        String jndiName = reInfo.getName();
        InitialContext ic = null;

        try {
            // The context is opened before the cache check, so even a cache hit creates one and
            // closes it in the finally block.
            ic = new InitialContext();

            // Two threads that miss together both perform the lookup, and the later put replaces
            // the earlier home.
            if (localHomeCache.containsKey(jndiName)) {
                return localHomeCache.get(jndiName);
            }

            // An object that is not an EJBLocalHome fails this cast, and the catch below wraps
            // that ClassCastException just like a naming error.
            EJBLocalHome home = (EJBLocalHome) ic.lookup(jndiName);
            localHomeCache.put(jndiName, home);
            return home;
        } catch (Exception ex) {
            throw new ResourceException(ex);
        } finally {
            // ic is still null only if the InitialContext constructor threw; close errors are
            // ignored so they cannot replace the returned home or the ResourceException.
            if (ic != null) {
                try {
                    ic.close();
                } catch (Exception ex) {
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see com.cyvovex.oss.shared.util.ResourceLocator#getEJBHome(com.cyvovex.oss.shared.util.ResourceInfo, java.lang.Class)
     */
    @Override
    public EJBHome getEJBHome(ResourceInfo reInfo, Class<?> c) throws ResourceException {

        String jndiName = reInfo.getName();

        // Remote homes come from the application server's context and are not cached, so each call
        // performs a fresh lookup.
        try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance().getInitialContext())) {

            Object ref = context.get().lookup(jndiName);
            // narrow converts the remote reference to c; if c is not an EJBHome type, the cast
            // below throws ClassCastException, which the generic catch wraps.
            Object narrow = PortableRemoteObject.narrow(ref, c);
            return (EJBHome) narrow;
        } catch (NamingException e) {
            // NamingException must be caught before Exception, because the reverse order would not
            // compile; catching it first also puts the missing name in the message.
            throw new ResourceException("Can not find EJB home " + jndiName, e);
        } catch (Exception ex) {
            throw new ResourceException(ex);
        }
    }

    /**
     * Lets try-with-resources close an InitialContext by supplying doClose for the wrapped
     * context.
     */
    private class InitialContextAutoClose extends AutoCloser<InitialContext> {

        public InitialContextAutoClose(InitialContext delegate) { super(delegate); }

        @Override
        protected void doClose(InitialContext delegate) throws Exception {

            delegate.close();
        }
    }

    /* (non-Javadoc)
     * @see com.cyvovex.oss.shared.util.ResourceLocator#getBean(com.cyvovex.oss.shared.util.ResourceInfo, java.lang.Class[], java.lang.Object[])
     */
    @Override
    public EJBObject getBean(ResourceInfo reInfo, Class<?>[] paramType, Object[] param) throws ResourceException {

        try {
            // Narrowing to the base EJBHome type leaves create reachable only through reflection
            // on the runtime class.
            EJBHome home = getEJBHome(reInfo, EJBHome.class);

            // Find create()
            Method m = home.getClass().getMethod("create", paramType);

            // Invoke create()
            return (EJBObject) m.invoke(home, param);
        } catch (NoSuchMethodException e) {
            // getMethod sees only public methods and needs an exact parameter match; for example,
            // an empty paramType array selects create().
            throw new ResourceException("Can not find method create()", e);
        } catch (IllegalAccessException e) {
            throw new ResourceException("Illegal access exception occurred invoking create() method", e);
        } catch (InvocationTargetException e) {
            // An exception thrown inside create arrives here as the cause of the
            // InvocationTargetException, which is kept as this exception's cause.
            throw new ResourceException("Invocation target exception occurred invoking create() method", e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getLocalBean3(ResourceInfo reInfo) throws ResourceException {

        // Prefix and name are joined with nothing between them, so prefix "java:module/" and name
        // "Foo" give "java:module/Foo"; a null prefix becomes the text "null".
        String jndiString = reInfo.getPrefix() + reInfo.getName();

        // The cache is checked before any context is created, so a hit does no JNDI work.
        if (localBeanCache.containsKey(jndiString)) {
            return (T) localBeanCache.get(jndiString);
        }

        try (InitialContextAutoClose context = new InitialContextAutoClose(new InitialContext())) {

            // The cast is unchecked, so a wrong T is not caught here; the ClassCastException
            // surfaces where the caller assigns the result.
            T localBean = (T) context.get().lookup(jndiString);
            localBeanCache.put(jndiString, localBean);
            return localBean;
        } catch (NamingException e) {
            // Only NamingException is translated; runtime exceptions from the lookup reach the
            // caller unwrapped.
            throw new ResourceException("Cannot find Local Bean " + jndiString, e);
        }
    }

    /**
     * Follows the same path as the ResourceInfo overload, but the argument is used as the complete
     * JNDI string with no prefix added.
     */
    @SuppressWarnings("unchecked")
    public <T> T getLocalBean3(String jndiString) throws ResourceException {

        if (localBeanCache.containsKey(jndiString)) {
            return (T) localBeanCache.get(jndiString);
        }

        try (InitialContextAutoClose context = new InitialContextAutoClose(new InitialContext())) {

            T localBean = (T) context.get().lookup(jndiString);
            localBeanCache.put(jndiString, localBean);
            return localBean;
        } catch (NamingException e) {
            throw new ResourceException("Cannot find Local Bean " + jndiString, e);
        }
    }

    /* (non-Javadoc)
     * @see com.cyvovex.oss.shared.util.ResourceLocator#getLocalBean(com.cyvovex.oss.shared.util.ResourceInfo, java.lang.Class[], java.lang.Object[])
     */
    @Override
    public EJBLocalObject getLocalBean(ResourceInfo reInfo, Class<?>[] paramType, Object[] param) throws ResourceException {

        try {
            // Because the home comes from localHomeCache after the first call, only the reflective
            // create runs on later calls.
            EJBLocalHome home = getEJBLocalHome(reInfo);

            // Find create()
            Method m = home.getClass().getMethod("create", paramType);

            // Invoke create()
            return (EJBLocalObject) m.invoke(home, param);
        } catch (NoSuchMethodException e) {
            throw new ResourceException("Can not find method create()", e);
        } catch (IllegalAccessException e) {
            throw new ResourceException("Illegal access exception occurred invoking create() method", e);
        } catch (InvocationTargetException e) {
            throw new ResourceException("Invocation target exception occurred invoking create() method", e);
        }
    }

    /* (non-Javadoc)
     * @see com.cyvovex.oss.shared.util.ResourceLocator#getDataSource(com.cyvovex.oss.shared.util.ResourceInfo)
     */
    @Override
    public DataSource getDataSource(ResourceInfo reInfo) throws ResourceException {

        String dataSourceName = reInfo.getName();

        try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance().getInitialContext())) {

            // An object bound under this name with another type fails the cast, and the generic
            // catch wraps it.
            return (DataSource) context.get().lookup(dataSourceName);
        } catch (NamingException e) {
            throw new ResourceException("Can not find data source " + dataSourceName, e);
        } catch (Exception ex) {
            throw new ResourceException(ex);
        }
    }

    /* (non-Javadoc)
     * @see com.cyvovex.oss.shared.util.ResourceLocator#getUrl(com.cyvovex.oss.shared.util.ResourceInfo)
     */
    @Override
    public URL getUrl(ResourceInfo reInfo) throws ResourceException {

        String envName = reInfo.getName();

        try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance().getInitialContext())) {

            return (URL) context.get().lookup(envName);
        } catch (NamingException e) {
            throw new ResourceException("Can not find URL " + envName, e);
        } catch (Exception ex) {
            throw new ResourceException(ex);
        }
    }

    /* (non-Javadoc)
     * @see com.cyvovex.oss.shared.util.ResourceLocator#getString(com.cyvovex.oss.shared.util.ResourceInfo)
     */
    @Override
    public String getString(ResourceInfo reInfo) throws ResourceException {

        String envName = reInfo.getName();

        try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance().getInitialContext())) {

            // An env entry bound as a non-String, such as an Integer, fails this cast and reaches
            // the caller wrapped in ResourceException.
            return (String) context.get().lookup(envName);
        } catch (NamingException e) {
            throw new ResourceException("Can not find env entry " + envName, e);
        } catch (Exception ex) {
            throw new ResourceException(ex);
        }
    }

    /* (non-Javadoc)
     * @see com.cyvovex.oss.shared.util.ResourceLocator#getQueueConnectionFactory(com.cyvovex.oss.shared.util.ResourceInfo)
     */
    @Override
    public QueueConnectionFactory getQueueConnectionFactory(ResourceInfo reInfo) throws ResourceException {

        String qConnFactoryName = reInfo.getName();

        // Both connection-factory lookups use one JMS connection-factory context, while queues and
        // topics get a context chosen by their name.
        try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance()
                .getJMSConnectionFactoryInitialContext())) {

            return (QueueConnectionFactory) context.get().lookup(qConnFactoryName);
        } catch (NamingException e) {
            throw new ResourceException("Can not find JMS queue connection factory " + qConnFactoryName, e);
        } catch (Exception ex) {
            throw new ResourceException(ex);
        }
    }

    /* (non-Javadoc)
     * @see com.cyvovex.oss.shared.util.ResourceLocator#getQueue(com.cyvovex.oss.shared.util.ResourceInfo)
     */
    @Override
    public Queue getQueue(ResourceInfo reInfo) throws ResourceException {

        String queueName = reInfo.getName();

        try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance()
                .getJMSQueueInitialContext(queueName))) {

            // A name containing jms/queue is used as given; any other name is tried first with the
            // java:/jms/queue/ prefix and then bare. For "Orders", the lookups are
            // "java:/jms/queue/Orders" and then "Orders".
            if (queueName.contains("jms/queue")) {
                return (Queue) context.get().lookup(queueName);
            } else {
                Queue queue;
                try {
                    queue = (Queue) context.get().lookup("java:/jms/queue/" + queueName);
                } catch (NamingException ne) {
                    // If this fallback also fails, its NamingException goes to the outer catch, so
                    // the reported cause comes from the bare-name lookup.
                    queue = (Queue) context.get().lookup(queueName);
                }
                return queue;
            }
        } catch (NamingException e) {
            throw new ResourceException("Can not find message queue [java:/jms/queue/]+" + queueName, e);
        } catch (Exception ex) {
            throw new ResourceException(ex);
        }
    }

    /* (non-Javadoc)
     * @see com.cyvovex.oss.shared.util.ResourceLocator#getTopicConnectionFactory(com.cyvovex.oss.shared.util.ResourceInfo)
     */
    @Override
    public TopicConnectionFactory getTopicConnectionFactory(ResourceInfo reInfo) throws ResourceException {

        String topicConnFactoryName = reInfo.getName();

        try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance()
                .getJMSConnectionFactoryInitialContext())) {

            // Uses the same context as getQueueConnectionFactory; an object of another type fails
            // the cast and is wrapped.
            return (TopicConnectionFactory) context.get().lookup(topicConnFactoryName);
        } catch (NamingException e) {
            throw new ResourceException("Can not find JMS topic connection factory " + topicConnFactoryName, e);
        } catch (Exception ex) {
            throw new ResourceException(ex);
        }
    }

    /* (non-Javadoc)
     * @see com.cyvovex.oss.shared.util.ResourceLocator#getTopic(com.cyvovex.oss.shared.util.ResourceInfo)
     */
    @Override
    public Topic getTopic(ResourceInfo reInfo) throws ResourceException {

        String topicName = reInfo.getName();

        try (InitialContextAutoClose context = new InitialContextAutoClose(AppServer.getInstance()
                .getJMSTopicInitialContext(topicName))) {

            // Mirrors getQueue: a name containing jms/topic is used as given, otherwise
            // "java:/jms/topic/Prices" is tried before "Prices".
            if (topicName.contains("jms/topic")) {
                return (Topic) context.get().lookup(topicName);
            } else {
                Topic topic;
                try {
                    topic = (Topic) context.get().lookup("java:/jms/topic/" + topicName);
                } catch (NamingException ne) {
                    // A failure here reaches the outer catch, whose message shows the bracketed
                    // prefix in front of the name.
                    topic = (Topic) context.get().lookup(topicName);
                }
                return topic;
            }
        } catch (NamingException e) {
            throw new ResourceException("Can not find topic [java:/jms/topic/]+" + topicName, e);
        } catch (Exception ex) {
            throw new ResourceException(ex);
        }
    }

}
