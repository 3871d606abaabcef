// Stand-in for the application server's JMS provider, reduced to topics inside one process: a
// connection factory and topics to bind in the in-memory JNDI. A message sent to a topic goes to
// the listeners of that topic's consumers on started connections, in the order sent, on one
// delivery thread. Messages are object messages. Only what the code's listeners and publishers
// call is supported.
package com.cyvovex.oss.server.appserver.jms;

import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;

/**
 * Delivery differs from a JMS provider here: a message published while a connection is stopped is
 * dropped rather than held until start, and the listeners of all connections share the one
 * delivery thread.
 */
public final class InMemoryJms {

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    private final ExecutorService delivery = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "in-memory JMS delivery");
        thread.setDaemon(true);
        return thread;
    });

    /** The connection factory to bind under "ConnectionFactory". */
    public ConnectionFactory connectionFactory() {
        return proxy(ConnectionFactory.class, "InMemoryConnectionFactory", (method, args) -> connection());
    }

    /** A topic to bind under its name. */
    public static Topic topic(String name) {
        return proxy(Topic.class, name, (method, args) -> name);
    }

    private static final class Subscription {
        final String topic;
        final AtomicBoolean started;
        volatile MessageListener listener;

        Subscription(String topic, AtomicBoolean started) {
            this.topic = topic;
            this.started = started;
        }
    }

    private Connection connection() {
        AtomicBoolean started = new AtomicBoolean();
        List<Subscription> own = new CopyOnWriteArrayList<>();
        return proxy(Connection.class, "InMemoryConnection", (method, args) -> {
            switch (method) {
            case "createSession":
                return session(started, own);
            case "start":
            case "stop":
                started.set(method.equals("start"));
                return null;
            case "close":
                started.set(false);
                subscriptions.removeAll(own);
                return null;
            case "setExceptionListener":
                return null;
            default:
                throw new JMSException(method + " is not supported");
            }
        });
    }

    private Session session(AtomicBoolean started, List<Subscription> own) {
        return proxy(Session.class, "InMemorySession", (method, args) -> {
            switch (method) {
            case "createConsumer":
                Subscription subscription = new Subscription(((Topic) args[0]).getTopicName(), started);
                own.add(subscription);
                subscriptions.add(subscription);
                // Consumer methods other than the listener ones return null here, so receive()
                // gives null at once, unlike JMS, where it blocks until a message arrives.
                return proxy(MessageConsumer.class, "InMemoryConsumer", (m, a) -> {
                    if (m.equals("setMessageListener")) {
                        subscription.listener = (MessageListener) a[0];
                    } else if (m.equals("close")) {
                        subscriptions.remove(subscription);
                    } else if (m.equals("getMessageListener")) {
                        return subscription.listener;
                    }
                    return null;
                });
            case "createProducer":
                Topic destination = (Topic) args[0];
                return proxy(MessageProducer.class, "InMemoryProducer", (m, a) -> {
                    if (m.equals("send")) {
                        publish(a.length == 1 ? destination : (Topic) a[0], (Message) a[a.length == 1 ? 0 : 1]);
                    }
                    return null;
                });
            // The object is held by reference, while a JMS ObjectMessage keeps a snapshot taken at
            // setObject, so later changes to the object reach the listeners here; headers and
            // properties are not stored.
            case "createObjectMessage":
                Serializable[] object = { args == null ? null : (Serializable) args[0] };
                return proxy(ObjectMessage.class, "InMemoryObjectMessage", (m, a) -> {
                    if (m.equals("setObject")) {
                        object[0] = (Serializable) a[0];
                    }
                    return m.equals("getObject") ? object[0] : null;
                });
            case "close":
                return null;
            default:
                throw new JMSException(method + " is not supported");
            }
        });
    }

    private void publish(Topic topic, Message message) throws JMSException {
        String name = topic.getTopicName();
        delivery.execute(() -> {
            for (Subscription s : subscriptions) {
                MessageListener listener = s.listener;
                if (s.topic.equals(name) && s.started.get() && listener != null) {
                    try {
                        listener.onMessage(message);
                    } catch (RuntimeException e) {
                        // a listener's failure is its own, as with a JMS provider
                    }
                }
            }
        });
    }

    private interface Handler {
        Object invoke(String method, Object[] args) throws Exception;
    }

    private static <T> T proxy(Class<T> type, String name, Handler handler) {
        return type.cast(Proxy.newProxyInstance(InMemoryJms.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            switch (method.getName()) {
            case "toString":
                return name;
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            default:
                return handler.invoke(method.getName(), args);
            }
        }));
    }
}
