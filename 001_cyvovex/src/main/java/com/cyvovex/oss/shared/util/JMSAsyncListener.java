package com.cyvovex.oss.shared.util;

import com.cyvovex.oss.shared.framework.AppServer;

import javax.jms.Connection;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.Topic;

/**
 * Base of the listeners that receive the messages of one JMS topic asynchronously. Subclasses
 * implement onMessage and onException; register subscribes them, deregister ends the subscription.
 */
public abstract class JMSAsyncListener
	implements MessageListener, ExceptionListener
{
	private Connection _connection = null;

	protected JMSAsyncListener()
	{
	}

	/**
	 * Subscribes this listener to the topic, found through the ResourceLocator, on a new
	 * connection from the application server's JMS connection factory. A previous subscription
	 * is ended first.
	 */
	public synchronized void register(String topicName)
		throws Exception
	{
		deregister();
		Topic topic = ResourceLocator.getInstance().getTopic(new ResourceInfoImpl(topicName));
		Connection connection = AppServer.getInstance().getConnectionFactory().createConnection();
		try {
			connection.setExceptionListener(this);
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			session.createConsumer(topic).setMessageListener(this);
			connection.start();
		} catch (JMSException e) {
			connection.close();
			throw e;
		}
		_connection = connection;
	}

	/**
	 * Ends the subscription by closing its connection; does nothing when not registered.
	 */
	public synchronized void deregister()
		throws JMSException
	{
		Connection connection = _connection;
		_connection = null;
		if (connection != null) {
			connection.close();
		}
	}
}
